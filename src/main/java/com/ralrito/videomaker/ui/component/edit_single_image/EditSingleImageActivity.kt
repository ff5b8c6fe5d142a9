/*
 * Single-photo editing screen that renders the image through a GPU filter chain and lets the user
 * pick from a filter list or tune brightness, saturation, exposure and sharpness. initView loads
 * the photo named by the Photo_Path extra into the shared photoBitmap, assembles the filter group
 * and fills the filter list from ImageStore.loadBitmap(). initListener routes each tool button to
 * a ButtonAction told apart by its index, the seek bar to a SeekListener and the next button to a
 * ProgressAction. Redraws go through updatePreview, which queues a PreviewTask on the GPU view,
 * and a successful return from request 12312 triggers one as well.
 */
package com.ralrito.videomaker.ui.component.edit_single_image

import action.ProgressAction
import adjust.FilterItem
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import callback.BackAction
import com.ralrito.videomaker.R
import com.ralrito.videomaker.adapter.FilterSingleImageAdapter
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.util.BitmapLoader
import databinding.ActivityEditSingleImageBinding
import editor.ButtonAction
import editor.PreviewTask
import extensions.ViewClickHelper
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import seekbar.SeekListener
import selection.FilterSelectCallback
import store.ImageStore

class EditSingleImageActivity : BaseActivity<ActivityEditSingleImageBinding>() {
    lateinit var filterGroup: GPUImageFilterGroup

    lateinit var filterAdapter: FilterSingleImageAdapter

    companion object {
        @JvmField
        val companion = ImageStore(19, 0)

        /**
         * Static, so it is shared by every instance and outlives the activity; each initView
         * overwrites it.
         */
        @JvmField
        var photoBitmap: Bitmap? = null
    }

    /**
     * Starts as brightnessItem in initListener, matching the seek bar's initial progress and
     * label.
     */
    var currentItem: FilterItem? = null

    /**
     * Filter fields are built with the activity, before initView runs, and these same objects go
     * into filterGroup, so later changes to them show up in the chain.
     */
    val lutFilter = GPUImageLookupFilter().apply {
        setBitmap(BitmapLoader.getBitmapFromAsset("lut/NONE.jpg"))
    }
    val brightnessFilter = GPUImageBrightnessFilter()
    val saturationFilter = GPUImageSaturationFilter()
    val exposureFilter = GPUImageExposureFilter()
    val sharpenFilter = GPUImageSharpenFilter()

    val brightnessItem = FilterItem(brightnessFilter)
    val saturationItem = FilterItem(saturationFilter)
    val exposureItem = FilterItem(exposureFilter)
    val sharpenItem = FilterItem(sharpenFilter)

    override fun getLayoutId(): Int = R.layout.activity_edit_single_image_main

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code together with RESULT_OK refreshes the preview; other results are
        // ignored.
        if (requestCode == 12312 && resultCode == RESULT_OK) {
            updatePreview()

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result code is set before super finishes the activity, so the caller receives 45863
        // on back.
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
        // The launching intent must carry a Photo_Path string, because a null value throws at the
        // !! here.
        photoBitmap = BitmapLoader.loadBitmap(path!!)
        // GPUImageFilterGroup runs its filters in list order, with the look-up table first and
        // sharpen last.
        filterGroup = GPUImageFilterGroup(
            mutableListOf<GPUImageFilter>(
                lutFilter,
                brightnessFilter,
                saturationFilter,
                exposureFilter,
                sharpenFilter
            )
        )
        // The adapter gets ImageStore's bitmap rather than photoBitmap.
        filterAdapter = FilterSingleImageAdapter(this, ImageStore.loadBitmap(), FilterSelectCallback(
            this,
            2
        )
        )
        getBinding().rvFilter.adapter = filterAdapter
        // White background behind the rendered image
        getBinding().gpuImageView.setBackgroundColor(255.0f, 255.0f, 255.0f)
        // Fit the image inside the view and reset the current texture
        getBinding().gpuImageView.getGPUImage().setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        updatePreview()
    }

    override fun initListener() {
        getBinding().btnFilter.setOnClickListener(ButtonAction(this, 0))
        getBinding().btnAdjust.setOnClickListener(ButtonAction(this, 1))
        getBinding().btnCrop.setOnClickListener(ButtonAction(this, 2))
        getBinding().btnRotate.setOnClickListener(ButtonAction(this, 3))
        getBinding().btnFlipHorizontal.setOnClickListener(ButtonAction(this, 4))
        getBinding().btnFlipVertical.setOnClickListener(ButtonAction(this, 5))
        currentItem = brightnessItem
        // The seek bar starts at the brightness item's stored progress, so slider and label agree
        // before any adjustment button is tapped.
        getBinding().seekBar.progress = brightnessItem.progress
        getBinding().tvAdjustName.setText(R.string.brightness)
        getBinding().btnBrightness.setOnClickListener(ButtonAction(this, 6))
        getBinding().btnSaturation.setOnClickListener(ButtonAction(this, 7))
        getBinding().btnExposure.setOnClickListener(ButtonAction(this, 8))
        getBinding().btnSharpen.setOnClickListener(ButtonAction(this, 9))
        getBinding().seekBar.setOnSeekBarChangeListener(SeekListener(this, 1))
        getBinding().rightTextView.apply {
            val defaultTitleRes: Int? = R.string.next
            // ProgressAction is held as a plain () -> Unit and invoked from the click lambda
            // below.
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
        // Posting queues the redraw on the UI thread, so a call from initView runs only after the
        // current setup returns.
        getBinding().gpuImageView.post(PreviewTask(this, 0))
    }


}
