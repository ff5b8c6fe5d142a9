/*
 * Shows a photo passed in by file path, starts enhancing it, and lets the user compare the input
 * with the result on a slider. initView decodes the image, re-encodes it as JPEG at quality 50,
 * puts it into the slider and the preview, and launches the enhance call in the view model's
 * scope. That job writes result and then clears loading. observeViewModel turns those two flows
 * into UI: loading switches the fit and original controls and the slider handle, and result fills
 * the slider. The activity registers with EventBus in onStart and unregisters in onDestroy, which
 * also cancels the delayed action and dismisses loading UI.
 */
package com.ralrito.videomaker.ui.component.enhancement.fromapi

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ads.AdConfig
import ads.AdManager
import com.bumptech.glide.Glide
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.enhancement.viewmodel.EnhanceViewModel
import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityEnhanceBinding
import dialog.EnhanceBackHelper
import processor.EnhanceProcessor
import permission.PermissionRationaleDialog
import android.app.ProgressDialog
import backpress.BackPressCallback
import enhance.BannerAdCallback
import enhance.DelayedHideAction
import enhance.ProcessCallback
import feature.FeatureEvent
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import result.ImageEvent
import util.ImageOrientationFixer
import utils.hideLoading
import extensions.safeClick

@AndroidEntryPoint
class EnhanceActivityNew : Hilt_EnhanceActivityNew<ActivityEnhanceBinding>() {

    val viewModel: EnhanceViewModel by viewModels()

    private var originalBitmap: Bitmap? = null
    /**
     * Holds the re-encoded input bitmap from initView, not the enhanced output, which lives in the
     * view model's result. It is null when no path was passed or decoding failed.
     */
    private var processedBitmap: Bitmap? = null

    private var progressDialog: ProgressDialog? = null
    /**
     * These three are created in initView. onDestroy reads handler and delayedAction, so initView
     * must have run before the activity is destroyed.
     */
    private lateinit var enhanceProcessor: EnhanceProcessor
    private lateinit var handler: Handler

    private lateinit var delayedAction: DelayedHideAction

    private var permissionDialog: PermissionRationaleDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_enhance_api

    private lateinit var uiHandler: Handler
    private lateinit var timeoutAction: DelayedHideAction


    private var pendingState = 0

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Cancels the 35-second delayed action posted in initView so it cannot fire after the screen
     * is gone, and drops the EventBus registration made in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.layoutLoading.hideLoading()
        progressDialog?.dismiss()
        handler.removeCallbacks(delayedAction)
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackFromResult(event: ImageEvent) {
    }

