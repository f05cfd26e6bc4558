package com.pelbero.pelbero

/**
 * Full pelbero UI state.
 */
data class PelbeRoState(
    val ref: String = "",
    val verseText: String = "",
    val seedLine: String = "",
    val loading: Boolean = false,
    val history: List<VerseEntry> = emptyList(),
)
