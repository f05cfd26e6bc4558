/*
 * Shows one drawn verse with its reference and seed line, and lets the user draw another, pick the
 * randomness source and audio mode, and export the draw history. Each draw goes through the
 * activity-scoped PelbeRoViewModel, and the fragment re-renders on every state emission, then
 * speaks or beeps the verse. The "user" source replaces the tap with a press-and-hold whose length
 * is passed to the view model. The T-mode flag is read once when the view is created; it sets the
 * labels and styling until the view is recreated. The binding, the Tts instance and the overlay
 * timer all live from onViewCreated to onDestroyView.
 */
package com.pelbero.pelbero

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelbero.R
import com.pelbero.databinding.FragmentPelberoBinding
import com.pelbero.oracle.BeepPlayer
import com.pelbero.oracle.MarkdownExporter
import com.pelbero.oracle.QuoteImageExporter
import com.pelbero.oracle.TMode
import com.pelbero.oracle.TranscriptExporter
import com.pelbero.oracle.Tts

class PelbeRoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: FragmentPelberoBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated and shut down in onDestroyView, so it is recreated along with the
     * view.
     */
    private lateinit var tts: Tts

    /**
     * Scoped to the activity, so draw state and history outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: PelbeRoViewModel by activityViewModels {
        PelbeRoViewModel.factory(requireActivity().application)
    }

    /**
     * Set on ACTION_DOWN and read on ACTION_UP to time a "user" source press. It is reset to 0
     * after each release.
     */
    private var touchStartNanos = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPelberoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tts = Tts(requireContext())

        val tMode = TMode.isEnabled(requireContext())

        // LiveData also hands the latest value to a newly attached observer, so the screen is
        // filled at once after view recreation.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.tvRef.text = state.ref.trim()
            binding.tvVerse.text = state.verseText.trim()
            binding.tvSeed.text = state.seedLine
            // The chip shows only when T-mode is on and AfterEgypt accepts the current seed line.
            binding.tvAfterEgypt.visibility =
                if (tMode && AfterEgypt.shouldWhisper(state.seedLine)) View.VISIBLE else View.GONE
            binding.btnSpeak.isEnabled = !state.loading
            binding.btnExportQuote.isEnabled = !state.loading
            // Mirrors updateSpeakButtonLabel, plus a loading placeholder. Change both together.
            // Both "user" branches give the same label, and only the T-mode non-user case uses a
            // literal in place of the string resource.
            binding.btnSpeak.text = when {
                state.loading -> "..."
                tMode && selectedSource() == "user" -> "HOLD + RELEASE"
                tMode -> "SPEAK"
                selectedSource() == "user" -> "HOLD + RELEASE"
                else -> getString(R.string.btn_speak)
            }
            // Audio runs on every non-loading emission that has verse text, using the audio radio
            // selection at that moment.
            if (!state.loading && state.verseText.isNotEmpty()) {
                when (audioMode()) {
                    "speak" -> tts.speak(state.verseText)
                    "beep"  -> BeepPlayer.beep()
                    else    -> { /* silent */ }
                }
            }
        }

        // Tap behaviour — source determines which path fires
        binding.btnSpeak.setOnClickListener {
            // For "user" the tap does nothing, because the touch listener starts the draw on
            // release. Auto and no selection pass a null source.
            if (selectedSource() != "user") viewModel.speak(selectedSource())
            // "user" source drives entirely from OnTouchListener below
        }

        // Touch behaviour — user source only
        // Consumes only ACTION_UP; other events fall through to the default handling.
        binding.btnSpeak.setOnTouchListener { _, event ->
            if (selectedSource() != "user") return@setOnTouchListener false
            // Returning false on ACTION_DOWN keeps the default pressed feedback. Consuming
            // ACTION_UP stops the click from also firing. For example, holding for 1.5 s passes
            // elapsedNs = 1_500_000_000.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Uses the elapsed realtime clock, so wall-clock changes during the hold do
                    // not affect the measured duration.
                    touchStartNanos = SystemClock.elapsedRealtimeNanos()
                    binding.btnSpeak.text = "HOLDING..."
                }
                MotionEvent.ACTION_UP -> {
                    val elapsedNs = SystemClock.elapsedRealtimeNanos() - touchStartNanos
                    touchStartNanos = 0L
                    viewModel.speakWithUserTiming(elapsedNs)
                    return@setOnTouchListener true
                }
            }
            false
        }

        // Source selector — update button label when source changes
        binding.rgSource.setOnCheckedChangeListener { _, _ -> updateSpeakButtonLabel(tMode) }
        setSourceDescriptions()

        // Reads T-mode afresh on each long press, unlike the value captured above. Returning false
        // lets the press fall through when T-mode is off.
        binding.cardVerse.setOnLongClickListener {
            if (TMode.isEnabled(requireContext())) {
                showVisionOverlay()
                true
            } else {
                false
            }
        }

        // Export buttons
        binding.btnSaveLog.setOnClickListener {
            // Both log exports write the whole history. A null result from an exporter means
            // failure, and a non-null one carries the location and file name for the toast.
            val entries = viewModel.state.value?.history ?: emptyList()
            if (entries.isEmpty()) {
                Toast.makeText(requireContext(), "No verses drawn yet.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val path = TranscriptExporter.export(requireContext(), entries)
            if (path != null)
                Toast.makeText(requireContext(), "Saved to ${path.locationLabel}: ${path.displayName}", Toast.LENGTH_LONG).show()
            else
                Toast.makeText(requireContext(), "Save failed.", Toast.LENGTH_SHORT).show()
        }

        binding.btnSaveMd.setOnClickListener {
            val entries = viewModel.state.value?.history ?: emptyList()
            if (entries.isEmpty()) {
                Toast.makeText(requireContext(), "No verses drawn yet.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val path = MarkdownExporter.export(requireContext(), entries)
            if (path != null)
                Toast.makeText(requireContext(), "Saved to ${path.locationLabel}: ${path.displayName}", Toast.LENGTH_LONG).show()
            else
                Toast.makeText(requireContext(), "Save failed.", Toast.LENGTH_SHORT).show()
        }

        binding.btnExportQuote.setOnClickListener {
            // The quote image uses only the most recent history entry.
            val entry = viewModel.state.value?.history?.lastOrNull()
            if (entry == null) {
                Toast.makeText(requireContext(), "No verse drawn yet.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val path = QuoteImageExporter.export(requireContext(), entry)
            if (path != null)
                Toast.makeText(requireContext(), "Saved to ${path.locationLabel}: ${path.displayName}", Toast.LENGTH_LONG).show()
            else
                Toast.makeText(requireContext(), "PNG export failed.", Toast.LENGTH_SHORT).show()
        }

        applyTMode()
    }

    /**
     * Any unmatched or empty selection counts as "off", which keeps the verse silent.
     */
    private fun audioMode(): String = when (binding.rgAudio.checkedRadioButtonId) {
        R.id.rb_audio_beep  -> "beep"
        R.id.rb_audio_speak -> "speak"
        else                -> "off"
    }

    /**
     * rb_auto has no case here, so it yields null just like no selection.
     */
    private fun selectedSource(): String? = when (binding.rgSource.checkedRadioButtonId) {
        R.id.rb_nist   -> "nist"
        R.id.rb_rdtsc  -> "rdtsc"
        R.id.rb_system -> "system"
        R.id.rb_user   -> "user"
        else           -> null
    }

    private fun updateSpeakButtonLabel(tMode: Boolean) {
        val isUser = selectedSource() == "user"
        binding.btnSpeak.text = when {
            tMode && isUser -> "HOLD + RELEASE"
            tMode           -> "SPEAK"
            isUser          -> "HOLD + RELEASE"
            else            -> getString(R.string.btn_speak)
        }
    }

    /**
     * Renders each source radio label as two lines: the short label stays full
     * size, and the trailing description drops to 78 % via RelativeSizeSpan.
     */
    private fun setSourceDescriptions() {
        val items = listOf(
            R.id.rb_auto   to "ALL\nCombines RDTSC + sys clock + SecureRandom + NIST Beacon salt (if cached)",
            R.id.rb_nist   to "NIST\nForces a fresh NIST Randomness Beacon fetch (512-bit signed pulse), then combines all sources",
            R.id.rb_rdtsc  to "RDTSC\nHardware elapsed-time counter at nanosecond resolution; pure on-device jitter",
            R.id.rb_system to "SYS\nSystem clock XOR SecureRandom; no network, no hardware timer",
            R.id.rb_user   to "USER\nPress and hold HOLD + RELEASE, then let go; the duration seeds the draw"
        )
        for ((rbId, full) in items) {
            // For "SYS\n…", nlIdx is 3, so the span covers index 4 to the end and leaves "SYS"
            // full size. Without a newline, nlIdx is -1 and the whole label would shrink.
            val nlIdx = full.indexOf('\n')
            val spannable = SpannableString(full).apply {
                setSpan(
                    RelativeSizeSpan(0.78f),
                    nlIdx + 1,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.root.findViewById<RadioButton>(rbId).text = spannable
        }
    }

    /**
     * Applies the T-mode look in-place: black ground, the bundled mono font,
     * tight letter spacing and yellow accents. With T-mode off the layout is
     * left untouched.
     */
    private fun applyTMode() {
        // Nothing is undone here when T-mode is off; the XML styling simply stays.
        if (!TMode.isEnabled(requireContext())) return

        val black   = Color.BLACK
        val yellow  = Color.parseColor("#FFFF55")
        val brown   = Color.parseColor("#AA5500")
        val white   = Color.WHITE
        // Falls back to the system monospace face if the bundled font cannot be loaded.
        val mono    = ResourcesCompat.getFont(requireContext(), R.font.templeos_font) ?: Typeface.MONOSPACE
        // Only the reference uses this normal-style derivative of the font.
        val monoNrm = Typeface.create(mono, Typeface.NORMAL)
        // Letter spacing is measured in ems, so -0.05 tightens each character gap by a twentieth
        // of the text size.
        val spacing = -0.05f

        // Root ground + verse card
        binding.root.setBackgroundColor(black)
        binding.cardVerse.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_verse_card_tmode)
        binding.tvRef.setTextColor(yellow)
        binding.tvRef.typeface = monoNrm;        binding.tvRef.letterSpacing = spacing
        binding.tvVerse.setTextColor(white)
        binding.tvVerse.typeface = mono;         binding.tvVerse.letterSpacing = spacing
        binding.tvSeed.setTextColor(brown)
        binding.tvSeed.typeface = mono;          binding.tvSeed.letterSpacing = spacing
        binding.btnSpeak.backgroundTintList = ColorStateList.valueOf(yellow)
        binding.btnSpeak.setTextColor(black)
        binding.btnSpeak.letterSpacing = spacing

        // Controls panel + audio mode
        binding.llControls.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_verse_card_tmode)
        binding.tvAudioLabel.setTextColor(yellow)
        binding.tvAudioLabel.typeface = mono;    binding.tvAudioLabel.letterSpacing = spacing
        binding.tvSourceLabel.setTextColor(yellow)
        binding.tvSourceLabel.typeface = mono;   binding.tvSourceLabel.letterSpacing = spacing

        for (rbId in listOf(R.id.rb_audio_off, R.id.rb_audio_beep, R.id.rb_audio_speak)) {
            val rb = binding.root.findViewById<RadioButton>(rbId)
            rb.setTextColor(yellow)
            rb.typeface = mono
            rb.letterSpacing = spacing
            rb.buttonTintList = ColorStateList.valueOf(yellow)
        }

        // Source picker + export buttons
        for (rbId in listOf(R.id.rb_auto, R.id.rb_nist, R.id.rb_rdtsc, R.id.rb_system, R.id.rb_user)) {
            val rb = binding.root.findViewById<RadioButton>(rbId)
            rb.setTextColor(yellow)
            rb.typeface = mono
            rb.letterSpacing = spacing
            rb.buttonTintList = ColorStateList.valueOf(yellow)
        }
        binding.btnSaveLog.setTextColor(yellow); binding.btnSaveLog.letterSpacing = spacing
        binding.btnSaveMd.setTextColor(yellow);  binding.btnSaveMd.letterSpacing = spacing
        binding.btnExportQuote.setTextColor(yellow);  binding.btnExportQuote.letterSpacing = spacing

        // After Egypt chip
        binding.tvAfterEgypt.setTextColor(yellow)
        binding.tvAfterEgypt.typeface = mono
        binding.tvAfterEgypt.letterSpacing = spacing

        // Vision overlay — only the text styling is set in code.
        binding.tvVisionOverlay.setTextColor(yellow)
        binding.tvVisionOverlay.typeface = mono
        binding.tvVisionOverlay.letterSpacing = spacing
    }

    /**
     * Bound to the main looper so the hide runnable touches views on the UI thread.
     */
    private val overlayHandler = Handler(Looper.getMainLooper())
    /**
     * Goes through the nullable _binding so that a hide or end action running after onDestroyView
     * does nothing instead of throwing.
     */
    private val hideVisionOverlay = Runnable {
        _binding?.tvVisionOverlay?.animate()?.alpha(0f)?.setDuration(320)?.withEndAction {
            _binding?.tvVisionOverlay?.visibility = View.GONE
        }?.start()
    }

    private fun showVisionOverlay() {
        // Cancelling first means repeated long presses restart the 2000 ms timer instead of
        // stacking hides. The overlay fades in over 180 ms, starts fading at 2000 ms and is gone
        // at about 2320 ms.
        overlayHandler.removeCallbacks(hideVisionOverlay)
        binding.tvVisionOverlay.visibility = View.VISIBLE
        binding.tvVisionOverlay.alpha = 0f
        binding.tvVisionOverlay.animate().alpha(1f).setDuration(180).start()
        overlayHandler.postDelayed(hideVisionOverlay, 2000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending hides are dropped and speech is stopped before the binding is cleared, so no
        // queued work outlives the view.
        overlayHandler.removeCallbacks(hideVisionOverlay)
        tts.shutdown()
        _binding = null
    }
}
