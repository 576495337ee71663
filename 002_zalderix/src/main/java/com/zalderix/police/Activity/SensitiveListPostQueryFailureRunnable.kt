/*
 * Runnable that, for a PostQueryCallback, closes its activity's loading dialog if it is showing
 * and tells the refresh header and load-more footer to finish after 1000 ms.
 */
package com.zalderix.police.Activity

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalderix.police.R

internal class SensitiveListPostQueryFailureRunnable(private val callback: PostQueryCallback) :
    Runnable {
    override fun run() {
        if (callback.activity.mLoadingDialog!!.isShowing) callback.activity
            .mLoadingDialog!!.dismiss()
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(1000)
        callback.activity
            .findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
    }
}
