package com.ralrito.videomaker.ui.component.remove_object

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.ralrito.videomaker.R
import com.ralrito.videomaker.data.repository.remover.ObjectRemoverRepository
import com.renrelin.core.utils.DecodeUtils
import com.renrelin.core.widget.PvsEditView
import history.HistoryManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import remover.DrawMode

/**
 * The object remover's state: drawing mode and brush size, and a removal's progress, result (the
 * downloaded image's path) and messages.
 */
class ObjectRemoverViewModel(private val repository: ObjectRemoverRepository) : BaseViewModel() {
    val progressState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<String>()
    val eventState = MutableLiveData<String>()

    private val _mode = MutableStateFlow(DrawMode.BRUSH)
    val mode: StateFlow<DrawMode> = _mode.asStateFlow()
    private val _brushSize = MutableStateFlow(40f)
    val brushSize: StateFlow<Float> = _brushSize.asStateFlow()

    fun setMode(mode: DrawMode) {
        _mode.value = mode
    }

    fun setBrushSize(size: Float) {
        _brushSize.value = size
    }

    /** Sends the image and its mask; the answer's image path comes in resultState. */
    fun removeObjects(imagePath: String, maskPath: String) {
        viewModelScope.launch {
            repository.removeObjects(
                emptyMap(), imagePath, maskPath,
                onStart = { progressState.postValue(true) },
                onCompleted = { progressState.postValue(false) },
                onError = { eventState.postValue(it) }
            ).collect { resultState.postValue(it) }
        }
    }

    /** The photo becomes [bitmap] with an empty mask; the state before goes to the history. */
    fun applyImage(view: PvsEditView, bitmap: Bitmap) {
        val before = view.pvsTimeLine.snapshot()
        view.pvsTimeLine.replaceImage(bitmap)
        HistoryManager.push(before)
        view.onUpdate()
    }

    fun applyCroppedImage(activity: Activity, view: PvsEditView, uri: Uri?) {
        uri ?: return
        DecodeUtils.decodeBitmapByPath(activity, uri) { info -> info.bitmap?.let { applyImage(view, it) } }
    }

    /** Saves the photo as a JPEG in the gallery (Pictures/<app name>); gives its file path. */
    fun saveToGallery(activity: Activity, bitmap: Bitmap): String? {
        val resolver = activity.contentResolver
        val uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "remove_object_${System.currentTimeMillis()}.jpg")
            put(Media.RELATIVE_PATH, "Pictures/" + activity.getString(R.string.app_name))
            put(Media.MIME_TYPE, "image/jpeg")
        }) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: return null
        return resolver.query(uri, arrayOf(Media.DATA), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
