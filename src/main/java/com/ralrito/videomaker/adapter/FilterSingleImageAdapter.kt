/*
 * Renders one thumbnail of the given bitmap for each lookup-table filter type and reports the
 * tapped filter's asset path. The previews are built off the main thread when the adapter is
 * created and are then passed to setItems, so the list stays empty until that finishes. Item
 * positions line up with lutPaths because both lists follow FilterType order.
 */
package com.ralrito.videomaker.adapter

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ResourceIds
import com.ralrito.videomaker.base_view.ItemListAdapter
import com.ralrito.videomaker.base_view.ItemViewHolder
import com.ralrito.videomaker.util.BitmapLoader
import com.ralrito.videomaker.util.FilterUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterSingleImageAdapter(
    private val context: Context,
    private val bmp: Bitmap,
    private val onItemClick: (String) -> Unit,
) : ItemListAdapter<Bitmap>() {

    /**
     * Gives one asset path per filter type, so a type named X maps to lut/X.jpg, and index i here
     * matches preview i.
     */
    private val lutPaths = FilterUtils.FilterType.values().map {
        "lut/${it.name}.jpg"
    }

    // One preview per LUT, applied to a copy of the source image scaled to 150
    private val filteredBitmaps by lazy {
        lutPaths.map {
            BitmapLoader.loadAssetBitmap(it)
        }.map {
            GPUImageLookupFilter(1f).apply { setBitmap(it) }
        }.map {
            val gpuImage = GPUImage(context)
            // When the source is recycled, this GPUImage gets neither a filter nor an image before
            // its result is read.
            if (!bmp.isRecycled) {
                val bitmap = BitmapLoader.resizeBitmap(bmp, 150f)
                gpuImage.setFilter(it)
                gpuImage.setImage(bitmap)
            }
            gpuImage.getBitmapWithFilterApplied()
        }
    }

    init {
        CoroutineScope(Dispatchers.Default).launch {
            // Reading the lazy property here runs all the GPU filtering on the Default dispatcher.
            val bitmaps = filteredBitmaps
            withContext(Dispatchers.Main) {
                setItems(
                    ArrayList(
                        bitmaps
                    )
                )
            }
        }
    }

    override fun getItemType(position: Int): Int {
        return R.layout.item_filter_single_image
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val bitmap: Bitmap = getItemsList()[position]
        itemView.findViewById<ImageView>(ResourceIds.imgFilterPreview)!!.setImageBitmap(bitmap)
        itemView.setOnClickListener {
            onItemClick(lutPaths[position])
        }
    }
}
