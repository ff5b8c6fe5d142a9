/*
 * Listens for default-network changes only while it has active observers, and unregisters the
 * callback when the last one leaves.
 */
package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device is online, while observed: the current state first, then each change.
 */
class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // A loss re-checks the active network, which may still be connected through another
        // network.
        override fun onLost(network: Network) = postValue(isConnected())
    }

    private fun isConnected() = manager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        // Set directly here, on the main thread; the callbacks post instead because they arrive on
        // another thread.
        value = isConnected()
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
