/*
 * Robolectric tests for the Vox-Noise tab. Each UI test builds MainActivity, clicks the tab, and
 * drives the start/stop button while advancing the paused main looper in small steps. The words on
 * screen are read back from the RecyclerView and compared against the asset word lists. Beeps are
 * counted through the CountingAudioTrack shadow and speech through ShadowTextToSpeech. The last
 * test builds VoxNoiseViewModel directly with a counting EntropyProvider, so its seeds can be
 * predicted.
 */
package com.pelbero.voxnoise

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbero.MainActivity
import com.pelbero.R
import com.pelbero.oracle.EntropyProvider
import com.pelbero.oracle.TMode
import com.pelbero.pelbero.CountingAudioTrack
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CountingAudioTrack::class])
class VoxNoiseFragmentTest {

    private lateinit var activity: MainActivity

    /**
     * Advances the clock in 50 ms steps, so 1600 becomes 32 steps, and anything under 50 ms does
     * nothing.
     */
    private fun idleFor(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)   // lets the IO dispatcher keep up with the clock
        }
    }

    private fun openTab(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.voxnoise_fragment).performClick()
        // Idling runs the posted fragment work so the tab's views exist before the test looks them
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun shownWords(): List<String> {
        val list = view<RecyclerView>(R.id.rv_words)
        // RecyclerView creates children only for rows that fit, so a 20000 px tall layout makes
        // every word a child; measure(0, 0) passes unspecified size specs.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Assumes each row is a TextView.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Blank lines are dropped, so containsAll compares real words only.
     */
    private fun words(name: String) =
        RuntimeEnvironment.getApplication().assets.open(name).bufferedReader().readLines().filter { it.isNotBlank() }

    @Test
    fun choosingTheTabShowsItsHeaderAndScreen() {
        openTab()
        assertEquals("Vox-Noise", text(R.id.tv_header))
        assertEquals("A stream of words from the noise", text(R.id.tv_header_description))
        assertEquals("START", text(R.id.btn_start_stop))
        assertEquals("0 words spoken", text(R.id.tv_word_count))
        assertEquals("Delay: 500 ms", text(R.id.tv_delay_label))
        assertEquals(View.VISIBLE, view<View>(R.id.view_empty_divider).visibility)
    }

    @Test
    fun tModeGivesTheTabItsLook() {
        // Toggled before the activity is built, so the tab opens with this mode already set.
        TMode.toggle(RuntimeEnvironment.getApplication())
        openTab()
        assertEquals("THE ORACLE", text(R.id.tv_header))
        // The background that is checked belongs to the list's parent, not to the list itself.
        assertEquals(Color.BLACK, (view<View>(R.id.rv_words).parent as View).let { (it.background as ColorDrawable).color })
    }

    @Test
    fun startAndStopStreamWordsFromEachList() {
        openTab()
        view<View>(R.id.btn_start_stop).performClick()
        assertEquals("STOP", text(R.id.btn_start_stop))
        idleFor(1600)
        view<View>(R.id.btn_start_stop).performClick()
        assertEquals("START", text(R.id.btn_start_stop))

        val kjv = shownWords()
        // At the default 500 ms delay, 1600 ms yields about three words; the range allows for when
        // the first and last ticks land.
        assertTrue(kjv.size in 3..5)
        assertTrue(words("kjv_words.txt").containsAll(kjv))
        assertEquals("${kjv.size} words spoken", text(R.id.tv_word_count))
        assertTrue(text(R.id.tv_seed_source).startsWith("RDTSC+sys+rand"))
        assertEquals(View.GONE, view<View>(R.id.view_empty_divider).visibility)
        // After stop, another second must add no words.
        idleFor(1000)
        assertEquals(kjv.size, shownWords().size)

        view<View>(R.id.rb_list_faithful).performClick()
        // The label shows the progress plus 100: 1900 gives 2000 ms.
        view<SeekBar>(R.id.sb_delay).progress = 1900
        assertEquals("Delay: 2000 ms", text(R.id.tv_delay_label))
        view<View>(R.id.btn_start_stop).performClick()
        idleFor(3000)
        view<View>(R.id.btn_start_stop).performClick()
        // Earlier words stay in the list and new ones are added after them, so dropping the first
        // run leaves only the words from this run.
        val faithful = shownWords().drop(kjv.size)
        assertEquals(2, faithful.size)
        assertTrue(words("faithful_words.txt").containsAll(faithful))
    }

    @Test
    fun eachWordIsBeepedOrSpokenAsChosen() {
        openTab()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // The counter lives on the shadow class, so it is reset before counting.
        CountingAudioTrack.plays.set(0)

        view<View>(R.id.rb_audio_beep).performClick()
        view<View>(R.id.btn_start_stop).performClick()
        idleFor(1100)
        view<View>(R.id.btn_start_stop).performClick()
        val beeped = shownWords().size
        // Beeps finish off the main thread, so this polls for up to about 3 s until the count
        // catches up.
        repeat(300) { if (CountingAudioTrack.plays.get() < beeped) Thread.sleep(10) }
        assertEquals(beeped, CountingAudioTrack.plays.get())
        assertTrue(tts.spokenTextList.isEmpty())

        view<View>(R.id.rb_audio_speak).performClick()
        view<View>(R.id.btn_start_stop).performClick()
        idleFor(1100)
        view<View>(R.id.btn_start_stop).performClick()
        assertEquals(shownWords().drop(beeped), tts.spokenTextList)
        // Speak mode must not add any beeps.
        assertEquals(beeped, CountingAudioTrack.plays.get())
    }

    @Test
    fun theViewModelKeepsTheLatest500Words() {
        var n = 0L
        val counting = object : EntropyProvider {
            // Seeds run 0, 1, 2…, so afterwards n is one past the last seed that was handed out.
            override suspend fun seed(force: String?) = n++ to "TEST"
            override fun seedFromUserTiming(elapsedNanos: Long) = 0L to "TEST"
        }
        val app = RuntimeEnvironment.getApplication()
        val vm = VoxNoiseViewModel(app, counting)
        vm.start(1, "kjv") {}
        repeat(2000) {
            // Stopping once the count passes 510 makes sure it has gone beyond the 500-word cap.
            if (vm.state.value!!.wordCount > 510) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            if (n == 0L) Thread.sleep(5)   // the word list loads on the IO dispatcher
        }
        vm.stop()
        shadowOf(Looper.getMainLooper()).idle()

        val state = vm.state.value!!
        assertTrue(state.wordCount > 500)
        // The count keeps growing, but the list keeps only the last 500 words.
        assertEquals(500, state.words.size)
        // The last word is list[Random(seed).nextInt(size)] for the last seed drawn, n - 1. For
        // example, with 512 seeds drawn, n is 512 and the seed is 511.
        assertEquals(app.assets.open("kjv_words.txt").bufferedReader().readLines().let { list ->
            java.util.Random(n - 1).nextInt(list.size).let { list[it] } }, state.words.last())
    }
}
