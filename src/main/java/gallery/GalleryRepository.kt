package gallery

import android.content.Context
import android.provider.MediaStore
import com.ralrito.videomaker.models.FolderModel
import com.ralrito.videomaker.models.PhotoModel

/**
 * The device's photos, read from MediaStore: all of them newest first, and their folders.
 */
class GalleryRepository(private val context: Context) {

    fun getString(resId: Int): String = context.getString(resId)

    fun getPhotos(): List<PhotoModel> {
        val photos = ArrayList<PhotoModel>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(1) ?: continue
                photos.add(
                    PhotoModel(
                        id = cursor.getLong(0), path = path, name = cursor.getString(2) ?: "",
                        size = cursor.getLong(3), dateModifier = cursor.getLong(4),
                        bucketId = cursor.getString(5) ?: "", bucketName = cursor.getString(6) ?: ""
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
