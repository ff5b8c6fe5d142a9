/*
 * Keeps a loading flag that starts as true and is exposed to observers only as a read-only
 * StateFlow, alongside a settable slot for a coroutine Job.
 */
package com.ralrito.videomaker.ui.component.ai_gen

import aigen.AiGenRepository
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AIGenViewModel(
    private val repository: AiGenRepository
) : BaseViewModel() {

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    var collectJob: Job? = null
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

}
