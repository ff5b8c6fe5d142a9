package listeners

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * The Hilt_* screens' injection hook, registered in their constructors (id: which screen). Hilt
 * injects a screen's @Inject fields here; no screen has one, so there is nothing to inject.
 */
class ContextAvailableListener(private val target: Any, private val id: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {}
}
