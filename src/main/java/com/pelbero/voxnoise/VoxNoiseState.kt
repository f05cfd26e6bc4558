package com.pelbero.voxnoise

// ── UI state ─────────────────────────────────────────────────────────────────

data class VoxNoiseState(
    val words:      List<String> = emptyList(),
    val running:    Boolean      = false,
    val wordCount:  Int          = 0,
    val seedSource: String       = ""
)
