package logging

import android.util.Log

object DebugLog {
    fun log(message: String) {
        Log.d("VideoMaker", message)
    }
}
