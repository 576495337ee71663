/*
 * Holds four nullable string fields, each defaulting to null, so any subset can be passed.
 */
package com.zalderix.posthouse.bean

data class Kuaidi(
    var code:String? = null,
    var id:String? = null,
    var name:String? = null,
    var reg_mail_no:String? = null,
)
