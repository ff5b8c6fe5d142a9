/*
 * Runs the home screen: it asks for storage or media permissions, copies bundled theme and audio
 * assets into app folders on a worker thread, scans a media folder, and routes the menu tiles to
 * media choosers, saved videos, rating and more-apps screens. initStepOne sets up the title
 * gradient, the leave prompt, the permission request, the consent schedule and a first native ad
 * load, while initStepThree attaches the click listeners. onResume and onRequestPermissionsResult
 * call loadResources once permission is held, and onActivityResult for code 115599 reloads the
 * native ad into adsContainer. The canProceed flag, set back by a one-second timer, is shared by
 * every navigation handler, so a quick double tap starts only one screen.
 */
package com.ralrito.videomaker.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ads.control.admob.AppOpenManager
import com.ads.control.admob.q
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralrito.videomaker.R
import com.ralrito.videomaker.RemoteConfigManager
import com.ralrito.videomaker.base_view.ContainerBaseActivity
import com.ralrito.videomaker.entries.FileItem
import com.ralrito.videomaker.helper.rating.RateHelper
import com.ralrito.videomaker.types.EditType
import com.ralrito.videomaker.types.MediaType
import com.ralrito.videomaker.ui.dialog.RateAppDialog
import com.ralrito.videomaker.util.ActivityNavigator
import com.ralrito.videomaker.util.AnalyticsTracker
import com.ralrito.videomaker.util.AppAds
import com.ralrito.videomaker.util.Logger
import com.ralrito.videomaker.util.MediaInfo
import com.ralrito.videomaker.util.MusicAssets
import com.ralrito.videomaker.util.PreferencesManager
import com.ralrito.videomaker.util.StoreUtils
import com.ralrito.videomaker.util.TimeFormatter
import com.ralrito.videomaker.util.VersionUtils
import com.ralrito.videomaker.network.NetworkUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Holds the home screen's navigation, permission and ad state; every field is confined to this
 * activity instance.
 */
class MainActivity : ContainerBaseActivity() {
    /**
     * Set to true each time loadResources runs.
     */
    private var started = false
    /**
     * Shared by openPhotoChooser and openMediaChooser: at zero the chooser opens directly without
     * the interstitial, and any later value routes the launch through the interstitial callback.
     */
    private var chooserOpenCount = 0
    /**
     * Set when the rationale dialog sends the user to this app's settings page; onResume clears it
     * and shows the dialog again if permission is still missing, so coming back without granting
     * prompts again.
     */
    private var needSettingsReturn = false
    private var paused = false
    /**
     * Only appears in the ConsentLog message and keeps its starting value of 1.
     */
    private var consentLogCount = 1
    /**
     * Gates the native ad preload in initStepOne, and in onActivityResult decides whether the
     * cached native ad is kept (first return) or dropped before reloading (later returns).
     */
    private var firstLaunch = true
    private val rateHelper = RateHelper()

