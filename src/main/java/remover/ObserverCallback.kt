package remover

import android.widget.Toast
import androidx.lifecycle.Observer
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.renrelin.core.utils.DecodeUtils

/**
 * The object remover's observers (id: which one). 4: connectivity, removing needs the network;
 * 5: a removal running locks the photo and hides its tools; 6: the removal's result replaces the
 * photo; 7: a message for the user.
 */
class ObserverCallback(private val activity: ObjectRemoverActivity, private val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = activity.getBinding()
        when (id) {
            4 -> {
                binding.btnRemoveObjects.isEnabled = value == true
                if (value != true) Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
            }
            5 -> {
                binding.pvsEditView.isEnabled = value != true
                if (value == true) activity.onModifying() else activity.onDone()
            }
            6 -> DecodeUtils.decodeBitmapByPath(activity, value as String) { info ->
                info.bitmap?.let { activity.viewModel.applyImage(binding.pvsEditView, it) }
            }
            7 -> Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
        }
    }
}
