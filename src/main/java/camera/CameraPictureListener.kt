package camera

import androidx.lifecycle.ViewModelProvider
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.ralrito.videomaker.ui.component.camera.CameraActivity
import com.ralrito.videomaker.ui.component.camera.CameraViewModel

/** A picture the camera took goes, as a bitmap, to the camera screen's captureResult. */
class CameraPictureListener(private val activity: CameraActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        result.toBitmap { bitmap ->
            ViewModelProvider(activity)[CameraViewModel::class.java].captureResult.value = bitmap
        }
    }
}
