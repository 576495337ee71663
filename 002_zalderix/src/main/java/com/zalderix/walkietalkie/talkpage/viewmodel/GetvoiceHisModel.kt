package com.zalderix.walkietalkie.talkpage.viewmodel

/**
 * One stored voice message of a room, as getVoiceHis lists it (the fields of the UDP 1004
 * message). time is epoch ms; duration in seconds.
 */
data class GetvoiceHisModel(
    var today: String? = null,
    var roomid: String? = null,
    var phone: String? = null,
    var msgid: String? = null,
    var url: String? = null,
    var ptname: String? = null,
    var txurl: String? = null,
    var time: Long = 0,
    var duration: String? = null
)
