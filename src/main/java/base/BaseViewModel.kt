package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Base of the screens' view models. Their loads run on [dispatcher].
 */
open class BaseViewModel : ViewModel() {
    open val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
