/*
 * Plays 16 kHz mono 16-bit PCM through a streaming AudioTrack. startPlaying must run before
 * writeData or stopPlaying, because both use the track it creates.
 */
package com.zalderix.walkietalkie.base.audio

import android.media.AudioFormat
import android.media.AudioTrack

class AudioPlayer {

    private lateinit var audioTrack: AudioTrack
    /**
     * Gates writeData, so data written before startPlaying or after stopPlaying is discarded.
     */
    private var isPlaying = false

    fun startPlaying() {
        val bufferSizeInBytes = AudioTrack.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )

        audioTrack = AudioTrack(
            android.media.AudioManager.STREAM_MUSIC,
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSizeInBytes,
            AudioTrack.MODE_STREAM
        )
        audioTrack.play()
        isPlaying = true
    }

    fun stopPlaying() {
        isPlaying = false
        audioTrack.stop()
        audioTrack.release()
    }

    fun writeData(audioData: ByteArray) {
        if (isPlaying) {
            // Writes the whole array in one call.
            audioTrack.write(audioData, 0, audioData.size)
        }
    }
}
