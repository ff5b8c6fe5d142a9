package resultview

import com.bumptech.glide.request.RequestOptions
import com.ralrito.videomaker.ui.component.result.ResultActivity

/** How the result screen loads its image (id 0): the whole image, fitted into the view. */
class RequestOptionsProvider(private val activity: ResultActivity, private val id: Int) : () -> RequestOptions {
    override fun invoke(): RequestOptions = RequestOptions().fitCenter()
}
