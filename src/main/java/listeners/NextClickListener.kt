package listeners

import android.view.View
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.onboarding.OnBoardingActivity

/**
 * The onboarding's Next (id 13): the next page, and on the last page the home screen, closing the
 * onboarding.
 */
class NextClickListener(private val activity: OnBoardingActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = activity.getBinding().viewPager
        val pageCount = pager.adapter?.itemCount ?: 0
        if (activity.currentPage < pageCount - 1) {
            pager.currentItem = activity.currentPage + 1
        } else {
            activity.launchActivity<MainActivity>()
            activity.finish()
        }
    }
}
