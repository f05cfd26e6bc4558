package com.pelbero

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The app's start here (README: start command), kept out of the test run by its name.
 * Robolectric, the app's host, creates MainActivity through the manifest as a phone
 * would; this prints the header and the tabs and saves a screenshot of the window.
 * With -Dpelbero.taps=id,id,... it first taps those views in turn, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PelbeRoLauncher {

    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()

        // Names are comma separated and blanks are dropped, so an unset property taps nothing.
        // Each name must be a view id present in the current layout.
        for (name in System.getProperty("pelbero.taps").orEmpty().split(',').filter { it.isNotBlank() }) {
            val activity = controller.get()
            activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName)).performClick()
            settle()
            // The latest toast may be left over from an earlier tap, because no tap clears it.
            println("Tapped $name" + (ShadowToast.getTextOfLatestToast()?.let { ", toast: $it" } ?: ""))
        }

        val activity = controller.get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        println("Header: " + activity.findViewById<TextView>(R.id.tv_header).text)
        println("Description: " + activity.findViewById<TextView>(R.id.tv_header_description).text)
        println("Tabs: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title })
        // These views exist only on the verse tab, so the lookup may return null; empty texts are
        // skipped.
        for (id in listOf(R.id.tv_ref, R.id.tv_verse, R.id.tv_seed)) {
            activity.findViewById<TextView>(id)?.text?.takeIf { it.isNotEmpty() }?.let { println(it) }
        }

        val window = activity.window.decorView
        // The window's size follows the w411dp-h891dp qualifiers in @Config.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val png = File("target/pelbero-window.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    /** Lets a second go by on the main thread, with the app's background work. */
    private fun settle() = repeat(50) {
        // 50 rounds of 20 ms is about one second. idleFor advances the fake main-thread clock, and
        // sleep gives real background threads the same wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
