/*
 * Pairs a font's numeric id with its name.
 */
package com.ralrito.videomaker.models

data class FontsEntity(
    val fontId:Int,
    val fontName:String
)
