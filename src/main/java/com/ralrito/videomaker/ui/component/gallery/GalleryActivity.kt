/*
 * Lets the user pick an image from the device or take one with the camera. initView queries
 * MediaStore for image file paths on the IO dispatcher, newest first, and posts them to the view
 * model's LiveData, which the image adapter observes. The album panel slides out of view when
 * closed. The camera path runs from the permission result to openCamera and CameraActivity. An OK
 * result there forwards its "imagePath" list to this activity's caller and finishes both screens.
 */
package com.ralrito.videomaker.ui.component.gallery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import adapter.GalleryAlbumAdapter
import com.ads.control.admob.AppOpenManager
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.ui.component.camera.CameraActivity
import common.ConnectivityLiveData
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityGalleryBinding
import permission.PermissionRationaleDialog
import backpress.BackPressCallback
import gallery.GalleryAction
import gallery.GalleryImageAdapter
import gallery.DelayedScreenAction
import gallery.SelectionChangedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import extensions.safeClick

@AndroidEntryPoint
class GalleryActivity : BaseActivity<ActivityGalleryBinding>() {

    private val viewModel: GalleryViewModel by viewModels()
    lateinit var albumAdapter: GalleryAlbumAdapter
    lateinit var imageAdapter: GalleryImageAdapter

    private val selectedImages = ArrayList<Any>()
    private var selectedCount = 0

    private var uiHandler: Handler? = null
    private var hideAlbumAction: DelayedScreenAction? = null

    val REQUEST_CAMERA_PERMISSION = 1
    private var permissionDialog: PermissionRationaleDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_gallery

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Copies the camera's "imagePath" parcelable list into a fresh intent for this
            // screen's caller. A null result intent gives a null extra. Non-OK results leave the
            // gallery open.
            val intent = Intent().apply { putParcelableArrayListExtra("imagePath", result.data?.getParcelableArrayListExtra("imagePath")) }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only one permission is requested under this code, so index 0 is its result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // Reached when the permission is still denied and the system will not show its own
                // rationale. This is the case after the user has declined and asked not to be
                // asked again. The dialog is created once and reused on later denials.
                if (permissionDialog == null) permissionDialog = PermissionRationaleDialog(this, SelectionChangedCallback(this, 0))
                permissionDialog?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disabledActivities.remove(GalleryActivity::class.java)
    }

    override fun initView() {
        // Observed once, bound to this activity's lifecycle.
        ConnectivityLiveData(this).observe(this) { }
        hideAlbumAction = DelayedScreenAction(this, 0)
        uiHandler = Handler(mainLooper)
        albumAdapter = GalleryAlbumAdapter(GalleryAction(this, 4), 2)
        imageAdapter = GalleryImageAdapter(SelectionChangedCallback(this, 1), GalleryAction(this, 5))
        // Each tap replaces the previous selection rather than adding to it.
        imageAdapter.isSingleSelection = true

        binding.rvAlbum.setAdapter(albumAdapter)
        binding.rvImage.setAdapter(imageAdapter)
        // A null item animator turns off RecyclerView's add, remove and change animations for the
        // image grid.
        binding.rvImage.setItemAnimator(null)
        viewModel.images.observe(this, Observer(GalleryAction(this, 0)))
        // Launched in the view model's scope on the IO dispatcher, so the query runs off the main
        // thread and is cancelled only when the view model is cleared. postValue is used because
        // setValue would require the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val paths = ArrayList<String>()
            // The projection asks only for the file path column, so that column is index 0 below.
            // Results are sorted by DATE_ADDED descending, so the newest images come first.
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DATA),
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows with a null path are skipped. A null cursor leaves the list empty, and
                    // that empty list is still posted.
                    cursor.getString(0)?.let { paths.add(it) }
                }
            }
            viewModel.mutableImages.postValue(paths)
        }

        binding.tvAlbum.safeClick {
            // Opening shows the panel at once with no animation, while closing goes through
            // hideAlbum's slide animation.
            if (binding.layoutAlbum.visibility == View.VISIBLE) {
                hideAlbum(this)
            } else {
                binding.layoutAlbum.visibility = View.VISIBLE
            }
        }
        binding.tvCancel.safeClick { finish() }
        binding.tvCloseAlbum.safeClick { hideAlbum(this) }

        onBackPressedDispatcher.addCallback(BackPressCallback(this, 1))
    }

    fun openCamera() {
        cameraLauncher.launch(Intent(this, CameraActivity::class.java).apply {
            // Tells the camera how many images are already selected, plus a flag requesting a
            // single photo.
            putExtra("EXTRA_TOTAL_IMAGE", selectedImages.size)
            putExtra("IS_PICK_ONE_PHOTO_CAMERA", true)
        })
    }

    private fun hideAlbum(activity: GalleryActivity) {
        val animSlide = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_top_to_bottom)
        // Visibility is set to GONE before the slide animation starts. The animation still plays
        // on the view while it is leaving the layout.
        activity.binding.layoutAlbum.visibility = View.GONE
        activity.binding.layoutAlbum.startAnimation(animSlide)
        // Cancels any pending run of hideAlbumAction so it cannot act on a panel that is already
        // closed.
        activity.hideAlbumAction?.let { activity.uiHandler?.removeCallbacks(it) }
    }
}
