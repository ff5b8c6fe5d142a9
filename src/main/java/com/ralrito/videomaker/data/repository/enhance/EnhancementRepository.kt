package com.ralrito.videomaker.data.repository.enhance

import android.content.Context
import androidx.annotation.WorkerThread
import com.ralrito.videomaker.data.network.model.ResponseImageAI
import com.skydoves.sandwich.ApiResponse as ApiResult
import kotlinx.coroutines.flow.Flow

interface EnhancementRepository {
    /**
     * scale and faceEnhance have defaults but sit before required parameters, so callers passing
     * later ones must use named arguments.
     */
    @WorkerThread
    suspend fun enhanceImage(
        headerMap: Map<String, String>,
        filePath: String,
        scale: Int = 3,
        faceEnhance: Boolean = true,
        onStart: () -> Unit,
        onCompleted: () -> Unit,
        onFailure: (String) -> Unit,
        context: Context
    ): Flow<ApiResult<ResponseImageAI>>
}
