/*
 * Each call starts a new thread that builds a square-wave clip, loads it into a static AudioTrack,
 * plays it and releases the track once playback reaches the last sample.
 */
package com.pelbero.oracle

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack

// Fires a single beep by synthesizing a mono PCM waveform as a short array
// and playing it back with android.media.AudioTrack on a background thread.
object BeepPlayer {

    fun beep(freq: Int = 880, durationMs: Int = 60) {
        Thread {
            val sampleRate = 44100
            // With the defaults, 44100 * 60 / 1000 gives 2646 samples and 44100 / 880 gives a
            // 50-sample period, so the tone is 882 Hz.
            val samples = (sampleRate * durationMs) / 1000
            val period = sampleRate / freq
            // First half of each period is full positive amplitude, second half full negative.
            val audio = ShortArray(samples) { i ->
                if (i % period < period / 2) Short.MAX_VALUE else Short.MIN_VALUE
            }

            try {
                val track = AudioTrack.Builder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build()
                    )
                    .setBufferSizeInBytes(samples * 2)
                    .setTransferMode(AudioTrack.MODE_STATIC)
                    .build()

                // Static mode needs the whole clip written before play; two bytes per 16-bit
                // sample match the buffer size.
                track.write(audio, 0, samples)
                // Reaching the last frame triggers stop and release, so each beep frees its own
                // track.
                track.setNotificationMarkerPosition(samples - 1)
                track.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
                    override fun onMarkerReached(t: AudioTrack) {
                        t.stop()
                        t.release()
                    }
                    override fun onPeriodicNotification(t: AudioTrack) {}
                })
                track.play()
            } catch (e: Exception) {
                // Any failure building or playing the track ends the thread silently.
                return@Thread
            }
        }.start()
    }
}
