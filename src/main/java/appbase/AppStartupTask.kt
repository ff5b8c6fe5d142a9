package appbase

import android.preference.PreferenceManager
import com.ralrito.videomaker.app.GlobalApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's start-up work: the language the user chose is applied again, as the system keeps a
 * per-app language only from Android 13.
 */
class AppStartupTask(private val app: GlobalApp) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iso = PreferenceManager.getDefaultSharedPreferences(app).getString("KEY_LANGUAGE", null) ?: return
        withContext(Dispatchers.Main) { app.changeLanguage(iso) }
    }
}
