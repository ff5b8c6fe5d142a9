package enhance

import androidx.lifecycle.Observer
import logging.Logger

/**
 * What the screens share about the network: they observe connectivity to keep its state current,
 * and a change is only logged, as no screen reacts to it.
 */
object ConnectivityObservers {
    val onConnectivityChanged = Observer<Boolean> { online -> Logger.log("network available: $online") }
}
