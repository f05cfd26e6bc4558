/*
 * Holds a verse reference, its text and seed line, stamped with wall-clock milliseconds at
 * construction.
 */
package com.pelbero.pelbero

data class VerseEntry(val ref: String, val verseText: String, val seedLine: String, val timestamp: Long = System.currentTimeMillis())
