/*
 * Shows an image whose file path arrives in the launching intent, with a native ad slot beneath
 * it. setupViews loads the image with Glide, then puts a shimmer placeholder into the ad
 * container. It then either shows the native ad already held by AdManager or requests a new one.
 * Pressing back returns RESULT_OK to the caller. Three buttons each get a ResultClickListener with
 * a different integer argument.
 */
package com.ralrito.videomaker.ui.component.result

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrito.videomaker.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import actions.AdLoadCallback
import ads.AdLoader
import resultview.ResultClickListener
import resultview.RequestOptionsProvider
import resultview.ResultViewModel
import ads.AdConfig
import ads.AdManager
import extensions.ViewClickHelper
import databinding.ActivityResultBinding
import com.ralrito.videomaker.network.isNetworkConnected

@AndroidEntryPoint
class ResultActivity : Hilt_ResultActivity<ActivityResultBinding>() {

    private lateinit var shimmerLayout: ShimmerFrameLayout

    private val viewModel: ResultViewModel by viewModels()

    var imagePath: String? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it; the empty Intent carries no extras.
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
    }

    override fun setupViews() {
        // This is null when the extra is absent, and then no image is loaded and imgResult keeps
        // whatever the layout gives it.
        imagePath = intent?.getStringExtra("KEY_IMAGE_PATH")

        // Both of Glide's caches are bypassed, so an image rewritten at the same path is decoded
        // from the file again rather than served from a cached copy.
        imagePath?.let { imagePath ->
            Glide.with(getBinding().imgResult).load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptionsProvider(this, 0).invoke())
                .into(getBinding().imgResult)
        }

        // The container is cleared before the placeholder goes in. The shimmer is inflated with no
        // parent, so its root's layout attributes are not applied until addView attaches it.
        getBinding().layoutNativeAd.removeAllViews()
        shimmerLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_shimmer_native_result, null) as ShimmerFrameLayout
        getBinding().layoutNativeAd.addView(shimmerLayout)

        // Shows the cached native ad if there is one, otherwise loads a new one
        if (AdConfig.adsEnabled() && isNetworkConnected(this)) {
            // A non-null AdManager.nativeAd is reused and shown in place of the shimmer, so no
            // second request is made.
            if (AdManager.nativeAd == null) {
                AdLoader.loadNativeAd(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    R.layout.layout_native_result,
                    AdLoadCallback(this, 1)
                )
            } else {
                AdLoader.getInstance().showNative(this, AdManager.nativeAd!!, getBinding().layoutNativeAd, shimmerLayout)
            }
        } else {
            // With ads disabled or no network, the shimmer just added is removed and the slot
            // stays empty.
            getBinding().layoutNativeAd.removeAllViews()
        }
    }

    override fun observeResult() {
        lifecycleScope.launch {
            viewModel.state.collect { }
        }
    }

    override fun setupClickListeners() {
        ViewClickHelper.setOnClick(getBinding().layoutHeader.btnBackToHome, ResultClickListener(this, 0))
        ViewClickHelper.setOnClick(getBinding().btnShare, ResultClickListener(this, 1))
        ViewClickHelper.setOnClick(getBinding().btnNewImage, ResultClickListener(this, 2))
    }

}
