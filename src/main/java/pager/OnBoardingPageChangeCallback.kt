package pager

import androidx.viewpager2.widget.ViewPager2
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.onboarding.OnBoardingActivity

/**
 * Follows the onboarding's page: its index, and a shaking "Get started" on the last page.
 */
class OnBoardingPageChangeCallback(private val activity: OnBoardingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        val last = position == (activity.adapter?.itemCount ?: 0) - 1
        activity.getBinding().txtNext.text =
            activity.getString(if (last) R.string.get_started else R.string.txt_next)
        if (last && activity.isAnimationEnabled) {
            activity.buttonAnimator?.start()
        } else {
            activity.buttonAnimator?.cancel()
            activity.getBinding().txtNext.translationX = 0f
        }
    }
}
