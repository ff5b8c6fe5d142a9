/*
 * Runs a four-page onboarding tutorial in a ViewPager2 with four indicator dots, a Next / Get
 * Started button, a Skip button and an optional native ad area. initViews builds the pager, its
 * page transformers and the page callback, fills the pages and starts loading a native ad, while
 * bindListeners wires the two buttons. The page callback is the only writer of currentPage, and
 * the Next handler reads it to decide whether to advance or finish. Ad visibility depends on
 * network state, remote config and whether AppAds holds a native ad; onDone rechecks all of these,
 * while onRetry looks at ad presence alone.
 */
package com.ralrito.videomaker.ui.onboarding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import adsdk.base.ads.control.AdController;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.RemoteConfigManager;
import com.ralrito.videomaker.base_view.BaseActivity;
import com.ralrito.videomaker.databinding.OnboardingBinding;
import com.ralrito.videomaker.listener.ActionCallback;
import com.ralrito.videomaker.util.ActivityNavigator;
import com.ralrito.videomaker.util.AppAds;
import com.ralrito.videomaker.util.PreferencesManager;
import com.ralrito.videomaker.network.NetworkUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnBoardingActivity extends BaseActivity<OnboardingBinding> implements ActionCallback {

    private GuideAdapter adapter;
    /**
     * Index of the selected page, 0 to 3. It is written only through setCurrentPage from the page
     * callback and read by onNextClick.
     */
    private int currentPage;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Set once the native ad has been placed into frameContainer. After that, updateAdVisibility
     * neither repopulates nor hides the ad while the network and remote config checks still pass.
     */
    private boolean adShown;

    public static final void setCurrentPage(OnBoardingActivity activity, int page) {
        activity.currentPage = page;
    }

    private final void populateItems() {
        // Four pages in display order, each image paired with the title id beside it. The
        // positions 0 to 3 handled by the callbacks below depend on this count.
        ArrayList guides = new ArrayList();
        guides.add(new GuideModel(R.drawable.img_on_boarding_1, R.string.title_tutorial_3));
        guides.add(new GuideModel(R.drawable.img_on_boarding_2, R.string.title_tutorial_2));
        guides.add(new GuideModel(R.drawable.img_on_boarding_3, R.string.title_tutorial_1));
        guides.add(new GuideModel(R.drawable.img_on_boarding_4, R.string.title_tutorial_4));
        if (this.adapter != null) {
            this.adapter.updateData(guides);
        }
    }

    /**
     * Clears the first-intro preference before opening the main screen; both Skip and Next on the
     * last page end here.
     */
    private final void finishOnboarding() {
        PreferencesManager.getInstance(this).setFirstIntro(false);
        ActivityNavigator.INSTANCE.openMain(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_boarding;
    }

    @Override
    public void initViews() {
        getBinding().tvGetStart.setText(getString(R.string.next));
        this.adapter = new GuideAdapter(this);
        getBinding().viewPager.setAdapter(this.adapter);
        // With clipping off, pages may draw into the padding and outside their own bounds, so
        // transformed neighbours are not cut off.
        getBinding().viewPager.setClipToPadding(false);
        getBinding().viewPager.setClipChildren(false);
        // A limit of 4 covers every page, so all four stay laid out and the transformer applies to
        // each while swiping.
        getBinding().viewPager.setOffscreenPageLimit(4);
        // Child 0 is ViewPager2's inner RecyclerView.
        getBinding().viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Transformers run in the order added: first a 100 pixel gap between pages, then the scale
        // and fade of applyPageTransform.
        compositePageTransformer.addTransformer(new MarginPageTransformer(100));
        compositePageTransformer.addTransformer((view, position) -> applyPageTransform(view, position));
        getBinding().viewPager.setPageTransformer(compositePageTransformer);
        // Keeps the dots, button text and ad frame in line with the selected page, whether the
        // user swipes or Next moves the pager. Exactly one dot is selected, matching the position,
        // and positions beyond 3 change nothing.
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            @SuppressLint({"InvalidAnalyticsName", "UseCompatLoadingForDrawables"})
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                setCurrentPage(OnBoardingActivity.this,3);
                                // On the last page the button reads Get Started, and the ad frame
                                // is shown if an ad exists; relayAds is left as it is.
                                getBinding().tvGetStart.setText(getString(R.string.get_started));
                                getBinding().indicator1.setImageResource(R.drawable.ic_view_un_select);
                                getBinding().indicator2.setImageResource(R.drawable.ic_view_un_select);
                                getBinding().indicator3.setImageResource(R.drawable.ic_view_un_select);
                                getBinding().indicator4.setImageResource(R.drawable.ic_view_select);
                                if (AppAds.AdManager.getNativeAd() == null) {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            setCurrentPage(OnBoardingActivity.this,2);
                            getBinding().tvGetStart.setText(getString(R.string.next));
                            getBinding().indicator1.setImageResource(R.drawable.ic_view_un_select);
                            getBinding().indicator2.setImageResource(R.drawable.ic_view_un_select);
                            getBinding().indicator3.setImageResource(R.drawable.ic_view_select);
                            getBinding().indicator4.setImageResource(R.drawable.ic_view_un_select);
                            if (AppAds.AdManager.getNativeAd() == null) {
                                return;
                            }
                            // Pages 1 and 2 hide the ad frame when an ad exists; with no ad, the
                            // frame is left unchanged.
                            getBinding().frameContainer.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        setCurrentPage(OnBoardingActivity.this,1);
                        getBinding().tvGetStart.setText(getString(R.string.next));
                        getBinding().indicator1.setImageResource(R.drawable.ic_view_un_select);
                        getBinding().indicator2.setImageResource(R.drawable.ic_view_select);
                        getBinding().indicator3.setImageResource(R.drawable.ic_view_un_select);
                        getBinding().indicator4.setImageResource(R.drawable.ic_view_un_select);
                        if (AppAds.AdManager.getNativeAd() == null) {
                            return;
                        }
                        getBinding().frameContainer.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    setCurrentPage(OnBoardingActivity.this,0);
                    getBinding().tvGetStart.setText(getString(R.string.next));
                    getBinding().indicator1.setImageResource(R.drawable.ic_view_select);
                    getBinding().indicator2.setImageResource(R.drawable.ic_view_un_select);
                    getBinding().indicator3.setImageResource(R.drawable.ic_view_un_select);
                    getBinding().indicator4.setImageResource(R.drawable.ic_view_un_select);
                    if (AppAds.AdManager.getNativeAd() == null) {
                        return;
                    }
                }
                // Reached only for page 0 or 3 while a native ad exists.
                getBinding().frameContainer.setVisibility(View.VISIBLE);
            }
        });
        populateItems();
        // Loading is only requested here. If no ad is held yet, the check below hides both ad
        // views, and a later onDone call runs the check again.
        AppAds.AdManager.loadNativeAd(this);
        updateAdVisibility();
    }

    // Scales and fades pages as they move away from the center.
    private static final void applyPageTransform(View view, float position) {
        float absPos = Math.abs(position);

        float scale = 0.8f + (1 - absPos) * 0.2f;
        view.setScaleY(scale);

        float alpha = 1f - absPos * 0.7f;
        view.setAlpha(alpha);

    }

    /**
     * The ad is shown only when the network is connected, remote config enables it and a native ad
     * exists. If any of these fails, both the frame and relayAds are hidden. Once
     * adShown is true, a passing check changes nothing.
     */
    private void updateAdVisibility() {
        // Network and remote config are checked before adShown, so losing either one hides the ad
        // views even after the ad has been shown.
        if (NetworkUtils.isNetworkConnected(this)) {
            if (RemoteConfigManager.INSTANCE.isNativeOnboardingEnabled()) {
                // When adShown is already true and both checks pass, nothing happens, so
                // populateNativeAdView runs at most once per activity instance.
                if (!adShown) {

                    if (AppAds.AdManager.getNativeAd() != null) {
                        getBinding().frameContainer.setVisibility(View.VISIBLE);
                        getBinding().relayAds.setVisibility(View.VISIBLE);
                        AdController.getInstance().populateNativeAdView(this, AppAds.AdManager.getNativeAd(), getBinding().frameContainer, getBinding().adsShimmer.shimmerContainer);
                        adShown = true;
                    } else {
                        getBinding().frameContainer.setVisibility(View.GONE);
                        getBinding().relayAds.setVisibility(View.GONE);
                    }
                }
            } else {
                getBinding().frameContainer.setVisibility(View.GONE);
                getBinding().relayAds.setVisibility(View.GONE);
            }
        } else {
            getBinding().frameContainer.setVisibility(View.GONE);
            getBinding().relayAds.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListeners() {
        getBinding().tvGetStart.setOnClickListener(view -> onNextClick(OnBoardingActivity.this, view));
        getBinding().tvSkip.setOnClickListener(view -> OnBoardingActivity.onSkipClick(OnBoardingActivity.this, view));
    }

    /**
     * Advances one page, or finishes on the last page. setCurrentItem triggers the page callback,
     * which updates currentPage and makes the same dot and button changes as here. Example: on
     * page 2, Next moves to page 3, shows Get Started and selects the fourth dot.
     */
    private static final void onNextClick(OnBoardingActivity activity, View view) {
        int page = activity.currentPage;
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    // Page 3 has nothing to advance to, so Next finishes the onboarding; any other
                    // value returns without change.
                    if (page == 3) {
                        activity.finishOnboarding();
                        return;
                    }
                    return;
                }
                activity.getBinding().viewPager.setCurrentItem(activity.currentPage + 1);
                activity.getBinding().tvGetStart.setText(activity.getString(R.string.get_started));
                activity.getBinding().indicator1.setImageResource(R.drawable.ic_view_un_select);
                activity.getBinding().indicator2.setImageResource(R.drawable.ic_view_un_select);
                activity.getBinding().indicator3.setImageResource(R.drawable.ic_view_un_select);
                activity.getBinding().indicator4.setImageResource(R.drawable.ic_view_select);
                // Moving onto the last page shows the ad frame when an ad exists, as the page
                // callback also does for page 3.
                if (AppAds.AdManager.getNativeAd() != null) {
                    activity.getBinding().frameContainer.setVisibility(View.VISIBLE);
                }
                return;
            } else {
                // From page 1 the button text is left alone; the callback keeps Next for page 2.
                activity.getBinding().viewPager.setCurrentItem(activity.currentPage + 1);
                activity.getBinding().indicator1.setImageResource(R.drawable.ic_view_un_select);
                activity.getBinding().indicator2.setImageResource(R.drawable.ic_view_un_select);
                activity.getBinding().indicator3.setImageResource(R.drawable.ic_view_select);
                activity.getBinding().indicator4.setImageResource(R.drawable.ic_view_un_select);
                if (AppAds.AdManager.getNativeAd() == null) {
                    return;
                }
            }
        } else {
            activity.getBinding().viewPager.setCurrentItem(activity.currentPage + 1);
            activity.getBinding().indicator1.setImageResource(R.drawable.ic_view_un_select);
            activity.getBinding().indicator2.setImageResource(R.drawable.ic_view_select);
            activity.getBinding().indicator3.setImageResource(R.drawable.ic_view_un_select);
            activity.getBinding().indicator4.setImageResource(R.drawable.ic_view_un_select);
            if (AppAds.AdManager.getNativeAd() == null) {
                return;
            }
        }
        // Reached only when leaving page 0 or 1 with an ad present, so the frame is hidden for
        // pages 1 and 2.
        activity.getBinding().frameContainer.setVisibility(View.GONE);
    }

    /**
     * Skips from any page without looking at currentPage.
     */
    private static final void onSkipClick(OnBoardingActivity activity, View view) {
        activity.finishOnboarding();
    }

    /**
     * Sets the frame and relayAds together from ad presence alone. It skips the network, remote
     * config and adShown checks of updateAdVisibility and does not populate the ad view.
     */
    @Override
    public void onRetry() {
        FrameLayout frameLayout;
        int visibility;
        if (AppAds.AdManager.getNativeAd() != null) {
            frameLayout = getBinding().frameContainer;
            visibility = View.VISIBLE;
        } else {
            frameLayout = getBinding().frameContainer;
            visibility = View.GONE;
        }
        frameLayout.setVisibility(visibility);
        getBinding().relayAds.setVisibility(visibility);
    }

    /**
     * Reruns the full visibility check, which can show an ad that was not yet available during
     * initViews.
     */
    @Override
    public void onDone() {
        updateAdVisibility();
    }
}
