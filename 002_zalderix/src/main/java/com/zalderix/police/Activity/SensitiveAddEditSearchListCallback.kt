package com.zalderix.police.Activity

import com.zalderix.police.Utils.EventBusConfig
import java.io.IOException
import okhttp3.Call

/**
 * Answer of a warning search (Constant.preWraningSearchList) for SensitiveAddEditActivity: the
 * body is posted as SEARCHLIST, a failure ends the loading state on the UI thread.
 */
class SensitiveAddEditSearchListCallback(val activity: SensitiveAddEditActivity) : PostEventCallback(EventBusConfig.SEARCHLIST) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveAddEditSearchListFailureTask(this))
    }
}
