/*
 * Records one recorded file's path with its start and end offsets in milliseconds.
 */
package com.ralrito.videomaker.models

data class RecordedEntity(
    val recordFilePath: String,
    val startMs: Int,
    val endMs: Int
)
