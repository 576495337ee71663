/*
 * Handles a profile-update response. Loading is always turned off first. Codes 200 and 201 count
 * as success, and their data is parsed into UserInfo and stored globally, while any other code
 * shows a busy toast.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.UserInfo

suspend fun UpdatePtnameCollect(it: BaseResponse) {
    GlobalViewModel.setLoading(false)
    if (it.code == 201 || it.code == 200) {
        val gson = Gson()
        // The data is turned into a string by the template before Gson parses it.
        val userinfoDao: UserInfo? = gson.fromJson("${it.data}", UserInfo::class.java)
        if (userinfoDao != null) {
            GlobalViewModel.setUserInfo(userinfoDao)
            ToastUtils.showLong("修改成功！")
            LogUtils.e("aasdadaf", "---*createUser*------" + userinfoDao)
        }
    } else {
        ToastUtils.showLong("系统繁忙,请稍后再试！")
    }
}
