/*
 * Runnable holding a SensitiveOnePersonWarnPostQueryCallback and the IOException, if any. When
 * run, it closes the activity's loading dialog if one exists and is showing, tells both refresh
 * animations to finish after 1000 ms, then chooses a toast by the exception.
 */
package com.zalderix.police.Activity

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalderix.police.R
import com.zalderix.police.Utils.Xtoastutils

import java.io.IOException
import java.net.SocketTimeoutException

internal class SensitiveOnePersonWarnPostQueryFailureRunnable(
    private val callback: SensitiveOnePersonWarnPostQueryCallback,
    private val e: IOException?
) : Runnable {
    override fun run() {
        // Unlike the other failure runnables, this one checks the dialog for null before reading
        // isShowing.
        if (callback.activity.mLoadingDialog != null && callback.activity.mLoadingDialog!!.isShowing) {
            if (callback.activity.mLoadingDialog != null) {
                callback.activity.mLoadingDialog!!.dismiss()
            }
        }
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(1000)
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
        // Only a timeout, or a timeout cause, shows a toast. Other IOExceptions show nothing, and a null
        // exception shows the generic message.
        if (e != null) {
            if (e is SocketTimeoutException || e.cause is SocketTimeoutException) {
                Xtoastutils.info("网络请求超时，请检查网络连接")
            }
        } else {
            Xtoastutils.info("请求失败，请稍后重试)")
        }
    }
}
