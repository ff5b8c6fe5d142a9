/*
 * Uploads an image and its mask to an object-removal endpoint and emits the local path of the
 * downloaded result PNG on a Flow. removeObjects builds the multipart parts and a retry policy
 * inside a cold flow. removeObjectsWithRetry makes the first call and either downloads a finished
 * output or waits and hands off to attemptFetch, which polls the fetch-result endpoint
 * recursively. Server-side failures reach the caller through onError rather than as exceptions.
 * Both download paths write to the same cache file, so each success overwrites the previous
 * result.
 */
package com.ralrito.videomaker.data.repository.remover

import com.ralrito.videomaker.data.network.model.response.FetchResultRequest
import com.ralrito.videomaker.data.network.service.ApiService
import java.io.File
import java.net.URL
import javax.inject.Inject
import appbase.AppGlobals
import com.skydoves.sandwich.ApiResponse.Failure
import com.skydoves.sandwich.ApiResponse.Success
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retry.RetryPolicy
import com.skydoves.sandwich.retry.runAndRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class ObjectRemoverRepositoryImpl @Inject constructor(private val apiService: ApiService) :
    ObjectRemoverRepository {
    suspend override fun removeObjects(
        headerMap: Map<String, String>,
        originalPath: String,
        maskPath: String,
        onStart: () -> Unit,
        onCompleted: () -> Unit,
        onError: (String) -> Unit
    ): Flow<String> {
        // Nothing here runs until the flow is collected. Because catch, onCompletion and onStart
        // sit upstream of flowOn, all three callbacks run on an IO thread too, so callers that
        // touch UI must switch threads themselves.
        return flow {
            val originalFile = File(originalPath)
            val maskFile = File(maskPath)

            val originalRequestBody = originalFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val maskRequestBody = maskFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            val imagePart =
                MultipartBody.Part.createFormData("image", originalFile.name, originalRequestBody)
            val maskImagePart =
                MultipartBody.Part.createFormData("maskImage", maskFile.name, maskRequestBody)

            // Only attemptFetch's runAndRetry uses this policy; the initial upload is sent once.
            // retryTimeout returns 1000 for every attempt, and shouldRetry allows attempts
            // numbered up to 3.
            val retryPolicy = object : RetryPolicy {
                override fun retryTimeout(attempt: Int, message: String?): Int = 1000
                override fun shouldRetry(attempt: Int, message: String?): Boolean {
                    return (attempt <= 3)
                }
            }

            // maxRetry caps the polling recursion, not the HTTP retries. With 5, attemptFetch
            // polls at attempt 0 through 5, which is six polling rounds at most. The catch below
            // turns any thrown exception into the generic message, such as a missing file, a
            // failed download or an empty output list, and the flow then ends without emitting.
            removeObjectsWithRetry(
                headerMap = headerMap,
                imagePart = imagePart,
                maskImagePart = maskImagePart,
                collector = this,
                onError = onError,
                retryPolicy = retryPolicy,
                maxRetry = 5
            )
        }
            .catch { error ->
                onError("Failed to process the image")
            }
            .onCompletion {
                // Runs after normal completion, after an error handled by catch, and on
                // cancellation alike.
                onCompleted()
            }
            .onStart {
                // Fires when collection begins, before the upload is built.
                onStart()
            }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun removeObjectsWithRetry(
        headerMap: Map<String, String>,
        imagePart: MultipartBody.Part,
        maskImagePart: MultipartBody.Part,
        collector: FlowCollector<String>,
        onError: (String) -> Unit,
        retryPolicy: RetryPolicy,
        maxRetry: Int
    ) {
        // Single request with no retry policy applied.
        val initialResponse = apiService.removeObjects(headerMap, imagePart, maskImagePart)

        when (val result = initialResponse) {
            is Success -> {
                // A success without a data payload returns silently, so the flow completes with
                // neither an emission nor an onError call.
                val data = result.data.data ?: return
                val status = data.status
                if (status == "success") {
                    // Only the first output URL is used. An empty list throws, and the flow's
                    // catch handles it.
                    val outputUrl = data.output[0]
                    // If AppGlobals.context is null, the parent is null and the file resolves
                    // against the process working directory.
                    val outputFile = File(AppGlobals.context?.cacheDir, "temp_download.png")
                    outputFile.parentFile?.mkdirs()
                    URL(outputUrl).openStream().use { input ->
                        outputFile.outputStream().use { output ->
                            input.copyTo(output, bufferSize = 8 * 1024)
                        }
                    }
                    collector.emit(outputFile.absolutePath)
                } else if (status == "processing") {
                    // Waits the server's estimate plus two seconds before the first poll. For
                    // example, eta 3.7 truncates to 3, giving a 5000 ms delay.
                    delay((data.eta.toInt() + 2) * 1000L)
                    attemptFetch(
                        retryPolicy = retryPolicy,
                        headerMap = headerMap,
                        collector = collector,
                        maxRetry = maxRetry,
                        onError = onError,
                        jobId = data.id,
                        eta = data.eta,
                        fetchResultUrl = data.fetch_result,
                    )
                } else {
                    // Any status other than success or processing is treated as failure.
                    onError("Failed to process the image")
                }
            }

            is Failure -> {
                Timber.tag("APIResponse").d(result.message())
                // The raw Failure message is both logged and passed to the caller.
                onError(result.message())
            }
        }


    }

    // Polls the fetch-result endpoint until the job finishes or maxRetry attempts are used up.
    private suspend fun attemptFetch(
        retryPolicy: RetryPolicy,
        headerMap: Map<String, String>,
        collector: FlowCollector<String>,
        maxRetry: Int,
        onError: (String) -> Unit,
        jobId: Long,
        fetchResultUrl: String,
        attempt: Int = 0,
        eta: Float
    ) {
        // runAndRetry may resend the fetch under retryPolicy, so one polling round can issue
        // several requests. The attempt index it supplies is ignored.
        val result = runAndRetry(retryPolicy) { _: Int, cause: String? ->
            Timber.tag("RetryCause").d(cause)
            apiService.fetchEtaResult(headerMap, jobId, FetchResultRequest(fetchResultUrl))
        }

        when (result) {
            is Success -> {
                // As in the first call, missing data ends polling silently.
                val data = result.data.data ?: return
                val status = data.status
                if (status == "success") {
                    val outputUrl = data.output[0]
                    val outputFile = File(AppGlobals.context?.cacheDir, "temp_download.png")
                    outputFile.parentFile?.mkdirs()
                    URL(outputUrl).openStream().use { input ->
                        outputFile.outputStream().use { output ->
                            input.copyTo(output, bufferSize = 8 * 1024)
                        }
                    }
                    collector.emit(outputFile.absolutePath)
                } else if (status == "processing") {
                    // attempt starts at 0 and grows by one per recursive call. Once it reaches
                    // maxRetry and the job is still processing, the caller gets "Server error!".
                    if (attempt < maxRetry) {
                        // The eta from the original response is reused for every wait, so each
                        // round sleeps the same amount.
                        delay((eta.toInt() + 2) * 1000L)
                        attemptFetch(
                            retryPolicy = retryPolicy,
                            headerMap = headerMap,
                            collector = collector,
                            maxRetry = maxRetry,
                            onError = onError,
                            jobId = jobId,
                            eta = eta,
                            fetchResultUrl = fetchResultUrl,
                            attempt = attempt + 1
                        )
                    } else {
                        onError("Server error!")
                    }
                } else {
                    // Unknown statuses during polling report a fixed message instead of the
                    // server's text.
                    onError("Server error!")
                }
            }

            is Failure -> {
                Timber.tag("APIResponse").d(result.message())
                onError(result.message())
            }
        }
    }

}
