package com.zalderix.walkietalkie.base.audio

import com.zalderix.walkietalkie.base.global.GlobalFun

/**
 * The sending thread's own Opus encoder for 16 kHz mono voice.
 */
class opustest {
    private val encoder = GlobalFun.opusEncodeByJavaInit()

    /**
     * Encodes one frame of 16-bit little-endian PCM and returns the Opus packet.
     */
    fun encode(pcm: ByteArray): ByteArray = GlobalFun.opusEncodeByJava(pcm, encoder)
}
