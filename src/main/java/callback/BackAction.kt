package callback

import android.app.Activity
import android.view.View

/** The back icon of the edit_single_image screens (5 crop, 6 editor): the screen's own Back. */
class BackAction(private val activity: Activity, private val id: Int) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
