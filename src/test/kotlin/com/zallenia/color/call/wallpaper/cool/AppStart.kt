package com.zallenia.color.call.wallpaper.cool

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): launches the app as its host does — MyApplication, then the launcher
 * MainActivity — follows the activities it starts, prints what the screen shows and saves a
 * screenshot to target/screen.png. Not part of the test run (`-Pstart` selects it).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = AppHost.startServer()
        AppHost.connectWifi()
        var activity: android.app.Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("=== started\n" + AppHost.describe(activity))
        while (true) {
            val next = AppHost.nextStarted(8000) ?: break
            activity = AppHost.launch(next)
            AppHost.advance(3000)
            println("=== ${next.component?.shortClassName} ${next.extras?.keySet()?.associateWith { next.extras?.get(it) } ?: ""}")
            println(AppHost.describe(activity))
        }
        screenshot(activity)
        server.close()
    }

    private fun screenshot(activity: android.app.Activity) {
        val mode = System.getProperty("robolectric.graphicsMode")
        if (mode != "NATIVE") {
            println("=== no screenshot: Robolectric's native graphics runtime is not available on " +
                System.getProperty("os.arch"))
            return
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${out.absolutePath}")
    }
}
