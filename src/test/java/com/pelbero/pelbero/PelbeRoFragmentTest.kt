/*
 * End-to-end Robolectric tests of the verse tab inside MainActivity. They cover drawing with each
 * entropy source and with a hold-and-release user seed, the audio for each draw, the three exports
 * and their files, and the T-mode styling, whisper line and long-press vision. Draws finish off
 * the main thread, so awaitDraw alternates idling the main looper with short sleeps until the
 * activity-scoped PelbeRoViewModel reports loading false. Exports are checked as files under
 * Robolectric's external storage, and a custom AudioTrack shadow counts tones.
 */
package com.pelbero.pelbero

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.pelbero.MainActivity
import com.pelbero.R
import com.pelbero.oracle.TMode
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Counts the tones that start playing; Robolectric's AudioTrack does the rest. */
@Implements(AudioTrack::class)
class CountingAudioTrack : ShadowAudioTrack() {
    /**
     * Counts each play call, then lets the Robolectric shadow do its normal work.
     */
    @Implementation
    public override fun play() {
        plays.incrementAndGet()
        super.play()
    }

    companion object {
        /**
         * Static, so it is shared by every AudioTrack and thread; the audio test sets it to zero
         * before counting.
         */
        val plays = AtomicInteger()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CountingAudioTrack::class])
