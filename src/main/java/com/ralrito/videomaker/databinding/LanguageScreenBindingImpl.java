/*
 * Builds the language screen binding from an inflated view tree and keeps it in step with the ad
 * card it includes. The public constructor has mapBindings fill an eight-slot array, and the
 * private constructor casts each slot into the parent's fields. mDirtyFlags tracks only this
 * binding, but execution, pending checks and invalidation are also passed on to adsShimmer, so the
 * two update as one unit.
 */
package com.ralrito.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.videomaker.R;

public class LanguageScreenBindingImpl extends LanguageScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
    
        // The view at slot 1 holds the ads_shimmer_native_languages include, and its binding goes
        // into slot 2; this is why bindings[2] can be cast to NativeAdLanguagesBinding.
        sIncludes.setIncludes(
            1
            , new String[]{"ads_shimmer_native_languages"}
            , new int[]{2}
            , new int[]{R.layout.ads_shimmer_native_languages}
        );
        // Slots 0 to 2 are not listed here, because the root and container are found by their tags
        // and slot 2 comes from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_language, 3);
        sViewsWithIds.put(R.id.toolbar_language, 4);
        sViewsWithIds.put(R.id.iv_done, 5);
        sViewsWithIds.put(R.id.rcl_language, 6);
        sViewsWithIds.put(R.id.relay_ads, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public LanguageScreenBindingImpl(DataBindingComponent bindingComponent, View root
    ) {
        this(
            bindingComponent
            , root
            , ViewDataBinding.mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds
            )
        );
    }

    private LanguageScreenBindingImpl(DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (NativeAdLanguagesBinding) bindings[2]
            , (RelativeLayout) bindings[4]
        );
        this.frameContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of adsShimmer, so rebind requests from the nested card go
        // through this one.
        setContainedBinding(this.adsShimmer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        
        // Clearing this binding's flags does not clear adsShimmer's, so its pending work is run
        // here; otherwise hasPendingBindings() would stay true through the child check.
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
        // Runs before requestRebind, so the scheduled pass finds the nested card dirty too.
        this.adsShimmer.invalidateAll();
        requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.adsShimmer.setLifecycleOwner(lifecycleOwner);
    }
}
