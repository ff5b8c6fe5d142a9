package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Base of the screens' view models. Their loads run on [dispatcher].
 */
open class BaseViewModel : ViewModel() {
    open val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Work the screen starts for this view model; cancelled when the view model is cleared. */
    val scope: CoroutineScope get() = viewModelScope
}
