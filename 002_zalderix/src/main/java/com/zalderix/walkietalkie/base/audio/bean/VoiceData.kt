package com.zalderix.walkietalkie.base.audio.bean

/**
 * One received voice packet: its Opus bytes and the sender line f ("phone#name...").
 */
class VoiceData(val bytes: ByteArray, val f: String?) {
    /** The sender line under the name the police walkie-talkie (police.walkietalkie) reads it by. */
    val key: String?
        get() = f
}
