/*
 * Robolectric tests of the main activity shell: the starting tab and its header, the welcome
 * dialog that appears on the first start only, and the triple tap on the header that toggles
 * T-mode and relabels the header and the first tab. Each test builds the activity with setup() and
 * then idles the main looper, so posted work such as dialogs and toasts has run before the
 * asserts.
 */
package com.pelbero

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelbero.oracle.TMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs everything queued on the main looper; Robolectric's paused looper otherwise leaves
     * posted tasks waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startsOnTheVerseTabWithItsHeaderAndThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals("God Says", activity.findViewById<TextView>(R.id.tv_header).text.toString())
        assertEquals("A verse drawn by entropy", activity.findViewById<TextView>(R.id.tv_header_description).text.toString())
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(R.id.pelbero_fragment, nav.selectedItemId)
        // Checks that there are exactly these three tab titles, in this order.
        assertEquals(listOf("Verse", "Vox-Noise", "About"), (0 until 3).map { nav.menu.getItem(it).title.toString() })
    }

    @Test
    fun welcomeDialogShowsOnTheFirstStartOnly() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The most recent dialog must be the welcome AlertDialog; the cast fails if it is anything
        // else.
        val welcome = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(welcome.isShowing)
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals("BEGIN", text.toString()) }.performClick()
        idle()
        assertFalse(welcome.isShowing)

        // The second activity shares the same application and its stored state. No new dialog is
        // shown, so the shown-dialog count stays at one, the dialog from the first start.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun threeQuickTapsOnTheHeaderToggleTMode() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        fun tapThrice() {
            // All three clicks land before the looper is idled, so no time passes between them.
            repeat(3) { controller.get().findViewById<TextView>(R.id.tv_header).performClick() }
            idle()
        }

        tapThrice()
        assertTrue(TMode.isEnabled(controller.get()))
        assertEquals("T-Mode on", ShadowToast.getTextOfLatestToast())
        assertEquals("GOD SPEAKS", controller.get().findViewById<TextView>(R.id.tv_header).text.toString())
        assertEquals("GOD SPEAKS", controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).menu.getItem(0).title.toString())

        // A second triple tap restores the off state and the normal header, so the gesture works
        // as a toggle.
        tapThrice()
        assertFalse(TMode.isEnabled(controller.get()))
        assertEquals("T-Mode off", ShadowToast.getTextOfLatestToast())
        assertEquals("God Says", controller.get().findViewById<TextView>(R.id.tv_header).text.toString())
    }
}
