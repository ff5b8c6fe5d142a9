package dialog

import android.app.Activity

/** The enhance screen's back helper; the screen makes one and asks nothing more of it. */
class EnhanceBackHelper(private val activity: Activity)
