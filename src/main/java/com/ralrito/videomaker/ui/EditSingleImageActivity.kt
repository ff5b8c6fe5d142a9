/*
 * Lets the user edit one photo given by path and returns the edited result to the caller. start()
 * launches it for a result with the path and list position as extras. initStepOne loads the bitmap
 * into the shared static mBitmapWorkingOn, chains a lookup filter with brightness, contrast,
 * saturation and hue filters in one group, and shows it in the preview. Filter picks swap the
 * lookup bitmap, the seek bar drives whichever adjuster is selected, and flips replace the working
 * bitmap before refreshPreview reloads it. Next renders the filtered preview to a JPEG in the
 * cache temp folder and returns its path with the original position, while Back returns result
 * code 555555.
 */
package com.ralrito.videomaker.ui

import ads.sdk.core.appopen.AppOpenManager
import ads.sdk.core.banner.BannerAdManager
import ads.sdk.core.callback.AdCallback
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.ralrito.videomaker.R
import com.ralrito.videomaker.RemoteConfigManager
import com.ralrito.videomaker.ResourceIds
import com.ralrito.videomaker.adapter.FilterSingleImageAdapter
import com.ralrito.videomaker.base_view.ContainerBaseActivity
import com.ralrito.videomaker.util.BitmapLoader
import com.ralrito.videomaker.filter.BrightnessAdjuster
import com.ralrito.videomaker.filter.ContrastAdjuster
import com.ralrito.videomaker.filter.FilterAdjuster
import com.ralrito.videomaker.filter.HueAdjuster
import com.ralrito.videomaker.filter.SaturationAdjuster
import com.ralrito.videomaker.network.isNetworkConnected
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Setup is split across the base class's initStepOne, initStepTwo and initStepThree hooks: the
 * image pipeline and Next button, then the banner ad, then the panel buttons and seek bar.
 */
class EditSingleImageActivity : ContainerBaseActivity() {
    /**
     * The banner container is shown only from onAdLoaded and hidden on any load or show failure,
     * or when no banner is requested.
     */
    private lateinit var frameLayout: FrameLayout
    private lateinit var mFilterAdapter: FilterSingleImageAdapter

    companion object {
        /**
         * Kept in the companion, so it outlives any one instance. It is set in initStepOne and
         * replaced by each flip, and reading it before the first assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mBitmapWorkingOn: Bitmap

        /**
         * A new scope is made on each call and nothing waits on it, so deletion finishes some time
         * after this returns and its Boolean result is ignored.
         */
        fun clearTempDir(context: Context) {
            // Create the temp directory (where saveBitmapToTempFile writes) and delete it with
            // its files
            CoroutineScope(Dispatchers.IO).launch {
                File("${context.cacheDir.absolutePath}/DIR_TEMP/").apply {
                    mkdirs()
                    deleteRecursively()
                }
            }
        }

        /**
         * The caller sees request code 1111111. On success the result carries Photo_Path of the
         * edited JPEG and the echoed Photo_Position; on back it carries result code 555555 with no
         * data.
         */
        fun start(context: AppCompatActivity, imgPath: String, position: Int) {
            val intent = Intent(context, EditSingleImageActivity::class.java).apply {
                // The launching screen's simple class name is sent as the tracking source.
                putExtra("key_tracking_screen_from", context::class.java.simpleName)
                putExtra("Photo_Path", imgPath)
                putExtra("Photo_Position", position)
            }
            context.startActivityForResult(intent, 1111111)
        }

        // Save the Bitmap to a temporary file
        fun saveBitmapToTempFile(context: Context, bitmap: Bitmap): String {
            // Each call makes a new file named from System.currentTimeMillis(), so earlier saves
            // stay until clearTempDir removes the folder.
            val cacheDir: File = File("${context.cacheDir.absolutePath}/DIR_TEMP/")
            cacheDir.mkdirs()
            val outFile = File(cacheDir, "PhotoEdit_" + System.currentTimeMillis() + ".jpg").apply {
                createNewFile()
            }
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(outFile)
                // Quality 100 is the highest JPEG setting. An exception from opening or
                // compressing is only printed, and the path is still returned; createNewFile
                // already ran, so the file exists but may be empty.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // close sits in finally so the stream is released even when compress throws.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return outFile.absolutePath
        }
    }

    // ==============================image pipeline===========================

    // Load LUT
    private var lutFilter =
        GPUImageLookupFilter().apply { setBitmap(BitmapLoader.getBitmapFromAsset("lut/NONE.jpg")) }  // NONE.jpg as default

