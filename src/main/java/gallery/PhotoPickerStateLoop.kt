package gallery

import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The picker's state on screen: the folders when they are read, and the chosen folder (at first
 * "Recent") in the grid under its name.
 */
class PhotoPickerStateLoop(private val activity: PhotoPickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val binding = activity.getBinding()
        viewModel._isLoading.value = true
        combine(viewModel.recentPhotos, viewModel.selectedFolderState) { folders, selectedId ->
            folders to (folders.firstOrNull { it.id == selectedId } ?: folders.first())
        }.collect { (folders, folder) ->
            binding.folderAdapter?.setFolders(folders)
            binding.photoAdapter?.setPhotos(folder.photos)
            binding.txtFolderName.text = folder.name
            viewModel._isLoading.value = false
        }
    }
}
