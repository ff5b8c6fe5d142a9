package processor

import android.app.Activity

/**
 * A photo-processing helper of the photo screens, made with the screen and the callback it runs
 * for it; the AI screen only keeps a slot for one. The enhance screen makes one and asks nothing
 * more of it.
 */
class EnhanceProcessor(val activity: Activity, val callback: () -> Unit)
