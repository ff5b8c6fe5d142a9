/*
 * Shows a just-saved image, lets the user share it or go home, and fills a native ad slot.
 * setupViews starts observing connectivity and may post a delayed action after 1500 ms. It has the
 * media scanner index the file, previews it with Glide, and wires the buttons. The ad slot shows a
 * shimmer until AdManager's cached native ad is shown or a new one is requested. onDestroy drops
 * pending posts and writes KEY_FIRST_TIME_USE_FEATURE as false, so the delayed action is only
 * scheduled on visits before the first destroy.
 */
package com.ralrito.videomaker.ui.component.save

import android.content.Intent
import android.media.MediaScannerConnection
import androidx.core.content.FileProvider
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrito.videomaker.R
import dagger.hilt.android.AndroidEntryPoint
import common.CommonUtils
import utils.ContextUtils
import actions.AdLoadCallback
import ads.AdLoader
import ads.AdConfig
import ads.AdManager
import extensions.ViewClickHelper
import enhance.ConnectivityObservers
import saveui.SaveClickListener
import databinding.ActivitySaveBinding
import common.ConnectivityLiveData
import gallery.DelayedScreenAction
import java.io.File

@AndroidEntryPoint
class SaveActivity : Hilt_SaveActivity<ActivitySaveBinding>() {

    /**
     * The main looper makes the delayed action run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var shimmerLayout: ShimmerFrameLayout? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, so a DelayedScreenAction still waiting, for
        // example when the user leaves within 1500 ms, never runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        // The next time this screen opens, the check in setupViews then reads false and skips the
        // delayed action.
        CommonUtils.putPreference("KEY_FIRST_TIME_USE_FEATURE", false, getPrefs())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_save
    }

    override fun setupViews() {
        // Observed once; the observer is tied to this activity's lifecycle and stops at destroy.
        ConnectivityLiveData(this).observe(this, ConnectivityObservers.onConnectivityChanged)
        // Both flags default to true when unset, so on a fresh install the action is posted;
        // either flag stored as false suppresses it.
        if (getPrefs().getBoolean(
                "KEY_FIRST_TIME_USE_FEATURE",
                true
            ) && getPrefs().getBoolean("KEY_SET_SHOW_DIALOG_RATE", true)
        ) {
            handler.postDelayed(DelayedScreenAction(this, 1), 1500)
        }

        val pathImageOrSS = intent.getStringExtra("PATH_IMAGE_SAVE_SS")
        // The saved file is indexed so galleries can list it; no callback is passed, so completion
        // is not tracked.
        MediaScannerConnection.scanFile(this, arrayOf(pathImageOrSS), null, null)
        // A missing or empty path leaves the preview unset.
        if (pathImageOrSS != null && pathImageOrSS.isNotEmpty()) {
            Glide.with(this).load(pathImageOrSS).into(getBinding().imgPreview)
        }

        ViewClickHelper.setOnClick(getBinding().btGoHome, SaveClickListener(this, 12))
        // The lambda captures pathImageOrSS, so with a null path the button does nothing.
        getBinding().btShare.setOnClickListener {
            if (pathImageOrSS != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                // The authority must match a FileProvider declared for this package, and
                // getUriForFile throws IllegalArgumentException for a file outside that provider's
                // configured paths.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", File(pathImageOrSS)))
                // This grants the receiving app read access to the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }

        getBinding().layoutNativeAd.removeAllViews()
        shimmerLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_shimmer_native_result, null) as ShimmerFrameLayout
        getBinding().layoutNativeAd.addView(shimmerLayout)

        // Shows the cached native ad if there is one, otherwise loads a new one
        if (AdConfig.isAdsEnabled() && ContextUtils.isNetworkAvailable(this)) {
            if (AdManager.nativeAd == null) {
                AdLoader.loadNativeAd(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    R.layout.layout_native_result,
                    AdLoadCallback(this, 2)
                )
            } else {
                AdLoader.getInstance().showNativeAd(this, AdManager.nativeAd!!, getBinding().layoutNativeAd, shimmerLayout)
            }
        } else {
            getBinding().layoutNativeAd.removeAllViews()
        }
    }

}
