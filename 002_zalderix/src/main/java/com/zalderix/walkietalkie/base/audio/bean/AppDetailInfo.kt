package com.zalderix.walkietalkie.base.audio.bean

import com.zalderix.police.R
import com.zalderix.police.okhttp.Constant

data class AppDetailInfo(
    var udpPort: Int = 10059,
    var baseURL: String = "https://walkie.example:10058/",
    var udpServiceIP: String = "walkie.example",
    var AppIcon: Int = R.mipmap.ic_launcher,
    var AboutUsImg: Int = R.mipmap.yjzs,
    var AboutUsLog: Int = R.mipmap.yjlogo,
    var AboutUsDownLoadImage: Int = R.mipmap.yjzsewm,
    var kefuImage: Int = R.drawable.kefucode,
    var AppUploadType: String = "YJZS",
    var AppNicknameType: String = "YJZS",
    var AppInviteType: String = "yjzs",
    var DJusertype: Int = 1,
    var goRenZheng: Int = 0
) {
    /**
     * Starts from the no-arg defaults, so udpPort, baseURL, udpServiceIP and goRenZheng always
     * keep their defaults here. DJusertype comes before AppInviteType in this parameter order.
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
        this.AppIcon = AppIcon
        this.AboutUsImg = AboutUsImg
        this.AboutUsLog = AboutUsLog
        this.AboutUsDownLoadImage = AboutUsDownLoadImage
        this.AppUploadType = AppUploadType
        this.AppInviteType = AppInviteType
        this.DJusertype = DJusertype
        this.kefuImage = kefuImage
        this.AppNicknameType = AppNicknameType
        // The "PAY" variant uses its own warning center page
        if (AppUploadType == "PAY"){
            // Writes shared global state only on an exact, case-sensitive match. Other types leave
            // it untouched, and copy() never reruns this.
            Constant.warningCenter =
                "https://warning.example/static/dist/demos/message_connectid_new.html?wxid="
        }
    }
}
