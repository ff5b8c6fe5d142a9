/*
 * Pairs a slide source path with a mutable selection flag, unselected by default.
 */
package com.ralrito.videomaker.models

class SlideSourceModel(
    val path: String,
    var isSelect: Boolean = false
)
