package com.renrelin.core.widget

import android.graphics.Bitmap
import android.graphics.Color
import com.renrelin.core.entity.PvsLayer
import com.renrelin.core.entity.PvsRichLayer

/** The layers of the edit view: the image ([bgLayer]) and the drawn layers above it. */
class PvsTimeLine {
    val layerList: MutableList<PvsLayer> = mutableListOf()
    var bgLayer: PvsLayer? = null

    /** The image as first loaded, shown while comparing. */
    var originBitmap: Bitmap? = null

    /** The state of the layers at one moment; the drawn layers' bitmaps are copied. */
    class Snapshot(val background: Bitmap?, val layers: List<Pair<PvsLayer, Bitmap?>>)

    fun selectedLayer(): PvsRichLayer? = layerList.lastOrNull { it.isSelected } as? PvsRichLayer

    fun snapshot() = Snapshot(bgLayer?.bitmap, layerList.map { it to it.bitmap?.copy(Bitmap.Config.ARGB_8888, true) })

    fun restore(snapshot: Snapshot) {
        bgLayer?.bitmap = snapshot.background
        layerList.clear()
        snapshot.layers.forEach { (layer, bitmap) ->
            layer.bitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
            layerList.add(layer)
        }
    }

    /** The image becomes [bitmap]; the drawn layers are emptied, at its size. */
    fun replaceImage(bitmap: Bitmap) {
        bgLayer?.bitmap = bitmap
        layerList.forEach { it.bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888) }
    }

    /**
     * The mask: white where a drawn layer is painted at least half opaque, black elsewhere (the
     * pens' soft edges, and the faint ring the restore pen leaves, stay out).
     */
    fun exportMask(): Bitmap? {
        val bg = bgLayer?.bitmap ?: return null
        val pixels = IntArray(bg.width * bg.height)
        val layerPixels = IntArray(pixels.size)
        layerList.mapNotNull { it.bitmap }.filter { it.width == bg.width && it.height == bg.height }.forEach {
            it.getPixels(layerPixels, 0, bg.width, 0, 0, bg.width, bg.height)
            layerPixels.forEachIndexed { i, c -> if (Color.alpha(c) >= MASKED) pixels[i] = Color.WHITE }
        }
        for (i in pixels.indices) if (pixels[i] != Color.WHITE) pixels[i] = Color.BLACK
        return Bitmap.createBitmap(pixels, bg.width, bg.height, Bitmap.Config.ARGB_8888)
    }

    fun hasMask(): Boolean = layerList.mapNotNull { it.bitmap }.any { b ->
        IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            .any { Color.alpha(it) >= MASKED }
    }

    private companion object {
        const val MASKED = 128
    }
}
