/*
 * Schedules the loading dialog to close 500 ms later and immediately passes the response text to
 * getRequestData. Handler() binds to the current thread's Looper, and a null dataStr becomes the
 * string "null".
 */
package com.zalderix.police.Activity

import android.os.Handler

internal class QueryResponseRunnable(private val callback:QueryCallback, private val dataStr:String?) : Runnable {

    override fun run() {
        Handler().postDelayed({
            if (callback.activity.mLoadingDialog != null && callback.activity.mLoadingDialog!!.isShowing) {
                if (callback.activity.mLoadingDialog != null)
                    callback.activity.mLoadingDialog!!.dismiss()
            }
        }, 500)
        callback.activity.getRequestData(dataStr.toString())
    }
}
