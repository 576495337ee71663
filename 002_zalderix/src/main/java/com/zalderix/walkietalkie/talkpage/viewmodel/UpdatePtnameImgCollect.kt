/*
 * Applies an avatar-update response like UpdatePtnameCollect, but every loading and toast change
 * is gated on isShow. Storing the parsed UserInfo on code 200 or 201 happens either way, so an
 * update with isShow false still refreshes the global state without any visible feedback.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.UserInfo

suspend fun UpdatePtnameImgCollect(
    isShow: Boolean,
    it: BaseResponse
) {
    if (isShow) {
        GlobalViewModel.setLoading(false)
    }
    if (it.code == 201 || it.code == 200) {
        val gson = Gson()
        // Null data becomes the string "null", which Gson parses to null, leaving the stored user
        // info unchanged.
        val userinfoDao: UserInfo? = gson.fromJson("${it.data}", UserInfo::class.java)
        if (userinfoDao != null) {
            GlobalViewModel.setUserInfo(userinfoDao)
            if (isShow) {
                ToastUtils.showLong("修改成功！")
            }
            LogUtils.e("aasdadaf", "---*createUser*------" + userinfoDao)
        }
    } else {
        if (isShow) {
            ToastUtils.showLong("系统繁忙,请稍后再试！")
        }
    }
}
