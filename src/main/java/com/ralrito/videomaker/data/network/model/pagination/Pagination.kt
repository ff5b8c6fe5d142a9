/*
 * Holds the paging counters page, pageCount, pageSize and total, each mapped from the JSON key of
 * the same name as a non-null Int.
 */
package com.ralrito.videomaker.data.network.model.pagination

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Pagination (
    @Json(name = "page") var page: Int,
    @Json(name = "pageCount") var pageCount: Int,
    @Json(name = "pageSize") var pageSize: Int,
    @Json(name = "total") var total: Int
)
