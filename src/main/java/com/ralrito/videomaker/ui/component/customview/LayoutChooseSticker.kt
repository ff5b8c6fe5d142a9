/*
 * Shows ten tabs of stickers in a five-column grid backed by one StickerAdapter, whose item list
 * is swapped for whichever collection is selected. Both constructors run init(), which sizes the
 * view, inflates its layout inside itself, attaches the adapter and grid, loads collection 1, and
 * gives each tab a StickerClickListener built from this view and a zero-based tab index. After
 * setup, the selectCollection methods are the only code here that changes the grid's contents.
 * Each one hands the adapter a freshly built list of ten drawable ids held as text.
 */
package com.ralrito.videomaker.ui.component.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseHomeVideoMaker
import com.ralrito.videomaker.adapter.StickerAdapter
import callbacks.StickerItemCallback
import databinding.LayoutChooseStickerBinding
import listeners.StickerCallback
import listeners.StickerClickListener

class LayoutChooseSticker : LinearLayout {
    lateinit var binding: LayoutChooseStickerBinding
    /**
     * Kotlin runs property initializers after the super call and before either constructor body,
     * so the adapter already exists when init() uses it. The item callback is given this view
     * while it is still being constructed, along with the value 1.
     */
    private val adapter = StickerAdapter(StickerItemCallback(this, 1))

    var callback: StickerCallback? = null

    /**
     * Code-only constructor taking a BaseHomeVideoMaker of any type argument as its context; its
     * setup is the same init() that the XML constructor runs.
     */
    constructor(context: BaseHomeVideoMaker<*>?) : super(context) {
        init()
    }

    /**
     * Used when the view is inflated from XML; the AttributeSet is passed to LinearLayout before
     * init() runs.
     */
    constructor(context: Context?, attributes: AttributeSet) : super(context, attributes) {
        init()
    }

    /**
     * Each call inflates and attaches another copy of the layout and rewires every tab, so here
     * only the two constructors call it.
     */
    fun init() {
        // Both dimensions ask for MATCH_PARENT; a parent that adds this view with its own
        // LayoutParams replaces them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        // With attachToParent true, the inflated hierarchy becomes children of this LinearLayout,
        // and the binding gives typed access to rvSticker and the ten tabs.
        binding = LayoutChooseStickerBinding.inflate(LayoutInflater.from(context), this, true)

        binding.rvSticker.adapter = adapter
        // Five columns: each collection's ten stickers fill exactly two full rows.
        binding.rvSticker.layoutManager = GridLayoutManager(context, 5)
        // Collection 1 is loaded up front, so the grid shows stickers before any tab is tapped.
        adapter.setItems(stickerCollection1)
        // Tab N gets index N - 1, so tabSticker1 gets 0 and tabSticker10 gets 9. The listener
        // receives this view and the index, and what a tap does is decided inside
        // StickerClickListener.
        binding.tabSticker1.setOnClickListener(StickerClickListener(this, 0))
        binding.tabSticker2.setOnClickListener(StickerClickListener(this, 1))
        binding.tabSticker3.setOnClickListener(StickerClickListener(this, 2))
        binding.tabSticker4.setOnClickListener(StickerClickListener(this, 3))
        binding.tabSticker5.setOnClickListener(StickerClickListener(this, 4))
        binding.tabSticker6.setOnClickListener(StickerClickListener(this, 5))
        binding.tabSticker7.setOnClickListener(StickerClickListener(this, 6))
        binding.tabSticker8.setOnClickListener(StickerClickListener(this, 7))
        binding.tabSticker9.setOnClickListener(StickerClickListener(this, 8))
        binding.tabSticker10.setOnClickListener(StickerClickListener(this, 9))
    }

    /**
     * Replaces the grid's items with collection 1. Because the getter builds a new list on every
     * read, the adapter receives a new ArrayList each time, even when the same collection is
     * chosen twice in a row.
     */
    fun selectCollection1() {
        adapter.setItems(stickerCollection1)
    }

    /**
     * Same as selectCollection1 with the second collection; the other selectors follow this
     * pattern, each tied to its own getter.
     */
    fun selectCollection2() {
        adapter.setItems(stickerCollection2)
    }

    fun selectCollection3() {
        adapter.setItems(stickerCollection3)
    }

    fun selectCollection4() {
        adapter.setItems(stickerCollection4)
    }

    fun selectCollection5() {
        adapter.setItems(stickerCollection5)
    }

    fun selectCollection6() {
        adapter.setItems(stickerCollection6)
    }

