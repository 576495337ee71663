package com.zalderix.police.Activity

import com.zalderix.police.Utils.EventBusConfig
import java.io.IOException
import okhttp3.Call

/**
 * Answer of the warning list (Constant.preWraningList) for SensitiveAddEditActivity: the body is
 * posted as PERWARNINGLIST, a failure ends the loading state on the UI thread.
 */
class SensitiveAddEditPostQueryCallback(val activity: SensitiveAddEditActivity) : PostEventCallback(EventBusConfig.PERWARNINGLIST) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveAddEditPostQueryFailureTask(this))
    }
}
