/*
 * Holds the device image paths that GalleryActivity loads from MediaStore. The activity posts to
 * mutableImages and observes images.
 */
package com.ralrito.videomaker.ui.component.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GalleryViewModel @Inject constructor() : BaseViewModel() {
    val mutableImages = MutableLiveData<ArrayList<String>>()
    val images: LiveData<ArrayList<String>> = mutableImages
}
