/*
 * Uploads a photo to a remote enhancement service and yields the URL of the enhanced image.
 * enhanceImage builds the multipart request and wraps the work in a cold flow.
 * enhanceImageWithRetry sends the request; when the server answers that the job is still
 * processing, it hands off to attemptFetch, which polls the result endpoint recursively until
 * success, failure or the poll limit. Callers get results only through the single emitted URL, and
 * every error path goes through the onFailure callback and emits nothing. enhance sits on top: it
 * turns a Bitmap into a cache file and the returned URL back into a Bitmap.
 */
package com.ralrito.videomaker.data.repository.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.ralrito.videomaker.data.network.model.response.FetchResultRequest
import com.ralrito.videomaker.data.network.service.ApiService
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retry.RetryPolicy
import com.skydoves.sandwich.retry.runAndRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EnhancementRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : EnhancementRepository {
    /**
     * Nothing runs until the returned flow is collected, and each collection uploads again.
     * Because flowOn comes last, the upload, the polling and all three callbacks run on the IO
     * dispatcher rather than the collector's thread. The flow emits at most one URL.
     */
    override suspend fun enhanceImage(
        headerMap: Map<String, String>,
        filePath: String,
        scale: Int,
        faceEnhance: Boolean,
        onStart: () -> Unit,
        onCompleted: () -> Unit,
        onFailure: (String) -> Unit,
        context: Context
    ) : Flow<String> {

        val flow = flow {
            val file = File(filePath)
            // The image goes in a form field named "image" under the file's own name; if the path
            // does not exist, the failure surfaces later as an exception and is caught below.
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Part.createFormData("image", file.name, requestBody)
            // Both options travel as plain-text parts, so scale 4 is sent as "4" and faceEnhance
            // true as "true".
            val scaleRequestBody = scale.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val faceEnhanceRequestBody = faceEnhance.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            // Only the result fetch in attemptFetch uses this policy, and the first upload call is
            // not wrapped in it. Retries are allowed while attempt is at most 3, each one second
            // after the last.
            val retryPolicy = object : RetryPolicy {
                override fun retryTimeout(attempt: Int, message: String?): Int {
                    return 1000
                }

                override fun shouldRetry(attempt: Int, message: String?): Boolean {
                    return attempt <= 3
                }
            }

            enhanceImageWithRetry(
                headerMap, multipartBody, scaleRequestBody, faceEnhanceRequestBody, onFailure, this,
                retryPolicy, 5
            )
        }.catch {
            onFailure("Exception occurred")
        }.onCompletion {
            // This runs whenever the upstream ends, whether by success, a reported failure, a
            // caught exception or cancellation.
            onCompleted()
        }.onStart {
            onStart()
        }.flowOn(Dispatchers.IO)
        return flow
    }

    /**
     * The photo goes up as a JPEG file in the cache; the image at the URL the answer gives is
     * read back. A failure is logged and gives null.
     */
    override suspend fun enhance(bitmap: Bitmap, scale: Int, faceEnhance: Boolean, context: Context): Bitmap? =
        withContext(Dispatchers.IO) {
            // Every call writes to the same cache file name, overwriting the previous upload.
            // Quality 100 keeps JPEG loss lowest.
            val file = File(context.cacheDir, "enhance_upload.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val onFailure = { message: String -> Log.w("EnhancementRepository", message); Unit }
            // firstOrNull returns the one URL, or null when the flow ended without emitting, which
            // is how every failure path looks from here.
            val url = enhanceImage(emptyMap(), file.path, scale, faceEnhance, {}, {}, onFailure, context).firstOrNull()
            // Download and decode errors are logged through the same onFailure, and decodeStream
            // itself can give null for data it cannot decode.
            url?.let { runCatching { URL(it).openStream().use(BitmapFactory::decodeStream) }.onFailure { onFailure(it.toString()) }.getOrNull() }
        }

    private suspend fun enhanceImageWithRetry(
        headerMap: Map<String, String>,
        multipartBody: MultipartBody.Part,
        scaleRequestBody: RequestBody,
        faceEnhanceRequestBody: RequestBody,
        onFailure: (String) -> Unit,
        collector: FlowCollector<String>,
        retryPolicy: RetryPolicy,
        maxRetries: Int
    ) {
        // The upload is sent once here. A processing answer carries an id, a fetch URL and an eta,
        // which are passed on for polling.
        val responseimageAi = apiService.enhanceImage(headerMap, multipartBody, scaleRequestBody, faceEnhanceRequestBody)
        when (responseimageAi) {
            is ApiResponse.Success -> {
                val responseData = responseimageAi.data
                val imageData = responseData.data
                if (imageData == null) {
                    onFailure("Failed to process the image")
                } else {
                    when (imageData.status) {
                        "processing" -> {
                            // Wait for the estimated processing time plus two seconds before polling the result
                            delay((imageData.eta.toInt() + 2) * 1000L)
                            attemptFetch(retryPolicy, headerMap, onFailure, collector, maxRetries, imageData.id, imageData.fetch_result, imageData.eta)
                        }
                        "success" -> {
                            // Only the first entry of output is used; an empty list throws and
                            // ends in the catch in enhanceImage.
                            collector.emit(imageData.output[0])
                        }
                        else -> {
                            onFailure("Failed to process the image")
                        }
                    }
                }
            }
            is ApiResponse.Failure -> {
                val codeMessage = responseimageAi.message()
                onFailure(codeMessage)
            }
        }
    }

    /**
     * Each recursion adds one to attempt and repeats the same request with the same id and fetch
     * URL.
     */
    private suspend fun attemptFetch(retryPolicy: RetryPolicy, headerMap: Map<String, String>, onFailure: (String) -> Unit, collector: FlowCollector<String>, maxRetries: Int, id: Long, fetchResultUrl: String, eta: Float, attempt: Int = 0
    ) {
        // runAndRetry re-runs the call as retryPolicy allows, and responseAi is the last response
        // it got.
        val responseAi = runAndRetry(retryPolicy) { _, _ ->
            apiService.fetchEtaResult(headerMap, id, FetchResultRequest(fetchResultUrl))
        }
        when (responseAi) {
            is ApiResponse.Success -> {
                val responseAiData = responseAi.data.data
                // Codes other than "500" and "200" are a failure too.
                when (responseAi.data.code) {
                    "500" -> {
                        onFailure("Server error")
                        return
                    }
                    "200" -> {
                        if (responseAiData == null) {
                            onFailure("Failed to fetch result")
                            return
                        }
                        when (responseAiData.status) {
                            "success" -> {
                                collector.emit(responseAiData.output[0])
                            }
                            "processing" -> {
                                // Every poll waits on the eta from the upload answer rather than a
                                // fresh one: an eta of 3.7 gives (3 + 2) × 1000 = 5000 ms between
                                // polls.
                                delay((eta.toInt() + 2) * 1000L)
                                // Attempt starts at 0, so with maxRetries 5 there are at most six
                                // polls; if the result is still processing after the last one, the
                                // flow ends with no emission and onFailure reports the time-out.
                                if (attempt < maxRetries) {
                                    attemptFetch(retryPolicy, headerMap, onFailure, collector, maxRetries, id, fetchResultUrl, eta, attempt + 1)
                                } else {
                                    onFailure("Timed out waiting for the result")
                                }
                            }
                            else -> {
                                onFailure("Failed to fetch result")
                            }
                        }
                    }
                    else -> onFailure("Failed to fetch result")
                }
            }
            is ApiResponse.Failure -> {
                val errorMessage = responseAi.message()
                onFailure(errorMessage)
            }
        }
    }
}
