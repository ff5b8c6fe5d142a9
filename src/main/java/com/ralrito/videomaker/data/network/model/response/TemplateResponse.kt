/*
 * Models a paged template list: the "data" key holds TemplateModel entries, and "meta" carries
 * page, pageCount, pageSize and total through Meta.
 */
package com.ralrito.videomaker.data.network.model.response

import androidx.annotation.Keep
import com.ralrito.videomaker.data.network.model.pagination.Meta
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import com.squareup.moshi.Json

@Keep
data class TemplateResponse (
    @Json(name = "data") var data: List<TemplateModel>,
    @Json(name = "meta") var meta: Meta
)
