/*
 * Runs a word-by-word noise loop. The start/stop button asks the view model to start with the
 * current delay and word list, and the view model calls back with each word. The fragment adds
 * that word to the list, scrolls to it, and then speaks it, beeps or stays silent according to the
 * audio radio group. Observed state sets the button label, the word count, the seed source text
 * and the empty divider. The delay slider updates the view model while the loop runs, and
 * onDestroyView stops the loop and shuts down speech before it drops the binding.
 */
package com.pelbero.voxnoise

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbero.R
import com.pelbero.databinding.FragmentVoxnoiseBinding
import com.pelbero.oracle.BeepPlayer
import com.pelbero.oracle.TMode
import com.pelbero.oracle.Tts

class VoxNoiseFragment : Fragment() {

    private var _binding: FragmentVoxnoiseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    /**
     * A new instance is made in each onViewCreated and shut down in onDestroyView, so it lives
     * exactly as long as the view.
     */
    private lateinit var tts: Tts
    private lateinit var adapter: WordAdapter

    /**
     * Scoped to this fragment by viewModels, so the same instance is kept across configuration
     * changes.
     */
    private val viewModel: VoxNoiseViewModel by viewModels {
        VoxNoiseViewModel.factory(requireActivity().application)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoxnoiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tts = Tts(requireContext())

        val tMode = TMode.isEnabled(requireContext())
        // The font lookup may return null, and that value is passed to the adapter unchanged.
        adapter = WordAdapter(tMode, ResourcesCompat.getFont(requireContext(), R.font.templeos_font))
        binding.rvWords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWords.adapter = adapter

        // Observing with viewLifecycleOwner stops the updates once the view is destroyed, so the
        // callback never reads a cleared binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.btnStartStop.text = getString(if (state.running) R.string.btn_stop else R.string.btn_start)
            binding.tvWordCount.text = getString(R.string.words_spoken, state.wordCount)
            binding.tvSeedSource.text = state.seedSource
            // The divider is visible only while no word has been spoken yet.
            binding.viewEmptyDivider.visibility = if (state.wordCount == 0) View.VISIBLE else View.GONE
        }

        binding.btnStartStop.setOnClickListener {
            // A null state counts as not running, so the first tap starts the loop.
            if (viewModel.state.value?.running == true) {
                viewModel.stop()
            } else {
                // The delay and the word list are read at the moment of the tap. A later change of
                // word list takes effect only on the next start. The delay is pushed live by the
                // slider, and the audio mode is read again for each word.
                viewModel.start(delayMs(), wordList()) { word -> onWord(word) }
            }
        }

        // Delay slider — applies to a running loop at once
        binding.sbDelay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for programmatic changes as well as touches, because fromUser is not
                // checked.
                viewModel.setDelay(delayMs())
                updateDelayLabel()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Sets the label once at start, since attaching the listener does not fire it.
        updateDelayLabel()

        applyTMode()
    }

    private fun onWord(word: String) {
        adapter.addWord(word)
        // Scrolls to the last index after the add, which keeps the newest word in view.
        binding.rvWords.scrollToPosition(adapter.itemCount - 1)
        // The audio mode is read per word, so switching the radio button changes the very next
        // word.
        when (audioMode()) {
            "speak" -> tts.speak(word)
            "beep"  -> BeepPlayer.beep()
            else    -> { /* silent */ }
        }
    }

    /**
     * Progress is an offset above a 100 ms floor; for example, progress 0 gives 100 ms and
     * progress 400 gives 500 ms.
     */
    private fun delayMs(): Long = 100L + binding.sbDelay.progress

    private fun updateDelayLabel() {
        binding.tvDelayLabel.text = getString(R.string.label_delay, delayMs())
    }

    /**
     * Any checked id other than the faithful button, including none, maps to kjv.
     */
    private fun wordList(): String =
        if (binding.rgWordlist.checkedRadioButtonId == R.id.rb_list_faithful) "faithful" else "kjv"

    /**
     * With no button checked the mode falls back to off, which onWord treats as silent.
     */
    private fun audioMode(): String = when (binding.rgAudio.checkedRadioButtonId) {
        R.id.rb_audio_beep  -> "beep"
        R.id.rb_audio_speak -> "speak"
        else                -> "off"
    }

    /** The T-mode look, as on the other tabs; with T-mode off the layout is left untouched. */
    private fun applyTMode() {
        if (!TMode.isEnabled(requireContext())) return

        val black   = Color.BLACK
        val yellow  = Color.parseColor("#FFFF55")
        val mono    = ResourcesCompat.getFont(requireContext(), R.font.templeos_font) ?: Typeface.MONOSPACE
        // A slight negative letter spacing, in ems, applied to every restyled text.
        val spacing = -0.05f

        binding.root.setBackgroundColor(black)
        binding.rvWords.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_word_panel_tmode)
        binding.viewEmptyDivider.setBackgroundColor(Color.parseColor("#0000AA"))
        for (tv in listOf<TextView>(binding.tvWordlistLabel, binding.tvAudioLabel, binding.tvDelayLabel,
                binding.tvWordCount, binding.tvSeedSource)) {
            tv.setTextColor(yellow)
            tv.typeface = mono
            tv.letterSpacing = spacing
        }
        for (rb in listOf<RadioButton>(binding.rbListKjv, binding.rbListFaithful,
                binding.rbAudioOff, binding.rbAudioBeep, binding.rbAudioSpeak)) {
            rb.setTextColor(yellow)
            rb.typeface = mono
            rb.letterSpacing = spacing
            // Tints the radio circles to match the yellow text.
            rb.buttonTintList = ColorStateList.valueOf(yellow)
        }
        binding.btnStartStop.backgroundTintList = ColorStateList.valueOf(yellow)
        binding.btnStartStop.setTextColor(black)
        binding.btnStartStop.letterSpacing = spacing
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the loop first keeps it from calling onWord, which reads binding, after the
        // view is gone; the speech engine is then shut down and the binding cleared last.
        viewModel.stop()
        tts.shutdown()
        _binding = null
    }
}