    @Subscribe
    fun onReceiveCompletedSignal(eventFeature: FeatureEvent) {
        throw NullPointerException()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, and EventBus rejects
        // registering the same subscriber twice, hence the isRegistered check. The matching
        // unregister happens once, in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun initView() {
        enhanceProcessor = EnhanceProcessor(this, ProcessCallback(this, 0))
        handler = Handler(Looper.getMainLooper())
        delayedAction = DelayedHideAction(this, 0)

        EnhanceBackHelper(this)

        // A missing intent or extra becomes an empty path, which skips all image loading. The
        // timer and banner below still start.
        val imagePath = intent?.getStringExtra("KEY_IMAGE_PATH") ?: ""
        if (imagePath.isNotEmpty()) {
            // Two catch layers: the outer one covers decodeFile and orientation fixing, and the
            // inner one covers the JPEG round trip. A failure in either yields null instead of
            // crashing.
            val loaded = try {
                BitmapFactory.decodeFile(imagePath)?.let { bmp ->
                    val rotated = ImageOrientationFixer.fixOrientation(bmp, imagePath)
                    try {
                        val baos = ByteArrayOutputStream()
                        // Round-trips the rotated bitmap through an in-memory JPEG at quality 50.
                        // The bitmap shown and sent for enhancement is therefore the decoded lossy
                        // copy, not the file's original pixels.
                        rotated.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                        val bytes = baos.toByteArray()
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Assigned even when null, so a failed decode leaves no stale bitmap behind.
            processedBitmap = loaded
            if (loaded != null) {
                binding.imvCompareSlide.setUpSlideCompare(loaded)
                val model = viewModel
                // The job outlives this screen, so it holds the application context, not the screen.
                val appContext = applicationContext
                // The view model's scope survives configuration changes, so a rotation does not
                // cancel the enhance call. If enhance throws, the loading line never runs and the
                // controls stay disabled.
                model.scope.launch {
                    model.mutableResult.value = model.repository.enhance(loaded, 3, true, appContext)
                    model.mutableLoading.value = false
                }
                // Loads the same bitmap that seeded the slider, not the enhanced result.
                Glide.with(this).load(processedBitmap).into(binding.ivImage)
                Analytics.logEvent("upload_image")
            }
        }

        handler.removeCallbacks(delayedAction)
        // Removing before posting keeps at most one pending run. delayedAction fires 35 s after
        // initView on the main looper, unless onDestroy removes it first.
        handler.postDelayed(delayedAction, 35000L)
        AdManager.loadBanner(this, binding.frBanner, AdConfig.bannerConfig(), BannerAdCallback(this))

        timeoutAction = DelayedHideAction(this, 1)
        uiHandler = Handler(mainLooper)
        AdManager.preloadAds(this)
    }

    /**
     * The controls stay disabled while loading is true, which is its initial value. The enhanced
     * image goes to the slider's after side.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.loading.collect { setControlsEnabled(!it) }
        }
        lifecycleScope.launch {
            viewModel.result.collect { it?.let(binding.imvCompareSlide::setAfter) }
        }
    }

    override fun setupClickListeners() {
        // The system back press and the on-screen back arrow take different paths: the callback
        // object handles the former, and ivBack simply finishes.
        onBackPressedDispatcher.addCallback(BackPressCallback(this, 0))
        binding.tvAfter.safeClick { }
        binding.tvBefore.safeClick { }
        binding.ivBack.safeClick { finish() }
        binding.layoutFit.safeClick { highlightSelection(this, true) }
        binding.layoutOriginal.safeClick { highlightSelection(this, false) }
        binding.ivDownload.safeClick { }
    }

    /**
     * Receives the inverse of loading, so while enhancement runs the fit and original toggles
     * ignore taps and look disabled, and the compare handle is hidden.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.layoutFit.isClickable = enabled
        binding.layoutFit.isEnabled = enabled
        binding.layoutOriginal.isClickable = enabled
        binding.layoutOriginal.isEnabled = enabled
        binding.imvCompareSlide.getBinding().compareHandle.isVisible = enabled
    }

    /**
     * Clears both options to a transparent border with black text, then highlights only the chosen
     * one. Exactly one option appears selected after each call.
     */
    private fun highlightSelection(activity: EnhanceActivityNew, isAfter: Boolean) {
        activity.binding.frFit.setBackgroundResource(R.drawable.transparent_border)
        activity.binding.tvFit.setTextColor(ContextCompat.getColor(activity, R.color.black))
        activity.binding.frOriginal.setBackgroundResource(R.drawable.transparent_border)
        activity.binding.tvOriginal.setTextColor(ContextCompat.getColor(activity, R.color.black))

        if (isAfter) {
            // The handle is reset before the scale changes, so switching modes always starts from
            // the handle's reset position.
            activity.binding.imvCompareSlide.resetHandle()
            // Fit zooms the compared images to 125%, and original restores 100%. Scale is set on
            // the inner image view, so the slider frame keeps its size.
            activity.binding.imvCompareSlide.getBinding().compareImages.scaleX = 1.25f
            activity.binding.imvCompareSlide.getBinding().compareImages.scaleY = 1.25f
            activity.binding.imvCompareSlide.invalidate()
            activity.binding.frFit.setBackgroundResource(R.drawable.gradient_border)
            activity.binding.tvFit.setTextColor(ContextCompat.getColor(activity, R.color.green_main))
        } else {
            activity.binding.imvCompareSlide.resetHandle()
            activity.binding.imvCompareSlide.getBinding().compareImages.scaleX = 1.0f
            activity.binding.imvCompareSlide.getBinding().compareImages.scaleY = 1.0f
            activity.binding.imvCompareSlide.invalidate()
            activity.binding.frOriginal.setBackgroundResource(R.drawable.gradient_border)
            activity.binding.tvOriginal.setTextColor(ContextCompat.getColor(activity, R.color.green_main))
        }
    }
}