    fun selectCollection7() {
        adapter.setItems(stickerCollection7)
    }

    fun selectCollection8() {
        adapter.setItems(stickerCollection8)
    }

    fun selectCollection9() {
        adapter.setItems(stickerCollection9)
    }

    fun selectCollection10() {
        // Highest collection, holding c_91 to c_100.
        adapter.setItems(stickerCollection10)
    }

    // Each collection lists sticker drawable resource ids as strings
    private val stickerCollection1: ArrayList<String?>
        get() {
            // Computed property with no backing field, so this body runs on every read. Collection
            // N always covers c_(10N-9) to c_(10N), so here it is c_1 to c_10, and the list order
            // follows the add calls.
            val listStickerPath1 = ArrayList<String?>()
            // An R.drawable id is an Int, so toString() stores its decimal digits; whoever reads
            // the list must parse them back into an Int to load the drawable.
            listStickerPath1.add(R.drawable.c_1.toString())
            listStickerPath1.add(R.drawable.c_2.toString())
            listStickerPath1.add(R.drawable.c_3.toString())
            listStickerPath1.add(R.drawable.c_4.toString())
            listStickerPath1.add(R.drawable.c_5.toString())
            listStickerPath1.add(R.drawable.c_6.toString())
            listStickerPath1.add(R.drawable.c_7.toString())
            listStickerPath1.add(R.drawable.c_8.toString())
            listStickerPath1.add(R.drawable.c_9.toString())
            listStickerPath1.add(R.drawable.c_10.toString())
            return listStickerPath1
        }

    private val stickerCollection2: ArrayList<String?>
        get() {
            // Same construction with c_11 to c_20.
            val listStickerPath2 = ArrayList<String?>()
            listStickerPath2.add(R.drawable.c_11.toString())
            listStickerPath2.add(R.drawable.c_12.toString())
            listStickerPath2.add(R.drawable.c_13.toString())
            listStickerPath2.add(R.drawable.c_14.toString())
            listStickerPath2.add(R.drawable.c_15.toString())
            listStickerPath2.add(R.drawable.c_16.toString())
            listStickerPath2.add(R.drawable.c_17.toString())
            listStickerPath2.add(R.drawable.c_18.toString())
            listStickerPath2.add(R.drawable.c_19.toString())
            listStickerPath2.add(R.drawable.c_20.toString())
            return listStickerPath2
        }

    private val stickerCollection3: ArrayList<String?>
        get() {
            // Same construction with c_21 to c_30.
            val listStickerPath3 = ArrayList<String?>()
            listStickerPath3.add(R.drawable.c_21.toString())
            listStickerPath3.add(R.drawable.c_22.toString())
            listStickerPath3.add(R.drawable.c_23.toString())
            listStickerPath3.add(R.drawable.c_24.toString())
            listStickerPath3.add(R.drawable.c_25.toString())
            listStickerPath3.add(R.drawable.c_26.toString())
            listStickerPath3.add(R.drawable.c_27.toString())
            listStickerPath3.add(R.drawable.c_28.toString())
            listStickerPath3.add(R.drawable.c_29.toString())
            listStickerPath3.add(R.drawable.c_30.toString())
            return listStickerPath3
        }

    private val stickerCollection4: ArrayList<String?>
        get() {
            // Same construction with c_31 to c_40.
            val listStickerPath4 = ArrayList<String?>()
            listStickerPath4.add(R.drawable.c_31.toString())
            listStickerPath4.add(R.drawable.c_32.toString())
            listStickerPath4.add(R.drawable.c_33.toString())
            listStickerPath4.add(R.drawable.c_34.toString())
            listStickerPath4.add(R.drawable.c_35.toString())
            listStickerPath4.add(R.drawable.c_36.toString())
            listStickerPath4.add(R.drawable.c_37.toString())
            listStickerPath4.add(R.drawable.c_38.toString())
            listStickerPath4.add(R.drawable.c_39.toString())
            listStickerPath4.add(R.drawable.c_40.toString())
            return listStickerPath4
        }

    private val stickerCollection5: ArrayList<String?>
        get() {
            // Same construction with c_41 to c_50.
            val listStickerPath5 = ArrayList<String?>()
            listStickerPath5.add(R.drawable.c_41.toString())
            listStickerPath5.add(R.drawable.c_42.toString())
            listStickerPath5.add(R.drawable.c_43.toString())
            listStickerPath5.add(R.drawable.c_44.toString())
            listStickerPath5.add(R.drawable.c_45.toString())
            listStickerPath5.add(R.drawable.c_46.toString())
            listStickerPath5.add(R.drawable.c_47.toString())
            listStickerPath5.add(R.drawable.c_48.toString())
            listStickerPath5.add(R.drawable.c_49.toString())
            listStickerPath5.add(R.drawable.c_50.toString())
            return listStickerPath5
        }

