package com.ralrito.videomaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiStandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Starts the app as a phone would (README: the start): Robolectric creates the Application from
 * the manifest, the app's API stand-in (stubs/apiserver) listens at its base URL setting, the
 * launcher activity is started, and each activity the app starts in turn is
 * brought up, until the app waits for the user. Prints that screen and, where native graphics
 * load, writes it as target/start/screen.png. It is a runner, not a test.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        ApiStandInServer.start(app.getString(R.string.api_base_url))
        println("API stand-in: ${app.getString(R.string.api_base_url)}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var controller: ActivityController<out Activity>? = null
        var quietMs = 0L
        while (quietMs < 5000) {
            if (intent != null) {
                controller?.let { if (it.get().isFinishing) it.pause().stop().destroy() }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                controller = Robolectric.buildActivity(type, intent).setup()
                println("Started: ${type.name}")
                quietMs = 0
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
            quietMs += 250
            intent = shadowOf(app).nextStartedActivity
        }
        val activity = controller!!.get()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${file.absolutePath}")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
