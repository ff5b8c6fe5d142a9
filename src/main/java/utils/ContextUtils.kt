package utils

import android.app.Activity
import com.ralrito.videomaker.network.isNetworkConnected

object ContextUtils {
    fun isNetworkAvailable(activity: Activity) = isNetworkConnected(activity)
}
