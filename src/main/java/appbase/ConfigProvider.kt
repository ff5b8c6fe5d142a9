package appbase

import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.player2.AudioPlayer
import com.ralrito.videomaker.player2.AudioPlayerImpl
import com.ralrito.videomaker.repository.MediaRepository
import com.ralrito.videomaker.repository.MediaRepositoryImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The bindings of the app's Kodein container (id: which container), read by the screens that ask
 * Kodein for their services: one media repository (the device's media store), and a new audio
 * preview player for each screen that asks (the screen releases it).
 */
class ConfigProvider(private val app: GlobalApp, private val id: Int) : (Kodein.MainBuilder) -> Unit {
    override fun invoke(builder: Kodein.MainBuilder) {
        builder.bind<MediaRepository>() with builder.singleton { MediaRepositoryImpl() }
        builder.bind<AudioPlayer>() with builder.provider { AudioPlayerImpl() }
    }
}
