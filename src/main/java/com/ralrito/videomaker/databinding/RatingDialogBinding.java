/*
 * Holds typed references to the rating dialog's views: an image, a ScaleRatingBar and a rate-now
 * text view. The protected constructor stores the three views its subclass passes in, in final
 * fields.
 */
package com.ralrito.videomaker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingDialogBinding extends ViewDataBinding {

    public final AppCompatImageView ivRate;
    public final ScaleRatingBar simpleRatingBar;
    public final TextView tvRateNow;


    protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivRate, ScaleRatingBar simpleRatingBar, TextView tvRateNow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRate = ivRate;
        this.simpleRatingBar = simpleRatingBar;
        this.tvRateNow = tvRateNow;
    }
}
