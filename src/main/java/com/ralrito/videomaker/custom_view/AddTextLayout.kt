/*
 * Hosts one TextEditView in a square container above a row of four tabs that switch the area below
 * it between the soft keyboard and freshly inflated color, font and style panels. The constructor
 * either adopts a given view and remembers its attributes, or builds a new one. It then inflates
 * the controller layout, wires the tabs and marks the text tab active. editMode is the shared
 * state: each tab handler sets it, swaps the panel and redraws the tab icons from it. Callers get
 * the view back through finishEditing or editTextView, and either one can detach it from the
 * container.
 */
package com.ralrito.videomaker.custom_view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ResourceIds
import com.ralrito.videomaker.adapter.FontListAdapter
import com.ralrito.videomaker.adapter.TextColorAdapter
import com.ralrito.videomaker.model.TextAttributes
import com.ralrito.videomaker.util.DisplayUtils
import com.ralrito.videomaker.util.Logger
import com.ralrito.videomaker.util.TextResourceReader

/**
 * Layout for adding a text item and editing its font, color and style.
 */
@SuppressLint("ViewConstructor")
class AddTextLayout(context: Context, editView: TextEditView?) : LinearLayout(context) {
    /**
     * Color picks go straight to the current text view. The adapter lives as long as this layout,
     * so the colors loaded once in initView are reused each time the color panel is inflated
     * again.
     */
    private val colorAdapter = TextColorAdapter { textEditView?.applyTextColor(it) }
    /**
     * The font list reports only a position, which selectFont forwards to setFont.
     */
    private val fontAdapter = FontListAdapter { position: Int -> this.selectFont(position) }
    /**
     * Starts in text mode, which matches the keyboard tab that the constructor marks active.
     */
    private var editMode =
        EditMode.TEXT_MODE
    /**
     * Property initializers and init blocks run in declaration order, so this null is set before
     * the init block at the bottom adopts a view. If that block moved above this line, this
     * initializer would wipe out the adopted view.
     */
    private var textEditView: TextEditView? = null
    /**
     * Records the intended keyboard state, set by showKeyboard and hideKeyboard. onResume reopens
     * the keyboard only when it is true.
     */
    private var isKeyboardVisible = false
    /**
     * True only when an existing view was passed to the constructor. finishEditing uses it to
     * decide whether to hand the view back.
     */
    private var hasTextAttributes = false
    /**
     * Holds the attributes read from the adopted view at construction. finishEditing writes them
     * back to that view.
     */
    private var textAttributes: TextAttributes? = null
    private fun selectFont(position: Int) {
        textEditView?.setFont(position)
    }
    private fun showKeyboard() {
        isKeyboardVisible = true
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // showSoftInput only opens the keyboard, on the focused text view, so an open keyboard
        // stays open. isKeyboardVisible records the intended state, and onResume relies on it.
        textEditView?.requestFocus()
        imm.showSoftInput(textEditView, InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * Fades the panel in from half opacity while sliding it up from 64 pixels below its place,
     * with both animations running together over 250 ms.
     */
    private fun animateIn(view: View) {
        val anim = AnimatorSet()
        anim.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
            ObjectAnimator.ofFloat(view, "translationY", 64f, 0f)
        )
        anim.duration = 250L
        anim.interpolator = d.m.a.a.a()
        anim.start()
    }

    /**
     * Keeps at most one panel below the text: the previous panel is removed before the new view is
     * added and animated.
     */
    private fun showPanel(view: View) {
        val panelContainer = findViewById<LinearLayout>(
            ResourceIds.panelContainer
        )
        panelContainer.removeAllViews()
        panelContainer.addView(view)
        animateIn(view)
    }

    /**
     * Each call inflates a new color panel and attaches it through showPanel before looking up its
     * list, then plugs the shared adapter into a horizontal list.
     */
    private fun showColorPanel() {
        val rootView = inflate(context, R.layout.layout_edit_text_color, null)
        showPanel(rootView)
        val colorList = rootView.findViewById<RecyclerView>(
            ResourceIds.colorList
        )
        colorList.adapter = colorAdapter
        colorList.layoutManager =
            LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun showFontPanel() {
        val rootView = inflate(context, R.layout.layout_edit_text_fonts, null)
        showPanel(rootView)
        val fontList = rootView.findViewById<RecyclerView>(
            ResourceIds.fontList
        )
        fontList.adapter = fontAdapter
        fontList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Inflates a new style panel and binds three alignment buttons, four font style buttons and
     * two effect buttons. Handler names are offset by one from the button ids: for example,
     * styleZeroButton calls onStyleOneClick, which sets font style 0.
     */
    private fun showStylePanel() {
        val rootView = inflate(context, R.layout.layout_text_style, null)
        showPanel(rootView)
        rootView.findViewById<View>(
            ResourceIds.alignLeftButton
        ).setOnClickListener { view: View -> this.onAlignLeftClick(view) }
        rootView.findViewById<View>(
            ResourceIds.alignCenterButton
        ).setOnClickListener { view: View -> this.onAlignCenterClick(view) }
        rootView.findViewById<View>(
            ResourceIds.alignRightButton
        ).setOnClickListener { view: View -> this.onAlignRightClick(view) }
        rootView.findViewById<View>(
            ResourceIds.styleZeroButton
        ).setOnClickListener { view: View -> this.onStyleOneClick(view) }
        rootView.findViewById<View>(
            ResourceIds.styleOneButton
        ).setOnClickListener { view: View -> this.onStyleTwoClick(view) }
        rootView.findViewById<View>(
            ResourceIds.styleTwoButton
        ).setOnClickListener { view: View -> this.onStyleThreeClick(view) }
        rootView.findViewById<View>(
            ResourceIds.styleThreeButton
        ).setOnClickListener { view: View -> this.onStyleFourClick(view) }
        rootView.findViewById<View>(
            ResourceIds.effectSixteenButton
        ).setOnClickListener { view: View -> this.onStyleSixteenClick(view) }
        rootView.findViewById<View>(
            ResourceIds.effectEightButton
        ).setOnClickListener { view: View -> this.onStyleEightClick(view) }
    }

    /**
     * The four style buttons map in order to font styles 0 through 3.
     */
    private fun onStyleOneClick(v: View) {
        textEditView?.setFontStyle(0)
    }

    private fun onStyleTwoClick(v: View) {
        textEditView?.setFontStyle(1)
    }

    private fun onStyleThreeClick(v: View) {
        textEditView?.setFontStyle(2)
    }

    private fun onStyleFourClick(v: View) {
        textEditView?.setFontStyle(3)
    }

    /**
     * The effects are passed as the raw values 16 and 8, which match the effectSixteenButton and
     * effectEightButton ids.
     */
    private fun onStyleSixteenClick(v: View) {
        textEditView?.setTextEffect(16)
    }

    private fun onStyleEightClick(v: View) {
        textEditView?.setTextEffect(8)
    }

    private fun onAlignLeftClick(v: View) {
        textEditView?.setAlignment(TextEditView.Alignment.LEFT)
    }

    private fun onAlignCenterClick(v: View) {
        textEditView?.setAlignment(TextEditView.Alignment.CENTER)
    }

    private fun onAlignRightClick(v: View) {
        textEditView?.setAlignment(TextEditView.Alignment.RIGHT)
    }

    /**
     * Resets all four tab icons to their default drawables, then marks only the tab for the
     * current editMode as active, so one tab at most shows as active after each call.
     */
    private fun updateTabIcons() {
        findViewById<AppCompatImageView>(
            ResourceIds.keyboardTab
        ).setImageResource(
            R.drawable.ic_keyboard_default
        )
        findViewById<AppCompatImageView>(
            ResourceIds.fontTab
        ).setImageResource(
            R.drawable.ic_font_default
        )
        findViewById<AppCompatImageView>(
            ResourceIds.colorTab
        ).setImageResource(
            R.drawable.ic_color_default
        )
        findViewById<AppCompatImageView>(
            ResourceIds.styleTab
        ).setImageResource(
            R.drawable.ic_font_style_default
        )
        when (editMode) {
            EditMode.TEXT_MODE -> findViewById<AppCompatImageView>(
                ResourceIds.keyboardTab
            ).setImageResource(
                R.drawable.ic_keyboard_active
            )
            EditMode.FONT_MODE -> findViewById<AppCompatImageView>(
                ResourceIds.fontTab
            ).setImageResource(
                R.drawable.ic_font_active
            )
            EditMode.STYLE_MODE -> findViewById<AppCompatImageView>(
                ResourceIds.styleTab
            ).setImageResource(
                R.drawable.ic_font_style_active
            )
            EditMode.COLOR_MODE -> findViewById<AppCompatImageView>(
                ResourceIds.colorTab
            ).setImageResource(
                R.drawable.ic_color_active
            )
            // NONE_MODE is never assigned in this class, so this branch is reached only if some
            // other code sets it.
            EditMode.NONE_MODE -> throw NotImplementedError()
        }
    }

    /**
     * Clearing the flag here means a later onResume leaves the keyboard closed.
     */
    fun hideKeyboard() {
        isKeyboardVisible = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * This tab has no early return, unlike the other three, so tapping it again still clears the
     * panel, focuses the view and shows the keyboard.
     */
    private fun onTextTabClick(v: View) {
        editMode = EditMode.TEXT_MODE
        showTextMode()
        updateTabIcons()
    }

    /**
     * Returns early when color mode is already active, so the panel is not inflated and animated a
     * second time.
     */
    private fun onColorTabClick(v: View) {
        if (editMode == EditMode.COLOR_MODE) {
            return
        }
        hideKeyboard()
        editMode = EditMode.COLOR_MODE
        showColorPanel()
        updateTabIcons()
    }

    private fun onFontTabClick(v: View) {
        if (editMode == EditMode.FONT_MODE) {
            return
        }
        editMode = EditMode.FONT_MODE
        hideKeyboard()
        showFontPanel()
        updateTabIcons()
    }

    private fun onStyleTabClick(v: View) {
        if (editMode == EditMode.STYLE_MODE) {
            return
        }
        editMode = EditMode.STYLE_MODE
        hideKeyboard()
        showStylePanel()
        updateTabIcons()
    }

    /**
     * The controller layout must be inflated into this view before the tab and container lookups
     * that follow, since those find views inside it.
     */
    private fun initView() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.layout_add_text_controller, this)
        colorAdapter.items = TextResourceReader.readColors()
        setTabClickListeners()
        setupEditView()
    }

    private fun setTabClickListeners() {
        findViewById<View>(
            ResourceIds.keyboardTab
        ).setOnClickListener { view: View -> this.onTextTabClick(view) }
        findViewById<View>(
            ResourceIds.colorTab
        ).setOnClickListener { view: View -> this.onColorTabClick(view) }
        findViewById<View>(
            ResourceIds.fontTab
        ).setOnClickListener { view: View -> this.onFontTabClick(view) }
        findViewById<View>(
            ResourceIds.styleTab
        ).setOnClickListener { view: View -> this.onStyleTabClick(view) }
    }

    /**
     * Creates a view with a generated id only when the constructor adopted none, then sizes the
     * container as a square.
     */
    private fun setupEditView() {
        if (textEditView == null) {
            val v = TextEditView(context, null)
            v.id = View.generateViewId()
            textEditView = v
        }
        val contentLayout = findViewById<LinearLayout>(
            ResourceIds.textContainer
        )
        // For example, a screen width of 1080 and a ratio of 0.8 give 864 pixels for both sides;
        // toInt drops any fraction.
        val maxSide = (DisplayUtils.screenWidth(context) * DisplayUtils.widthRatio()).toInt()
        contentLayout.layoutParams.width = maxSide
        contentLayout.layoutParams.height = maxSide
        // The view must have no parent at this point, because ViewGroup.addView rejects a child
        // that already has one.
        contentLayout.addView(textEditView)
    }

    /**
     * Finish editing text edit view.
     *
     * @return the edited text view, or null when a new text was being added
     */
    fun finishEditing(): TextEditView? {
        // Hides the keyboard in every case. For an adopted view, it writes back the attributes
        // saved at construction, detaches the view and returns it. If those saved attributes are
        // null, it returns null at once and skips clearFocus. For new text, it only clears focus
        // and returns null, leaving the view in the container.
        hideKeyboard()
        if (hasTextAttributes) {
            val attributes = textAttributes ?: return null
            textEditView?.attr = attributes
            findViewById<LinearLayout>(
                ResourceIds.textContainer
            ).removeView(textEditView)
            textEditView?.clearFocus()
            return textEditView
        }
        textEditView?.clearFocus()
        return null
    }

    /**
     * On resume.
     */
    fun onResume() {
        Logger.log("add text layout on resume")
        // Sets up a single 500 ms interval in which only onFinish acts, reopening the keyboard
        // after the delay if it was marked visible. Each call starts its own timer.
        val timer: CountDownTimer = object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (isKeyboardVisible) {
                    showKeyboard()
                }
            }
        }
        timer.start()
    }

