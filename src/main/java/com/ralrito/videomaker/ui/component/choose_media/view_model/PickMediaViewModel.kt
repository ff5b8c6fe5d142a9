/*
 * Loads gallery photos into mediaList through the inner repository, which writes straight to the
 * outer LiveData.
 */
package com.ralrito.videomaker.ui.component.choose_media.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralrito.videomaker.models.PhotoModel
import com.ralrito.videomaker.types.MediaType
import gallery.GalleryRepository

/** The device's media of the kind asked for (mediaList), for the screens that pick media. */
class PickMediaViewModel(application: Application) : AndroidViewModel(application) {
    val mediaList = MutableLiveData<List<PhotoModel>>()

    val mediaRepository = MediaRepository()

    inner class MediaRepository {
        private val gallery = GalleryRepository(getApplication())

        fun getMedia(mediaType: MediaType) {
            // Only PHOTO is loaded; any other type leaves mediaList as it was.
            if (mediaType == MediaType.PHOTO) mediaList.value = gallery.getPhotos()
        }
    }

    fun clearMediaListMap() {
        // Clears to an empty list rather than null, so observers receive an empty list.
        mediaList.value = emptyList()
    }
}
