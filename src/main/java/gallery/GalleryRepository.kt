/*
 * Reads every image row from MediaStore, newest added first, into PhotoModel objects, then groups
 * them into folders. getFolders takes getPhotos' result, so folder order follows photo order. The
 * folder key is the file's parent directory path, not MediaStore's own bucket columns.
 */
package gallery

import android.content.Context
import android.provider.MediaStore
import com.ralrito.videomaker.models.FolderModel
import com.ralrito.videomaker.models.PhotoModel
import java.io.File

/**
 * The device's photos, read from MediaStore: all of them newest first, and their folders (a
 * photo's folder is the one its file is in).
 */
class GalleryRepository(private val context: Context) {

    fun getString(resId: Int): String = context.getString(resId)

    fun getPhotos(): List<PhotoModel> {
        val photos = ArrayList<PhotoModel>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED
        )
        // If query returns null, the list comes back empty. use closes the cursor even when a
        // column lookup throws.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val size = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val modified = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            while (cursor.moveToNext()) {
                // Rows with no file path are skipped, since the folder is taken from the path.
                val path = cursor.getString(data) ?: continue
                // A path with no parent directory gives an empty folder id and name, so all such
                // photos group together.
                val folder = File(path).parentFile
                photos.add(
                    PhotoModel(
                        id = cursor.getLong(id), path = path, name = cursor.getString(name) ?: "",
                        size = cursor.getLong(size), dateModifier = cursor.getLong(modified),
                        bucketId = folder?.path ?: "", bucketName = folder?.name ?: ""
                    )
                )
            }
        }
        return photos
    }

    /** The photos' folders, in the order of each folder's newest photo. */
    fun getFolders(photos: List<PhotoModel>): List<FolderModel> =
        photos.groupBy { it.bucketId }.map { (id, inFolder) -> FolderModel(id, inFolder.first().bucketName, inFolder) }
}
