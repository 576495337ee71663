/*
 * Turns a voice-history response into a list of GetvoiceHisModel and publishes it through
 * voicehisData. The JSON is parsed on the IO dispatcher, and the list is posted from Main only
 * after parsing returns. Exceptions are only logged, and nothing is posted.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.zalderix.walkietalkie.base.net.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TalkViewModel.getVoiceHisLambda(response: BaseResponse) {
    try {
        val voiceHisList: MutableList<GetvoiceHisModel> = mutableListOf()
        // Any code other than 200 skips parsing, so an empty list is still posted below.
        if (response.code == 200) {
            withContext(Dispatchers.IO) {
                val getvoiceHisModel = arrayListOf<GetvoiceHisModel>()
                getvoiceHisModel.addAll(JSON.parseArray(response.data.toString(), GetvoiceHisModel::class.java))
                voiceHisList.addAll(getvoiceHisModel)
            }
        }
        withContext(Dispatchers.Main) {
            voicehisData.postValue(voiceHisList)
        }
    } catch (exception: Exception) {
        LogUtils.e("fgdfasasdasdasdasd", "3" + exception.message)
    }
}
