/*
 * Describes one aspect ratio choice: name, thumbnail, pixel size and ratio text.
 */
package com.ralrito.videomaker.models

data class Ratio(val name: String, val thumb: Int, val width: Int, val height: Int, val frameRatio: String)
