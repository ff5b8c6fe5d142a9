package camera

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

/** The camera's preview frames; the screen analyses none of them. */
class CameraFrameProcessor : FrameProcessor {
    override fun process(frame: Frame) {}
}
