package com.zalderix.police.Activity

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Answer of the first page of bills (Constant.orderList) for OrderAnalyseActivity. The body goes
 * to the UI thread through QueryResponseRunnable; a failure shows the error unless the query was
 * the quiet refresh of onResume.
 */
class QueryCallback(val activity: OrderAnalyseActivity, private val isResume: Boolean) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (isResume) {
            activity.runOnUiThread(DismissLoadingRunnable(ErrorRunnable(activity)))
        } else {
            activity.error()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val dataStr = response.body?.string()
        activity.runOnUiThread(QueryResponseRunnable(this, dataStr))
    }
}
