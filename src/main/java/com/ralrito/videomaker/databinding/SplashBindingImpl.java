/*
 * Builds the splash screen binding from its inflated layout, which has no includes or bound data.
 * mapBindings fills six slots, with the ConstraintLayout root at 0 and five id-mapped views at 1
 * to 5. The private constructor casts each slot to the parent's field and keeps the root
 * privately. invalidateAll then marks the binding dirty until executeBindings clears mDirtyFlags.
 */
package com.ralrito.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrito.videomaker.R;

public class SplashBindingImpl extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icLogo, 1);
        sViewsWithIds.put(R.id.tv_maker, 2);
        sViewsWithIds.put(R.id.view_center, 3);
        // Slot order here differs from field order: the Lottie view is slot 4 and viewCenter is
        // slot 3, matching the casts below.
        sViewsWithIds.put(R.id.lottie_animation_splash, 4);
        sViewsWithIds.put(R.id.txtAds, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root
    ) {
        this(
            bindingComponent
            , root
            , ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds
            )
        );
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        // A cast to the wrong type would throw ClassCastException here, so the layout's view types
        // must match these casts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings matched on the root, then setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) return(
            true
            );
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks this binding pending for hasPendingBindings().
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
