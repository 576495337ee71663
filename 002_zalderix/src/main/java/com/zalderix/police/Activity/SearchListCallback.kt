package com.zalderix.police.Activity

import com.zalderix.police.Utils.EventBusConfig
import java.io.IOException
import okhttp3.Call

/**
 * Answer of a warning search (Constant.preWraningSearchList) for SensitiveListActivity: the body
 * is posted as SEARCHLIST, a failure ends the loading state on the UI thread.
 */
class SearchListCallback(val activity: SensitiveListActivity) : PostEventCallback(EventBusConfig.SEARCHLIST) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveListSearchFailureRunnable(this))
    }
}
