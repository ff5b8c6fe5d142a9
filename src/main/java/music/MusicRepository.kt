package music

import androidx.lifecycle.MutableLiveData
import com.ralrito.videomaker.models.MusicModel
import javax.inject.Inject

/** Where the music list screen's tracks are kept. */
interface MusicDataSource

class MusicRepository @Inject constructor() : MusicDataSource {
    val items = MutableLiveData<List<MusicModel>>()
}
