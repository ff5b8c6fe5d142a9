/*
 * Holds photo picker state: a cold flow of recent photos built by RecentPhotosSource from the
 * repository and labelled with R.string.recent, run on the IO dispatcher, plus a loading flag and
 * a selected folder exposed read-only through asStateFlow.
 */
package com.ralrito.videomaker.ui.component.photo

import com.ralrito.videomaker.R
import gallery.GalleryRepository
import gallery.RecentPhotosSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import base.BaseViewModel

class PhotoPickerViewModel(
    galleryRepository: GalleryRepository
) : BaseViewModel() {
    /**
     * Being a cold flow, it runs RecentPhotosSource again for every collector.
     */
    val recentPhotos = flow(
        RecentPhotosSource(
            galleryRepository, R.string.recent
        )
    ).flowOn(Dispatchers.IO)

    val _isLoading = MutableStateFlow(false)
    val loadingState = _isLoading.asStateFlow()

    val _selectedFolder = MutableStateFlow<String?>(null)
    val selectedFolderState = _selectedFolder.asStateFlow()

}
