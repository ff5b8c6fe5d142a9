/*
 * Builds the onboarding screen binding and keeps it in step with the large ad card it includes.
 * The public constructor has mapBindings fill twelve slots: one each for the root, the ad
 * container and the nested ad binding, plus nine id-mapped views. The private constructor casts
 * these slots into the parent's fields. mDirtyFlags tracks only this binding, while
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each also act on
 * adsShimmer.
 */
package com.ralrito.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrito.videomaker.R;

public class OnboardingBindingImpl extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
    
        // The view at slot 1 holds the ads_shimmer_native_large include, and its binding goes in
        // slot 2; this is why bindings[2] is cast to NativeAdLargeBinding.
        sIncludes.setIncludes(
            1
            , new String[]{"ads_shimmer_native_large"}
            , new int[]{2}
            , new int[]{R.layout.ads_shimmer_native_large}
        );
        // Slots 3 to 11 come from ids; slots 0 to 2 are filled from tags and the include instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.view_pager2, 4);
        sViewsWithIds.put(R.id.ll_circle, 5);
        sViewsWithIds.put(R.id.view_1, 6);
        sViewsWithIds.put(R.id.view_2, 7);
        sViewsWithIds.put(R.id.view_3, 8);
        sViewsWithIds.put(R.id.view_4, 9);
        sViewsWithIds.put(R.id.tv_get_start, 10);
        sViewsWithIds.put(R.id.relay_ads, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root
    ) {
        this(
            bindingComponent
            , root
            , ViewDataBinding.mapBindings(
                bindingComponent, root, 12, sIncludes, sViewsWithIds
            )
        );
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (RelativeLayout) bindings[11]
            , (NativeAdLargeBinding) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (ViewPager2) bindings[4]
        );
        this.clBoard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the parent of adsShimmer, so rebind requests from the nested
        // card go through it.
        setContainedBinding(this.adsShimmer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        
        // This binding's flags were just cleared but the nested card's were not; running it here
        // lets hasPendingBindings() become false for both.
        ViewDataBinding.executeBindingsOn(this.adsShimmer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) return(
            true
            );
        }
        if(
            this.adsShimmer.hasPendingBindings()
            ) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings() only tests for nonzero, so 0x2 is enough to mark this binding pending.
            this.mDirtyFlags = 0x2L;
        }
        // Called before requestRebind, so the scheduled pass finds the nested card dirty too.
        this.adsShimmer.invalidateAll();
        requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives the nested card the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.adsShimmer.setLifecycleOwner(lifecycleOwner);
    }
}
