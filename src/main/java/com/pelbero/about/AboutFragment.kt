/*
 * Builds the about screen from a view binding: each link label becomes one tappable span that
 * opens its address, a long press on the title reveals the hidden tribute text, and a runtime
 * theme restyles every text view when TMode reports it enabled. The binding exists only between
 * onCreateView and onDestroyView, so all setup runs from onViewCreated.
 */
package com.pelbero.about

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.pelbero.R
import com.pelbero.databinding.FragmentAboutBinding
import com.pelbero.oracle.TMode

@SuppressLint("UseKtx")
class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLinks()
        // Long-press on the title reveals the tribute text.
        binding.tvAboutTitle.setOnLongClickListener {
            binding.tvAboutTribute.visibility = View.VISIBLE
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        if (TMode.isEnabled(requireContext())) applyTMode()
    }

    private fun setupLinks() {
        val links = listOf(
            binding.tvLinkFont to "https://github.com/example-user/templeos_font",
            binding.tvLinkTempleos to "https://templeos.org",
            binding.tvLinkGithub to "https://github.com/cia-foundation/TempleOS",
            binding.tvLinkWikipedia to "https://en.wikipedia.org/wiki/Terry_A._Davis",
            binding.tvLinkTempleosWikipedia to "https://en.wikipedia.org/wiki/TempleOS",
            binding.tvLinkReddit to "https://www.reddit.com/r/TempleOS_Official",
            binding.tvLinkBbrf to "https://bbrfoundation.donordrive.com/campaign/Terry-A-Davis",
            binding.tvLinkNami to "https://www.nami.org/",
            binding.tvLinkPelbero to "https://updates.example"
        )
        for ((tv, url) in links) {
            val text = tv.text.toString()
            // The span runs from 0 to text.length, so a tap anywhere on the label opens its URL.
            val span = SpannableString(text)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = span
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // and taps do nothing.
            tv.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // TMode theme, applied at runtime over the layout's default styling.
    private fun applyTMode() {
        val ctx = requireContext()
        val black = Color.BLACK
        val yellow = Color.parseColor("#FFFF55")
        val white = Color.WHITE
        // Falls back to the system monospace face when the font resource cannot be loaded.
        val mono = ResourcesCompat.getFont(ctx, R.font.templeos_font) ?: Typeface.MONOSPACE
        // Letter spacing is in ems, so -0.05 pulls glyphs together by a twentieth of the text
        // size.
        val tight = -0.05f

        binding.root.setBackgroundColor(black)
        listOf<TextView>(
            binding.tvAboutBody, binding.tvAboutTitle, binding.tvAboutDisclaimer,
            binding.tvAboutTribute, binding.tvLinksHeader,
            binding.tvLinkTempleos, binding.tvLinkGithub, binding.tvLinkWikipedia,
            binding.tvLinkTempleosWikipedia, binding.tvLinkReddit, binding.tvResourcesHeader,
            binding.tvLinkFont, binding.tvDonationHeader, binding.tvLinkBbrf,
            binding.tvLinkNami, binding.tvUpdatesHeader, binding.tvLinkPelbero
        ).forEach { tv ->
            tv.setTextColor(if (tv == binding.tvAboutTitle) yellow else white)
            tv.typeface = mono
            tv.letterSpacing = tight
        }
        // These overrides must follow the loop, which sets every non-title view to white and would
        // otherwise replace them.
        binding.tvAboutDisclaimer.setTextColor(Color.parseColor("#AA5500"))
        binding.tvAboutTribute.setTextColor(yellow)
        binding.scrollView.setBackgroundColor(black)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
