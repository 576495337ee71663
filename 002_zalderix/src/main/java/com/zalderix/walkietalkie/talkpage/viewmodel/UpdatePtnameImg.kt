/*
 * Sends a new avatar value, together with the phone number from GlobalFun, running
 * UpdatePtnameImgStart as the flow begins and passing each response to UpdatePtnameImgCollect;
 * isShow decides whether loading and toasts are touched.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

//修改用户头像
suspend fun UpdatePtnameImg(
    talkViewModel: TalkViewModel,
    it: String,
    txImage:String,
    isShow:Boolean
) {
    // Failures in the request or while collecting are caught here; with isShow false they pass
    // silently.
    try {
        talkViewModel.resource.updateUserTxImage(GlobalFun.phone,txImage, it)
            .onStart { UpdatePtnameImgStart() }.collectLatest { response -> UpdatePtnameImgCollect(isShow, response) }
    } catch (e: Exception) {
        if (isShow){
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("系统繁忙,请稍后再试！")
        }
        e.message
    }
}