    private val stickerCollection6: ArrayList<String?>
        get() {
            // Same construction with c_51 to c_60.
            val listStickerPath6 = ArrayList<String?>()
            listStickerPath6.add(R.drawable.c_51.toString())
            listStickerPath6.add(R.drawable.c_52.toString())
            listStickerPath6.add(R.drawable.c_53.toString())
            listStickerPath6.add(R.drawable.c_54.toString())
            listStickerPath6.add(R.drawable.c_55.toString())
            listStickerPath6.add(R.drawable.c_56.toString())
            listStickerPath6.add(R.drawable.c_57.toString())
            listStickerPath6.add(R.drawable.c_58.toString())
            listStickerPath6.add(R.drawable.c_59.toString())
            listStickerPath6.add(R.drawable.c_60.toString())
            return listStickerPath6
        }

    private val stickerCollection7: ArrayList<String?>
        get() {
            // Same construction with c_61 to c_70.
            val listStickerPath7 = ArrayList<String?>()
            listStickerPath7.add(R.drawable.c_61.toString())
            listStickerPath7.add(R.drawable.c_62.toString())
            listStickerPath7.add(R.drawable.c_63.toString())
            listStickerPath7.add(R.drawable.c_64.toString())
            listStickerPath7.add(R.drawable.c_65.toString())
            listStickerPath7.add(R.drawable.c_66.toString())
            listStickerPath7.add(R.drawable.c_67.toString())
            listStickerPath7.add(R.drawable.c_68.toString())
            listStickerPath7.add(R.drawable.c_69.toString())
            listStickerPath7.add(R.drawable.c_70.toString())
            return listStickerPath7
        }

    private val stickerCollection8: ArrayList<String?>
        get() {
            // Same construction with c_71 to c_80.
            val listStickerPath8 = ArrayList<String?>()
            listStickerPath8.add(R.drawable.c_71.toString())
            listStickerPath8.add(R.drawable.c_72.toString())
            listStickerPath8.add(R.drawable.c_73.toString())
            listStickerPath8.add(R.drawable.c_74.toString())
            listStickerPath8.add(R.drawable.c_75.toString())
            listStickerPath8.add(R.drawable.c_76.toString())
            listStickerPath8.add(R.drawable.c_77.toString())
            listStickerPath8.add(R.drawable.c_78.toString())
            listStickerPath8.add(R.drawable.c_79.toString())
            listStickerPath8.add(R.drawable.c_80.toString())
            return listStickerPath8
        }

    private val stickerCollection9: ArrayList<String?>
        get() {
            // Same construction with c_81 to c_90.
            val listStickerPath9 = ArrayList<String?>()
            listStickerPath9.add(R.drawable.c_81.toString())
            listStickerPath9.add(R.drawable.c_82.toString())
            listStickerPath9.add(R.drawable.c_83.toString())
            listStickerPath9.add(R.drawable.c_84.toString())
            listStickerPath9.add(R.drawable.c_85.toString())
            listStickerPath9.add(R.drawable.c_86.toString())
            listStickerPath9.add(R.drawable.c_87.toString())
            listStickerPath9.add(R.drawable.c_88.toString())
            listStickerPath9.add(R.drawable.c_89.toString())
            listStickerPath9.add(R.drawable.c_90.toString())
            return listStickerPath9
        }

    private val stickerCollection10: ArrayList<String?>
        get() {
            // Same construction with c_91 to c_100, the last ten ids used by this view.
            val listStickerPath10 = ArrayList<String?>()
            listStickerPath10.add(R.drawable.c_91.toString())
            listStickerPath10.add(R.drawable.c_92.toString())
            listStickerPath10.add(R.drawable.c_93.toString())
            listStickerPath10.add(R.drawable.c_94.toString())
            listStickerPath10.add(R.drawable.c_95.toString())
            listStickerPath10.add(R.drawable.c_96.toString())
            listStickerPath10.add(R.drawable.c_97.toString())
            listStickerPath10.add(R.drawable.c_98.toString())
            listStickerPath10.add(R.drawable.c_99.toString())
            listStickerPath10.add(R.drawable.c_100.toString())
            return listStickerPath10
        }
}
