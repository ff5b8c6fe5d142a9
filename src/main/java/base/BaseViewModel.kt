package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screens' view models.
 */
open class BaseViewModel : ViewModel() {
    /** Work the screen starts for this view model; cancelled when the view model is cleared. */
    val scope: CoroutineScope get() = viewModelScope
}
