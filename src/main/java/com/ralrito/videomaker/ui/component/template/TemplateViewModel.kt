/*
 * Downloads a template through the collage repository on the inherited dispatcher and publishes
 * the repository's result in templateLiveData for the activity to observe.
 */
package com.ralrito.videomaker.ui.component.template

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrito.videomaker.data.repository.CollageRepository
import com.ralrito.videomaker.data.repository.CollageRepositoryImpl
import kotlinx.coroutines.launch
import base.BaseViewModel

class TemplateViewModel(repository: CollageRepositoryImpl) : BaseViewModel() {
    val repository: CollageRepository = repository
    val templateLiveData = MutableLiveData<Any?>()
    val downloadState = MutableLiveData<Any?>()

    fun downloadTemplate(context: Context, url: String, folderName: String) {
        viewModelScope.launch(dispatcher) {
            // postValue is used rather than setValue because this runs off the main thread. If
            // several posts happen before the main thread runs, only the last value is delivered.
            templateLiveData.postValue(repository.downloadTemplate(context, url, folderName))
        }
    }
}
