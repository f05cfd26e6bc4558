/*
 * Drives a verse screen. Each request marks the state as loading, reads the verse list on the IO
 * dispatcher, gets a seed and a source label from the entropy provider, and uses that seed to pick
 * a verse. It then publishes a fresh state with the split reference and text, a seed line and the
 * history. The two speak methods share this flow and differ only in how the seed is obtained.
 */
package com.pelbero.pelbero

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelbero.oracle.Assets
import com.pelbero.oracle.EntropyProvider
import com.pelbero.oracle.EntropySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PelbeRoViewModel(
    app: Application,
    private val entropy: EntropyProvider = EntropySource
) : AndroidViewModel(app) {

    private val _state = MutableLiveData(PelbeRoState())
    val state: LiveData<PelbeRoState> = _state

    fun speak(sourceForce: String? = null) {
        // The non-null assertion holds because the state starts as PelbeRoState() and is never set
        // to null.
        val cur = _state.value!!
        // Show "generating" indicator
        _state.value = cur.copy(loading = true)
        viewModelScope.launch {
            val verses = withContext(Dispatchers.IO) { Assets.verses(getApplication<Application>()) }
            val (seed, sourceLabel) = entropy.seed(sourceForce)
            val verseRaw = Assets.pick(verses, seed)
            val (ref, text) = parseVerse(verseRaw)
            // Renders the seed as uppercase hex padded to at least eight digits, so a seed of 255
            // becomes "000000FF"; padding never truncates longer values.
            val seedHex = seed.toString(16).uppercase().padStart(8,'0')
            val verseEntry = VerseEntry(
                ref = ref,
                verseText = "\u201c$text\u201d",
                seedLine = "Seed: 0x$seedHex | Source: $sourceLabel"
            )
            val cap = 200
            // History is read when the coroutine finishes, so the new entry goes last;
            // takeLast(200) drops the oldest, turning 200 entries plus one back into 200.
            val newHistory = ((_state.value?.history ?: emptyList()) + verseEntry).takeLast(cap)
            // postValue replaces the whole state and clears loading in the same update.
            _state.postValue(
                PelbeRoState(
                    ref = verseEntry.ref,
                    verseText = verseEntry.verseText,
                    seedLine = verseEntry.seedLine,
                    history = newHistory,
                    loading = false
                )
            )
        }
    }

    /** Seeds the verse pick from the user's timing. */
    fun speakWithUserTiming(elapsedNanos: Long) {
        val cur = _state.value!!
        _state.value = cur.copy(loading = true)
        viewModelScope.launch {
            val verses = withContext(Dispatchers.IO) { Assets.verses(getApplication<Application>()) }
            // The caller's elapsed time is handed to the provider, which returns the seed and its
            // label.
            val (seed, sourceLabel) = entropy.seedFromUserTiming(elapsedNanos)
            val verseRaw = Assets.pick(verses, seed)
            val (ref, text) = parseVerse(verseRaw)
            val seedHex = seed.toString(16).uppercase().padStart(8,'0')
            val verseEntry = VerseEntry(
                ref = ref,
                verseText = "\u201c$text\u201d",
                seedLine = "Seed: 0x$seedHex | Source: $sourceLabel"
            )
            val cap = 200
            val newHistory = ((_state.value?.history ?: emptyList()) + verseEntry).takeLast(cap)
            _state.postValue(
                PelbeRoState(
                    ref = verseEntry.ref,
                    verseText = verseEntry.verseText,
                    seedLine = verseEntry.seedLine,
                    history = newHistory,
                    loading = false
                )
            )
        }
    }

    companion object {
        internal fun parseVerse(line: String): Pair<String, String> {
            val tokens = line.split(" ")
            var idx = -1
            for (i in tokens.indices) {
                val t = tokens[i]
                // The reference ends at the first token that starts with a digit and contains a
                // colon: "John 3:16 For God" gives idx 1, ref "John 3:16", text "For God".
                if (t.isNotEmpty() && t[0].isDigit() && t.contains(":")) { idx = i; break }
            }
            // If no token matches, the match is the first token, or nothing follows it, the whole
            // line becomes the reference and the text is empty.
            if (idx <= 0 || idx + 1 >= tokens.size) return line to ""
            val ref = tokens.subList(0, idx+1).joinToString(" ")
            val txt = tokens.subList(idx+1, tokens.size).joinToString(" ")
            return ref to txt
        }

        fun factory(app: Application, entropy: EntropyProvider = EntropySource): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored; every call builds a PelbeRoViewModel with the captured
                // app and provider.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return PelbeRoViewModel(app, entropy) as T
                }
            }
    }
}
