/*
 * Holds LiveData for the home screen and fills the templates list by collecting the repository's
 * template flow; the caller supplies the coroutine that runs loadTemplates.
 */
package com.ralrito.videomaker.ui.component.main

import androidx.lifecycle.MutableLiveData
import com.ralrito.videomaker.data.repository.CollageRepository
import com.ralrito.videomaker.data.repository.CollageRepositoryImpl
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import base.BaseViewModel

class HomeViewModel constructor(
    collageRepository: CollageRepositoryImpl,
    ): BaseViewModel() {
    val liveData = MutableLiveData<Any>()

    private val collageRepository: CollageRepository = collageRepository

    /** The templates of the API; an empty list when they can't be loaded. */
    val templates = MutableLiveData<List<TemplateModel>>()

    suspend fun loadTemplates() {
        // postValue lets collection run off the main thread; each emitted list replaces the
        // previous value, and the third callback posts an empty list instead.
        collageRepository.getTemplate({}, {}, { templates.postValue(emptyList()) }, {}).collect { templates.postValue(it) }
    }
}
