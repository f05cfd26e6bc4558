/*
 * Contract for producing a Long seed paired with a String.
 */
package com.pelbero.oracle

interface EntropyProvider {
    suspend fun seed(force: String? = null): Pair<Long, String>

    fun seedFromUserTiming(elapsedNanos: Long): Pair<Long, String>
}
