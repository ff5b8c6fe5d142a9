/*
 * Hosts the template text editor. setupViews reads a TemplateModel from the launching intent, asks
 * TemplateViewModel to download it and shows either the loading or the error layout. It then wires
 * the font list, colour palette, alpha seek bar, tab labels and buttons to small callback objects,
 * each built from this activity plus an integer that tells the handler apart. The activity's
 * mutable fields, such as currentSticker, the colours and the adapters, are the state those
 * callbacks can reach. The companion helpers copy a selected TextSticker's state into those
 * fields, or open StickerEditDialog on a copy of it, while observeData routes connectivity changes
 * and download state to further callbacks.
 */
package com.ralrito.videomaker.ui.component.template

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.FontModel
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import com.ralrito.videomaker.widget.text.StickerViewCustom
import seekbar.AlphaSeekBarListener
import com.ralrito.videomaker.widget.text.Sticker
import com.ralrito.videomaker.widget.text.StickerState
import com.ralrito.videomaker.widget.text.TextSticker
import o3.ColorPickerCallback
import ads.AdConfig
import ads.AdManager
import q3.LiveDataObserver
import s0.setBackgroundColorRes
import extensions.click as setClick
import s3.FontAdapter
import t3.EditorViewModel
import enhance.ConnectivityObservers
import u3.ColorAdapter
import v4.BannerAdListener
import v4.StickerListener
import v4.TemplateActionCallback
import v4.TemplateCallback
import v4.TemplateClickListener
import v4.TemplateResultCallback
import v4.TemplateStateCallback
import v4.TextStickerListener
import w4.StickerEditDialog
import w4.TextMode
import databinding.ActivityTemplateBinding
import common.ConnectivityLiveData

class TemplateActivity : Hilt_TemplateActivity<ActivityTemplateBinding>() {
    var template: TemplateModel? = null
    var colorIndex: Int = 0
    var fontIndex: Int = 0
    var textColor: Int = 0
    var strokeColor: Int = 0
    var bitmap: Bitmap? = null
    var opacity: Int = 0
    var fontAdapter: FontAdapter? = null
    /**
     * syncStickerState acts only when this holds a TextSticker. Null or any other Sticker type
     * leaves the editor fields unchanged.
     */
    var currentSticker: Sticker? = null
    var stickerState: StickerState? = null
    var textMode: TextMode = TextMode.TEXT
    var textAlpha = 100
    var strokeAlpha = 100
    var backgroundAlpha = 100
    var colorAdapter: ColorAdapter? = null
    var screenHeight: Int = 0
    /**
     * This is set at the end of setupViews, as is stickerListener. Both are lateinit, so reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainHandler: Handler
    val viewModel: TemplateViewModel by viewModels()
    val editorViewModel: EditorViewModel by viewModels()
    /**
     * Registered at construction, before STARTED, as the Activity Result API requires. Results go
     * to TemplateResultCallback.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TemplateResultCallback(this))
    lateinit var stickerListener: StickerListener
    /**
     * These three colours start as white and are overwritten from the sticker's state by
     * syncStickerState.
     */
    var stickerColor: Int = Color.WHITE
    var stickerStrokeColor: Int = Color.WHITE
    var stickerShadowColor: Int = Color.WHITE

    override fun getLayoutId() = R.layout.activity_template

