/*
 * Abstract RelativeLayout that inflates a layout chosen by the subclass into itself through data
 * binding at construction and exposes the binding.
 */
package com.ralrito.videomaker.ui.bases

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseViewGroup<VB : ViewDataBinding> constructor(
    context: Context,
    attributeSet: AttributeSet,
) : RelativeLayout(context, attributeSet) {
    abstract fun getLayoutView(): Int

    lateinit var mBinding: VB

    init {
        // This runs in the base class init, before subclass fields are initialized, so
        // getLayoutView must not rely on subclass state; attaching to this view adds the inflated
        // root as its child.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutView(), this, true)
    }
}
