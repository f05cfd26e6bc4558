/*
 * Unit checks of helper rules: splitting a seed line at the bar, word wrapping by measured width,
 * export file names under T-mode, and when EntropySource fetches from NIST instead of reusing its
 * cache. resetForTest sets the cache state (value, label, fetch time, last attempt), and
 * nistLastAttempt then shows whether seed tried a fetch. An unchanged value means no attempt was
 * made, and a value at or after now means one was.
 */
package com.pelbero.oracle

import android.graphics.Paint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OracleRulesTest {

    @Test
    fun seedLineSplitsAtTheBar() {
        // Both halves are trimmed; a line without a bar gives an empty second half.
        assertEquals("Seed: 0x0000ABCD" to "Source: RDTSC",
            QuoteImageExporter.splitSeedLine(" Seed: 0x0000ABCD | Source: RDTSC "))
        assertEquals("Seed: 0x0000ABCD" to "", QuoteImageExporter.splitSeedLine("Seed: 0x0000ABCD"))
    }

    @Test
    fun wrapTextKeepsEveryWordWithinTheWidth() {
        val paint = Paint().apply { textSize = 10f }
        val text = "In the beginning was the Word, and the Word was with God, and the Word was God."
        val lines = QuoteImageExporter.wrapText(text, paint, 120f)
        assertTrue(lines.size > 1)
        // Every line fits the width, and joining with single spaces gives back the input, so no
        // word is lost or split.
        assertTrue(lines.all { QuoteImageExporter.measureText(it, paint) <= 120f })
        assertEquals(text, lines.joinToString(" "))
        // A word too long for the width stays whole on a line of its own instead of being broken.
        assertEquals(listOf("Mahershalalhashbaz", "the"), QuoteImageExporter.wrapText("Mahershalalhashbaz the", paint, 40f))
        // Blank input gives no lines at all.
        assertEquals(emptyList<String>(), QuoteImageExporter.wrapText("  ", paint, 40f))
    }

    @Test
    fun exportNamesFollowTMode() {
        assertEquals("pelbero_20260801_120000.txt", TranscriptExporter.buildFilename("20260801_120000", false))
        // With the same stamp, only the prefix changes when the flag is set.
        assertEquals("REDSEA_20260801_120000.txt", TranscriptExporter.buildFilename("20260801_120000", true))
    }

    @Test
    fun freshNistValueIsMixedInWithoutAFetch() = runBlocking {
        val now = System.currentTimeMillis()
        // The value was fetched just now and the last attempt was 1 s ago, so the value is fresh;
        // it is mixed in, and the unchanged last attempt proves no fetch was made.
        EntropySource.resetForTest(value = 0x1234L, label = "NIST-TCP", at = now, lastAttempt = now - 1_000)
        assertEquals("RDTSC+sys+rand+NIST-TCP", EntropySource.seed(null).second)
        assertEquals(now - 1_000, EntropySource.nistLastAttempt)
    }

    @Test
    fun staleNistValueWaitsForTheIntervalAndBacksOffAfterFailures() = runBlocking {
        val now = System.currentTimeMillis()
        // The value was fetched 120 s ago, so it is stale, but the last attempt was only 30 s ago,
        // which is still inside the retry interval, so no attempt is made.
        EntropySource.resetForTest(value = 0x1234L, label = "NIST-TCP", at = now - 120_000, lastAttempt = now - 30_000)
        EntropySource.seed(null)
        assertEquals(now - 30_000, EntropySource.nistLastAttempt)

        EntropySource.resetForTest(value = 0x1234L, label = "NIST-TCP", at = now - 120_000, lastAttempt = now - 120_000)
        // With three failures, 120 s since the last attempt is still too soon, so the backoff
        // grows with the failure count.
        EntropySource.nistFailCount = 3
        EntropySource.seed(null)
        assertEquals(now - 120_000, EntropySource.nistLastAttempt)

        // With two failures the same 120 s is enough, so a fetch is attempted and stamps the
        // current time.
        EntropySource.nistFailCount = 2
        EntropySource.seed(null)
        assertTrue(EntropySource.nistLastAttempt >= now)
    }

    @Test
    fun forcedNistFetchIgnoresTheCache() = runBlocking {
        val now = System.currentTimeMillis()
        EntropySource.resetForTest(value = 0x1234L, label = "NIST-TCP", at = now, lastAttempt = now - 10)
        // A forced "nist" draw attempts a fetch even though the cached value is only 10 ms old.
        EntropySource.seed("nist")
        assertTrue(EntropySource.nistLastAttempt >= now)
    }
}
