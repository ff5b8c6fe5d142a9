package com.ralrito.videomaker.data.repository

import androidx.annotation.WorkerThread
import com.ralrito.videomaker.data.network.model.response.TemplateResponse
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
}
