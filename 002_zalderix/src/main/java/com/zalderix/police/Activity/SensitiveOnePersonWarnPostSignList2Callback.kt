package com.zalderix.police.Activity

import java.io.IOException
import okhttp3.Call

/**
 * Answer of a further page of the person's sign records (Constant.signList) for SensitiveOnePersonWarnActivity.
 */
class SensitiveOnePersonWarnPostSignList2Callback(activity: SensitiveOnePersonWarnActivity) : SensitiveOnePersonWarnCallback(activity) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveOnePersonWarnPostSignList2FailureRunnable(this))
    }
}
