/*
 * Holds typed references to the language screen's views, so callers can reach them without looking
 * views up themselves. The concrete subclass finds each view and passes it to the protected
 * constructor, which only stores it. Every field is final, so a binding keeps the same views for
 * its whole life.
 */
package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageScreenBinding extends ViewDataBinding {

    /**
     * Binding of the included ad card, not a view; its views are reached through it, for example
     * adsShimmer.adHeadline.
     */
    public final NativeAdLanguagesBinding adsShimmer;
    public final FrameLayout frameContainer;
    public final TextView ivDone;
    public final LinearLayout linearLanguage;
    public final RecyclerView rclLanguage;
    public final RelativeLayout relayAds;
    public final RelativeLayout toolbarLanguage;


    protected LanguageScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer, TextView ivDone, LinearLayout linearLanguage, RecyclerView rclLanguage, RelativeLayout relayAds, NativeAdLanguagesBinding adsShimmer, RelativeLayout toolbarLanguage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.ivDone = ivDone;
        this.linearLanguage = linearLanguage;
        this.rclLanguage = rclLanguage;
        this.relayAds = relayAds;
        this.adsShimmer = adsShimmer;
        this.toolbarLanguage = toolbarLanguage;
    }
}
