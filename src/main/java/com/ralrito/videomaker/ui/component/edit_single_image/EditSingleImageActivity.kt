package com.ralrito.videomaker.ui.component.edit_single_image

import a8.m_2
import action.ProgressAction
import adapter.FilterAdapter
import adjust.FilterItem
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import b8.a_2
import b8.b
import b8.d
import b8.e
import b8.f
import b8.g_2
import b8.h_2
import callback.BackAction
import com.facebook.internal.e1_2
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import databinding.ActivityEditSingleImageBinding
import editor.ButtonAction
import editor.PreviewTask
import l.l_2
import seekbar.SeekListener
import selection.FilterSelectCallback
import store.ImageStore
import viewutil.ViewClickHelper

/**
 * Single-image editor: one filter group of a LUT plus four adjustment filters, previewed in
 * gpuImageView.
 */
class EditSingleImageActivity : BaseActivity<ActivityEditSingleImageBinding>() {
    lateinit var filterGroup: e

    lateinit var filterAdapter: FilterAdapter

    companion object {
        @JvmField
        val companion = ImageStore(19, 0)

        @JvmField
        var photoBitmap: Bitmap? = null
    }

    var currentItem: FilterItem? = null

    val lutFilter = g_2().apply {
        i(e1_2.k("lut/NONE.jpg"))
    }
    val brightnessFilter = a_2()
    val saturationFilter = b()
    val exposureFilter = h_2()
    val sharpenFilter = f()

    /**
     * Each item carries its own progress, which initListener reads to position the seek bar.
     */
    val brightnessItem = FilterItem(brightnessFilter)
    val saturationItem = FilterItem(saturationFilter)
    val exposureItem = FilterItem(exposureFilter)
    val sharpenItem = FilterItem(sharpenFilter)

    override fun getLayoutId(): Int = R.layout.activity_edit_single_image

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 12312 refreshes the preview; a cancelled one leaves
        // it unchanged.
        if (requestCode == 12312 && resultCode == RESULT_OK) {
            updatePreview()

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back reports result code 45863 to the caller before finishing.
        setResult(45863)
        super.onBackPressed()
    }

    override fun initView() {
        getBinding().icBack.setColorFilter(Color.BLACK)
        getBinding().tvTitle.setTextColor(Color.BLACK)
        getBinding().headerLayout.setBackgroundColor(Color.WHITE)
        getBinding().tvTitle.text = getString(R.string.edit_images)
        getBinding().rightTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_button_next_on, null)
        getBinding().rightTextView.visibility = View.VISIBLE
        var path = intent.getStringExtra("Photo_Path")
        // The Photo_Path extra is required; if it is missing, path!! throws. photoBitmap lives in
        // the companion, so it outlives this activity.
        photoBitmap = e1_2.l(path!!)
        filterGroup = e(
            mutableListOf<d>(
                lutFilter,
                brightnessFilter,
                saturationFilter,
                exposureFilter,
                sharpenFilter
            )
        )
        // Thumbnails come from ImageStore.loadBitmap(), not from photoBitmap.
        filterAdapter = FilterAdapter(this, ImageStore.loadBitmap(), FilterSelectCallback(
            this,
            2
        )
        )
        getBinding().rvFilter.adapter = filterAdapter
        // White background behind the rendered image
        val renderer = getBinding().gpuImageView.d.b
        renderer.t = 255.0f
        renderer.u = 255.0f
        renderer.v = 255.0f
        // Fit the image inside the view and reset the current texture
        val gpuImage = getBinding().gpuImageView.getGPUImage()
        val scaleType = m_2.CENTER_INSIDE
        gpuImage.h = scaleType
        val gpuRenderer = gpuImage.b
        gpuRenderer.s = scaleType
        gpuRenderer.c(l_2(gpuRenderer, 16))
        gpuImage.g = null
        gpuImage.b()
        updatePreview()
    }

    override fun initListener() {
        getBinding().btnFilter.setOnClickListener(ButtonAction(this, 0))
        getBinding().btnAdjust.setOnClickListener(ButtonAction(this, 1))
        getBinding().btnCrop.setOnClickListener(ButtonAction(this, 2))
        getBinding().btnRotate.setOnClickListener(ButtonAction(this, 3))
        getBinding().btnFlipHorizontal.setOnClickListener(ButtonAction(this, 4))
        getBinding().btnFlipVertical.setOnClickListener(ButtonAction(this, 5))
        // Brightness starts selected, so the seek bar and label match it before any adjust button
        // is pressed.
        currentItem = brightnessItem
        getBinding().seekBar.progress = brightnessItem.progress
        getBinding().tvAdjustName.setText(R.string.brightness)
        getBinding().btnBrightness.setOnClickListener(ButtonAction(this, 6))
        getBinding().btnSaturation.setOnClickListener(ButtonAction(this, 7))
        getBinding().btnExposure.setOnClickListener(ButtonAction(this, 8))
        getBinding().btnSharpen.setOnClickListener(ButtonAction(this, 9))
        getBinding().seekBar.setOnSeekBarChangeListener(SeekListener(this, 1))
        getBinding().rightTextView.apply {
            val defaultTitleRes: Int? = R.string.next
            val function: () -> Unit = ProgressAction(this@EditSingleImageActivity, 3)

            // defaultTitleRes is always non-null, so this block always runs. The button gets its
            // text and handler and stays shown, as initView made it.
            if (defaultTitleRes != null) {
                setText(defaultTitleRes)
                visibility = View.VISIBLE
                setOnClickListener { function() }
            }
        }

        ViewClickHelper.setOnClick(
            getBinding().icBack, BackAction(
                this,
                6
            )
        )
    }

    fun updatePreview() {
        // The work runs later on the view's message queue, not inside this call.
        getBinding().gpuImageView.post(PreviewTask(this, 0))
    }


}
