package com.zalderix.walkietalkie.mainpage.bean

/**
 * The walkie-talkie profile of the signed-in user. yyb and company are filled locally for the
 * post-house app.
 */
data class UserInfo(
    var phone: String? = null,
    var ptname: String? = null,
    var imagesrc: String? = null,
    var updatetime: String? = null,
    var yyb: String? = null,
    var company: String? = null
)
