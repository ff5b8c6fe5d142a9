/*
 * Binds the settings screen's back, rate, share and language buttons as plain Views, resolved once
 * in the constructor; a missing id throws from requireViewById.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R

/** Binding of activity_setting. */
class ActivitySettingBinding(root: View) : ViewDataBinding(null, root, 0) {
    val btnBack: View = ViewCompat.requireViewById(root, R.id.btnBack)
    val btnRateApp: View = ViewCompat.requireViewById(root, R.id.btnRateApp)
    val btnShareApp: View = ViewCompat.requireViewById(root, R.id.btnShareApp)
    val btnLanguage: View = ViewCompat.requireViewById(root, R.id.btnLanguage)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySettingBinding(root)
    }
}
