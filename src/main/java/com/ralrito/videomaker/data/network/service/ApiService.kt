/*
 * Declares the Retrofit endpoints for the image-editing services and the template list; each
 * returns a sandwich ApiResponse, so HTTP errors and exceptions arrive as values rather than being
 * thrown. The multipart calls send the image file parts together with the caller's header map.
 */
package com.ralrito.videomaker.data.network.service

import com.ralrito.videomaker.data.network.model.ResponseImageAI
import com.ralrito.videomaker.data.network.model.response.FetchResultRequest
import com.ralrito.videomaker.data.network.model.response.TemplateResponse
import com.skydoves.sandwich.ApiResponse as ApiResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Implemented by Retrofit; the suspend functions are called from coroutines.
 */
interface ApiService {
    /**
     * Sends the value passed as model under the multipart name "faceEnhance", next to "scale".
     */
    @Multipart
    @POST("/rembg/api/image-editing/super-resolution")
    suspend fun enhanceImage(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
        @Part("scale") scale: RequestBody,
        @Part("faceEnhance") model: RequestBody
    ): ApiResult<ResponseImageAI>

    /**
     * Sends only the image part, with no style or prompt field.
     */
    @Multipart
    @POST("/rembg/api/image-editing/image-to-image")
    suspend fun generateAIStyle(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part
    ): ApiResult<ResponseImageAI>

    /**
     * The imageId is placed into the path at {imageId}, and the request body carries the fetch
     * parameters.
     */
    @POST("/rembg/api/image-editing/fetch-image/:{imageId}")
    suspend fun fetchEtaResult(
        @HeaderMap headers: Map<String, String>,
        @Path("imageId") imageId: Long,
        @Body fetchResultRequest: FetchResultRequest
    ): ApiResult<ResponseImageAI>

    /**
     * Takes no header map, unlike the image-editing calls.
     */
    @GET("/api/ai-photo-and-pip-photo-templates")
    suspend fun getTemplates(): ApiResult<TemplateResponse>

    /**
     * Sends the photo and its mask as two separate file parts.
     */
    @Multipart
    @POST("/rembg/api/image-editing/remove-object")
    suspend fun removeObjects(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
        @Part maskImage: MultipartBody.Part
    ): ApiResult<ResponseImageAI>

}
