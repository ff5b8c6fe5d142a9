/*
 * Offers two ways to enhance a photo through the API. One is flow-based, with callbacks for a file
 * path; the other works directly on a Bitmap and returns null on failure.
 */
package com.ralrito.videomaker.data.repository.enhance

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import kotlinx.coroutines.flow.Flow

interface EnhancementRepository {
    /**
     * Takes a file path and emits a String. Unless overridden, scale is 3 and faceEnhance is true.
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
    ): Flow<String>

    /** The photo enhanced by the API (scaled by [scale]); null when that fails. */
    suspend fun enhance(bitmap: Bitmap, scale: Int, faceEnhance: Boolean, context: Context): Bitmap?
}
