/*
 * Models a paged frame list: the "data" key holds FrameModel entries, and "meta" holds pagination
 * details through Meta.
 */
package com.ralrito.videomaker.data.network.model.response

import androidx.annotation.Keep
import com.ralrito.videomaker.data.network.model.pagination.Meta
import com.ralrito.videomaker.ui.component.stickers.model.FrameModel
import com.squareup.moshi.Json

@Keep
data class FrameResponse (
    @Json(name = "data") var data: List<FrameModel>,
    @Json(name = "meta") var meta: Meta,
)
