package com.zalderix.police.Activity

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * An answer of one of SensitiveOnePersonWarnActivity's lists: the body is shown on the UI thread;
 * subclasses say what a failure does.
 */
abstract class SensitiveOnePersonWarnCallback(val activity: SensitiveOnePersonWarnActivity) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        activity.runOnUiThread { activity.showList(body) }
    }
}
