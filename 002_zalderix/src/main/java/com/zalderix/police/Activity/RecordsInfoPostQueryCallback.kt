package com.zalderix.police.Activity

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * Answer of RecordsInfoActivity's record query. OkHttp calls it on a worker thread, so the work is
 * posted to the UI thread as RecordsInfoPostQueryResponseTask or RecordsInfoPostQueryFailureTask.
 */
class RecordsInfoPostQueryCallback(val activity: RecordsInfoActivity) : okhttp3.Callback {

    override fun onResponse(call: Call, response: Response) {
        try {
            val body = response.body?.string() ?: ""
            activity.runOnUiThread(RecordsInfoPostQueryResponseTask(this, body))
        } catch (e: Exception) {
            activity.runOnUiThread(RecordsInfoPostQueryFailureTask(this))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(RecordsInfoPostQueryFailureTask(this))
    }
}
