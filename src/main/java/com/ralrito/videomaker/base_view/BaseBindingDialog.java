/*
 * Base Dialog whose content view comes from a data-binding layout built during construction, with
 * three setup hooks run on creation. The constructor removes the title, clears the window
 * background and calls initBinding. initBinding inflates getLayoutId() and sets the binding root
 * as content. onCreate then runs setupViews, setupData and setupListeners in that order. Because
 * initBinding runs inside the base constructor, getLayoutId executes before any subclass field
 * initializers.
 */
package com.ralrito.videomaker.base_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.videomaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

//Base Dialog for Binding
public abstract class BaseBindingDialog<VB extends ViewDataBinding> extends Dialog {

    public VB binding;

    public abstract  int getLayoutId();

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        // This call always throws, naming the property mBinding, so the null return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The no-title feature has to be requested before initBinding calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape and corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initBinding();
    }

    // Falls back to R.style.ThemeDialog when the theme argument is flagged as defaulted
    public BaseBindingDialog(Context context, int themeResId, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit value 2 matters: a mask of 3 gives 3 & 2 = 2 and picks ThemeDialog, while a
        // mask of 1 gives 0 and keeps themeResId; the marker is ignored.
        this(context, (defaultsMask & 2) != 0 ? R.style.ThemeDialog : themeResId);
    }

    public final void setBinding(VB vb) {
        this.binding = vb;
    }

    public void setupViews() {
    }

    public void setupListeners() {
    }

    public void setupData() {
    }

    private void initBinding() {
        int layoutId = getLayoutId();
        // Inflated with no parent, so the root gets no layout params from a container; the dialog
        // window sizes it.
        VB inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        setBinding(inflated);
        setContentView(getBinding().getRoot());
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViews();
        setupData();
        setupListeners();
    }
}
