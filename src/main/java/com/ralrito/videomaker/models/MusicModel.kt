package com.ralrito.videomaker.models

/** A track of the music list; startOffset and length (ms) are its chosen window. */
class MusicModel(val path: String, val name: String, val duration: Long) {
    var isPlaying = false
    var startOffset = 0
    var length = duration
}
