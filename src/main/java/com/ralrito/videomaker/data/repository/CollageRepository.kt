package com.ralrito.videomaker.data.repository

import android.content.Context
import androidx.annotation.WorkerThread
import com.ralrito.videomaker.data.network.model.response.TemplateResponse
import com.ralrito.videomaker.models.TemplateDetail
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import kotlinx.coroutines.flow.Flow

interface CollageRepository {
    /**
     * Progress and errors are reported through callbacks as well as through the returned flow.
     */
    @WorkerThread
    suspend fun getTemplate(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (String) -> Unit,
        onGetTemplateResponse: (TemplateResponse) -> Unit
    ): Flow<List<TemplateModel>>

    /**
     * Downloads the template file at url, and the background it names, into the folder folderName;
     * null when either can't be had.
     */
    suspend fun downloadTemplate(context: Context, url: String, folderName: String): TemplateDetail?
}
