package com.ralrito.videomaker.data.repository.remover

import androidx.annotation.WorkerThread
import com.ralrito.videomaker.data.network.model.ResponseImageAI
import com.skydoves.sandwich.ApiResponse as ApiResult
import kotlinx.coroutines.flow.Flow

interface ObjectRemoverRepository {
    /**
     * Results are emitted wrapped in ApiResult, so collectors must handle non-success cases
     * themselves.
     */
    @WorkerThread
    suspend fun removeObjects(
        headerMap: Map<String, String>,
        originalPath: String,
        maskPath: String,
        onStart: () -> Unit,
        onCompleted: () -> Unit,
        onError: (String) -> Unit
    ): Flow<ApiResult<ResponseImageAI>>
}
