package storage

import android.os.Environment
import android.os.StatFs

/** Free room on the device's shared storage, where the editor's videos are written. */
object StorageUtils {
    fun getFreeSpaceMb(): Long = StatFs(Environment.getExternalStorageDirectory().path).availableBytes / (1024 * 1024)
}