    override fun setupViews() {
        AdManager.prepare(this)
        val displayMetrics = DisplayMetrics()
        // screenHeight is the display's full pixel height, read once here from DisplayMetrics
        // during setup.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        template = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed lookup is used, which returns null when the extra is absent.
            intent.getParcelableExtra("KEY_EXTRA_TEMPLATE", TemplateModel::class.java)
        } else {
            // Older API levels only offer the untyped lookup
            @Suppress("DEPRECATION")
            val parcelableExtra = intent.getParcelableExtra<Parcelable>("KEY_EXTRA_TEMPLATE")
            // The safe cast yields null for an absent extra or for any other Parcelable type, and
            // a null sends control to the error layout below.
            parcelableExtra as? TemplateModel
        }
        if (template != null) {
            binding.layoutLoading.visibility = View.VISIBLE
            // The observer is registered before the download starts, and the download result
            // arrives through templateLiveData.
            viewModel.templateLiveData.observe(this, LiveDataObserver(TemplateActionCallback(this, 1), 7))
            // The template name is used as the download folder. The template path is appended to the
            // API's base URL.
            template?.let { t ->
                viewModel.downloadTemplate(this, getString(R.string.api_base_url).trimEnd('/') + t.template, t.name)
            }
        } else {
            // Without a template no download starts and templateLiveData is not observed here, so
            // only the error layout appears.
            binding.layoutError.visibility = View.VISIBLE
        }
        binding.tvCancel.setClick(TemplateActionCallback(this, 2))
        binding.tvSave.setClick(TemplateActionCallback(this, 3))
        binding.layoutTextEditor.tvFont.setOnClickListener(TemplateClickListener(this, 0))
        binding.layoutTextEditor.tvColor.setOnClickListener(TemplateClickListener(this, 1))
        binding.layoutTextEditor.tvAdjust.setOnClickListener(TemplateClickListener(this, 2))
        binding.layoutTextEditor.tvText.setOnClickListener(TemplateClickListener(this, 3))
        binding.layoutTextEditor.tvLabel.setOnClickListener(TemplateClickListener(this, 4))
        binding.layoutTextEditor.tvBorder.setOnClickListener(TemplateClickListener(this, 5))
        colorAdapter = ColorAdapter(TemplateCallback(this, 1), ColorPickerCallback(this, 10))
        binding.layoutTextEditor.rvColor.adapter = colorAdapter
        colorAdapter?.let { adapter ->
            val list = ArrayList<String>()
            // Sixteen palette entries. The first is eight-digit ARGB with zero alpha, so it is
            // fully transparent; the rest are opaque six-digit RGB.
            list.add("#00000000")
            list.add("#FFFFFF")
            list.add("#4CB632")
            list.add("#9E9E9E")
            list.add("#B67132")
            list.add("#D9D9D9")
            list.add("#17110B")
            list.add("#2FEFAA")
            list.add("#FF1585")
            list.add("#C767FF")
            list.add("#FFA510")
            list.add("#3786FB")
            list.add("#018786")
            list.add("#BB86FC")
            list.add("#6200EE")
            list.add("#3700B3")
            // Clearing first keeps the palette at sixteen entries if setupViews runs again.
            // notifyDataSetChanged is needed because the list is changed directly rather than
            // through an adapter setter.
            adapter.colors.clear()
            adapter.colors.addAll(list)
            adapter.notifyDataSetChanged()
        }
        binding.layoutTextEditor.btnPickColor.setOnClickListener(TemplateClickListener(this, 6))
        binding.layoutTextEditor.ivClose.setClick(TemplateActionCallback(this, 0))
        fontAdapter = FontAdapter(TemplateCallback(this, 0))
        binding.layoutTextEditor.seekBar.setOnSeekBarChangeListener(AlphaSeekBarListener(this, 2))
        binding.layoutTextEditor.rvFont.adapter = fontAdapter
        fontAdapter?.let { adapter ->
            val list = ArrayList<FontModel>()
            // Fifty-seven fonts, each a display name and an asset file name. syncStickerState
            // matches a sticker to an entry by fontPath, so this order sets the index passed to
            // the adapter. Renaming a file breaks the match for stickers whose state holds the old
            // path.
            list.add(FontModel("ABeeZee", "a_bee_zee_regular.ttf"))
            list.add(FontModel("Abel", "abel_regular.ttf"))
            list.add(FontModel("Adamina", "adamina_regular.ttf"))
            list.add(FontModel("Alef", "alef_regular.ttf"))
            list.add(FontModel("Alegreya", "alegreya_regular.ttf"))
            list.add(FontModel("Amarante", "amarante_regular.ttf"))
            list.add(FontModel("Arbutus Slab", "arbutus_slab_regular.ttf"))
            list.add(FontModel("Assistant", "assistant_regular.ttf"))
            list.add(FontModel("Balthazar", "balthazar_regular.ttf"))
            list.add(FontModel("Basic", "basic_regular.ttf"))
            list.add(FontModel("Baumans", "baumans_regular.ttf"))
            list.add(FontModel("Belgrano", "belgrano_regular.ttf"))
            list.add(FontModel("Bitter", "bitter_regular.ttf"))
            list.add(FontModel("Brawler", "brawler_regular.ttf"))
            list.add(FontModel("Bree Serif", "bree_serif_regular.ttf"))
            list.add(FontModel("Bowlby One SC", "bowlby_one_sc_regular.ttf"))
            list.add(FontModel("Bungee", "bungee_regular.ttf"))
            list.add(FontModel("Candal", "candal_regular.ttf"))
            list.add(FontModel("Cantarell", "cantarell_regular.ttf"))
            list.add(FontModel("Capriola", "capriola_regular.ttf"))
            list.add(FontModel("Carrois Gothic SC", "carrois_gothic_sc_regular.ttf"))
            list.add(FontModel("Chango", "chango_regular.ttf"))
            list.add(FontModel("Cherry Swash", "cherry_swash_regular.ttf"))
            list.add(FontModel("Cinzel", "cinzel_regular.ttf"))
            list.add(FontModel("Comfortaa", "comfortaa_regular.ttf"))
            list.add(FontModel("Corben", "corben_regular.ttf"))
            list.add(FontModel("Days One", "days_one_regular.ttf"))
            list.add(FontModel("Dosis", "dosis_regular.ttf"))
            list.add(FontModel("EB Garamond", "eb_garamond_regular.ttf"))
            list.add(FontModel("El Messiri", "el_messiri_regular.ttf"))
            list.add(FontModel("Electrolize", "electrolize_regular.ttf"))
            list.add(FontModel("Enriqueta", "enriqueta_regular.ttf"))
            list.add(FontModel("Fredoka One", "fredoka_regular.ttf"))
            list.add(FontModel("Gabriela", "gabriela_regular.ttf"))
            list.add(FontModel("Gafata", "gafata_regular.ttf"))
            list.add(FontModel("Galada", "galada_regular.ttf"))
            list.add(FontModel("Graduate", "graduate_regular.ttf"))
            list.add(FontModel("Itim", "itim_regular.ttf"))
            list.add(FontModel("Julee", "julee_regular.ttf"))
            list.add(FontModel("Jura", "jura_regular.ttf"))
            list.add(FontModel("Kreon", "kreon_regular.ttf"))
            list.add(FontModel("Mallanna", "mallanna_regular.ttf"))
            list.add(FontModel("Mandali", "mandali_regular.ttf"))
            list.add(FontModel("Marcellus SC", "marcellus_sc_regular.ttf"))
            list.add(FontModel("Mate SC", "mate_sc_regular.ttf"))
            list.add(FontModel("Merienda One", "merienda_regular.ttf"))
            list.add(FontModel("Metamorphous", "metamorphous_regular.ttf"))
            list.add(FontModel("Oleo Script", "oleo_script_regular.ttf"))
            list.add(FontModel("Orbitron", "orbitron_regular.ttf"))
            list.add(FontModel("Paprika", "paprika_regular.ttf"))
            list.add(FontModel("Righteous", "righteous_regular.ttf"))
            list.add(FontModel("Rochester", "rochester_regular.ttf"))
            list.add(FontModel("Squada One", "squada_regular.ttf"))
            list.add(FontModel("Ubuntu", "ubuntu_regular.ttf"))
            list.add(FontModel("Varela", "varela_regular.ttf"))
            list.add(FontModel("Varela Round", "varela_round_regular.ttf"))
            list.add(FontModel("Voces", "voces_regular.ttf"))
            adapter.setFonts(list)
        }
        // Sticker events from the view go to TextStickerListener, the same listener type that
        // applyStickerState gives the edit dialog.
        binding.stickerView.onStickerListener = TextStickerListener(this)
        binding.llChangeText.setClick(TemplateActionCallback(this, 4))
        binding.llChange.setClick(TemplateActionCallback(this, 5))
        binding.btCancel.setClick(TemplateActionCallback(this, 6))
        binding.btTryAgain.setClick(TemplateActionCallback(this, 7))
        AdManager.showBanner(
            this,
            binding.frBannerEditImageAd,
            AdConfig.bannerConfig(),
            BannerAdListener(this)
        )
        stickerListener = StickerListener(this, 0)
        // This Handler is bound to the main looper, so work posted to it from other threads runs
        // on the UI thread.
        mainHandler = Handler(mainLooper)
    }

    override fun observeData() {
        // Observed once each, with this activity as owner, until destroy.
        ConnectivityLiveData(this).observe(this, TemplateStateCallback(this))
        // Two separate ConnectivityLiveData instances are observed: one feeds
        // TemplateStateCallback, and the other feeds ConnectivityObservers through
        // LiveDataObserver.
        ConnectivityLiveData(this).observe(this, LiveDataObserver(ConnectivityObservers, 7))
        // Values posted to downloadState go to the action callback with index 8.
        viewModel.downloadState.observe(this, LiveDataObserver(TemplateActionCallback(this, 8), 7))
    }

    companion object {
        const val RESULT_CODE = 0

        /**
         * Copies the current TextSticker's font selection and three colours into the activity's
         * editor fields. It returns without changes if no TextSticker is selected.
         */
        fun syncStickerState(activity: TemplateActivity) {
            val sticker = activity.currentSticker as? TextSticker ?: return
            val fontAdapter = activity.fontAdapter
            val state = sticker.state
            // indexOfFirst gives -1 when no font has the sticker's fontPath, and that -1 is passed
            // to updateSelection unchanged. A null fontAdapter skips the selection step entirely.
            fontAdapter?.updateSelection(fontAdapter.fonts.indexOfFirst { it.fontPath == state.fontPath })
            activity.stickerColor = state.textColor
            activity.stickerStrokeColor = state.strokeColor
            activity.stickerShadowColor = state.shadowColor
        }

        /**
         * Deselects the sticker and redraws the view, then opens StickerEditDialog with a
         * field-by-field copy of the sticker's state.
         */
        fun applyStickerState(activity: TemplateActivity, sticker: TextSticker) {
            sticker.isSelected = false
            // Clearing the handling sticker and setting needRedraw before invalidate makes the
            // view draw again with no sticker held as handled.
            activity.binding.stickerView.setHandlingSticker(null)
            val stickerView: StickerViewCustom = activity.binding.stickerView
            stickerView.needRedraw = true
            stickerView.invalidate()

            val dialog = StickerEditDialog()
            // The dialog edits a copy so the sticker keeps its state until changes are applied
            val state = StickerState()
            val current = sticker.state
            // Every StickerState field the dialog should start from must be copied here. A field
            // added to StickerState but not listed keeps its default value in the dialog.
            state.text = current.text
            state.fontName = current.fontName
            state.fontPath = current.fontPath
            state.textSize = current.textSize
            state.textColor = current.textColor
            state.alignment = current.alignment
            state.letterSpacing = current.letterSpacing
            state.lineSpacing = current.lineSpacing
            state.shadowRadius = current.shadowRadius
            state.shadowDx = current.shadowDx
            state.shadowDy = current.shadowDy
            state.strokeWidth = current.strokeWidth
            state.shadowColor = current.shadowColor
            state.opacity = current.opacity
            state.strokeColor = current.strokeColor
            state.backgroundColor = current.backgroundColor
            state.isBold = current.isBold
            dialog.textState = state
            dialog.show(activity.supportFragmentManager, StickerEditDialog.TAG)
            // The listener is assigned after show. show commits the fragment transaction
            // asynchronously, so the dialog has not been created yet at this point.
            dialog.listener = TextStickerListener(activity)
        }
    }

    /**
     * Resets both the font and the colour tab labels to unselected text on a transparent
     * background, then highlights the given view. A view that is neither label still gets
     * highlighted while both labels are reset.
     */
    fun selectFontTab(view: TextView) {
        binding.layoutTextEditor.tvFont.setTextColor(ContextCompat.getColor(this, R.color.color_unselect))
        binding.layoutTextEditor.tvColor.setTextColor(ContextCompat.getColor(this, R.color.color_unselect))
        setBackgroundColorRes(binding.layoutTextEditor.tvFont, R.color.transparent)
        setBackgroundColorRes(binding.layoutTextEditor.tvColor, R.color.transparent)
        view.setTextColor(ContextCompat.getColor(this, R.color.color_main))
        setBackgroundColorRes(view, R.color.bg_border_tab)
    }

    /**
     * Works like selectFontTab for the text, label and border tabs, but with inverse styling. Idle
     * tabs get the main colour as text, and the chosen one gets white text on a main-colour
     * background.
     */
    fun selectColorTab(view: TextView) {
        binding.layoutTextEditor.tvText.setTextColor(ContextCompat.getColor(this, R.color.color_main))
        binding.layoutTextEditor.tvLabel.setTextColor(ContextCompat.getColor(this, R.color.color_main))
        binding.layoutTextEditor.tvBorder.setTextColor(ContextCompat.getColor(this, R.color.color_main))
        setBackgroundColorRes(binding.layoutTextEditor.tvText, R.color.transparent)
        setBackgroundColorRes(binding.layoutTextEditor.tvLabel, R.color.transparent)
        setBackgroundColorRes(binding.layoutTextEditor.tvBorder, R.color.transparent)

        view.setTextColor(ContextCompat.getColor(this, R.color.white))
        setBackgroundColorRes(view, R.color.color_main)
    }
}
