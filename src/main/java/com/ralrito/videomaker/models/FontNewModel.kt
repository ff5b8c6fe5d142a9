/*
 * Copies a FontsEntity's name and id into read-only properties when constructed.
 */
package com.ralrito.videomaker.models

class FontNewModel(fontsEntity: FontsEntity) {
    val fontName: String
    val fontId: Int

    init {
        this.fontName = fontsEntity.fontName
        this.fontId = fontsEntity.fontId
    }


}
