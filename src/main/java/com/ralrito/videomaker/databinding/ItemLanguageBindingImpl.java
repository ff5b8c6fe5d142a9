/*
 * Collects the row's views into slots through mapBindings and passes them, cast, to
 * ItemLanguageBinding's constructor.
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
 * Slots: 0 root, 1 to 3 the id-mapped views; no include.
 */
public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFlag, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }

    public ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout puts that id on a view of that type; a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so later look-ups of the root's binding find it.
        setRootTag(root);
    }
}
