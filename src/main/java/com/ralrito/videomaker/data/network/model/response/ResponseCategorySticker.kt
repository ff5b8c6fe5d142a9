/*
 * Models a response whose "data" key holds a list of CategorySticker entries, with no meta or
 * pagination block.
 */
package com.ralrito.videomaker.data.network.model.response

import androidx.annotation.Keep
import com.ralrito.videomaker.ui.component.stickers.model.CategorySticker
import com.squareup.moshi.Json

@Keep
data class ResponseCategorySticker (
    @Json(name = "data") var data: List<CategorySticker>,
)
