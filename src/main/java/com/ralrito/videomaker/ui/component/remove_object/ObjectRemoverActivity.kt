/*
 * Runs the object-removal editor: it decodes the image at KEY_IMAGE_PATH into PvsEditView's
 * timeline, and the user marks areas with brush, eraser or lasso, undoes and redoes, crops through
 * UCrop, and exports. State is shared through the process-wide SharedTimeline.timeline and
 * HistoryManager.listener, which initView sets and onDestroy clears. Tool taps go to
 * ToolClickListener with int codes, and LiveData results go to ObserverCallback. updatePenSettings
 * turns selectedPaint and the ViewModel's mode and brush size into the pen the edit view draws
 * with.
 */
package com.ralrito.videomaker.ui.component.remove_object

import ads.AdConfig
import ads.AdManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.TouchListener
import com.bumptech.glide.Glide
import com.ralrito.videomaker.R
import com.renrelin.core.entity.PvsLayer
import com.renrelin.core.entity.PvsRichLayer
import com.renrelin.core.utils.DecodeUtils
import com.renrelin.core.widget.PvsEditView
import com.renrelin.pen.PenManager
import com.renrelin.pen.bean.defaultPen
import com.renrelin.pen.core.BasePen
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityObjectRemoverBinding
import dialogs.ConfirmDialog
import result.ImageEvent
import extensions.ViewClickHelper
import feature.FeatureEvent
import history.HistoryManager
import kotlinx.coroutines.launch
import common.ConnectivityLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRationaleDialog
import processor.EnhanceProcessor
import remover.BannerAdListener
import remover.DrawMode
import remover.HistoryListener
import remover.LayerUpdateListener
import remover.ObserverCallback
import remover.RemoverStateLoop
import remover.RemoverTask
import remover.ResultHandler
import remover.SharedTimeline
import remover.SliderChangeListener
import remover.ToolClickListener
import remover.ZoomGestureListener
import timber.log.Timber

