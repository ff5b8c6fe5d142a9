/*
 * Runs a photo picker screen: it reads from the ACTION_PICK_PHOTO extra which feature the picked
 * photo is for, and it sets up a spaced photo grid and a folder list through data binding. Taps
 * are routed to PhotoPickerListener and PhotoPickerClickCallback instances, told apart by an int
 * argument. Results of launched activities go to PhotoPickerResultHandler. ViewModel state is
 * collected in a lifecycle-scoped coroutine, and the pending camera Uri is carried across
 * recreation in the saved-instance bundle.
 */
package com.ralrito.videomaker.ui.component.photo

import ads.AdManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.PhotoPickerClickCallback
import com.ralrito.videomaker.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPhotoPickerBinding
import decoration.GridSpacingItemDecoration
import extensions.ViewClickHelper
import utils.ScreenUtils
import gallery.FolderAdapter
import gallery.PhotoGridAdapter
import gallery.PhotoPickerListener
import gallery.PhotoPickerResultHandler
import gallery.PhotoPickerStateLoop
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoPickerActivity : Hilt_PhotoPickerActivity<ActivityPhotoPickerBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_photo_picker

    /**
     * Saved and restored under the key "state.camera_uri", so a capture Uri survives the activity
     * being recreated. It is null when nothing has been set.
     */
    var cameraUri: Uri? = null

    val viewModel by viewModels<PhotoPickerViewModel>()

    /**
     * Back always returns RESULT_OK with an Intent that has no extras.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        super.onBackPressed()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        cameraUri =
            savedInstanceState.getParcelable("state.camera_uri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state.camera_uri", cameraUri)
    }

    /**
     * Stays -1 when the extra is missing; otherwise it is compared against the ACTION_ constants
     * in the companion object.
     */
    var pickAction: Int = -1

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity reaches STARTED.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoPickerResultHandler(this))

    override fun initView() {
        AdManager.initAds(this)
        pickAction = intent.getIntExtra("ACTION_PICK_PHOTO", -1)
        // Converts 4 dp to pixels for the grid spacing; at density 2.0 this gives 8 px.
        val columnWidth = ScreenUtils.dpToPx(4, this).toInt()
        getBinding().recyclerView.addItemDecoration(GridSpacingItemDecoration(columnWidth))
        getBinding().setPhotoAdapter(
            PhotoGridAdapter(
                PhotoPickerClickCallback(this, 7),
                PhotoPickerListener(this, 0)
            )
        )
        // One listener class serves the grid (0), the folder list (1) and the two toolbar taps (2,
        // 3).
        getBinding().setFolderAdapter(FolderAdapter(PhotoPickerListener(this, 1)))
    }

    companion object {
        /** The extra of the result that reports a video made from the picked photos. */
        const val RP_CREATED_VIDEO = "RP_CREATED_VIDEO"

        /** ACTION_PICK_PHOTO values: the feature a picked photo goes to. */
        const val ACTION_CREATE_AI_PHOTO = 1
        const val ACTION_CREATE_VIDEO = 4
        const val ACTION_ENHANCE_PHOTO = 6
        const val ACTION_REMOVE_OBJECT = 7
    }

    override fun observeState() {
        // PhotoPickerStateLoop is the coroutine body. It runs in lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(block = PhotoPickerStateLoop(this@PhotoPickerActivity))
    }

    override fun setListeners() {
        ViewClickHelper.setOnClick(getBinding().txtFolderName, PhotoPickerListener(this, 2))
        ViewClickHelper.setOnClick(getBinding().btnBack, PhotoPickerListener(this, 3))
    }
}
