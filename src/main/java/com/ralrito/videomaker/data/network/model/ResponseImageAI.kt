/*
 * Wraps an AI image response: a code, an optional AIResult, a status code and a timestamp; code
 * and statusCode have no defaults.
 */
package com.ralrito.videomaker.data.network.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ResponseImageAI(
    @Json(name = "code")
    var code: String?,
    @Json(name = "data")
    var data: AIResult? = null,
    @Json(name = "statusCode")
    var statusCode: Int,
    @Json(name = "timestamp")
    var timestamp: String = "",
)
