package com.zalderix.walkietalkie.mainpage.bean

/**
 * One member of a room. jystate: 0 free, 1 muted, 2 speaking; status 2 is online; role 2 is the
 * owner, 3 a manager, 0 a member.
 */
data class PlistBean(
    var phone: String? = null,
    var ptname: String? = null,
    var imagesrc: String? = null,
    var jystate: Int = 0,
    var status: Int = 0,
    var role: Int = 0,
    var joindata: String? = null
)
