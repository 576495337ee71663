/*
 * Runnable that, for a SensitiveOnePersonWarnPostSignList2Callback, dismisses the activity's
 * showing loading dialog and finishes its refresh header and load-more footer after 1000 ms; it
 * takes no exception and shows no toast.
 */
package com.zalderix.police.Activity

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalderix.police.R

internal class SensitiveOnePersonWarnPostSignList2FailureRunnable(private val callback: SensitiveOnePersonWarnPostSignList2Callback) :
    Runnable {
    override fun run() {
        if (callback.activity.mLoadingDialog!!.isShowing) {
            callback.activity.mLoadingDialog!!.dismiss()
        }
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(1000)
        callback.activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
    }
}
