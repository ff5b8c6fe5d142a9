/*
 * Holds typed references to the splash screen's views: a logo image, a Lottie animation view, two
 * text views and a plain View. The protected constructor stores the five views its subclass passes
 * in, in final fields, so they stay fixed for the binding's life.
 */
package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBinding extends ViewDataBinding {

    public final ImageView icLogo;
    public final LottieAnimationView lottieAnimationSplash;
    public final TextView tvMaker;
    public final TextView txtAds;
    public final View viewCenter;


    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icLogo, LottieAnimationView lottieAnimationSplash, TextView tvMaker, TextView txtAds, View viewCenter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icLogo = icLogo;
        this.lottieAnimationSplash = lottieAnimationSplash;
        this.tvMaker = tvMaker;
        this.txtAds = txtAds;
        this.viewCenter = viewCenter;
    }
}
