/*
 * Holds typed references to the onboarding screen. It has a ViewPager2 for the pages, skip and
 * get-start text views, four image views inside a ConstraintLayout, and an ad area whose
 * placeholder is a nested NativeAdLargeBinding. The subclass finds these and passes them to the
 * protected constructor, which only stores them in final fields.
 */
package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBinding extends ViewDataBinding {

    /**
     * Nested binding of the large ad card; its own views, such as adMedia, are reached through it.
     */
    public final NativeAdLargeBinding adsShimmer;
    public final FrameLayout clBoard;
    public final ConstraintLayout llCircle;
    public final RelativeLayout relayAds;
    public final TextView tvGetStart;
    public final TextView tvSkip;
    public final AppCompatImageView view1;
    public final AppCompatImageView view2;
    public final AppCompatImageView view3;
    public final AppCompatImageView view4;
    public final ViewPager2 viewPager2;


    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout clBoard, ConstraintLayout llCircle, RelativeLayout relayAds, NativeAdLargeBinding adsShimmer, TextView tvGetStart, TextView tvSkip, AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3, AppCompatImageView view4, ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBoard = clBoard;
        this.llCircle = llCircle;
        this.relayAds = relayAds;
        this.adsShimmer = adsShimmer;
        this.tvGetStart = tvGetStart;
        this.tvSkip = tvSkip;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewPager2 = viewPager2;
    }
}
