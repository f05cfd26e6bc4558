/*
 * Tests the About tab inside a full MainActivity: opening it from its bottom navigation item
 * changes the header and shows the page, and each link's clickable span starts a VIEW intent for
 * its address. A long press on the title reveals the hidden tribute, and T-mode recolors the page.
 * Each test calls openTab itself, so activity is built fresh for every test.
 */
package com.pelbero.about

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.pelbero.MainActivity
import com.pelbero.R
import com.pelbero.oracle.TMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    private lateinit var activity: MainActivity

    private fun openTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The navigation item view carries the tab's destination id, so clicking it switches tabs;
        // idling lets the navigation finish.
        activity.findViewById<View>(R.id.about_fragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)

    @Test
    fun choosingTheTabShowsItsHeaderAndPage() {
        openTab()
        assertEquals("About", text(R.id.tv_header).text.toString())
        // On this tab the header description is hidden with GONE rather than blanked.
        assertEquals(View.GONE, text(R.id.tv_header_description).visibility)
        assertEquals("PelbeRo", text(R.id.tv_about_title).text.toString())
    }

    @Test
    fun eachLinkOpensItsPageInTheBrowser() {
        openTab()
        // Pairs each link TextView id with the exact address its span must open.
        val links = mapOf(
            R.id.tv_link_font to "https://github.com/example-user/templeos_font",
            R.id.tv_link_templeos to "https://templeos.org",
            R.id.tv_link_github to "https://github.com/cia-foundation/TempleOS",
            R.id.tv_link_wikipedia to "https://en.wikipedia.org/wiki/Terry_A._Davis",
            R.id.tv_link_templeos_wikipedia to "https://en.wikipedia.org/wiki/TempleOS",
            R.id.tv_link_reddit to "https://www.reddit.com/r/TempleOS_Official",
            R.id.tv_link_bbrf to "https://bbrfoundation.donordrive.com/campaign/Terry-A-Davis",
            R.id.tv_link_nami to "https://www.nami.org/",
            R.id.tv_link_pelbero to "https://updates.example",
        )
        for ((id, url) in links) {
            val tv = text(id)
            (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java).single().onClick(tv)
            // nextStartedActivity removes the recorded intent, so each pass of the loop sees only
            // its own launch.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
    }

    @Test
    fun longPressOnTheTitleRevealsTheTribute() {
        openTab()
        assertEquals(View.GONE, text(R.id.tv_about_tribute).visibility)
        text(R.id.tv_about_title).performLongClick()
        assertEquals(View.VISIBLE, text(R.id.tv_about_tribute).visibility)
    }

    @Test
    fun tModeGivesThePageItsLook() {
        // T-mode is toggled on the application before the activity exists, so the fragment finds
        // it on when it styles itself.
        TMode.toggle(RuntimeEnvironment.getApplication())
        openTab()
        assertEquals(Color.BLACK, (activity.findViewById<View>(R.id.scroll_view).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#FFFF55"), text(R.id.tv_about_title).currentTextColor)
        // In T-mode the links stay white while the title turns yellow.
        assertEquals(Color.WHITE, text(R.id.tv_link_templeos).currentTextColor)
    }
}
