/*
 * Loads the template list as a Flow and downloads a single template with its background into app
 * storage. getTemplate reports progress and errors through callbacks and emits only on success.
 * downloadTemplate turns any failure into null.
 */
package com.ralrito.videomaker.data.repository

import android.content.Context
import com.ralrito.videomaker.data.network.model.response.TemplateResponse
import com.ralrito.videomaker.models.TemplateDetail
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import com.ralrito.videomaker.data.network.service.ApiService
import com.skydoves.sandwich.ApiResponse.Failure.Error as ErrorResult
import com.skydoves.sandwich.ApiResponse.Failure.Exception as Failure
import com.skydoves.sandwich.ApiResponse.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.skydoves.sandwich.message as toMessage
import javax.inject.Inject

/**
 * Gets ApiService through Hilt/Dagger constructor injection.
 */
class CollageRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : CollageRepository {
    /**
     * Returns a cold flow, so nothing is requested until it is collected. onStart and onComplete
     * run in the collector's context because they come after flowOn, while the callbacks inside
     * flow run on IO.
     */
    override suspend fun getTemplate(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (String) -> Unit,
        onGetTemplateResponse: (TemplateResponse) -> Unit
    ) =
        flow {
            val response = apiService.getTemplates()
            // Only Success emits. Both failure branches call onError and end the flow empty, and
            // onCompletion still fires.
            when (response) {
                is Success -> {
                    // Passes the full response to the caller before the list is emitted.
                    onGetTemplateResponse.invoke(response.data)
                    emit(response.data.data)
                }

                is ErrorResult -> {
                    // A server error (non-2xx) is turned into sandwich's message text.
                    onError.invoke(response.toMessage())
                }

                is Failure -> {
                    // An exception such as a network failure is reported through its toString.
                    onError.invoke(response.toString())
                }
            }
        }.flowOn(Dispatchers.IO)
            .onStart { onStart.invoke() }
            .onCompletion { onComplete.invoke() }

    /**
     * The template's JSON is kept as template.json and its background under its own name; the
     * returned detail names the background by its path in the folder.
     */
    override suspend fun downloadTemplate(context: Context, url: String, folderName: String) = withContext(Dispatchers.IO) {
        // Any thrown error (network, IO, bad JSON, the !! below) becomes null through getOrNull.
        runCatching {
            // mkdirs is harmless when the folder exists. Files from an earlier download are
            // overwritten.
            val folder = File(context.filesDir, "templates/$folderName").apply { mkdirs() }
            // Saves the raw bytes as template.json, then reads them back as UTF-8 text for
            // parsing.
            val json = File(folder, "template.json").apply { writeBytes(URL(url).readBytes()) }.readText()
            // A JSON null literal yields null here and throws, which ends in a null result.
            val detail = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(TemplateDetail::class.java).fromJson(json)!!
            // Keeps only the last segment, for example "img/bg.png" becomes "bg.png".
            val background = File(folder, detail.background.substringAfterLast('/'))
            // Resolves the background against the template URL: with url ".../t/1/template.json",
            // "bg.png" becomes ".../t/1/bg.png", and an absolute URL is kept as it is.
            background.writeBytes(URL(URL(url), detail.background).readBytes())
            // Swaps the remote reference for the local file path before returning the detail.
            detail.apply { this.background = background.path }
        }.getOrNull()
    }
}
