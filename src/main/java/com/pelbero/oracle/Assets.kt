/*
 * Lazily loads three asset files, keeping only non-blank lines, and caches each list for the
 * process lifetime using double-checked locking on the object; pick then draws one entry
 * deterministically from a seed.
 */
package com.pelbero.oracle

import android.content.Context
import java.util.Random

// Asset word and verse lists, read once (non-blank lines only) and cached.
object Assets {

    @Volatile private var verses: List<String>? = null
    @Volatile private var faithfulWords: List<String>? = null
    @Volatile private var kjvWords: List<String>? = null

    fun verses(context: Context): List<String> {
        verses?.let { return it }
        synchronized(this) {
            // This second check inside the lock stops two threads that both saw null from reading
            // the file twice.
            verses?.let { return it }
            val loaded = context.applicationContext.assets.open("kjv.txt")
                .bufferedReader().readLines().filter { it.isNotBlank() }
            verses = loaded
            return loaded
        }
    }

    fun words(context: Context, list: String = "kjv"): List<String> {
        // Any value other than "faithful" selects the kjv word list.
        if (list == "faithful") {
            faithfulWords?.let { return it }
            synchronized(this) {
                faithfulWords?.let { return it }
                val loaded = context.applicationContext.assets.open("faithful_words.txt")
                    .bufferedReader().readLines().filter { it.isNotBlank() }
                faithfulWords = loaded
                return loaded
            }
        } else {
            kjvWords?.let { return it }
            synchronized(this) {
                kjvWords?.let { return it }
                val loaded = context.applicationContext.assets.open("kjv_words.txt")
                    .bufferedReader().readLines().filter { it.isNotBlank() }
                kjvWords = loaded
                return loaded
            }
        }
    }

    /**
     * A given seed always yields the same entry for the same list; the list must be non-empty,
     * since nextInt rejects a bound of zero.
     */
    fun pick(list: List<String>, seed: Long): String = list[Random(seed).nextInt(list.size)]
}