class PelbeRoFragmentTest {

    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs before each test; reading the private field by reflection throws NoSuchFieldException
     * if FileProvider has no field of that name.
     */
    @Before
    fun forgetFileProviderRoots() {
        // FileProvider keeps its roots in a static map; each test has external storage of its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }


    /**
     * T-mode is toggled, not set, so start(true) gives T-mode on only when the test begins with it
     * off.
     */
    private fun start(tMode: Boolean = false): MainActivity {
        if (tMode) TMode.toggle(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * The first fragment in the nav host's child fragment manager is the tab currently shown.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first()

    /**
     * Scoped to the activity; the tests rely on the tab using this same instance, and the history
     * test relies on it outliving a tab switch.
     */
    private fun viewModel() = ViewModelProvider(activity)[PelbeRoViewModel::class.java]

    /**
     * Up to 1000 rounds of idling and sleeping 10 ms, about 10 s in all, returning as soon as
     * loading is false; a null state keeps it waiting.
     */
    private fun awaitDraw() {
        repeat(1000) {
            idle()
            if (viewModel().state.value?.loading == false) return
            Thread.sleep(10)
        }
        throw AssertionError("no verse was drawn")
    }

    /**
     * The button reads "..." while the draw is pending, and awaitDraw then waits for the draw to
     * finish.
     */
    private fun speak() {
        view<Button>(R.id.btn_speak).performClick()
        assertEquals("...", text(R.id.btn_speak))
        awaitDraw()
    }

    /**
     * These are the folder paths PublicExportStorage writes to.
     */
    private fun downloads() = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
    private fun pictures() = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)

    @Test
    fun speakDrawsAVerseWithEachSource() {
        start()
        // Auto and nist both accept an optional NIST part, since the fetch may or may not succeed;
        // the plus signs are escaped to match literally.
        val sources = listOf(
            R.id.rb_auto to "RDTSC\\+sys\\+rand(\\+NIST.*)?",
            R.id.rb_nist to "RDTSC\\+sys\\+rand(\\+NIST.*)?",
            R.id.rb_rdtsc to "RDTSC",
            R.id.rb_system to "sys\\+rand",
        )
        for ((radio, source) in sources) {
            view<View>(radio).performClick()
            speak()
            // Matches an optional leading number and a space, a capitalized book name, then
            // chapter:verse.
            assertTrue(text(R.id.tv_ref).matches(Regex("(\\d )?[A-Z][a-z]+ \\d+:\\d+")))
            // The verse must be wrapped in curly quotes.
            assertTrue(text(R.id.tv_verse).matches(Regex("\u201c.+\u201d")))
            // The seed must be exactly eight uppercase hex digits, followed by the expected source
            // label.
            assertTrue(text(R.id.tv_seed), text(R.id.tv_seed).matches(Regex("Seed: 0x[0-9A-F]{8} \\| Source: $source")))
            assertEquals("SPEAK", text(R.id.btn_speak))
        }
        // Four draws leave four entries in the history.
        assertEquals(4, viewModel().state.value!!.history.size)
    }

    @Test
    fun holdAndReleaseSeedsTheDrawFromTheUser() {
        start()
        view<View>(R.id.rb_user).performClick()
        val button = view<Button>(R.id.btn_speak)
        assertEquals("HOLD + RELEASE", button.text.toString())

        val down = SystemClock.uptimeMillis()
        // The down event switches the label to HOLDING...; 700 ms of looper time then pass before
        // the up event, which is stamped down + 700.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals("HOLDING...", button.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, 1f, 1f, 0))
        awaitDraw()

        // A user-seeded draw reports USER+rand as its source.
        assertTrue(text(R.id.tv_seed).endsWith("| Source: USER+rand"))
        assertEquals("HOLD + RELEASE", button.text.toString())
    }

    @Test
    fun audioBeepsOrSpeaksEachDrawAsChosen() {
        start()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Firing the init listener with SUCCESS makes the engine ready before any draw is spoken.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)   // the engine is ready
        CountingAudioTrack.plays.set(0)

        speak()                                            // Off
        // Waits 300 ms so that a tone, if one were started, would have time to be counted.
        Thread.sleep(300)
        assertEquals(0, CountingAudioTrack.plays.get())
        assertEquals(null, tts.lastSpokenText)

        view<View>(R.id.rb_audio_beep).performClick()
        speak()
        // Polls for up to about 3 s for the tone to start.
        repeat(300) { if (CountingAudioTrack.plays.get() == 0) Thread.sleep(10) }
        assertEquals(1, CountingAudioTrack.plays.get())
        assertEquals(null, tts.lastSpokenText)

        view<View>(R.id.rb_audio_speak).performClick()
        speak()
        // Speak mode reads out the verse text, and the count stays at 1, so no beep was played
        // this time.
        assertEquals(viewModel().state.value!!.verseText, tts.lastSpokenText)
        assertEquals(1, CountingAudioTrack.plays.get())
    }

    @Test
    fun exportsSaySoWhenNothingIsDrawnYet() {
        start()
        view<View>(R.id.btn_save_log).performClick()
        assertEquals("No verses drawn yet.", ShadowToast.getTextOfLatestToast())
        view<View>(R.id.btn_save_md).performClick()
        assertEquals("No verses drawn yet.", ShadowToast.getTextOfLatestToast())
        view<View>(R.id.btn_export_quote).performClick()
        assertEquals("No verse drawn yet.", ShadowToast.getTextOfLatestToast())
        // No file was created; listFiles returns null when the folder does not exist, hence
        // isNullOrEmpty.
        assertTrue(downloads().listFiles().isNullOrEmpty())
        assertTrue(pictures().listFiles().isNullOrEmpty())
    }

    @Test
    fun saveLogWritesTheTranscriptToDownloads() {
        start()
        speak(); speak()
        view<View>(R.id.voxnoise_fragment).performClick(); idle()   // the history outlasts a visit to another tab
        view<View>(R.id.pelbero_fragment).performClick(); idle()
        view<View>(R.id.btn_save_log).performClick()

        // single() also proves that exactly one file was written.
        val file = downloads().listFiles()!!.single()
        assertTrue(file.name.matches(Regex("pelbero_\\d{8}_\\d{6}\\.txt")))
        assertEquals("Saved to Downloads: ${file.name}", ShadowToast.getTextOfLatestToast())
        val lines = file.readLines()
        assertEquals("PelbeRo Export", lines[0])
        assertEquals("Verses: 2", lines[2])
        val last = viewModel().state.value!!.history.last()
        assertEquals(listOf(last.ref, last.verseText, last.seedLine), lines.subList(8, 11))
    }

    @Test
    fun saveMdWritesMarkdownToDownloads() {
        start()
        speak()
        view<View>(R.id.btn_save_md).performClick()

        val file = downloads().listFiles()!!.single()
        assertTrue(file.name.matches(Regex("pelbero_\\d{8}_\\d{6}\\.md")))
        assertEquals("Saved to Downloads: ${file.name}", ShadowToast.getTextOfLatestToast())
        val entry = viewModel().state.value!!.history.single()
        val md = file.readText()
        assertTrue(md.startsWith("# PelbeRo Export"))
        // Matches buildMarkdown's layout exactly: heading, blank line, quote, blank line, code
        // span.
        assertTrue(md.contains("## ${entry.ref}\n\n> ${entry.verseText}\n\n`${entry.seedLine}`"))
    }

    @Test
    fun exportQuoteWritesThePngToPicturesInEachPalette() {
        for (tMode in listOf(false, true)) {
            start(tMode)
            speak()
            view<View>(R.id.btn_export_quote).performClick()

            // Picks the newest file in Pictures.
            val file = pictures().listFiles()!!.maxByOrNull { it.lastModified() }!!
            assertEquals("Saved to Pictures: ${file.name}", ShadowToast.getTextOfLatestToast())
            val png = file.inputStream().use { BitmapFactory.decodeStream(it) }
            // The exported image is 1080 by 1350 pixels.
            assertEquals(1080 to 1350, png.width to png.height)
            val ground = if (tMode) Color.BLACK else activity.getColor(R.color.bg_navy)
            // The pixel at (5, 5) is background: navy normally, black in T-mode.
            assertEquals(ground, png.getPixel(5, 5))
            // Deleting the file leaves Pictures empty for the next pass.
            file.delete()
        }
    }

    @Test
    fun tModeStylesTheTabWhispersAfterEgyptAndShowsTheVision() {
        start(tMode = true)
        assertEquals(Color.BLACK, (fragment().requireView().background as ColorDrawable).color)

        speak()
        val seedLine = text(R.id.tv_seed)
        // Whether the whisper is shown must agree with AfterEgypt.shouldWhisper for whatever seed
        // was drawn.
        assertEquals(AfterEgypt.shouldWhisper(seedLine), view<View>(R.id.tv_after_egypt).visibility == View.VISIBLE)
        // Cast to MutableLiveData so the test can push seed lines directly and watch the fragment
        // react.
        val state = viewModel().state as MutableLiveData<PelbeRoState>
        state.value = state.value!!.copy(seedLine = "Seed: 0x0000000C | Source: RDTSC")
        assertEquals(View.VISIBLE, view<View>(R.id.tv_after_egypt).visibility)
        state.value = state.value!!.copy(seedLine = "Seed: 0x0000000D | Source: RDTSC")
        assertEquals(View.GONE, view<View>(R.id.tv_after_egypt).visibility)

        // In T-mode the long press is consumed, so it returns true.
        assertTrue(view<View>(R.id.card_verse).performLongClick())
        assertEquals(View.VISIBLE, view<View>(R.id.tv_vision_overlay).visibility)
        // The overlay is hidden again once 2.6 s of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertEquals(View.GONE, view<View>(R.id.tv_vision_overlay).visibility)
    }

    @Test
    fun longPressOutsideTModeShowsNoVision() {
        start()
        // Outside T-mode the long press is not consumed, and the overlay stays hidden.
        assertFalse(view<View>(R.id.card_verse).performLongClick())
        assertEquals(View.GONE, view<View>(R.id.tv_vision_overlay).visibility)
    }
}
