/*
 * Binds the splash screen's logo ImageView and banner-ad FrameLayout; both are resolved in the
 * constructor, which throws if either id is absent.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of activity_splash. */
class ActivitySplashBinding(root: View) : ViewDataBinding(null, root, 0) {
    val ivLogo: ImageView = ViewCompat.requireViewById(root, R.id.ivLogo)
    val frBannerAd: FrameLayout = ViewCompat.requireViewById(root, R.id.frBannerAd)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySplashBinding(root)
    }
}
