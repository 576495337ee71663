package com.zalderix.walkietalkie.talkpage.viewmodel

/**
 * One stored voice message of a room, as getVoiceHis lists it (the fields of the UDP 1004
 * message). time is epoch ms; duration in seconds. A plain class with only the no-argument
 * constructor, which fastjson (JSON.parseArray, without kotlin-reflect) builds it with.
 */
class GetvoiceHisModel {
    var today: String? = null
    var roomid: String? = null
    var phone: String? = null
    var msgid: String? = null
    var url: String? = null
    var ptname: String? = null
    var txurl: String? = null
    var time: Long = 0
    var duration: String? = null
}
