/*
 * Applies a voice-history setting reply. On code 200 the derived Boolean is saved under
 * VoicehistorySetting and posted on the bus channel of the same name, so stored and live state
 * match. Otherwise the server message is toasted.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.net.BaseResponse

suspend fun TalkViewModel.openVoiceHisResultLambda(response: BaseResponse) {
    try {
        if (response.code == 200) {
            // data must be a Double, or the cast throws and the error is logged; 1.0 yields false,
            // and any other number yields true.
            if ((response.data as Double).toInt() == 1) {
                Sputils.put("VoicehistorySetting", false)
                LiveEventBus.get<Boolean>("VoicehistorySetting").post(false)
            } else {
                Sputils.put("VoicehistorySetting", true)
                LiveEventBus.get<Boolean>("VoicehistorySetting").post(true)
            }
        } else {
            ToastUtils.showLong(response.message)
        }
    } catch (exception: Exception) {
        LogUtils.e("fgdfasasdasdasdasd", "1" + exception.message)
    }
}
