/*
 * Binds the home screen: the app name label, a settings view, seven feature entry views and a
 * FrameLayout for a native ad. Each view is fetched in the constructor, in field order, and stays
 * referenced for the binding's life. Nothing here attaches listeners; the caller wires every
 * entry.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of activity_main. */
class ActivityMainBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvAppName: TextView = ViewCompat.requireViewById(root, R.id.tvAppName)
    val imgSetting: View = ViewCompat.requireViewById(root, R.id.imgSetting)
    val layoutCreatePhotoPip: View = ViewCompat.requireViewById(root, R.id.layoutCreatePhotoPip)
    val layoutCreateAiPhoto: View = ViewCompat.requireViewById(root, R.id.layoutCreateAiPhoto)
    val layoutAlbum: View = ViewCompat.requireViewById(root, R.id.layoutAlbum)
    val layoutEditVideo: View = ViewCompat.requireViewById(root, R.id.layoutEditVideo)
    val layoutCreateVideo: View = ViewCompat.requireViewById(root, R.id.layoutCreateVideo)
    val layoutEnhancedPhoto: View = ViewCompat.requireViewById(root, R.id.layoutEnhancedPhoto)
    val layoutRemoveObject: View = ViewCompat.requireViewById(root, R.id.layoutRemoveObject)
    /**
     * layoutNative is typed FrameLayout, so a caller can add an ad view into it with addView
     * without a cast.
     */
    val layoutNative: FrameLayout = ViewCompat.requireViewById(root, R.id.layoutNative)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityMainBinding(root)
    }
}
