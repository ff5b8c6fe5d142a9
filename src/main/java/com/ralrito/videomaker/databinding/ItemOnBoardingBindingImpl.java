/*
 * Finds the onboarding page's guide image and title through mapBindings and passes them to
 * ItemOnBoardingBinding's constructor.
 */
package com.ralrito.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrito.videomaker.R;

/**
 * Slots: 0 root, 1 and 2 the id-mapped views; no include.
 */
public class ItemOnBoardingBindingImpl extends ItemOnBoardingBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgGuide, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public ItemOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts hold only if the layout's imgGuide is an ImageView and tvTitle is a TextView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
    }
}
