/*
 * Shows the image named by the KEY_IMAGE_PATH intent extra in a preview view and loads a banner ad
 * into a container. initViews decodes the image through a callback that stores the bitmap and then
 * displays it. It also initialises AdManager before requesting the banner. pauseHandler exists
 * only between onResume and onPause: it is recreated on each resume and cleared, with its queued
 * work, on pause and destroy.
 */
package com.ralrito.videomaker.ui.component.ai_gen

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ads.AdConfig
import ads.AdManager
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.renrelin.core.utils.DecodeUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAiGenBinding
import extensions.click
import kotlinx.coroutines.launch
import processor.EnhanceProcessor

@AndroidEntryPoint
class AiActivity : BaseActivity<ActivityAiGenBinding>() {
    private val viewModel: AIGenViewModel by viewModels()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mainRunnable = Runnable { }
    private var pickerHelper: EnhanceProcessor? = null
    private var imagePath: String? = null
    private var sourceBitmap: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_ai_gen

    private var pauseHandler: Handler? = null

    override fun onDestroy() {
        super.onDestroy()
        // Drops anything still posted to mainHandler so that no callback runs after the activity
        // is gone.
        mainHandler.removeCallbacksAndMessages(null)
        pauseHandler?.removeCallbacksAndMessages(null)
        pauseHandler = null
    }

    override fun onPause() {
        super.onPause()
        pauseHandler?.removeCallbacksAndMessages(null)
        pauseHandler = null
    }

    override fun onResume() {
        super.onResume()
        pauseHandler?.removeCallbacksAndMessages(null)
        // Any handler left from before is emptied first, so no posted work carries over into the
        // fresh one.
        pauseHandler = Handler(Looper.getMainLooper())
    }


    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun initViews() {
        imagePath = intent?.getStringExtra("KEY_IMAGE_PATH")
        imagePath?.let {
            // The bitmap is kept in sourceBitmap before it is shown, so other code can reuse it
            // without decoding again.
            DecodeUtils.decodeBitmapByPath(this, it) { decodeInfo ->
                sourceBitmap = decodeInfo.bitmap
                binding.ivPreview.setImageBitmap(sourceBitmap)
            }
        }
        // Initialisation comes first so that the banner load below runs against a set-up
        // AdManager.
        AdManager.initialize(this)
        AdManager.loadBanner(
            this,
            binding.frBanner,
            AdConfig.getBannerConfig()
        ) {
        }
        bannerListener = Runnable { }
        uiHandler = Handler(mainLooper)

    }

    private var bannerListener: Runnable? = null

    override fun observeData() {
        lifecycleScope.launch {

        }
    }

    var uiHandler: Handler? = null


    override fun setListeners() {
        binding.ivBack.setOnClickListener {
        }
        binding.layoutLoading.root.setOnClickListener {
        }
        binding.ivPreview.setOnTouchListener { _, _ ->
            false
        }
        binding.ivDownload.click {
        }
    }

}
