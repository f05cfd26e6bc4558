/*
 * Checks two helpers against fixed inputs: PelbeRoViewModel.parseVerse, which splits a verse line
 * into a reference and its text, and AfterEgypt.shouldWhisper, which reads the seed from a status
 * line.
 */
package com.pelbero.pelbero

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VerseRulesTest {

    @Test
    fun parseVerseSplitsTheReferenceFromTheText() {
        assertEquals("Genesis 1:1" to "In the beginning", PelbeRoViewModel.parseVerse("Genesis 1:1 In the beginning"))
        // A leading number belongs to the book name, so "1 John" stays in the reference.
        assertEquals("1 John 4:8" to "God is love.", PelbeRoViewModel.parseVerse("1 John 4:8 God is love."))
        // A line that has no verse text, including one with no chapter and verse, comes back as
        // the first value with an empty text.
        assertEquals("Selah, and amen" to "", PelbeRoViewModel.parseVerse("Selah, and amen"))
        assertEquals("John 11:35" to "", PelbeRoViewModel.parseVerse("John 11:35"))
    }

    @Test
    fun afterEgyptWhispersForSeedsThatAreMultiplesOfTwelve() {
        // 0x0C is 12 and zero counts as a multiple; 0x0D (13) does not, and a line without a seed
        // never whispers.
        assertTrue(AfterEgypt.shouldWhisper("Seed: 0x0000000C | Source: RDTSC"))
        assertTrue(AfterEgypt.shouldWhisper("Seed: 0x00000000 | Source: RDTSC"))
        assertFalse(AfterEgypt.shouldWhisper("Seed: 0x0000000D | Source: RDTSC"))
        assertFalse(AfterEgypt.shouldWhisper("no seed here"))
    }
}
