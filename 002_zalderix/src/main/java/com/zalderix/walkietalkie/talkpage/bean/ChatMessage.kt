/*
 * Plain data holder for one chat message; roomid, messageId, messageType, tx and time must be
 * passed, the rest default to null.
 */
package com.zalderix.walkietalkie.talkpage.bean

data class ChatMessage(
    var roomid: String,
    var messageId: String,
    var messageType: Int,
    var tx : String,
    var title: String? = null,
    var content : String? = null,
    val createTime: String? = null,
    val voiceUrl: String? = null,
    val time: Long
)
