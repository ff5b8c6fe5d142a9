package common

import com.ralrito.videomaker.app.GlobalApp
import java.io.File

/**
 * Folders of the app's bundled media once copied out of the assets: the themes and the audio
 * tracks, under the app's external files folder.
 */
object AppPaths {
    private val root: File
        get() = GlobalApp.instance.getExternalFilesDir(null) ?: GlobalApp.instance.filesDir

    val themeDir: String get() = File(root, "theme-default").path
    val audioDir: String get() = File(root, "audio").path
}
