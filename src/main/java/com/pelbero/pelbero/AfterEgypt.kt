package com.pelbero.pelbero

/**
 * After-Egypt whispers. Deterministic from the seed line: the same
 * seed line always either whispers or doesn't.
 */
object AfterEgypt {
    // roughly one whisper every 12 lines
    private const val RATE = 12L

    fun shouldWhisper(seedLine: String): Boolean {
        // Hex after the first "0x" up to a space; absent or overflowing means no whisper.
        val n = seedLine.substringAfter("0x", "").substringBefore(" ")
            .toLongOrNull(16) ?: return false
        return n % RATE == 0L
    }
}
