package pager

import ads.AdLoader
import ads.AdManager
import com.ralrito.videomaker.ui.component.onboarding.OnBoardingActivity

/**
 * Runs once the onboarding's shimmer placeholder is attached (id 0): the preloaded native ad takes
 * its place.
 */
class ShimmerAdRunnable(private val activity: OnBoardingActivity, private val id: Int) : Runnable {
    override fun run() {
        val binding = activity.getBinding()
        AdLoader.getInstance().populateNativeAd(
            activity, AdManager.preloadedAd, binding.frAds, binding.layoutNative.shimmerContainerNative
        )
    }
}
