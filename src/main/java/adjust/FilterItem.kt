/*
 * Each GPUImage filter is wrapped in a FilterAdjuster chosen by the filter's class, so the screen
 * reads and writes progress without knowing which filter it holds. Brightness and saturation use
 * their own adjusters. Exposure and sharpen use an inline adjuster that maps the intensity onto a
 * fixed low..high range.
 */
package adjust

import com.ralrito.videomaker.filter.BrightnessAdjuster
import com.ralrito.videomaker.filter.FilterAdjuster
import com.ralrito.videomaker.filter.SaturationAdjuster
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

/** One adjustment of the editor: its filter and the seek bar's progress (0..100, 50 leaves the image as it is). */
class FilterItem(filter: GPUImageFilter) {
    private val adjuster: FilterAdjuster<*> = when (filter) {
        is GPUImageBrightnessFilter -> BrightnessAdjuster(filter)
        is GPUImageSaturationFilter -> SaturationAdjuster(filter)
        is GPUImageExposureFilter -> adjuster(filter, -1f, 1f) { setExposure(it) }
        else -> adjuster(filter as GPUImageSharpenFilter, -4f, 4f) { setSharpness(it) }
    }

    /**
     * progress stores nothing itself; both reads and writes go straight to the adjuster.
     */
    var progress: Int
        get() = adjuster.intensity
        set(value) = adjuster.setIntensity(value)

    private fun <T : GPUImageFilter> adjuster(filter: T, low: Float, high: Float, set: T.(Float) -> Unit) =
        object : FilterAdjuster<T>(filter) {
            override fun setIntensity(intensity: Int) {
                // super runs first so the base keeps the intensity that progress reads back. The
                // filter then gets the value interpolate derives from that intensity and this
                // adjuster's range.
                super.setIntensity(intensity)
                getFilter().set(interpolate(intensity, low, high))
            }
        }
}
