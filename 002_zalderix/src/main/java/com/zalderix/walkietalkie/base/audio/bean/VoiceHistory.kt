/*
 * Immutable record of one voice message; time is a Long, while duration is kept as a String.
 */
package com.zalderix.walkietalkie.base.audio.bean

data class VoiceHistory (
    val today: String,
    val roomid: String,
    val phone: String,
    val msgid: String,
    val url: String,
    val ptname: String,
    val txurl: String,
    val time: Long,
    val duration: String
)
