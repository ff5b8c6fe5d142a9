package image

import android.app.Activity
import android.widget.Toast

object ToastHelper {
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
