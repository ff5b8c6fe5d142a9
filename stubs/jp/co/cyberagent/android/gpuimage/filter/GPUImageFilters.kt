/*
 * Stand-ins for GPUImage's filters (jp.co.cyberagent.android:gpuimage), each a GL shader there.
 * Nothing draws here (see GPUImage.java): each filter keeps the values it is given.
 */
package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.Bitmap

open class GPUImageFilter

/**
 * GPUImage's group runs its filters in turn, each on the previous one's output; this one only
 * keeps the list.
 */
class GPUImageFilterGroup(private val filters: List<GPUImageFilter>) : GPUImageFilter()

class GPUImageLookupFilter(private val intensity: Float = 1f) : GPUImageFilter() {
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }
}

class GPUImageBrightnessFilter(private var brightness: Float = 0f) : GPUImageFilter() { fun setBrightness(value: Float) { brightness = value } }
class GPUImageContrastFilter(private var contrast: Float) : GPUImageFilter() { fun setContrast(value: Float) { contrast = value } }
class GPUImageSaturationFilter(private var saturation: Float = 1f) : GPUImageFilter() { fun setSaturation(value: Float) { saturation = value } }
class GPUImageHueFilter(private var hue: Float) : GPUImageFilter() { fun setHue(value: Float) { hue = value } }
class GPUImageExposureFilter(private var exposure: Float = 0f) : GPUImageFilter() { fun setExposure(value: Float) { exposure = value } }
class GPUImageSharpenFilter(private var sharpness: Float = 0f) : GPUImageFilter() { fun setSharpness(value: Float) { sharpness = value } }
