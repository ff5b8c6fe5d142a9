/*
 * Holds the enhance screen's state as three StateFlows, each with a public mutable writer and a
 * read-only view. The activity writes through the mutable ones and collects the read-only ones.
 */
package com.ralrito.videomaker.ui.component.enhancement.viewmodel

import android.graphics.Bitmap
import base.BaseViewModel
import com.ralrito.videomaker.data.repository.enhance.EnhancementRepository
import com.ralrito.videomaker.data.repository.enhance.EnhancementRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EnhanceViewModel(
    repository: EnhancementRepositoryImpl
) : BaseViewModel() {

    /**
     * Receives the concrete implementation but exposes it only through the EnhancementRepository
     * interface.
     */
    val repository: EnhancementRepository = repository

    /**
     * Starts true, so controls begin disabled until the enhance job sets it false.
     */
    val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    val mutableResult = MutableStateFlow<Bitmap?>(null)
    val result: StateFlow<Bitmap?> = mutableResult.asStateFlow()

    val mutableSaving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = mutableSaving.asStateFlow()
}
