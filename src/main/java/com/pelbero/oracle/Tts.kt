/*
 * Wraps TextToSpeech using the application context. speak does nothing until onInit reports
 * success, which also sets US English and a 0.75 speech rate. Each speak call flushes any queued
 * speech, and shutdown releases the engine.
 */
package com.pelbero.oracle

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

class Tts(context: Context) : TextToSpeech.OnInitListener {
    private val tts = TextToSpeech(context.applicationContext, this)
    private var ready = false

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts.language = Locale.US
            tts.setSpeechRate(0.75f)
            ready = true
        }
    }

    fun speak(text: String) {
        if (!ready) return
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "voxterry_utt")
    }

    fun shutdown() {
        tts.stop()
        tts.shutdown()
    }
}
