package music

import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.models.MusicModel
import com.ralrito.videomaker.repository.MediaRepository
import com.ralrito.videomaker.repository.MediaRepositoryImpl
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** Loads (id 0) the device's music, by the media repository's rules, into list and emits it. */
class MusicLoadTask(private val list: ArrayList<MusicModel>, private val id: Int) : ObservableOnSubscribe<ArrayList<MusicModel>> {
    override fun subscribe(emitter: ObservableEmitter<ArrayList<MusicModel>>) {
        val repository = GlobalApp.instance.kodein.direct.instance<MediaRepository>() as MediaRepositoryImpl
        repository.queryAudio(ArrayList()).mapTo(list) { MusicModel(it.filePath, it.musicName, it.duration) }
        emitter.onNext(list)
        emitter.onComplete()
    }
}