    /**
     * Show text mode.
     */
    fun showTextMode() {
        // Clears any panel so the keyboard takes that space. requestFocus runs again after
        // showKeyboard, which has already focused the view.
        editMode = EditMode.TEXT_MODE
        findViewById<LinearLayout>(
            ResourceIds.panelContainer
        ).removeAllViews()
        showKeyboard()
        textEditView?.requestFocus()
    }

    val editTextView: TextEditView?
        get() {
            // The !! relies on init having set textEditView, which setupEditView always does.
            // Non-empty text detaches the view and returns it; empty text shows a toast and
            // returns null, leaving the view in place.
            if (textEditView!!.mainText.isNotEmpty()) {
                findViewById<LinearLayout>(
                    ResourceIds.textContainer
                ).removeView(textEditView)
                return textEditView
            }
            Toast.makeText(context, context.getString(R.string.type_your_text), Toast.LENGTH_LONG)
                .show()
            return null
        }

    /**
     * The panel currently shown below the text.
     */
    enum class EditMode {
        NONE_MODE,

        TEXT_MODE,

        FONT_MODE,

        COLOR_MODE,

        STYLE_MODE
    }

    /**
     * Uses the given text view for editing, or creates a new one when it is null.
     */
    init {
        // An adopted view switches the layout to editing existing text. This has to happen before
        // initView, because setupEditView creates a new view only while textEditView is still
        // null. updateTabIcons then needs the tabs that initView inflated.
        if (editView != null) {
            textEditView = editView
            hasTextAttributes = true
            textAttributes = editView.textAttrData
        }
        initView()
        updateTabIcons()
    }
}
