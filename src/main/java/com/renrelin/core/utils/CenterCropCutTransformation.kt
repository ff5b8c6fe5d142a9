/*
 * A Glide bitmap transformation that center-crops a bitmap to a fixed width and height, then cuts
 * exactly that size from the middle of the result. It uses the constructor's width and height, not
 * Glide's outWidth and outHeight. The equals, hashCode and disk cache key are all built from that
 * same pair, so two instances with equal sizes are treated as the same transformation.
 */
package com.renrelin.core.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class CenterCropCutTransformation(
    private val width: Int, private val height: Int
) : BitmapTransformation() {

    override fun equals(other: Any?): Boolean {
        return if (other is CenterCropCutTransformation) {
            return other.width == width && other.height == height
        } else {
            false
        }
    }

    override fun hashCode(): Int = 31 * width + height

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        // 先按目标宽高 center crop，再从中间裁出目标大小
        val cropped = TransformationUtils.centerCrop(pool, toTransform, width, height)
        // Half of any leftover width or height, so the cut stays centered. When centerCrop already
        // returns exactly width by height, both deltas are 0 and the whole bitmap is kept.
        val deltaW = (cropped.width - width) / 2
        val deltaH = (cropped.height - height) / 2
        val secondResult = Bitmap.createBitmap(cropped, deltaW, deltaH, width, height)
        return secondResult
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("center_crop_cut_${width}x$height".toByteArray(StandardCharsets.UTF_8))
    }
}
