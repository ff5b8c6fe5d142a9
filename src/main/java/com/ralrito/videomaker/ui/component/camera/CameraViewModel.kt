/*
 * Exposes one mutable LiveData of untyped capture results, and Hilt builds it through an empty
 * injected constructor.
 */
package com.ralrito.videomaker.ui.component.camera

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CameraViewModel @Inject constructor() : BaseViewModel() {
    val captureResult: MutableLiveData<Any> = MutableLiveData()
}