    // Base filters
    private val brightnessFilter = GPUImageBrightnessFilter()
    /**
     * Contrast and saturation start at 1f and hue at 0f; these are the values the preview shows
     * before any slider moves.
     */
    private val contrastFilter = GPUImageContrastFilter(1f)
    private val saturationFilter = GPUImageSaturationFilter(1f)
    private val tintFilter = GPUImageHueFilter(0f) // Default hue 0

    // Combine filters
    private lateinit var filters: GPUImageFilterGroup
    // Adjusters
    private val brightnessAdjuster = BrightnessAdjuster(brightnessFilter)
    /**
     * Each adjuster gets the same filter object that initStepOne puts in the group, so the seek
     * bar changes what is rendered without the group being rebuilt.
     */
    private val contrastAdjuster = ContrastAdjuster(contrastFilter)
    private val saturationAdjuster = SaturationAdjuster(saturationFilter)
    private val tintAdjuster = HueAdjuster(tintFilter)
    /**
     * This is the seek bar's target. It stays null until initStepThree picks brightness, so
     * progress changes before then are dropped by the ?. call.
     */
    private var currentAdjuster: FilterAdjuster<*>? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_single_image
    }

    /**
     * Order matters: mBitmapWorkingOn and filters must be set before the adapter is built and
     * refreshPreview runs, since applyPreviewSetup reads both.
     */
    override fun initStepOne() {
        frameLayout = findViewById<FrameLayout>(R.id.fr_banner)!!
        applyThemeColors(R.color.white, R.color.white, R.color.background_color)
        hideIconButton()
        setTitle(getString(R.string.edit_images))
        // Next saves the preview's GPUImage output with the whole group applied, so the lookup
        // table, slider values and flips all end up in the file. The position comes back as -1
        // when the launching intent had none.
        setTextButton(R.string.next) {
            val bitmap = findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.bitmapWithFilterApplied
            // Save to disk and return the path
            val tempPath = saveBitmapToTempFile(this, bitmap)
            val intent = Intent().apply {
                putExtra("Photo_Path", tempPath)
                putExtra(
                    "Photo_Position",
                    getIntent().getIntExtra("Photo_Position", -1)
                )  // Return original position
            }
            setResult(RESULT_OK, intent)  // Set result with data
            finish()
        }
        findViewById<TextView>(ResourceIds.tvNext)!!.background =
            getResources().getDrawable(R.drawable.bg_button_native_admob_custom_color_orange)
        findViewById<TextView>(ResourceIds.tvNext)!!.visibility =
            View.VISIBLE

        // getPhotoPath uses !!, so launching without Photo_Path throws here.
        mBitmapWorkingOn = BitmapLoader.loadBitmap(getPhotoPath())

        // Combine the filters into one group
        filters = GPUImageFilterGroup(
            listOf(lutFilter, brightnessFilter, contrastFilter, saturationFilter, tintFilter)
        )

        // A tap in the filter list swaps only the lookup bitmap inside the existing lutFilter. The
        // other filters keep their values and the group object is unchanged, so a render request
        // is enough.
        mFilterAdapter = FilterSingleImageAdapter(this, mBitmapWorkingOn) { path ->
            lutFilter.setBitmap(BitmapLoader.getBitmapFromAsset(path))
            findViewById<GPUImageView>(ResourceIds.preview)!!.requestRender()
        }
        findViewById<RecyclerView>(ResourceIds.rvFilters)!!.adapter =
            mFilterAdapter

        findViewById<GPUImageView>(ResourceIds.preview)!!.setBackgroundColor(255f, 255f, 255f)
        // CENTER_INSIDE keeps the whole image visible inside the view without cropping.
        findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        // Show preview
        refreshPreview()
    }

    override fun initStepTwo() {
        // A banner is requested only when the device is online, AppOpenManager reports not
        // initialized, and remote config enables banners; otherwise the container is hidden at
        // once.
        if (isNetworkConnected(this) &&
            !AppOpenManager.getInstance().isInitialized &&
            RemoteConfigManager.INSTANCE.isBannerAllEnabled()
        ) {
            BannerAdManager.getInstance().loadBanner(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "bottom",
                object : AdCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        super.onAdFailedToLoad(error)
                        frameLayout.visibility = View.GONE
                    }

                    override fun onAdFailedToShow(error: AdError?) {
                        super.onAdFailedToShow(error)
                        frameLayout.visibility = View.GONE
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        frameLayout.visibility = View.VISIBLE
                    }
                }
            )
        } else {
            frameLayout.visibility = View.GONE
        }
    }

    override fun initStepThree() {
        // Each handler ignores the view it is given and forwards to a panel toggle, the crop
        // screen or a flip.
        findViewById<Button>(ResourceIds.btnCrop)!!.setOnClickListener { onCropClicked(it) }
        findViewById<Button>(ResourceIds.btnFlip)!!.setOnClickListener { onFlipClicked(it) }
        findViewById<Button>(ResourceIds.btnEffects)!!.setOnClickListener { onEffectsClicked(it) }
        findViewById<Button>(ResourceIds.btnEnhance)!!.setOnClickListener { onEnhanceClicked(it) }
        findViewById<Button>(ResourceIds.btnFlipHorizontal)!!.setOnClickListener { onFlipHorizontalClicked(it) }
        findViewById<Button>(ResourceIds.btnFlipVertical)!!.setOnClickListener { onFlipVerticalClicked(it) }
        // Brightness is the default target. The bar and label are set to match before the listener
        // is attached, so this first progress value triggers no render.
        currentAdjuster = brightnessAdjuster

        findViewById<SeekBar>(ResourceIds.seekBarAdjust)!!.progress = brightnessAdjuster.getIntensity()
        findViewById<TextView>(ResourceIds.tvAdjustName)!!.setText(R.string.brightness)
        findViewById<Button>(ResourceIds.btnBrightness)!!.setOnClickListener { onBrightnessSelected(it) }
        findViewById<Button>(ResourceIds.btnContrast)!!.setOnClickListener { onContrastSelected(it) }
        findViewById<Button>(ResourceIds.btnSaturation)!!.setOnClickListener { onSaturationSelected(it) }
        findViewById<Button>(ResourceIds.btnTint)!!.setOnClickListener { onTintSelected(it) }

        findViewById<SeekBar>(ResourceIds.seekBarAdjust)!!.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // This fires both for user drags and for the progress set by the on*Selected
                // handlers; fromUser is not checked, so in the second case the adjuster gets back
                // the value it just reported.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    currentAdjuster?.setIntensity(progress)
                    findViewById<GPUImageView>(ResourceIds.preview)!!.requestRender()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )
    }

    override fun onBackPressed() {
        // 555555 is set before super so it is in place when the activity finishes, and the caller
        // can tell it apart from RESULT_OK.
        setResult(555555)
        Log.d("EditImageDebug", "setResult(555555)")
        super.onBackPressed()
    }

    private fun getPhotoPath(): String {
        // Throws NullPointerException when the extra is absent.
        return intent.getStringExtra("Photo_Path")!!
    }

    // ==============================Crop===========================

    private fun openCropScreen() {
        // The preview only reloads when onActivityResult later sees request code 12312 with
        // RESULT_OK.
        CropSingleImageActivity.starter.start(this)
    }

    // ==============================Effects panel===========================

    private fun toggleEffectsPanel() {
        // The three panel toggles keep at most one of the effects, enhance and flip panels open:
        // opening one hides the other two, and tapping its button again closes it.
        val effectsPanel = findViewById<LinearLayout>(ResourceIds.layoutEffects)!!
        if (effectsPanel.visibility == View.VISIBLE) {
            effectsPanel.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ResourceIds.layoutEnhance)!!.visibility =
                View.GONE
            findViewById<LinearLayout>(ResourceIds.layoutFlip)!!.visibility =
                View.GONE
            effectsPanel.visibility = View.VISIBLE
        }
    }

    // ==============================Enhance panel===========================

    private fun toggleEnhancePanel() {
        val enhancePanel = findViewById<LinearLayout>(ResourceIds.layoutEnhance)!!
        if (enhancePanel.visibility == View.VISIBLE) {
            enhancePanel.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ResourceIds.layoutEffects)!!.visibility =
                View.GONE
            findViewById<LinearLayout>(ResourceIds.layoutFlip)!!.visibility =
                View.GONE
            enhancePanel.visibility = View.VISIBLE
        }
    }

    // ==============================Flip panel===========================

    private fun toggleFlipPanel() {
        val flipPanel = findViewById<LinearLayout>(ResourceIds.layoutFlip)!!
        if (flipPanel.visibility == View.VISIBLE) {
            flipPanel.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ResourceIds.layoutEnhance)!!.visibility =
                View.GONE
            findViewById<LinearLayout>(ResourceIds.layoutEffects)!!.visibility =
                View.GONE
            flipPanel.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code or a non-OK result leaves the preview as it was.
        if (requestCode == 12312 && resultCode == RESULT_OK) {
            // Refresh the preview
            refreshPreview()
        }
    }

    // ==============================UI Events===========================

    private fun onCropClicked(v: View) {
        openCropScreen()
    }

    private fun onEffectsClicked(v: View) {
        toggleEffectsPanel()
    }

    private fun onEnhanceClicked(v: View) {
        toggleEnhancePanel()
    }

    private fun onFlipClicked(v: View) {
        toggleFlipPanel()
    }

    private fun onFlipHorizontalClicked(v: View) {
        // Horizontal flip
        mBitmapWorkingOn = BitmapLoader.flipBitmap(mBitmapWorkingOn, true, false)
        refreshPreview()
    }

    private fun onFlipVerticalClicked(v: View) {
        // Each flip stores what flipBitmap returns in the static and then refreshes, so later
        // flips and the Next save both build on the flipped image.
        mBitmapWorkingOn = BitmapLoader.flipBitmap(mBitmapWorkingOn, false, true)
        refreshPreview()
    }


    /**
     * The four selectors share one seek bar. Each retargets currentAdjuster, moves the bar to that
     * adjuster's stored intensity and renames the label, so switching keeps each effect's own
     * value.
     */
    private fun onBrightnessSelected(v: View) {
        currentAdjuster = brightnessAdjuster
        findViewById<SeekBar>(ResourceIds.seekBarAdjust)!!.progress =
            brightnessAdjuster.getIntensity()
        findViewById<TextView>(ResourceIds.tvAdjustName)!!.setText(R.string.brightness)
    }

    private fun onContrastSelected(v: View) {
        currentAdjuster = contrastAdjuster
        findViewById<SeekBar>(ResourceIds.seekBarAdjust)!!.progress = contrastAdjuster.getIntensity()
        findViewById<TextView>(ResourceIds.tvAdjustName)!!.setText(R.string.contrast)
    }

    private fun onSaturationSelected(v: View) {
        currentAdjuster = saturationAdjuster
        findViewById<SeekBar>(ResourceIds.seekBarAdjust)!!.progress = saturationAdjuster.getIntensity()
        findViewById<TextView>(ResourceIds.tvAdjustName)!!.setText(R.string.saturation)
    }


    private fun onTintSelected(v: View) {
        currentAdjuster = tintAdjuster
        findViewById<SeekBar>(ResourceIds.seekBarAdjust)!!.progress = tintAdjuster.getIntensity()
        findViewById<TextView>(ResourceIds.tvAdjustName)!!.setText(R.string.tint)
    }


    // ==============================Helpers===========================
    // Refresh the image
    private fun refreshPreview() {
        // Posting runs the setup later on the view's message queue rather than inside the caller.
        findViewById<GPUImageView>(ResourceIds.preview)!!.post {
            applyPreviewSetup()
        }
    }

    private fun applyPreviewSetup() {
        // The old image is cleared and renders are requested first. The new bitmap is posted a
        // second time, so setImage runs after the ratio and filter calls below have finished.
        findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.deleteImage()
        findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.requestRender()
        findViewById<GPUImageView>(ResourceIds.preview)!!.requestRender()

        findViewById<GPUImageView>(ResourceIds.preview)!!.post {
            // Load working bitmap into preview
            loadPreviewBitmap()
        }

        // The ratio is the working bitmap's width over its height; for example, 1200 by 800 gives
        // 1.5, and a flip keeps it the same.
        findViewById<GPUImageView>(ResourceIds.preview)!!.setRatio(mBitmapWorkingOn.width.toFloat() / mBitmapWorkingOn.height)


        // The group is set on both the GPUImage and the view. The same group object is reused on
        // every refresh, so the lookup table and slider values survive it.
        findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.setFilter(filters)
        findViewById<GPUImageView>(ResourceIds.preview)!!.setFilter(filters)
    }

    private fun loadPreviewBitmap() {
        // setImage reads the static at run time, so it shows the latest flip even when several
        // refreshes are queued.
        findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.setImage(mBitmapWorkingOn)

        findViewById<GPUImageView>(ResourceIds.preview)!!.gpuImage.requestRender()
        findViewById<GPUImageView>(ResourceIds.preview)!!.requestRender()
    }


}
