package camera

import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector

/**
 * The camera's size choices (id: which one). 1: pictures at the largest size the camera offers.
 */
class PictureSizeSelector(private val id: Int) : SizeSelector {
    override fun select(source: List<Size>): List<Size> = when (id) {
        1 -> source.sortedByDescending { it.width.toLong() * it.height }
        else -> source
    }
}
