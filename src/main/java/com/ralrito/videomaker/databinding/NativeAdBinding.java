/*
 * Holds typed references to a native ad card's views: the shimmer root that wraps it, the content
 * container, and the icon, headline, advertiser, body and call-to-action views. The subclass finds
 * the views and passes them to the protected constructor, which stores them in final fields, so a
 * binding keeps the same views for its life.
 */
package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdBinding extends ViewDataBinding {

    public final TextView adAdvertiser;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final AppCompatButton adCallToAction;
    public final TextView adHeadline;
    public final RelativeLayout adUnitContent;
    public final ShimmerFrameLayout shimmerRoot;


    protected NativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adAdvertiser, ImageView adAppIcon, TextView adBody, AppCompatButton adCallToAction, TextView adHeadline, RelativeLayout adUnitContent, ShimmerFrameLayout shimmerRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adUnitContent = adUnitContent;
        this.shimmerRoot = shimmerRoot;
    }
}
