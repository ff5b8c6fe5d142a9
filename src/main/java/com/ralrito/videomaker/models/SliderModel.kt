/*
 * Holds one mutable integer image value for a slider entry.
 */
package com.ralrito.videomaker.models

data class SliderModel(
    var image: Int
)
