package com.pelbero.oracle

import android.content.Context

/**
 * App-level T-Mode toggle backed by SharedPreferences.
 */
object TMode {
    private const val PREFS = "pelbero_prefs"
    private const val KEY   = "t_mode"

    /**
     * Defaults to false until toggle has run once.
     */
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
               .getBoolean(KEY, false)

    /** Toggles T-Mode and returns the new state. */
    fun toggle(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val newState = !prefs.getBoolean(KEY, false)
        // apply writes to disk asynchronously, but the in-memory value changes at once, so
        // isEnabled sees newState right away.
        prefs.edit().putBoolean(KEY, newState).apply()
        return newState
    }
}
