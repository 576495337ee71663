/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and hands it out in fixed-size chunks. The
 * constructor fixes the chunk size; startRecording opens an AudioRecord and starts a background
 * thread that reads chunks until stopRecording clears the shared flag and releases the recorder.
 */
package com.zalderix.walkietalkie.base.audio

import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.app.ActivityCompat
import kotlin.concurrent.thread

class AudioManager(private val context: Context) {

    private lateinit var audioRecord: AudioRecord
    /**
     * Volatile because the reading thread polls this flag while stopRecording clears it from the
     * caller's thread.
     */
    @Volatile
    private var isRecording = false
    private val bufferSizeInBytes: Int

    init {
        // 计算合适的缓冲区大小：321..639 之外的值收敛到 320 或 640
        var minBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // For example, a platform minimum of 1280 becomes 640, 200 becomes 320, and 500 is kept
        // unchanged.
        if (minBufferSize !in 321..639) {
            minBufferSize = if (minBufferSize >= 640) 640 else 320
        }
        bufferSizeInBytes = minBufferSize
    }

    fun startRecording(onAudioDataAvailable: (ByteArray) -> Unit) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return
        } else {
            // The chunk size may have been clamped below the platform minimum, so the recorder's
            // own buffer uses the larger of the two.
            val recorderBufferSize = maxOf(bufferSizeInBytes, AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
            audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recorderBufferSize)
            audioRecord.startRecording()
            isRecording = true

            thread {
                val audioBuffer = ByteArray(bufferSizeInBytes)
                while (isRecording) {
                    val bytesRead = audioRecord.read(audioBuffer, 0, bufferSizeInBytes)
                    // Short reads and negative error codes are dropped, so the callback only ever
                    // sees full chunks.
                    if (bytesRead == bufferSizeInBytes) {
                        // The buffer is reused on every loop pass, so each callback gets its own
                        // copy.
                        onAudioDataAvailable(audioBuffer.copyOf())
                    }
                }
            }
        }
    }

    fun stopRecording() {
        if (isRecording) {
            isRecording = false
            audioRecord.stop()
            audioRecord.release()
        }
    }
}