@AndroidEntryPoint
class ObjectRemoverActivity : Hilt_ObjectRemoverActivity<ActivityObjectRemoverBinding>(),
    PvsEditView.PvsGestureListener {
    override fun getLayoutResId(): Int = R.layout.activity_object_remover

    var imagePath: String? = null
    var currentLayer = 0
    var drawMode = 0
    var currentPen: BasePen? = null
    var uiHandler: Handler? = null
    var pollingTask: RemoverTask? = null
    /**
     * Despite its name, this handler is built on mainLooper, so anything posted to it runs on the
     * main thread.
     */
    var backgroundHandler: Handler? = null
    var delayedTask: RemoverTask? = null
    var dialog: EnhanceProcessor? = null
    val viewModel by viewModels<ObjectRemoverViewModel>()
    var exportDialog: PermissionRationaleDialog? = null
    /**
     * Starts as defaultPen; updatePenSettings compares its id with currentPen's id to decide
     * whether to fetch a new pen.
     */
    var selectedPaint = defaultPen
    val mainHandler = Handler(Looper.getMainLooper())
    val historyListener = HistoryListener(this)

    val cleanupTask = RemoverTask(this, 0)

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 0))

    fun addLayerToTimeline(layer: PvsLayer) {
        // currentLayers is the edit view's own timeline. The empty-list branch writes to it
        // directly, while the other branch goes through SharedTimeline.timeline, which initView
        // points at this same object. For example, with 2 layers present the new layer is added at
        // index 2, the end of the list.
        val currentLayers = getBinding().pvsEditView.pvsTimeLine
        val layerCount = currentLayers.layerList.size

        // First, unselect all existing layers
        for (layer in currentLayers.layerList) {
            layer.isSelected = false
        }
        // The background layer may be null, in which case it is skipped.
        currentLayers.bgLayer?.isSelected = false

        // Now, select the new layer
        layer.isSelected = true

        // An empty list takes the layer directly. Otherwise the layer must be a PvsRichLayer, or
        // the cast throws, and it is appended through SharedTimeline.timeline. If that is null, nothing is added
        // and history is not notified.
        if (layerCount == 0) {
            // Add as the first layer if the list is empty
            currentLayers.layerList.add(layer)
        } else {
            // Insert at the end of the shared timeline's layer list
            val richLayer = layer as PvsRichLayer
            if (layerCount != -1) {
                SharedTimeline.timeline?.layerList?.add(layerCount, richLayer)
                HistoryManager.listener?.onHistoryChanged()
            }
        }

        Timber.tag("LayerList").d(getBinding().pvsEditView.pvsTimeLine.layerList.size.toString())
        // Refresh the edit view
        getBinding().pvsEditView.onUpdate()
    }


    /**
     * UCrop answers through this legacy callback rather than resultLauncher. RESULT_ERROR is
     * handled for any request code, and a null output uri is passed to applyCroppedImage
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val uri = data?.let { UCrop.getOutput(it) }
                viewModel.applyCroppedImage(
                    this, getBinding().pvsEditView, uri
                )
            }

            resultCode == UCrop.RESULT_ERROR -> {
                val cropError = data?.let { UCrop.getError(it) }
                Timber.tag("CropError").d(cropError.toString())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackFromResult(event: ImageEvent) {

    }

    override fun onBackPressed() {
        // With unsaved history the user has to confirm. The dialog's positive lambda calls the
        // activity's super.onBackPressed, and the negative one does nothing.
        if (HistoryManager.pendingChanges.isNotEmpty()) {
            ConfirmDialog(
                this,
                R.string.confirm_back,
                R.string.txt_exit,
                { super.onBackPressed() },
                {}
            ).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears the global timeline, history listener, pen cache and history, so a later instance
     * does not reach this destroyed view's timeline. removeCallbacksAndMessages(null) drops every
     * pending post on both handlers.
     */
    override fun onDestroy() {
        Glide.get(this).clearMemory()
        SharedTimeline.timeline = null
        HistoryManager.listener = null
        mainHandler.removeCallbacksAndMessages(null)
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        pollingTask = null
        HistoryManager.reset()
        PenManager.penCache.clear()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDone() {
        ViewClickHelper.visible(getBinding().undoRedo.containerUndoRedo)
        ViewClickHelper.visible(getBinding().btnRemoveObjects)
    }

    override fun onModifying() {
        ViewClickHelper.invisible(getBinding().undoRedo.containerUndoRedo)
        ViewClickHelper.invisible(getBinding().btnRemoveObjects)
    }

    override fun onPause() {
        super.onPause()
    }

    @Subscribe
    fun onReceiveCompletedSignal(eventFeature: FeatureEvent) {
        throw NullPointerException()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, and registration is only undone in onDestroy. The
        // isRegistered guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        uiHandler = Handler(Looper.getMainLooper())
        pollingTask = RemoverTask(this, 1)
        val path = intent?.getStringExtra("KEY_IMAGE_PATH")
        imagePath = path
        // Without a path the timeline, layer and gesture listeners, history listener and undo/redo
        // clicks are all left unset; only the banner, the delayed task, the handler and the ad
        // request are prepared.
        if (path != null) {
            // addLayerToTimeline inserts through SharedTimeline.timeline, so it must point at this timeline before
            // decoding starts.
            SharedTimeline.timeline = getBinding().pvsEditView.pvsTimeLine
            DecodeUtils.decodeBitmapByPath(
                this@ObjectRemoverActivity,
                path,
                onImageLoaded = ToolClickListener(this@ObjectRemoverActivity, 0)
            )
            getBinding().pvsEditView.onLayerUpdate(LayerUpdateListener(this, 0))
            getBinding().pvsEditView.setPvsGestureListenser(this)
            // addLayerToTimeline notifies through HistoryManager.listener with a null-safe call,
            // so history notifications are skipped until this assignment.
            HistoryManager.listener = historyListener
            ViewClickHelper.setOnClick(getBinding().undoRedo.btnUndo, ToolClickListener(this, 1))
            ViewClickHelper.setOnClick(getBinding().undoRedo.btnRedo, ToolClickListener(this, 2))
        }
        AdManager.loadBanner(this, getBinding().frBanner, AdConfig.getBannerConfig(), BannerAdListener(this))
        delayedTask = RemoverTask(this, 2)
        backgroundHandler = Handler(this.mainLooper)
        AdManager.requestAds(this)
    }

    override fun observeState() {
        lifecycleScope.launch(block = RemoverStateLoop(this@ObjectRemoverActivity))
        // Each LiveData gets its own ObserverCallback code. The observers are bound to this
        // activity's lifecycle, so they stop when it is destroyed.
        ConnectivityLiveData(this).observe(this, ObserverCallback(this, 4))
        viewModel.progressState.observe(this, ObserverCallback(this, 5))
        viewModel.resultState.observe(this, ObserverCallback(this, 6))
        viewModel.eventState.observe(this, ObserverCallback(this, 7))
        getBinding().zoomLayout.setZoomLayoutGestureListener(ZoomGestureListener(this))
    }

    override fun setListeners() {
        ViewClickHelper.setOnClick(getBinding().tabBrush, ToolClickListener(this, 6))
        ViewClickHelper.setOnClick(getBinding().tabLasso, ToolClickListener(this, 7))
        ViewClickHelper.setOnClick(getBinding().toolbar.btnBack, ToolClickListener(this, 8))
        ViewClickHelper.setOnClick(getBinding().toolbar.btnDownload, ToolClickListener(this, 9))
        ViewClickHelper.setOnClick(getBinding().btnRemoveObjects, ToolClickListener(this, 10))
        ViewClickHelper.setOnClick(getBinding().toolbar.btnReset, ToolClickListener(this, 11))
        getBinding().layoutBrush.sliderBrushSize.addOnChangeListener(SliderChangeListener(this))
        ViewClickHelper.setOnClick(getBinding().layoutBrush.btnBrush, ToolClickListener(this, 12))
        ViewClickHelper.setOnClick(getBinding().layoutBrush.btnEraser, ToolClickListener(this, 13))
        ViewClickHelper.setOnClick(getBinding().layoutLasso.btnLassoPositive, ToolClickListener(this, 3))
        ViewClickHelper.setOnClick(getBinding().layoutLasso.btnLassoNegative, ToolClickListener(this, 4))
        ViewClickHelper.setOnClick(getBinding().undoRedo.containerUndoRedo) {}
        getBinding().undoRedo.btnCompare.setOnTouchListener(TouchListener(this, 1))
        ViewClickHelper.setOnClick(getBinding().toolbar.btnCrop, ToolClickListener(this, 5))
    }

    /**
     * Updates the current pen settings (color, size, alpha) based on [selectedPaint] and UI controls.
     * This ensures that the pen used for drawing reflects the latest UI state.
     */
    fun updatePenSettings() {
        // Ensure we have the correct pen selected
        if (currentPen == null || currentPen?.id != selectedPaint.id) {
            currentPen = PenManager.getPen(selectedPaint)
        }
        // Apply the selected paint's color
        currentPen?.color = selectedPaint.color
        // For brush mode, apply size and alpha
        if (viewModel.mode.value == DrawMode.BRUSH) {
            // In brush mode, pen id 208 draws at alpha 255 and any other id at alpha 0. Both take
            // the brush size through toInt, which for a float value truncates, so 12.7 becomes 12.
            if (selectedPaint.id != 208) {
                currentPen?.alpha = 0
                currentPen?.size =
                    viewModel.brushSize.value.toInt()
            } else {
                currentPen?.alpha = 255
                currentPen?.size =
                    viewModel.brushSize.value.toInt()
            }
        } else {
            // Other modes draw at full alpha
            currentPen?.alpha = 255
        }
        // Refresh the edit view and hand it the pen
        getBinding().pvsEditView.onUpdate()
        getBinding().pvsEditView.setCurrentPen(currentPen)
    }
}
