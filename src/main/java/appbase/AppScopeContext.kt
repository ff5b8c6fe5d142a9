package appbase

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Error handler of the app's start-up coroutines (id: which one): a failure is logged and does not
 * end the process.
 */
class AppScopeContext(private val id: Int) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("GlobalApp", "start-up task $id failed", exception)
    }
}
