package com.zalderix.police.Activity

import com.zalderix.police.Utils.EventBusConfig
import java.io.IOException
import okhttp3.Call

/**
 * Answer of a warning-list page (Constant.preWraningList) for SensitiveListActivity: the body is
 * posted as PERWARNINGLIST, a failure ends the loading state on the UI thread.
 */
class PostQueryCallback(val activity: SensitiveListActivity) : PostEventCallback(EventBusConfig.PERWARNINGLIST) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveListPostQueryFailureRunnable(this))
    }
}
