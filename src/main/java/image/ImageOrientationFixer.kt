package image

import android.app.Activity
import android.widget.Toast

object ImageOrientationFixer {
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
