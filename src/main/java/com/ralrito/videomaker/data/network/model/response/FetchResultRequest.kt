/*
 * Carries one fetch URL, which is an empty string unless one is given.
 */
package com.ralrito.videomaker.data.network.model.response

data class FetchResultRequest(
    val fetchUrl: String="",
)
