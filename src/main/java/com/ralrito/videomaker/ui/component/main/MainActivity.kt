/*
 * Drives the home screen: initView reads stored consent flags and remote config to schedule a
 * delayed consent task, paints the app name with a gradient, installs a back-press callback, loads
 * the native ad and observes connectivity. Each tile gets a ViewClickListener told apart only by
 * its index, and launchPhotoPicker starts PhotoPickerActivity, whose result closes this activity
 * when a created video path comes back. Media or storage permission is requested with code 1003;
 * once it is held, MainRunnable tasks run on new threads from onRequestPermissionsResult and from
 * each onResume.
 */
package com.ralrito.videomaker.ui.component.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrito.videomaker.R
import com.ralrito.videomaker.network.isNetworkConnected
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import dagger.hilt.android.AndroidEntryPoint
import backpress.BackPressCallback
import actions.AdLoadCallback
import actions.MainRunnable
import actions.ViewClickListener
import ads.AdLoader
import dialog.DialogCallback
import ads.AdConfig
import ads.AdManager
import observer.ObserverCallback
import extensions.setClickListener
import enhance.ConnectivityObservers
import logging.Logger
import databinding.ActivityMainBinding
import common.AppPaths
import common.ConnectivityLiveData
import permission.PermissionRationaleDialog
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding>() {

    var index = 0
    /**
     * Placeholder inflated by loadNativeAd and handed to the ad loader when a cached ad is shown.
     */
    var shimmerView: ShimmerFrameLayout? = null
    /**
     * Created on first need and then reused, so repeated denials show the same dialog instance.
     */
    var permissionDialog: PermissionRationaleDialog? = null

    private val isRunning = true
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val outputVideo = it.data!!.getStringExtra(PhotoPickerActivity.RP_CREATED_VIDEO)
                // A cancelled pick or a result without a video path leaves the home screen open.
                if (!outputVideo.isNullOrEmpty()) {
                    finish()
                }
            }
        }

    /** The device's chooser for the clips of the edit-video tile. */
    val videoChooser = registerForActivityResult(ActivityResultContracts.GetMultipleContents(), actions.VideoPickCallback(this))

    override fun getLayoutResId() = R.layout.activity_main

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        // The consent step is considered only when neither stored flag is set.
        if (!preferences.getBoolean("key_confirm_consent", false) && !preferences.getBoolean(
                "key_is_user_global", false)){
            // If AdConfig is not initialized the dialog defaults to on; if reading remote config
            // throws, the value stays false.
            var isShowDialogConsent = false
            try {
                if (AdConfig.isInitialize()) {
                    isShowDialogConsent =
                        AdConfig.remoteConfig.getBoolean("on_show_dialog_consent")
                } else {
                    isShowDialogConsent = true
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            // The consent dialog is shown with a delay unless remote config turns it off
            if (isShowDialogConsent){
                // Task 2 of MainRunnable runs 5000 ms later on the looper of the thread running
                // initView.
                Handler().postDelayed(MainRunnable(this, 2), 5000)
            }
        }
        preferences.edit().putBoolean("KEY_FIRST_OPEN_APP", false).apply()
        val textWidth = binding.tvAppName.paint
            .measureText(getString(R.string.app_name))
        // The gradient spans x from 0 to the measured text width and y from 0 to the text size, so
        // a 300 px wide title at 48 px size blends diagonally across that box; CLAMP keeps the end
        // color past it.
        val textShader: Shader = LinearGradient(
            0f, 0f, textWidth, binding.tvAppName.paint.textSize,
            intArrayOf(
                ContextCompat.getColor(this, R.color.start_color),
                ContextCompat.getColor(this, R.color.end_color)
            ), null, Shader.TileMode.CLAMP
        )
        binding.tvAppName.paint.shader = textShader
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
        loadNativeAd()
        // Observed once, bound to this activity's lifecycle.
        ConnectivityLiveData(this).observe(this, ObserverCallback(ConnectivityObservers, 3))

    }

    override fun setListeners() {
        // Indices 0 to 7 are distinct per view, and the index is the only thing that differs
        // between these listeners.
        binding.layoutCreatePhotoPip.setClickListener(ViewClickListener(this, 0))
        binding.layoutCreateAiPhoto.setClickListener(ViewClickListener(this, 1))
        binding.layoutAlbum.setClickListener(ViewClickListener(this, 2))
        binding.layoutEditVideo.setClickListener(ViewClickListener(this, 3))
        binding.layoutCreateVideo.setClickListener(ViewClickListener(this, 4))
        binding.imgSetting.setClickListener(ViewClickListener(this, 5))
        binding.layoutEnhancedPhoto.setClickListener(ViewClickListener(this, 6))
        binding.layoutRemoveObject.setClickListener(ViewClickListener(this, 7))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1003 is the request code used by requestStoragePermission.
        if (requestCode == 1003) {
            // An empty result array, which Android delivers when the request is interrupted, goes
            // straight to the rationale dialog.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result is checked above, so this re-checks every permission;
                    // on Android 13+ a grant of images but not video starts nothing.
                    if (hasStoragePermission()) {
                        Thread(MainRunnable(this, 0)).start()
                    }

                } else {
                    // The rationale is asked about the permissions that were requested.
                    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                        // When the system can still show a rationale the request is simply
                        // repeated; otherwise the system prompt would no longer appear, so the
                        // dialog is shown.
                        requestStoragePermission()
                    } else {
                        if (permissionDialog == null) {
                            permissionDialog = PermissionRationaleDialog(this, DialogCallback(this, 6))
                        }
                        permissionDialog?.show()
                    }
                }
            } else {
                if (permissionDialog == null) {
                    permissionDialog = PermissionRationaleDialog(this, DialogCallback(this, 6))
                }
                permissionDialog?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isRunning is a constant true, so the permission check alone decides whether these
        // threads start, and they start again on every resume.
        if (hasStoragePermission() && isRunning) {
            // Tasks 1 and 0 run on separate threads with no ordering between them.
            Thread(MainRunnable(this, 1)).start()
            if (hasStoragePermission()) {
                Thread(MainRunnable(this, 0)).start()
            }
        }
    }

    fun requestStoragePermission() {
        Logger.log("request permission ")
        // Android 13 and later split storage access into per-media permissions, so the request set
        // depends on the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                ),
                1003
            )

        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003
            )

        }
    }

    /**
     * Mirrors the sets in requestStoragePermission: on Android 13+ it is true only if all three
     * media permissions are granted.
     */
    fun hasStoragePermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_VIDEO
        ) == PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_IMAGES
        ) == PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_AUDIO
        ) == PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PERMISSION_GRANTED
    }

    /**
     * The action value travels as the ACTION_PICK_PHOTO extra, and the result comes back to
     * launcher.
     */
    fun launchPhotoPicker(action: Int) {
        val intent = Intent(
            this, PhotoPickerActivity::class.java
        ).apply {
            putExtra("key_tracking_screen_from", this@MainActivity::class.java.simpleName)
            putExtra("ACTION_PICK_PHOTO", action)
        }
        launcher.launch(intent)

    }

    // Copies the bundled theme files into the theme folder, skipping files that already exist
    fun copyThemeAssets() {
        val file = File(AppPaths.themeDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        // A null listing is skipped, and an empty folder copies nothing.
        val fileNames = assets.list("theme-default")
        if (fileNames != null) {
            for (filename in fileNames) {
                val outFile = File("${AppPaths.themeDir}/$filename")
                // An existing file is kept even if the bundled asset differs from it.
                if (!outFile.exists()) {
                    val inputStream = assets.open("theme-default/$filename")
                    val outputStream = FileOutputStream(outFile)
                    // A 2500-byte file is copied in three reads of 1024, 1024 and 452 bytes before
                    // read returns -1.
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                    inputStream.close()
                    outputStream.close()
                }
            }
        }
    }

    // Copies the bundled audio files into the audio folder, skipping files that already exist
    fun copyAudioAssets() {
        val file = File(AppPaths.audioDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        // Same copy loop as copyThemeAssets, reading the audio asset folder into
        // AppPaths.audioDir.
        val fileNames = assets.list("audio")
        if (fileNames != null) {
            for (filename in fileNames) {
                val outFile = File("${AppPaths.audioDir}/$filename")
                if (!outFile.exists()) {
                    val inputStream = assets.open("audio/$filename")
                    val outputStream = FileOutputStream(outFile)
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                    inputStream.close()
                    outputStream.close()
                }
            }
        }
    }

    fun loadNativeAd() {
        // Clears any previous ad or shimmer so repeated calls do not stack views in the container.
        binding.layoutNative.removeAllViews()


        shimmerView = LayoutInflater.from(this).inflate(
            R.layout.layout_shimmer_native_home, null
        ) as ShimmerFrameLayout
        binding.layoutNative.addView(shimmerView)

        // Same default as the consent check: on when AdConfig is not initialized, off if reading
        // remote config throws.
        var isShowNativeHome = false
        try {
            if (AdConfig.isInitialize()) {
                isShowNativeHome = AdConfig.remoteConfig.getBoolean("on_enable_native_home")
            } else {
                isShowNativeHome = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Both the remote flag and a live network are required; otherwise the container is
        // emptied, which also removes the shimmer.
        if (isShowNativeHome && isNetworkConnected(this)) {
            // A fresh load happens only when AdManager holds no cached home ad; a cached one is
            // shown directly in layoutNative.
            if (AdManager.nativeHome == null) AdLoader.getInstance().loadAd(
                this,
                "YOUR_NATIVE_HOME_AD_UNIT_ID",
                R.layout.layout_native_home,
                AdLoadCallback(this, 0)
            )
            else AdLoader.getInstance().showAd(
                this,
                AdManager.nativeHome,
                binding.layoutNative,
                shimmerView,
            )
        } else binding.layoutNative.removeAllViews()

    }
}
