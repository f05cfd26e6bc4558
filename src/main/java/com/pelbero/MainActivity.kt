/*
 * Hosts the app's navigation and header chrome. onCreate inflates the binding, links the bottom
 * navigation to the NavController, and rewrites the header title and description on each
 * destination change. When TMode reports enabled, a black-and-yellow theme with a bundled font is
 * painted over the layout. Three header taps with gaps under 500 ms toggle that mode and recreate
 * the activity, so the theme is rebuilt from scratch. A welcome dialog appears once, guarded by a
 * shared-preferences flag, and the tap counter, its reset runnable and the main-looper handler are
 * shared by the click listener and onDestroy.
 */
package com.pelbero

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import android.content.res.ColorStateList

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.pelbero.databinding.ActivityMainBinding
import com.pelbero.oracle.BeepPlayer
import com.pelbero.oracle.TMode

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    // Easter egg: tap the title 3× rapidly to toggle T-Mode
    private var tapCount = 0
    /**
     * Posted 500 ms after every tap that does not reach 3, so the count only climbs to 3 when each
     * gap between taps is shorter than that delay.
     */
    private val tapReset  = Runnable { tapCount = 0 }
    private val tapHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast assumes the container with this id is a NavHostFragment and throws
        // ClassCastException otherwise.
        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        binding.bottomNav.setupWithNavController(navController)

        // NavController calls a new listener at once if a destination is already current, so the
        // header is filled on startup as well as on each later navigation.
        navController.addOnDestinationChangedListener { _, dest, _ ->
            updateHeaderText(dest.id)
        }

        // Apply T-Mode chrome on startup if it is enabled
        if (TMode.isEnabled(this)) applyTModeChrome()

        showWelcomeIfFirstRun()

        // Easter egg: 3 rapid taps on title
        binding.tvHeader.setOnClickListener {
            // Cancelling the pending reset first stops a reset from an earlier tap from zeroing
            // this new count.
            tapCount++
            tapHandler.removeCallbacks(tapReset)
            pulseHeaderHint(tapCount)
            BeepPlayer.beep(528, 55)
            if (tapCount >= 3) {
                // Zeroed before recreate so the count is clean even though the whole activity is
                // rebuilt.
                tapCount = 0
                val nowOn = TMode.toggle(this)
                Toast.makeText(this,
                    if (nowOn) R.string.tmode_on else R.string.tmode_off,
                    Toast.LENGTH_SHORT).show()
                // Recreating re-runs onCreate, which checks TMode again and reapplies or skips the
                // themed chrome.
                recreate()     // rebuild activity in the new mode
            } else {
                tapHandler.postDelayed(tapReset, 500)
            }
        }
    }

    /**
     * Each successive tap pulses the header with a progressively larger glow
     * and a subtle scale bump, while the divider line stretches and dims.
     * In T-Mode the text shadow glows yellow; in normal mode it glows gold.
     */
    private fun pulseHeaderHint(count: Int) {
        val tMode  = TMode.isEnabled(this)
        val glowC  = if (tMode) 0xFFFFFF55.toInt() else getColor(R.color.gold)
        // The radius grows by 7 per tap and is capped at the third: tap 1 gives 15, tap 2 gives
        // 22, tap 3 and later give 29.
        val maxR   = (8f + count.coerceAtMost(3) * 7f)

        // Rises from 0 to maxR and back to 0, so no shadow is left once the pulse ends; the
        // description gets 40% of the radius, and only while visible.
        val glow = ValueAnimator.ofFloat(0f, maxR, 0f).apply {
            duration = 520L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { a ->
                val r = a.animatedValue as Float
                binding.tvHeader.setShadowLayer(r, 0f, 0f, glowC)
                if (binding.tvHeaderDescription.isVisible) {
                    binding.tvHeaderDescription.setShadowLayer(r * 0.4f, 0f, 0f, glowC)
                }
            }
        }

        val scaleX = ObjectAnimator.ofFloat(binding.tvHeader, View.SCALE_X, 1f, 1.035f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.tvHeader, View.SCALE_Y, 1f, 1.035f, 1f)
        val dividerPulse = ObjectAnimator.ofFloat(binding.dividerHeader, View.SCALE_X, 1f, 1.75f, 1f)
        val dividerAlpha = ObjectAnimator.ofFloat(binding.dividerHeader, View.ALPHA, 1f, 0.55f, 1f)

        // The set's duration and interpolator are applied to every child, so all five animations
        // run together over the same 520 ms curve.
        AnimatorSet().apply {
            duration = 520L
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(glow, scaleX, scaleY, dividerPulse, dividerAlpha)
            start()
        }
    }

    // ---------- Header ----------

    private fun updateHeaderText(destId: Int) {
        val tMode = TMode.isEnabled(this)

        // Title: just the page name (description goes to the line below)
        binding.tvHeader.text = when (destId) {
            // In T-Mode these fixed strings replace the string resources, and unknown destinations
            // get an empty title.
            R.id.pelbero_fragment  -> if (tMode) "GOD SPEAKS" else getString(R.string.header_pelbero)
            R.id.voxnoise_fragment -> if (tMode) "THE ORACLE" else getString(R.string.header_voxnoise)
            R.id.about_fragment    -> if (tMode) "ABOUT" else getString(R.string.header_about)
            else -> ""
        }

        // Description — shown separately below the title (not for About)
        binding.tvHeaderDescription.text = when (destId) {
            R.id.pelbero_fragment   -> getString(R.string.header_desc_pelbero)
            R.id.voxnoise_fragment -> getString(R.string.header_desc_voxnoise)
            else                   -> ""
        }
        // Visibility follows the text, so About and unknown destinations, which get an empty
        // description, hide the line, and the tap pulse then skips its shadow.
        binding.tvHeaderDescription.visibility =
            if (binding.tvHeaderDescription.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** Apply TempleOS CGA chrome when T-Mode is active. */
    private fun applyTModeChrome() {
        val black  = Color.BLACK
        val yellow = 0xFFFFFF55.toInt()
        val blue   = 0xFF0000AA.toInt()
        val mono: Typeface = ResourcesCompat.getFont(this, R.font.templeos_font) ?: Typeface.MONOSPACE

        window.statusBarColor     = black
        window.navigationBarColor = black
        binding.appBar.setBackgroundColor(black)
        binding.toolbar.setBackgroundColor(black)
        binding.toolbar.setTitleTextColor(yellow)
        binding.headerContainer.setBackgroundColor(black)
        // Relies on navController being set earlier in onCreate, and falls back to the pelbero
        // destination when none is current yet.
        updateHeaderText(navController.currentDestination?.id ?: R.id.pelbero_fragment)
        binding.tvHeader.setTextColor(yellow)
        binding.tvHeader.typeface     = mono
        binding.tvHeader.letterSpacing = -0.05f
        binding.tvHeader.textSize     = 18f
        binding.tvHeaderDescription.setTextColor(yellow)
        binding.tvHeaderDescription.typeface      = mono
        binding.tvHeaderDescription.letterSpacing = -0.05f
        binding.tvHeaderDescription.textSize      = 12f
        binding.dividerHeader.setBackgroundColor(blue)
        binding.bottomNav.setBackgroundColor(black)
        binding.bottomNav.itemIconTintList = ColorStateList.valueOf(yellow)
        binding.bottomNav.itemTextColor    = ColorStateList.valueOf(yellow)

        // retheme nav labels
        binding.bottomNav.menu.findItem(R.id.pelbero_fragment).title  = "GOD SPEAKS"
        binding.bottomNav.menu.findItem(R.id.voxnoise_fragment).title = "THE ORACLE"
    }

    // ---------- Welcome dialog ----------

    private fun showWelcomeIfFirstRun() {
        val prefs = getSharedPreferences("pelbero_prefs", MODE_PRIVATE)
        // The flag is written before the dialog is shown, so the dialog will not return even if
        // the app closes while it is open.
        if (prefs.getBoolean("welcome_shown", false)) return
        prefs.edit().putBoolean("welcome_shown", true).apply()

        // The parent is null because the dialog supplies its own container for the view.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_welcome, null)
        AlertDialog.Builder(this, R.style.OracleDialog)
            .setView(view)
            .setPositiveButton("BEGIN") { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending reset so the main looper keeps no callback that refers to this
        // destroyed instance.
        tapHandler.removeCallbacks(tapReset)
    }
}
