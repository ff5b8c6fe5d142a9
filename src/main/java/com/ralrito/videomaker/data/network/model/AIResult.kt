/*
 * Holds one AI job result read from JSON; any key the payload omits keeps its default, with eta
 * defaulting to 3.0.
 */
package com.ralrito.videomaker.data.network.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AIResult(
    @Json(name = "id")
    var id: Long = 0L,
    @Json(name = "status")
    var status: String = "",
    @Json(name = "eta")
    var eta: Float = 3.0f,
    @Json(name = "fetch_result")
    var fetch_result: String = "",
    @Json(name = "output")
    var output: List<String> = listOf()
)
