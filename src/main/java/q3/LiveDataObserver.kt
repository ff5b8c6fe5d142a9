package q3

import androidx.lifecycle.Observer
import enhance.ConnectivityObservers
import v4.ListTemplateCallback
import v4.TemplateActionCallback

/**
 * The template screens' observers (id 6: the template list's, 7: the editor's): each hands the
 * value to its screen's callback; the connectivity observer (ConnectivityObservers) to the shared one.
 */
class LiveDataObserver<T>(private val target: Any, private val id: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (target) {
            is ListTemplateCallback -> target(value)
            is TemplateActionCallback -> target(value)
            is ConnectivityObservers -> target.onConnectivityChanged.onChanged(value as Boolean)
        }
    }
}