    /**
     * Assigned in initStepOne; the ad callbacks and reloadNativeAd dereference it with !!, so they
     * depend on initStepOne having run first.
     */
    internal var adsContainer: FrameLayout? = null
    /**
     * Placeholder inflated by reloadNativeAd and handed to the same n call as the container and
     * the ad.
     */
    internal var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Navigation guard: each handler clears it before starting a screen, and only
     * startCooldownTimer sets it back to true, one second later; taps while it is false are
     * ignored.
     */
    private var canProceed = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_home_menu
    }

    override fun initStepOne(){
        Log.d("HomeLog", "initViews Main")
        // Must be assigned before any ad callback or reloadNativeAd runs, because both use
        // adsContainer!!.
        adsContainer = findViewById(R.id.fr_ads)

        // The consent flow is scheduled only when consent was never confirmed and the user was not
        // marked global; the consent callbacks set one of those flags, after which later launches
        // skip scheduling.
        if (!PreferencesManager.getInstance(this).isConsentConfirmed() &&
            !(PreferencesManager.getInstance(this).isUserGlobal())) {
            scheduleConsentDialog()
        }
        PreferencesManager.getInstance(this).setFirstLoadIdAds(true)


        // The gradient runs along the diagonal from the origin to (measured width of "PRO", text
        // size), and CLAMP holds end_color past that end. For example, if "PRO" measures 60 px and
        // the text size is 40 px, the ramp ends at (60, 40), and glyphs further right stay
        // end_color.
        val paint = findViewById<TextView>(R.id.txt_title).paint
        val width = paint.measureText("PRO")
        val textShader: Shader = LinearGradient(
            0f, 0f, width, findViewById<TextView>(R.id.txt_title).paint.getTextSize(),
            intArrayOf(
                ContextCompat.getColor(
                    this,
                    R.color.start_color
                ),
                ContextCompat.getColor(
                    this,
                    R.color.end_color
                )
            ), null, Shader.TileMode.CLAMP
        )
        findViewById<TextView>(R.id.txt_title).paint.shader = textShader

        q.n().L(false)

        // Hands the leave prompt to the base class; loadResources later switches confirmation on
        // with setConfirmOnBack(true).
        val message = getString(R.string.do_you_want_to_leave)
        setBackMessage(message)
        hideHeader()

        // Runs on every creation; the outcome of the request arrives in onRequestPermissionsResult
        // under code 1003.
        Logger.log("check storage permission in on create = " + hasStoragePermission())
        if (!hasStoragePermission()) {
            requestStoragePermission()
        }

        AppAds.preloadAds(this)

        // A native ad is requested here only on first launch, when remote config enables it, the
        // network is connected and AppAds holds no cached ad; otherwise nothing is loaded at this
        // point.
        if (firstLaunch && RemoteConfigManager.isNativeHomeEnabled() && NetworkUtils.isNetworkConnected(this)) {
            if (AppAds.getNativeAd() == null) {
                // In this callback object, overrides c and d both clear adsContainer, and j stores
                // the received ad in AppAds and also clears the container, so here the ad is only
                // cached; reloadNativeAd later passes the cached ad to n along with the container.
                e.b.a.h.a.f().j(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    R.layout.layout_native_home,
                    object : e.b.a.h.b_2() {
                        override fun c(adError: e.b.a.h.d.b_2?) {
                            super.c(adError)
                            adsContainer!!.removeAllViews()
                        }

                        override fun d(adError: e.b.a.h.d.b_2?) {
                            Log.d("HomeLog", "nhảy vào đây 2")
                            super.d(adError)
                            adsContainer!!.removeAllViews()
                        }

                        override fun j(nativeAd: e.b.a.h.d.d_2) {
                            super.j(nativeAd)
                            AppAds.setNativeAd(nativeAd)
                            adsContainer!!.removeAllViews()
                        }
                    }
                )
            }
        }
    }

    override fun initStepTwo() {
    }

    /**
     * Attaches the tile listeners. Photo goes through openPhotoChooser with a 200 free-space
     * floor; cut, edit and merge go through openMediaChooser with their EditType and a 100 floor.
     */
    override fun initStepThree() {
        findViewById<LinearLayoutCompat>(R.id.ll_photo).setOnClickListener {
            openPhotoChooser(MediaType.PHOTO)
        }

        findViewById<LinearLayoutCompat>(R.id.ll_cut).setOnClickListener {
            openMediaChooser(EditType.CUT)
        }

        findViewById<LinearLayoutCompat>(R.id.ll_edit).setOnClickListener {
            openMediaChooser(EditType.EDIT)
        }

        findViewById<LinearLayoutCompat>(R.id.ll_merge).setOnClickListener {
            openMediaChooser(EditType.MERGE)
        }

        findViewById<LinearLayoutCompat>(R.id.ll_rate).setOnClickListener {
            AppOpenManager.E().A(MainActivity::class.java)
            // Once isRatingApp is true, the store listing for this package opens directly instead
            // of the in-app RateAppDialog.
            if (PreferencesManager.getInstance(this).isRatingApp()) {
                val appPackageName: String = getPackageName()
                StoreUtils.openStore(this, appPackageName)
            } else {
                RateAppDialog(this).show()
            }
        }

        findViewById<LinearLayoutCompat>(R.id.ll_more_app).setOnClickListener {
            // Uses the same cooldown guard as the choosers, so a second tap within one second is
            // dropped.
            if (canProceed) {
                canProceed = false
                rateHelper.openMoreApps(this, "com.ralrito.videomaker")
                startCooldownTimer()

            }
        }

        findViewById<ConstraintLayout>(R.id.cl_my_video).setOnClickListener {
            openMyVideos()
        }
    }

    /**
     * Sets navigation back on after one second. onTick is empty because the interval equals the
     * total time, so only onFinish matters; each call starts its own timer.
     */
    private fun startCooldownTimer() {
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                canProceed = true
            }
        }.start()
    }

    /**
     * The rate dialog shows on the first back press only, because isShowRateInApp is saved right
     * away and later presses skip it. Without storage permission the press is swallowed and the
     * activity stays; otherwise setLocked(true) runs before the base back handling.
     */
    override fun onBackPressed() {
        if (!PreferencesManager.getInstance(this).isShowRateInApp()){
            RateAppDialog(this).show()
            PreferencesManager.getInstance(this).setShowRateInApp(true)
        }

        if (!hasStoragePermission()) {
            return
        }
        setLocked(true)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns at once when the remote consent flag is off. Otherwise a Handler created here binds
     * to the calling thread's looper (the main thread, via initStepOne), and after 5000 ms it logs
     * an event and calls e.e.a.g_2.a.j with the callback object below.
     */
    private fun scheduleConsentDialog() {
        if (!RemoteConfigManager.isOnShowDialogConsentEnabled()) return
        if (java.lang.Boolean.valueOf(RemoteConfigManager.isOnShowDialogConsentEnabled()).equals("off")) {
            Log.v(
                "ConsentLog",
                "getOnShowDialogConsent: " + consentLogCount + " " + false
            )
            return
        }

        Handler().postDelayed({
            AnalyticsTracker.logEvent("load_consent_2", null)

            e.e.a.g_2.a.j(
                true,
                object : e.e.a.f_2 {
                    override fun a(): Boolean {
                        return false
                    }

                    // Marks the user global, one of the two flags that stop initStepOne from
                    // scheduling this flow on later launches.
                    override fun b() {
                        Log.v("ConsentLog", "onNotUsingAdConsent: ")
                        AnalyticsTracker.logEvent("not_using_display_consent_2", null)
                        PreferencesManager.getInstance(this@MainActivity).setUserGlobal(true)

                    }

                    override fun h(status: Int) {
                        Log.v("ConsentLog", "onConsentStatus: $status")
                    }

                    override fun i(formError: e.d.a.g.e_2) {
                        AnalyticsTracker.logEvent("consent_error_2", null)
                        Log.v("ConsentLog", "onConsentError: " + formError.a())

                    }

                    // With true, consent is saved and the splash screen is opened; with false,
                    // e.e.a.g_2.a.q is called and neither flag is set, so the next initStepOne
                    // schedules the flow again.
                    override fun j(agreed: Boolean) {
                        Log.v("ConsentLog", "onConsentSuccess: $agreed")
                        if (agreed) {
                            AnalyticsTracker.logEvent("agree_consent_2", null)
                            PreferencesManager.getInstance(this@MainActivity).setConsentConfirmed(true)
                            ActivityNavigator.openSplash(this@MainActivity)
                        } else {
                            AnalyticsTracker.logEvent("refuse_consent_2", null)
                            e.e.a.g_2.a.q()
                        }

                    }

                    override fun k(): Activity {
                        return this@MainActivity

                    }

                    override fun l(): Boolean {
                        return false
                    }

                    override fun n(): String {
                        return "9B42C51493709F61EF20EC95C553E5DF"
                    }

                    override fun q() {
                        Log.v("ConsentLog", "onRequestShowDialog: ")
                        AnalyticsTracker.logEvent("display_consent_2", null)
                    }
                })
        }, 5000)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Only code 115599 with RESULT_OK is handled. The first such return keeps the ad cached by
     * initStepOne and clears firstLaunch; every later return drops the cache first, so
     * reloadNativeAd requests a new ad.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 115599 && resultCode == RESULT_OK) {
            Log.d("HomeLog", "BACK_TO_HOME_REQUEST_CODE")
            if (firstLaunch){
                firstLaunch = false
            }else{
                AppAds.setNativeAd(null)
            }
            reloadNativeAd()
        }
    }

    /**
     * Each resume with permission scans the media folder and restarts loadResources. loadResources
     * also calls scanMediaFolder from its worker thread, and its asset copies skip existing files,
     * so repeat resumes only write missing files.
     */
    override fun onResume() {
        super.onResume()
        Log.d("HomeLog", "onResume")
        if (hasStoragePermission()) {
            scanMediaFolder()
            loadResources()
        }
        // Applies only after returning from the settings page opened by the rationale dialog: if
        // permission is still missing the dialog is shown again, and its cancel and dismiss
        // actions finish the activity.
        if (needSettingsReturn && !hasStoragePermission()) {
            needSettingsReturn = false
            showPermissionRationale()
        }
    }

    /**
     * The folder is created before copying because copyAudioAssets opens a FileOutputStream inside
     * it, and that needs the parent directory to exist.
     */
    private fun prepareAudioFolder() {
        val folder = File(MusicAssets.getAudioFolder())
        if (!folder.exists())
            folder.mkdirs()
        copyAudioAssets()
    }

    /**
     * Same pattern as prepareAudioFolder, for the theme folder and copyThemeAssets.
     */
    private fun prepareThemeFolder() {
        val folder = File(MusicAssets.getThemeFolder())
        if (!folder.exists())
            folder.mkdirs()
        copyThemeAssets()
    }

    /**
     * Clears the container and shows a new shimmer placeholder first. Then there are three paths:
     * hand the cached ad to n, load an ad and hand it over in j, or clear the container when
     * remote config disables native ads or the network is down.
     */
    private fun reloadNativeAd(){
        adsContainer!!.removeAllViews()
        shimmerLayout = LayoutInflater.from(this).inflate(
            R.layout.ads_shimmer_native_home,
            null
        ) as ShimmerFrameLayout
        adsContainer!!.addView(shimmerLayout)
        if (RemoteConfigManager.isNativeHomeEnabled() && NetworkUtils.isNetworkConnected(this)) {
            if (AppAds.getNativeAd() == null) {
                e.b.a.h.a.f().j(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    R.layout.layout_native_home,
                    object : e.b.a.h.b_2() {
                        override fun c(adError: e.b.a.h.d.b_2?) {
                            super.c(adError)
                            adsContainer!!.removeAllViews()
                        }

                        override fun d(adError: e.b.a.h.d.b_2?) {
                            Log.d("HomeLog", "nhảy vào đây 2")
                            super.d(adError)
                            adsContainer!!.removeAllViews()
                        }

                        // Caches the new ad and passes it, the container and the placeholder to n;
                        // the c and d overrides instead clear the container, which removes the
                        // placeholder.
                        override fun j(nativeAd: e.b.a.h.d.d_2) {
                            super.j(nativeAd)
                            AppAds.setNativeAd(nativeAd)
                            e.b.a.h.a.f()
                                .n(
                                    this@MainActivity,
                                    AppAds.getNativeAd(),
                                    adsContainer,
                                    shimmerLayout
                                )
                        }
                    }
                )
            } else {
                e.b.a.h.a.f()
                    .n(
                        this,
                        AppAds.getNativeAd(),
                        adsContainer,
                        shimmerLayout
                    )
            }
        }else{
            adsContainer!!.removeAllViews()
        }
    }

    /**
     * Sets the started flag and turns on the leave confirmation, then starts a new thread on every
     * call that has permission.
     */
    private fun loadResources() {
        started = true
        setConfirmOnBack(true)
        if (hasStoragePermission()) {
            Thread {
                // The steps run in order, and any exception skips the rest and is logged. For
                // example, a failed theme copy means audio is not copied and MusicAssets.prepare
                // is not called.
                try {
                    prepareThemeFolder()
                    prepareAudioFolder()
                    scanMediaFolder()
                    MusicAssets.prepare()
                } catch (e: Exception) {
                    Logger.log("loadResources failed: $e")
                }
            }.start()
        }
    }

    /**
     * Builds the message and three actions for showThreeButtonDialog. Only the second line of the
     * message depends on version, with API 33+ using goto_setting_and_grant_permission_api_33. Yes
     * shows a toast, opens this app's details settings page through a package: URI and sets
     * needSettingsReturn so onResume checks again; cancel and dismiss end the activity with
     * finishAfterTransition.
     */
    private fun showPermissionRationale() {
        val message: String
        val yesAction: () -> Unit
        val cancelAction: () -> Unit
        val dismissAction: () -> Unit

        if (VersionUtils.isAndroid13OrLater()) {
            message =
                getString(R.string.anser_grant_permission) + '\n' +
                        getString(R.string.goto_setting_and_grant_permission_api_33)

            yesAction = {
                Logger.log("click Yes")
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                showToastMessage(getString(R.string.please_grant_read_external_storage))
                intent.setData(
                    Uri.fromParts(
                        "package",
                        packageName, null
                    )
                )
                startActivity(intent)
                needSettingsReturn = true
            }

            cancelAction = { finishAfterTransition() }
            dismissAction = { finishAfterTransition() }
        } else {
            message =
                getString(R.string.anser_grant_permission) + '\n' +
                        getString(R.string.goto_setting_and_grant_permission)

            yesAction = {
                Logger.log("click Yes")
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                showToastMessage(getString(R.string.please_grant_read_external_storage))
                intent.setData(
                    Uri.fromParts(
                        "package",
                        packageName, null
                    )
                )
                startActivity(intent)
                needSettingsReturn = true
            }

            cancelAction = { finishAfterTransition() }
            dismissAction = { finishAfterTransition() }
        }

        showThreeButtonDialog(
            message,
            yesAction,
            cancelAction,
            dismissAction
        )
    }

    /**
     * Android 13+ asks for the three READ_MEDIA permissions, and earlier versions ask for
     * WRITE_EXTERNAL_STORAGE. Both use code 1003, the only code onRequestPermissionsResult
     * handles.
     */
    private fun requestStoragePermission() {
        Logger.log("request permission ")
        if (VersionUtils.isAndroid13OrLater()) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                ), 1003
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1003
            )
        }
    }

    /**
     * Matches the request: on 13+ all three media permissions must be granted, so any one missing
     * gives false; on earlier versions WRITE_EXTERNAL_STORAGE alone decides.
     */
    private fun hasStoragePermission(): Boolean {
        return if (VersionUtils.isAndroid13OrLater()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                false
            } else {
                true
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    (Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                false
            } else {
                true
            }
        }
    }

    /**
     * An empty grantResults skips both checks below and goes straight to the settings dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1003 -> {
                if (grantResults.isNotEmpty()) {
                    // Every requested permission must be granted: on Android 13 and later there
                    // are three (audio, images, video), all of which hasStoragePermission needs.
                    if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                        loadResources()
                        return
                    }
                    // If the system still allows a rationale for a requested permission, the
                    // request is simply repeated. Otherwise the dialog pointing to settings is shown.
                    if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                        requestStoragePermission()
                        return
                    }
                }
                showPermissionRationale()
                return
            }
        }
    }

    /**
     * Copies each file under assets/audio into the audio folder unless a file with that name
     * already exists there, so existing files are never overwritten; a null listing copies
     * nothing.
     */
    private fun copyAudioAssets() {
        val assetList = assets.list("audio")
        if (assetList != null) {
            for (asset in assetList) {
                val file = File("${MusicAssets.getAudioFolder()}/$asset")
                if (!file.exists()) {
                    val strStream = assets.open("audio/$asset")
                    val fos = FileOutputStream(file)
                    copyStream(strStream, fos)
                }
            }
        }
    }

    /**
     * Same as copyAudioAssets, for assets/theme-default into the theme folder.
     */
    private fun copyThemeAssets() {
        val assetList = assets.list("theme-default")
        if (assetList != null) {
            for (asset in assetList) {
                val file = File("${MusicAssets.getThemeFolder()}/$asset")
                if (!file.exists()) {
                    val strStream = assets.open("theme-default/$asset")
                    val fos = FileOutputStream(file)
                    copyStream(strStream, fos)
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams (also when a read
     * or write fails), so callers must not reuse them.
     */
    private fun copyStream(ins: InputStream, fout: FileOutputStream) {
        val buffer = ByteArray(1024)
        try {
            while (true) {
                val read = ins.read(buffer)
                if (read == -1) break
                // Only the bytes actually read are written, since a read can fill less than the
                // buffer; a 2500-byte asset could take reads of 1024, 1024 and 452 bytes.
                fout.write(buffer, 0, read)
            }
        } finally {
            ins.close()
            fout.close()
        }
    }

    /**
     * Runs on a new thread and walks only the top level of the scan folder, building FileItem
     * entries from path, modification time and MediaInfo.getKind. A missing folder, or a path that
     * is not a directory, leaves the list empty.
     */
    private fun scanMediaFolder() {
        Thread {
            val scanFolder = MusicAssets.getScanFolder()
            val folder = File(scanFolder)
            val fileList = ArrayList<FileItem>()
            if (folder.exists() && folder.isDirectory) {
                val files = folder.listFiles()
                for (f in files) {
                    try {
                        val kind = MediaInfo.getKind(f.absolutePath)
                        fileList.add(FileItem(f.absolutePath, f.lastModified(), kind))
                    } catch (e: Exception) {
                        // unreadable files are removed and the media store is told about it
                        f.delete()
                        scanMediaFile(
                            f.absolutePath
                        )
                    }
                }
            }
        }.start()
    }


    /**
     * Uses the same canProceed cooldown as the tiles and passes null as the second argument to
     * openMyVideos.
     */
    private fun openMyVideos() {
        if (canProceed) {
            canProceed = false
            ActivityNavigator.openMyVideos(this, null)
            startCooldownTimer()
        }
    }

    /**
     * Checks run in order: missing permission triggers a request and nothing opens, then a
     * getFreeSpaceMb value below 200 shows a toast, then the cooldown guard applies. For example,
     * at 150 free the toast shows and canProceed stays unchanged.
     */
    private fun openPhotoChooser(mediaType: MediaType) {
        if (!hasStoragePermission()) {
            requestStoragePermission()
        } else if (TimeFormatter.getFreeSpaceMb() < 200L) {
            showToastMessage(getString(R.string.free_space_too_low))
        } else {
            if (canProceed) {
                canProceed = false

                // the interstitial is skipped on the first open
                if (chooserOpenCount != 0) {
                    // Later opens go through e.b.a.h.a.f().d with the cached interstitial. The
                    // chooser and the cooldown timer start only in the callback's k override, so
                    // canProceed stays false until k runs.
                    e.b.a.h.a.f().d(
                        this,
                        AppAds.getInterstitialAd(),
                        object : e.b.a.h.b_2() {
                            override fun k() {
                                super.k()

                                ChooseMediaActivity.launchMediaType(this@MainActivity, mediaType)
                                startCooldownTimer()
                            }
                        },
                        true
                    )
                } else {
                    ChooseMediaActivity.launchMediaType(this, mediaType)
                    startCooldownTimer()
                }
                // Incremented as soon as the tap passes the guard, before k runs.
                chooserOpenCount++
            }
        }
    }

    /**
     * Same flow as openPhotoChooser but with a floor of 100, and it also drops the cached native
     * ad, so the next reloadNativeAd requests a new one.
     */
    private fun openMediaChooser(editType: EditType) {
        if (!hasStoragePermission()) {
            requestStoragePermission()
        } else if (TimeFormatter.getFreeSpaceMb() < 100L) {
            showToastMessage(getString(R.string.free_space_too_low))
        } else {
            if (canProceed) {
                canProceed = false
                AppAds.setNativeAd(null)
                if (chooserOpenCount != 0) {
                    e.b.a.h.a.f().d(
                        this,
                        AppAds.getInterstitialAd(),
                        object : e.b.a.h.b_2() {
                            override fun k() {
                                super.k()

                                ChooseMediaActivity.launchEditType(
                                    this@MainActivity,
                                    editType
                                )
                                startCooldownTimer()
                            }
                        },
                        true
                    )
                } else {
                    ChooseMediaActivity.launchEditType(this, editType)
                    startCooldownTimer()
                }
                chooserOpenCount++
            }
        }
    }

    companion object

}
