/*
 * Builds the rating dialog binding from its inflated layout, which has no includes and binds no
 * data. mapBindings fills four slots, with the LinearLayout root at 0 and the image, rating bar
 * and text view at 1 to 3, and the private constructor casts them in place. Its only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package com.ralrito.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrito.videomaker.R;
import com.willy.ratingbar.ScaleRatingBar;

public class RatingDialogBindingImpl extends RatingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rate, 1);
        sViewsWithIds.put(R.id.simpleRatingBar, 2);
        sViewsWithIds.put(R.id.tv_rate_now, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root
    ) {
        // Asks for four slots: index 0 for the root plus the three id-mapped views.
        this(
            bindingComponent
            , root
            , ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds
            )
        );
    }

    private RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ScaleRatingBar) bindings[2]
            , (TextView) bindings[3]
        );
        // The root is kept in a private field rather than exposed, and its mapping tag is cleared
        // before setRootTag stores this binding on it.
        this.rootLayout = (LinearLayout) bindings[0];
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
        // No nested bindings, so nothing else can keep this binding pending.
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
