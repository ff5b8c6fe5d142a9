/*
 * Maps a template JSON object through Moshi into background, size and item list; @Keep stops code
 * shrinking from removing the class.
 */
package com.ralrito.videomaker.models

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class TemplateDetail(
    @Json(name = "background")
    var background: String,
    @Json(name = "width")
    var width: Int,
    @Json(name = "height")
    var height: Int,
    @Json(name = "items")
    var items: List<ItemTemplate>
)
