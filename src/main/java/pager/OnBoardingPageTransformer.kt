package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Scales and fades pages as they move away from the centre: at 0 scale and alpha are 1, at ±1
 * the page is 0.8 high and 0.3 opaque.
 */
class OnBoardingPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position)
        page.scaleY = 0.8f + (1 - distance) * 0.2f
        page.alpha = 1f - distance * 0.7f
    }
}
