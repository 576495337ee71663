/*
 * Handles an avatar upload reply. On 200 the touxiang field of the returned JSON is saved as
 * touPic and passed, with the stored petname, to updatePtnameImg. On 201 or any other code,
 * loading is cleared and the server's message or a generic message is toasted.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponseImg

suspend fun TalkViewModel.updateImgLambda(img: BaseResponseImg) {
    if (img.code == 200) {
        LogUtils.e("updatePtnameImg", img.data.toString())
        val jsonObj = JSON.parseObject(img.data.toString())
        Sputils.put("touPic", jsonObj.getString("touxiang"))
        updatePtnameImg(jsonObj.getString("touxiang"), Sputils.get("petname", "") as String, true)
    } else if (img.code == 201) {
        GlobalViewModel.setLoading(false)
        ToastUtils.showLong(img.msg)
    } else {
        GlobalViewModel.setLoading(false)
        ToastUtils.showLong("修改失败,请稍后再试！")
    }
}
