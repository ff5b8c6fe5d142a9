/*
 * Stand-in for a video encoder, the renderer that would draw each clip through its effect and
 * encode them into one MP4 (MediaCodec and MediaMuxer on a device; no encoder is served, and
 * MediaCodec does not encode under the JVM). It writes the output file from the input clips: their
 * bytes one after the other, unfiltered.
 */
package encoder

import java.io.File

class VideoEncoder(private val clips: List<String>, private val output: File) {
    /** Writes the output; gives it. */
    fun encode(): File {
        output.parentFile?.mkdirs()
        output.outputStream().use { out -> clips.forEach { clip -> File(clip).inputStream().use { it.copyTo(out) } } }
        return output
    }
}
