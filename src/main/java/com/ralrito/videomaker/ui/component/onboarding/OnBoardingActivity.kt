/*
 * Runs the onboarding screen: a ViewPager2 of guide pages, a "next" button with a repeating shake
 * animation, and a native ad container whose visibility follows AdManager state. initView builds
 * the animator, sets up the pager with margin and custom page transformers, and fills the adapter
 * with four or five pages. It then registers the activity as AdManager.callback, so onAdsLoaded
 * and onAdStateChanged re-run the ad visibility logic later. The static updateAdsContainer places
 * a shimmer placeholder in the container and posts ShimmerAdRunnable to the main looper.
 */
package com.ralrito.videomaker.ui.component.onboarding

import ads.AdCallback
import ads.AdLoader
import ads.AdManager
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.ui.onboarding.GuideAdapter
import com.ralrito.videomaker.ui.onboarding.GuideModel
import databinding.ActivityOnBoardingBinding
import extensions.ViewClickHelper
import utils.ScreenUtils
import listeners.NextClickListener
import pager.OnBoardingPageChangeCallback
import pager.OnBoardingPageTransformer
import pager.ShimmerAdRunnable

/**
 * Implements AdCallback so that AdManager can call back into this screen once initView stores it
 * as AdManager.callback.
 */
class OnBoardingActivity : BaseActivity<ActivityOnBoardingBinding>(), AdCallback {

    override fun getLayoutResId(): Int = R.layout.activity_onboarding

    var adapter: GuideAdapter? = null
    var currentPage: Int = 0
    var isAnimationEnabled = true
    /**
     * Holds the shake animation of the next button; it is built in initView.
     */
    var buttonAnimator: ObjectAnimator? = null

    override fun onAdsLoaded() {
        updateAdView()
    }

    /**
     * This toggles the container on AdManager.nativeListener alone and does not check
     * ScreenUtils.canShowAd, unlike updateAdView.
     */
    override fun onAdStateChanged() {
        if (AdManager.nativeListener != null) {
            ViewClickHelper.visible(getBinding().frAds)
        } else {
            ViewClickHelper.gone(getBinding().frAds)
        }
    }

    override fun initView() {
        // The keyframes swing translationX by 20, then 15, then 6 pixels either way and end at 0,
        // so each 1500 ms cycle is a fading shake that repeats forever.
        buttonAnimator = ObjectAnimator.ofFloat(
            getBinding().txtNext,
            "translationX",
            0f,
            20f,
            -20f,
            20f,
            -20f,
            15f,
            -15f,
            6f,
            -6f,
            0f
        ).apply {
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
        }
        getBinding().txtNext.text = getString(R.string.txt_next)
        adapter = GuideAdapter(this@OnBoardingActivity)
        getBinding().viewPager.adapter = adapter
        // Turning off clipping lets adjacent pages draw outside the pager's padding, which keeps
        // the transformers' effects on neighbouring pages visible.
        getBinding().viewPager.clipToPadding = false
        getBinding().viewPager.clipChildren = false
        // Keeping 4 pages attached on each side covers the whole 4- or 5-page list, so no page is
        // rebound while the user swipes.
        getBinding().viewPager.offscreenPageLimit = 4
        // A ViewPager2's child at index 0 is its internal RecyclerView, and overscroll glow has to
        // be set on that view.
        getBinding().viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        val compositePageTransformer = CompositePageTransformer().apply {
            // Adds a 100 px gap between pages before OnBoardingPageTransformer runs.
            addTransformer(MarginPageTransformer(100))
            addTransformer(OnBoardingPageTransformer())
        }

        getBinding().viewPager.setPageTransformer(compositePageTransformer)
        getBinding().viewPager.registerOnPageChangeCallback(OnBoardingPageChangeCallback(this))

        val guideModels = ArrayList<GuideModel>().apply {
            add(GuideModel(R.drawable.img_on_boarding_1, R.string.title_tutorial_1))
            add(GuideModel(R.drawable.img_on_boarding_2, R.string.title_tutorial_2))
            add(GuideModel(R.drawable.img_on_boarding_3, R.string.title_tutorial_3))
            // The placeholder GuideModel(0, -1, -1) becomes the fourth page only when
            // AdManager.extraTutorial is non-null. In that case the last guide page moves from
            // index 3 to index 4.
            if (AdManager.extraTutorial != null) {
                add(GuideModel(0, -1, -1))
            }
            add(GuideModel(R.drawable.img_on_boarding_4, R.string.title_tutorial_4))
        }
        adapter?.updateData(guideModels)
        // Registering before the direct updateAdView call means an ad that is already available is
        // shown now, and one that loads later arrives through onAdsLoaded.
        AdManager.callback = this
        updateAdView()
    }

    override fun setListeners() {
        getBinding().txtNext.setOnClickListener(NextClickListener(this, 13))
    }

    fun updateAdView() {
        // When ScreenUtils.canShowAd is false the container is hidden whatever nativeListener holds.
        if (!ScreenUtils.canShowAd(this)) {
            getBinding().frAds.isVisible = false
            return
        }
        // The container and the shimmer view from layoutNative are both passed to
        // populateNativeAd, which fills the container from nativeListener.
        if (AdManager.nativeListener != null) {
            getBinding().frAds.isVisible = true
            AdLoader.getInstance().populateNativeAd(
                this,
                AdManager.nativeListener,
                getBinding().frAds,
                getBinding().layoutNative.shimmerContainerNative
            )
        } else {
            getBinding().frAds.isVisible = false
        }
    }

    companion object {
        @JvmStatic
        fun updateAdsContainer(activity: OnBoardingActivity) {
            with(activity) {
                if (!ScreenUtils.canShowAd(this)) {
                    ViewClickHelper.gone(getBinding().frAds)
                    return
                }
                if (AdManager.preloadedAd != null) {
                    ViewClickHelper.visible(getBinding().frAds)
                    // Because the layout is inflated with a null parent, its root layout_
                    // attributes are dropped, and addView gives it the container's default layout
                    // params.
                    val shimmerView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_shimmer_native_on_boarding, null)
                    getBinding().frAds.removeAllViews()
                    getBinding().frAds.addView(shimmerView)

                    // The 1 ms delay on the main looper defers ShimmerAdRunnable until after the
                    // current message, so the shimmer view is already in place when it runs.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ShimmerAdRunnable(
                            activity,
                            0
                        ), 1
                    )

                } else {
                    ViewClickHelper.gone(getBinding().frAds)
                }
            }
        }
    }
}
