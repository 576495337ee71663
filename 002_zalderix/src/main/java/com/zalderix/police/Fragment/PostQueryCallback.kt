package com.zalderix.police.Fragment

import com.zalderix.police.Activity.PostEventCallback
import com.zalderix.police.Utils.EventBusConfig
import java.io.IOException
import okhttp3.Call

/**
 * Answer of a warning page (Constant.wraningList) for FragmentWarnList: the body is posted as
 * WRANNINGLIST, a failure ends the loading state on the UI thread.
 */
class PostQueryCallback(val fragment: FragmentWarnList) : PostEventCallback(EventBusConfig.WRANNINGLIST) {

    override fun onFailure(call: Call, e: IOException) {
        fragment.activity?.runOnUiThread(PostQueryFailureRunnable(this))
    }
}
