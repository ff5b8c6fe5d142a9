package com.ralrito.videomaker.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.ralrito.videomaker.app.GlobalApp

/** Bitmaps from the app's assets and from files, and the copies the editors make of them. */
object BitmapLoader {
    fun getBitmapFromAsset(path: String): Bitmap =
        GlobalApp.instance.assets.open(path).use { BitmapFactory.decodeStream(it) }

    fun loadAssetBitmap(path: String): Bitmap = getBitmapFromAsset(path)

    fun loadBitmap(path: String): Bitmap = BitmapFactory.decodeFile(path)

    /** A copy whose longer side is [size] pixels. */
    fun resizeBitmap(bitmap: Bitmap, size: Float): Bitmap {
        val scale = size / maxOf(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
        )
    }

    fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix().apply { setScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
