package com.zalderix.police.Activity

import java.io.IOException
import okhttp3.Call

/**
 * Answer of the person's warnings (Constant.wraningList) for SensitiveOnePersonWarnActivity.
 */
class SensitiveOnePersonWarnPostQueryCallback(activity: SensitiveOnePersonWarnActivity) : SensitiveOnePersonWarnCallback(activity) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveOnePersonWarnPostQueryFailureRunnable(this, e))
    }
}
