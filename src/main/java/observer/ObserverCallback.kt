package observer

import androidx.lifecycle.Observer
import enhance.ConnectivityObservers

/**
 * The screens' observers (id: which one). 3: the home screen's connectivity.
 */
class ObserverCallback(private val owner: Any, private val id: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (id) {
            3 -> ConnectivityObservers.onConnectivityChanged.onChanged(value)
        }
    }
}
