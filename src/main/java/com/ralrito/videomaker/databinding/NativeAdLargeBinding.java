/*
 * Holds typed references to the large native ad card. Beside the icon, headline, advertiser, body
 * and call-to-action views, it has a MediaView for the ad's main media. Here the call to action is
 * a plain Button. The subclass finds each view and passes it to the protected constructor, which
 * stores it in a final field; OnboardingBinding exposes this binding as adsShimmer.
 */
package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdLargeBinding extends ViewDataBinding {

    public final TextView adAdvertiser;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final RelativeLayout adUnitContent;
    public final ShimmerFrameLayout shimmerRoot;


    protected NativeAdLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia, RelativeLayout adUnitContent, ShimmerFrameLayout shimmerRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adUnitContent = adUnitContent;
        this.shimmerRoot = shimmerRoot;
    }
}
