/*
 * Holds the three typed views of the item_language row. inflate goes through DataBindingUtil,
 * which builds the generated subclass that fills these fields.
 */
package com.ralrito.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.videomaker.R;

/**
 * Views of one language row; fields are final and set once by the constructor.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {

    public final ImageView ivFlag;
    public final TextView tvName;
    public final ImageView ivCheck;

    /**
     * The local field count goes to ViewDataBinding. The generated subclass passes 0, because the
     * row observes no variables.
     */
    protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFlag, TextView tvName, ImageView ivCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.tvName = tvName;
        this.ivCheck = ivCheck;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root must not be null.
        return DataBindingUtil.inflate(inflater, R.layout.item_language, root, attachToRoot);
    }
}
