package com.pelbero.voxnoise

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
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Keep the word-card list bounded — old words fall off the bottom.
private const val MAX_WORDS = 500

// ── ViewModel ─────────────────────────────────────────────────────────────────

/**
 * Owns the VOX-NOISE generation loop entirely inside [viewModelScope].
 *
 * Uses [EntropySource] unless another [EntropyProvider] is supplied.
 */
class VoxNoiseViewModel(
    app: Application,
    private val entropy: EntropyProvider = EntropySource
) : AndroidViewModel(app) {

    private val _state = MutableLiveData(VoxNoiseState())
    val state: LiveData<VoxNoiseState> = _state

    private val _delayMs = AtomicLong(500L)

    private var job: Job? = null

    /** Update the inter-word delay without restarting the loop. */
    fun setDelay(ms: Long) { _delayMs.set(ms) }

    /**
     * Start the generation loop.
     *
     * @param initialDelayMs  Starting interval between words.
     * @param wordList        Name of the word list to load.
     * @param onWord          Callback invoked with each generated word.
     */
    fun start(initialDelayMs: Long, wordList: String = "kjv", onWord: (String) -> Unit) {
        // A second start while the loop is active returns here, so its delay, word list and
        // callback are ignored.
        if (job?.isActive == true) return
        _delayMs.set(initialDelayMs)
        _state.value = _state.value!!.copy(running = true)

        job = viewModelScope.launch {
            // The word list loads once per start, off the main thread. The loop then continues on
            // the scope's main dispatcher, so onWord runs on the main thread.
            val list = withContext(Dispatchers.IO) { Assets.words(getApplication(), wordList) }
            while (true) {
                val (seed, source) = entropy.seed()
                val word = Assets.pick(list, seed)

                val prev = _state.value!!
                // The newest MAX_WORDS entries are kept: word 501 drops the oldest, leaving 500.
                // wordCount keeps counting past the cap.
                _state.postValue(prev.copy(
                    words      = (prev.words + word).takeLast(MAX_WORDS),
                    wordCount  = prev.wordCount + 1,
                    seedSource = source
                ))

                onWord(word)
                // The delay is read on every pass, so setDelay applies from the next wait onward.
                delay(_delayMs.get())
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        // Assigning value directly means stop must be called on the main thread.
        _state.value = _state.value!!.copy(running = false)
    }

    fun clear() {
        stop()
        // Replaced after stop, so words, count and source all return to their defaults.
        _state.value = VoxNoiseState()
    }

    override fun onCleared() {
        super.onCleared()
        stop()
    }

    // ── Factory ───────────────────────────────────────────────────────────────

    companion object {
        fun factory(app: Application, entropy: EntropyProvider = EntropySource): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Whatever class is requested, this factory returns a VoxNoiseViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    VoxNoiseViewModel(app, entropy) as T
            }
    }
}
