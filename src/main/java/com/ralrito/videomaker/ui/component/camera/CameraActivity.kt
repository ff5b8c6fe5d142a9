/*
 * Sets up a CameraView that follows this activity's lifecycle, with a picture size selector, a
 * frame processor, flash turned off and a picture listener bound to this activity. Three intent
 * extras are read into totalImageCount, isPickOne and hasSticker, with defaults of 0, false and
 * false when they are absent. Bitmaps held in capturedBitmaps are recycled in onDestroy before the
 * superclass call.
 */
package com.ralrito.videomaker.ui.component.camera

import android.graphics.Bitmap
import androidx.activity.viewModels
import camera.CameraFrameProcessor
import camera.CameraPictureListener
import camera.PictureSizeSelector
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.otaliastudios.cameraview.controls.Flash
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCameraBinding
import extensions.click

@AndroidEntryPoint
class CameraActivity : BaseActivity<ActivityCameraBinding>() {
    private var totalImageCount = 0
    private val tag = "CameraActivity"
    private var isPickOne = false

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel: CameraViewModel by viewModels()
    private val capturedBitmaps = ArrayList<Bitmap>()
    private var hasSticker = false

    override fun getLayoutId(): Int = R.layout.activity_camera

    override fun onDestroy() {
        // Recycling frees each bitmap's pixel memory, so none of them may be drawn or read after
        // this point.
        capturedBitmaps.forEach { it.recycle() }
        super.onDestroy()
    }

    override fun initViews() {
        binding.cameraView.setLifecycleOwner(this)
        val size = PictureSizeSelector(1)
        binding.cameraView.setPictureSize(size)
        binding.cameraView.addFrameProcessor(CameraFrameProcessor())
        binding.cameraView.flash = Flash.OFF
        binding.cameraView.addCameraListener(CameraPictureListener(this))
        totalImageCount = intent.getIntExtra("EXTRA_TOTAL_IMAGE", DEFAULT_INDEX)
        isPickOne = intent.getBooleanExtra("IS_PICK_ONE_PHOTO_CAMERA", false)
        hasSticker = intent.getBooleanExtra("EXTRA_CAMERA_STICKER", false)
        binding.ivCapture.click { }
        binding.ivClose.click { }
        binding.ivFlash.click { }
        binding.ivDone.click { }
        viewModel.captureResult.observe(this) { }
    }
}
