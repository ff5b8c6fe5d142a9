/*
 * Holds one audio file's path, display name, MIME type and duration.
 */
package com.ralrito.videomaker.models

data class AudioEntity(val filePath: String, val musicName: String, val mimeType:String,
                       val duration:Long)
