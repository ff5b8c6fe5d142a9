package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one onboarding page; fields are final and set once by the constructor.
 */
public abstract class ItemOnBoardingBinding extends ViewDataBinding {

    public final ImageView imgGuide;
    public final TextView tvTitle;

    protected ItemOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgGuide, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGuide = imgGuide;
        this.tvTitle = tvTitle;
    }
}
