package gallery

import androidx.annotation.StringRes
import com.ralrito.videomaker.models.FolderModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The picker's folder list: first "Recent" with every photo, newest first, then each device folder.
 */
class RecentPhotosSource(
    private val repository: GalleryRepository,
    @StringRes private val recentTitle: Int
) : suspend (FlowCollector<List<FolderModel>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<FolderModel>>) {
        val photos = repository.getPhotos()
        val recent = FolderModel(RECENT_FOLDER_ID, repository.getString(recentTitle), photos)
        collector.emit(listOf(recent) + repository.getFolders(photos))
    }

    companion object {
        const val RECENT_FOLDER_ID = "recent"
    }
}
