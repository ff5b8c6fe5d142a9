package appbase

import kotlinx.coroutines.CoroutineScope

/**
 * The app's background start-up slot, launched on GlobalScope; with the ad SDKs standing in, no
 * background work is left for it.
 */
class BackgroundTask(private val owner: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
