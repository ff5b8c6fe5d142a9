/*
 * Loads images through Glide into bitmaps, skipping both the disk cache and the memory cache, and
 * passes each result to a caller callback as a PvsImageDecodeInfo. The three entry points differ
 * only in how the output size is chosen. The first does a two-pass load: it reads the full-size
 * bitmap to measure it, then reloads it scaled so the longer side fits maxSize. The second crops
 * to a fixed size, and the third uses a plain size override. Every callback drops the result if
 * the bitmap is recycled or an Activity context is finishing or destroyed. When a load fails or is
 * cleared, onImageLoaded is not called.
 */
package com.renrelin.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.renrelin.core.entity.PvsImageDecodeInfo

/**
 * 图片解码
 */
object DecodeUtils {

    /**
     * 解码图片
     *
     * @param context 上下文
     * @param maxSize 图片最大边缩放大小
     * @param filePath 文件路径
     * @param onImageLoaded 获取图片成功回调
     */
    fun decodeBitmapByPath(context: Context, filePath: Any?, maxSize: Int = 1280,
        onImageLoaded: (PvsImageDecodeInfo) -> Unit ) {
        // First pass: loads at original size only to learn the real dimensions. This bitmap is
        // never handed to the caller.
        Glide.with(context).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    val finalW: Int
                    val finalH: Int
                    // Return without calling back if the bitmap is already recycled, or if the
                    // Activity context is finishing or destroyed. This keeps results from reaching
                    // a screen that is going away.
                    if (resource.isRecycled) {
                        return
                    }
                    if (context is Activity) {
                        val activity = context
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                    }
                    var w = resource.width
                    var h = resource.height
                    // Scaling starts when either side is at least maxSize, so a side of exactly
                    // maxSize also takes this branch and keeps its length. For example, 4000x2000
                    // with maxSize 1280 gives ratio 2.0, finalW 1280 and finalH 640.
                    if (w >= maxSize || h >= maxSize) {
                        val ratio = w.toFloat() / h.toFloat()
                        // A square image (ratio exactly 1) takes the else branch, and both sides
                        // become maxSize. A tall image such as 1000x2000 gives ratio 0.5, finalH
                        // 1280 and finalW 640.
                        if (ratio > 1f) {
                            // 宽图
                            finalW = maxSize
                            // toInt truncates, so the shorter side can come out one pixel under
                            // the exact proportion.
                            finalH = (finalW / ratio).toInt()
                        } else {
                            // 瘦图
                            finalH = maxSize
                            finalW = (finalH * ratio).toInt()
                        }
                    } else {
                        finalW = w
                        finalH = h
                    }
                    // Second pass: reloads the same source with the computed size. The first
                    // bitmap is simply dropped here, and the sizes reported below come from this
                    // new bitmap.
                    Glide.with(context).asBitmap().load(filePath).override(finalW, finalH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(
                            object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    if (resource.isRecycled) {
                                        return
                                    }
                                    if (context is Activity) {
                                        val activity = context
                                        if (activity.isFinishing || activity.isDestroyed) {
                                            return
                                        }
                                    }
                                    // The origin and scale fields both hold the delivered bitmap's
                                    // size, not the source file's size. So for a scaled image,
                                    // origin and scale are the same reduced numbers.
                                    val decodeInfo = PvsImageDecodeInfo()
                                    decodeInfo.bitmap = resource
                                    decodeInfo.originWidth = resource.width
                                    decodeInfo.originHeight = resource.height
                                    decodeInfo.scaleWidth = resource.width
                                    decodeInfo.scaleHeight = resource.height
                                    onImageLoaded(decodeInfo)
                                }

                                // Left empty, because the target keeps no reference to the bitmap
                                // that would need clearing.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 解码图片
     *
     * @param context 上下文
     * @param filePath 文件路径
     * @param onImageLoaded 获取图片成功回调
     * @param width 期望宽度
     */
    fun decodeBitmapByPathWithSizeCrop(
        context: Context,
        filePath: Any?,
        width: Int,
        height: Int,
        onImageLoaded: (PvsImageDecodeInfo?) -> Unit?,
    ) {
        // The crop transformation forces the delivered bitmap to exactly width by height, whatever
        // size Glide decodes at. The caches are bypassed here as well.
        Glide.with(context).asBitmap().load(filePath)
            .transform(CenterCropCutTransformation(width, height))
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    if (resource.isRecycled) {
                        return
                    }
                    if (context is Activity) {
                        val activity = context
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                    }
                    val decodeInfo = PvsImageDecodeInfo()
                    decodeInfo.bitmap = resource
                    decodeInfo.originWidth = resource.width
                    decodeInfo.originHeight = resource.height
                    decodeInfo.scaleWidth = resource.width
                    decodeInfo.scaleHeight = resource.height
                    // The callback type is nullable, but it always receives a non-null info here,
                    // with both size pairs equal to width and height.
                    onImageLoaded(decodeInfo)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 解码图片
     *
     * @param context 上下文
     * @param filePath 文件路径
     * @param onImageLoaded 获取图片成功回调
     * @param expectW 期望宽度
     * @param expectH 期望高度
     */
    fun decodeBitmapByPathWithSizeOverride(context: Context, filePath: Any?, expectW: Int,
        expectH: Int, onImageLoaded: (PvsImageDecodeInfo) -> Unit) {
        // Single pass: the source is decoded straight toward expectW by expectH. The info reports
        // the bitmap's actual width and height rather than the requested ones.
        Glide.with(context).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).override(expectW, expectH)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    if (resource.isRecycled) {
                        return
                    }
                    if (context is Activity) {
                        val activity = context
                        if (activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                    }
                    val decodeInfo = PvsImageDecodeInfo()
                    decodeInfo.bitmap = resource
                    decodeInfo.originWidth = resource.width
                    decodeInfo.originHeight = resource.height
                    decodeInfo.scaleWidth = resource.width
                    decodeInfo.scaleHeight = resource.height
                    onImageLoaded(decodeInfo)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

}
