/*
 * Binds the native ad card layout, which has no bound expressions and no includes. The public
 * constructor has mapBindings fill a seven-slot array, with slot 0 for the root shimmer view and
 * slots 1 to 6 for the views in sViewsWithIds. The private constructor then casts each slot to its
 * field. With no data to apply, executeBindings only resets mDirtyFlags, which is all of this
 * binding's state.
 */
package com.ralrito.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrito.videomaker.R;

public class NativeAdBindingImpl extends NativeAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts, so no slot holds a nested binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_unit_content, 1);
        sViewsWithIds.put(R.id.ad_app_icon, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_advertiser, 4);
        sViewsWithIds.put(R.id.ad_body, 5);
        sViewsWithIds.put(R.id.ad_call_to_action, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root
    ) {
        this(
            bindingComponent
            , root
            , ViewDataBinding.mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds
            )
        );
    }

    private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[0]
        );
        // Clears the tag that mapBindings used to find the root, then setRootTag stores this
        // binding on the root view.
        this.shimmerRoot.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pending-bindings pass runs executeBindings.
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
