package com.ralrito.videomaker.ui.bases

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.dialog.RateAppDialog
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen. It inflates getLayoutId() into the screen's binding VB (found from the
 * subclass's type argument), then runs the hooks: init, observe, listeners.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {

    @get:JvmName("bindingValue")
    lateinit var binding: VB
        private set

    fun getBinding(): VB = binding

    /** The app's shared preferences: the same store under each name the screens use. */
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    val sharedPrefs: SharedPreferences get() = preferences
    fun preferences(): SharedPreferences = preferences
    fun getPrefs(): SharedPreferences = preferences

    open fun getLayoutResId(): Int = 0
    open fun getLayoutId(): Int = getLayoutResId()

    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun observeState() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeResult() {}
    open fun initListener() {}
    open fun setListeners() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bind(layoutInflater.inflate(getLayoutId(), null, false))
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initView()
        initViews()
        setupViews()
        observeState()
        observeData()
        observeViewModel()
        observeResult()
        initListener()
        setListeners()
        setupListeners()
        setupClickListeners()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(root: View): VB {
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val argument = type.actualTypeArguments[0]
                if (argument is Class<*> && ViewDataBinding::class.java.isAssignableFrom(argument)) {
                    return argument.getMethod("bind", View::class.java).invoke(null, root) as VB
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        error("${javaClass.name} names no binding class")
    }

    inline fun <reified T : Activity> launchActivity(block: Intent.() -> Unit = {}) {
        startActivity(Intent(this, T::class.java).apply(block))
    }

    inline fun <reified T : Activity> openActivity(block: Intent.() -> Unit = {}) = launchActivity<T>(block)

    fun safeOnBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The rating dialog; with showOnly5Star it opens on five stars. rateApp runs when the user rates. */
    fun showRatingDialog(showOnly5Star: Boolean = false, rateApp: () -> Unit = {}) {
        RateAppDialog(this, showOnly5Star, rateApp).show()
    }

    /** Shares the app's store page through the apps that send text. */
    fun shareApp() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
        startActivity(Intent.createChooser(send, getString(R.string.share_app)))
    }

    /** Ends this screen and hands resultCode back to the screen that opened it for a result. */
    fun openSettingFragmentWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {
        const val RESULT_CODE_SETTING_TO_LANG = 1001
    }
}
