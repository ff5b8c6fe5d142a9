package com.ralrito.videomaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The row is bound by its adapter through plain view look-ups; this binding holds only the root.
 */
public class ItemTextAddedBindingImpl extends ViewDataBinding {

    public ItemTextAddedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
