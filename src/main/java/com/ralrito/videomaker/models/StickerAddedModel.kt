/*
 * Keeps a sticker's bitmap with its editing flag, timing and id, and serializes the bitmap itself
 * as PNG bytes.
 */
package com.ralrito.videomaker.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class StickerAddedModel(
    @Transient var bm: Bitmap,
    var isEditing: Boolean,
    var startTime: Int,
    var endTime: Int,
    var maxTime: Int,
    val idSticker: Int
) : Serializable {
    // A Bitmap is not Serializable: the sticker's image is written as PNG bytes.
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        // bm is transient, so the default write skips it; its PNG bytes come after the default
        // fields, the same order readObject reads them back in.
        out.writeObject(ByteArrayOutputStream().also { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        val png = input.readObject() as ByteArray
        bm = BitmapFactory.decodeByteArray(png, 0, png.size)
    }
}
