package com.ralrito.videomaker.data.repository.remover

import androidx.annotation.WorkerThread
import kotlinx.coroutines.flow.Flow

interface ObjectRemoverRepository {
    /**
     * Emits the path of the downloaded result image; failures go to onError.
     */
    @WorkerThread
    suspend fun removeObjects(
        headerMap: Map<String, String>,
        originalPath: String,
        maskPath: String,
        onStart: () -> Unit,
        onCompleted: () -> Unit,
        onError: (String) -> Unit
    ): Flow<String>
}
