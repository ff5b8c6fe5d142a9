package listeners

import android.view.View
import com.ralrito.videomaker.ui.component.customview.LayoutChooseSticker

/** The sticker grid's collection tabs (id: tab index, from 0): shows that collection. */
class StickerClickListener(private val layout: LayoutChooseSticker, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> layout.selectCollection1()
            1 -> layout.selectCollection2()
            2 -> layout.selectCollection3()
            3 -> layout.selectCollection4()
            4 -> layout.selectCollection5()
            5 -> layout.selectCollection6()
            6 -> layout.selectCollection7()
            7 -> layout.selectCollection8()
            8 -> layout.selectCollection9()
            9 -> layout.selectCollection10()
        }
    }
}
