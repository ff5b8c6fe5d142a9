/*
 * Wraps the JSON "pagination" object as a Pagination value.
 */
package com.ralrito.videomaker.data.network.model.pagination

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Meta (
    @Json(name = "pagination") var pagination: Pagination,
)
