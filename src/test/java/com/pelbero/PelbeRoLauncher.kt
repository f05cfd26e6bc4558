package com.pelbero

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here (README: start command), kept out of the test run by its name.
 * Robolectric, the app's host, creates MainActivity through the manifest as a phone
 * would; this prints the header and the tabs and saves a screenshot of the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PelbeRoLauncher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        println("Header: " + activity.findViewById<TextView>(R.id.tv_header).text)
        println("Description: " + activity.findViewById<TextView>(R.id.tv_header_description).text)
        println("Tabs: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title })

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/pelbero-window.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
