/*
 * Holds one app variant's settings: server address and port, image resource ids, type strings and
 * a user type. The secondary constructor sets the branding fields, keeps the network defaults, and
 * can overwrite the shared Constant.warningCenter.
 */
package com.zalderix.walkietalkie.base.audio.bean

import com.zalderix.police.R
import com.zalderix.police.okhttp.Constant

data class AppDetailInfo(
    var udpPort: Int = 10059,
    var baseURL: String = "https://walkie.example:10058/",
    var udpServiceIP: String = "walkie.example",
    var appIcon: Int = R.mipmap.ic_launcher,
    var aboutUsImg: Int = R.mipmap.yjzs,
    var aboutUsLog: Int = R.mipmap.yjlogo,
    var aboutUsDownLoadImage: Int = R.mipmap.yjzsewm,
    var kefuImage: Int = R.drawable.kefucode,
    var appUploadType: String = "YJZS",
    var appNicknameType: String = "YJZS",
    var appInviteType: String = "yjzs",
    @get:JvmName("dJusertypeValue")
    var dJusertype: Int = 1,
    var goRenZheng: Int = 0
) {
    fun getDJusertype(): Int = dJusertype

    /**
     * udpPort, baseURL, udpServiceIP and goRenZheng keep their defaults here; DJusertype comes
     * before AppInviteType in the argument order.
     */
    constructor(
        AppIcon: Int,
        AboutUsImg: Int,
        AboutUsLog: Int,
        AboutUsDownLoadImage: Int,
        AppUploadType: String,
        DJusertype: Int,
        AppInviteType: String,
        AppNicknameType: String,
        kefuImage: Int
    ) : this() {
        this.appIcon = AppIcon
        this.aboutUsImg = AboutUsImg
        this.aboutUsLog = AboutUsLog
        this.aboutUsDownLoadImage = AboutUsDownLoadImage
        this.appUploadType = AppUploadType
        this.appInviteType = AppInviteType
        this.dJusertype = DJusertype
        this.kefuImage = kefuImage
        this.appNicknameType = AppNicknameType
        // The "PAY" variant uses its own warning center page
        if (AppUploadType == "PAY"){
            // This writes global state, so creating one instance changes warningCenter for every
            // later reader.
            Constant.warningCenter =
                "https://warning.example/static/dist/demos/message_connectid_new.html?wxid="
        }
    }
}
