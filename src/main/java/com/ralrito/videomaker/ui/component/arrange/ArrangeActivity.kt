/*
 * Lets the user review, reorder, remove or replace a list of chosen photo paths shown in a
 * three-column grid. The paths arrive in the list-photo intent extra, and initViews copies them
 * into the adapter. Dragging goes through an ItemTouchHelper whose callback reorders
 * adapter.items. A result under request code 1111111 swaps an edited path in at its position.
 * After most changes, updateNextState rewrites the count label and switches the Next button's
 * background. Leaving by back press or by the back icon clears the view model's media map and
 * returns RESULT_OK.
 */
package com.ralrito.videomaker.ui.component.arrange

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.ralrito.videomaker.adapter.media.SelectedImageAdapter
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.R
import com.ralrito.videomaker.entries.PathItem
import com.ralrito.videomaker.ui.EditSingleImageActivity
import com.ralrito.videomaker.ui.component.choose_media.view_model.PickMediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityArrangePhotoBinding
import com.ralrito.videomaker.types.MediaType
import com.ralrito.videomaker.types.EditType
import extensions.click
import extensions.enable
import com.ralrito.videomaker.adapter.DragCallback
import com.ralrito.videomaker.adapter.media.SelectedImageAdapter.OnItemMoveListener

@AndroidEntryPoint
class ArrangeActivity : BaseActivity<ActivityArrangePhotoBinding>() {
    /**
     * Read from the themePath extra and set to an empty string when that extra is absent.
     */
    private var themePath = ""
    private val viewModel: PickMediaViewModel by viewModels()

    private var mediaType: MediaType = MediaType.PHOTO
    private val editType: EditType = EditType.SLIDE

    override fun getLayoutId(): Int {
        return R.layout.activity_arrange_photo
    }

    /**
     * Filled once from the list-photo extra in initViews; after that the adapter's items are the
     * list that changes.
     */
    private val selectedPaths = ArrayList<String>()
    private var showHint = true

    /**
     * The first lambda opens the single-image editor with the tapped path and its position, and
     * the second routes removal through removeItem.
     */
    private val adapter = SelectedImageAdapter(
        itemOneSelectListener = { path, position -> EditSingleImageActivity.start(this, path, position) },
        { position -> removeItem(position) },
        1
    )

    /** Drops the photo at position; with none left the selected panel hides. */
    private fun removeItem(position: Int) {
        adapter.items.removeAt(position)
        adapter.notifyDataSetChanged()
        if (adapter.itemCount < 1) binding.layoutSelected.visibility = View.GONE
        updateNextState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1111111 -> {
                    val imagePath = data?.getStringExtra("Photo_Path")
                    val imagePosition = data?.getIntExtra("Photo_Position", -1)
                    // The -1 default covers a missing position extra, and null covers a missing
                    // data intent; either case leaves the list untouched.
                    if (imagePosition != -1 && imagePosition != null && imagePath != null) {
                        // The path is replaced in place, so the order of the other photos is kept.
                        adapter.items[imagePosition] = PathItem(imagePath)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {

        viewModel.clearMediaListMap()
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the media is fetched again and the adapter refreshed, then the panel is
        // hidden when empty; otherwise the count and the Next state are redrawn.
        viewModel.mediaRepository.getMedia(mediaType)
        adapter.refresh()
        if (adapter.itemCount <= 0) {
            binding.layoutSelected.visibility = View.GONE
        } else {
            updateNextState()
        }
    }

    override fun initViews() {
        viewModel.mediaList.observe(this) {}
        intent.getIntExtra("action", -1)
        binding.tvTitle.text = getString(R.string.txt_photo)

        val listExtra =
            intent.getStringArrayListExtra("list-photo")
        // A missing extra leaves selectedPaths empty, so the loop below adds nothing and the panel
        // keeps its layout visibility.
        if (listExtra != null) selectedPaths.addAll(listExtra)
        mediaType = MediaType.PHOTO
        val manager = GridLayoutManager(this, 3)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so these margins do not scale with screen density.
        layoutParams.setMargins(10, 10, 10, 10)

        themePath = intent.getStringExtra("themePath") ?: ""

        binding.mediaPickedListView.adapter = adapter
        binding.mediaPickedListView.layoutManager = manager
        binding.mediaPickedListView.layoutParams = layoutParams

        val itemTouchHelper = ItemTouchHelper(DragCallback(object : OnItemMoveListener {
            override fun onItemMove(
                fromPosition: Int, toPosition: Int
            ) {
                // removeAt returns the moved item, which is then inserted at the target; for
                // example, moving 0 to 2 in [A, B, C] first gives [B, C] and then [B, C, A].
                adapter.items.add(toPosition, adapter.items.removeAt(fromPosition))
                // Only the move is announced while dragging; the full rebind and the count update
                // wait for onFinishDrag.
                adapter.notifyItemMoved(fromPosition, toPosition)
            }

            override fun onFinishDrag() {
                adapter.notifyDataSetChanged()
                updateNextState()
            }
        }))
        itemTouchHelper.attachToRecyclerView(binding.mediaPickedListView)
        adapter.itemTouchHelper = itemTouchHelper

        viewModel.mediaRepository.getMedia(mediaType)
        // Each path is appended in extra order, and the panel and Next state are updated after
        // every item, not once at the end.
        for (path: String in selectedPaths) {
            adapter.items.add(PathItem(path))
            adapter.notifyDataSetChanged()
            binding.layoutSelected.visibility = View.VISIBLE
            updateNextState()
        }

    }

    override fun setListeners() {
        binding.tvNext.setText(R.string.next)
        binding.tvNext.click {
            viewModel.clearMediaListMap()
        }
        // Takes the same steps as onBackPressed, but ends with finish().
        binding.icBack.click {
            viewModel.clearMediaListMap()
            setResult(RESULT_OK)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateNextState() {
        // The count is kept as a string so that its length can set where the colour span ends.
        val itemSelected = "${adapter.itemCount}"
        val span = SpannableString(
            "($itemSelected" + ") ${
                getString(
                    if (mediaType == MediaType.VIDEO) R.string.video else R.string.photos
                )
            }"
        )
        val color = ContextCompat.getColor(this, R.color.color_crop)
        val colorSpan = ForegroundColorSpan(color)
        // The span covers indices 1 to 3 for "12", so only the number is coloured and the
        // parentheses are not.
        span.setSpan(colorSpan, 1, itemSelected.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCount.text = span
        // mediaType is only ever set to PHOTO and editType is always SLIDE here, so the
        // final branch is the one that runs.
        if (mediaType == MediaType.VIDEO && editType == EditType.SLIDE) {
            if (adapter.itemCount == 0) {
                binding.tvNext.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_button_next_off, null)
            } else {
                binding.tvNext.enable()
                binding.tvNext.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_button_next_on, null)
            }
        } else if (editType == EditType.CUT) {
            binding.tvNext.visibility = View.VISIBLE

        } else {
            // Slides need at least two photos before Next gets the on background; with 0 or 1 the
            // off background is set.
            if (adapter.itemCount >= 2) {
                binding.tvNext.enable()
                binding.tvNext.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_button_next_on, null)
            } else {
                binding.tvNext.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_button_next_off, null)
            }
        }

    }
}
