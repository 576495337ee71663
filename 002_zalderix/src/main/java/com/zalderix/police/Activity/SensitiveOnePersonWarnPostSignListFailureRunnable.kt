package com.zalderix.police.Activity

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalderix.police.R
import com.zalderix.police.Utils.Xtoastutils

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Cleanup after a failed sign-list request. It must run on the main thread because it touches
 * views.
 */
internal class SensitiveOnePersonWarnPostSignListFailureRunnable(
    private val callback: SensitiveOnePersonWarnPostSignListCallback,
    private val e: IOException?
) : Runnable {
    override fun run() {
        // mLoadingDialog must be non-null here.
        if (callback.activity.mLoadingDialog!!.isShowing) {
            callback.activity.mLoadingDialog!!.dismiss()
        }
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(1000)
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
        // Only a timeout, or a timeout cause, gives a toast. Other IOExceptions stay silent, and a null exception
        // gets the generic message.
        if (e != null) {
            if (e is SocketTimeoutException || e.cause is SocketTimeoutException) {
                Xtoastutils.info("网络请求超时，请检查网络连接")
            }
        } else {
            Xtoastutils.info("请求失败，请稍后重试)")
        }
    }
}
