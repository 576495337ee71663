package com.zalderix.police.Activity

import java.io.IOException
import okhttp3.Call

/**
 * Answer of the first page of the person's sign records (Constant.signList) for SensitiveOnePersonWarnActivity.
 */
class SensitiveOnePersonWarnPostSignListCallback(activity: SensitiveOnePersonWarnActivity) : SensitiveOnePersonWarnCallback(activity) {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(SensitiveOnePersonWarnPostSignListFailureRunnable(this, e))
    }
}
