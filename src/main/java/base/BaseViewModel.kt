package base

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models.
 */
open class BaseViewModel : ViewModel()
