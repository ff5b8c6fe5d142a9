package music

import com.ralrito.videomaker.models.MusicModel
import io.reactivex.functions.Consumer

/** The loaded tracks (id 0) become the repository's items. */
class MusicLoadCallback(private val repository: MusicRepository, private val id: Int) : Consumer<ArrayList<MusicModel>> {
    override fun accept(list: ArrayList<MusicModel>) {
        repository.items.value = list
    }
}
