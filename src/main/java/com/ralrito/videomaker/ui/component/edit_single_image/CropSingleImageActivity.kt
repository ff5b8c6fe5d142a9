/*
 * Crop screen: initView sets the title and puts ImageStore.loadBitmap() into the crop view.
 * initListener wires the rotate, flip, ratio, cancel and done buttons to one shared ClickListener,
 * while the back icon goes through ViewClickHelper with a BackAction.
 */
package com.ralrito.videomaker.ui.component.edit_single_image

import callback.BackAction
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import databinding.ActivityCropSingleImageBinding
import listener.ClickListener
import store.ImageStore
import extensions.ViewClickHelper

class CropSingleImageActivity : BaseActivity<ActivityCropSingleImageBinding>() {
    /**
     * A single instance is registered on all thirteen buttons in initListener, and each click
     * reaches it along with the clicked View.
     */
    private val clickListener = ClickListener(this, 11)

    companion object {
        @JvmField
        val starter = ImageStore(18, 0)
    }

    override fun getLayoutId(): Int = R.layout.activity_crop_single_image_main

    override fun initView() {
        getBinding().tvTitle.text = getString(R.string.crop)
        // The image comes from ImageStore rather than the intent, so whatever ImageStore currently
        // holds is what gets cropped.
        getBinding().cropImageView.setImageBitmap(ImageStore.loadBitmap())
    }

    override fun initListener() {
        getBinding().btnRotateLeft.setOnClickListener(clickListener)
        getBinding().btnRotateRight.setOnClickListener(clickListener)
        getBinding().btnRatioFree.setOnClickListener(clickListener)
        getBinding().btnRatio1x1.setOnClickListener(clickListener)
        getBinding().btnRatio3x4.setOnClickListener(clickListener)
        getBinding().btnRatio4x3.setOnClickListener(clickListener)
        getBinding().btnRatioOriginal.setOnClickListener(clickListener)
        getBinding().btnFlipHorizontal.setOnClickListener(clickListener)
        getBinding().btnFlipVertical.setOnClickListener(clickListener)
        getBinding().btnCancel.setOnClickListener(clickListener)
        getBinding().btnRatio16x9.setOnClickListener(clickListener)
        getBinding().btnRatio9x16.setOnClickListener(clickListener)
        getBinding().btnDone.setOnClickListener(clickListener)
        ViewClickHelper.setOnClick(
            getBinding().icBack, BackAction(
                this,
                5
            )
        )
    }
}
