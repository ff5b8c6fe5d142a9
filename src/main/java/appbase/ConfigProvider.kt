package appbase

import com.ralrito.videomaker.app.GlobalApp
import org.kodein.di.Kodein

/**
 * The bindings of the app's Kodein container (id: which container), read by the screens that ask
 * Kodein for their services.
 */
class ConfigProvider(private val app: GlobalApp, private val id: Int) : (Kodein.MainBuilder) -> Unit {
    override fun invoke(builder: Kodein.MainBuilder) {}
}
