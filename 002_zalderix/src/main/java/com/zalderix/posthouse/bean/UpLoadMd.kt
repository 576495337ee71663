/*
 * Carries one upload record as strings; every field except coordType stays reassignable.
 */
package com.zalderix.posthouse.bean

data class UpLoadMd(
    var phoneNum: String,
    var trackingNo: String,
    var dw: String,
    var loc: String,
    val coordType: String,
    var lon: String,
    var lat: String,
    var remark: String
)
