package resultview

import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The result screen's state; the screen shows its image from the intent and keeps no other. */
class ResultViewModel : BaseViewModel() {
    val state: StateFlow<Unit> = MutableStateFlow(Unit)
}
