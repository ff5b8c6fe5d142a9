package com.ralrito.videomaker.models

import com.ralrito.videomaker.types.MediaType

/** A photo or video of the device's media store: when it was added (ms), where, and its length (ms). */
data class MediaEntity(
    val dateAdded: Long,
    val path: String,
    val name: String,
    val mediaType: MediaType,
    val folderPath: String,
    val folderName: String,
    val duration: Long = 0L
)
