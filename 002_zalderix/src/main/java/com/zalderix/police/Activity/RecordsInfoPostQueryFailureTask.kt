package com.zalderix.police.Activity

import kotlinx.android.synthetic.main.activity_records_info.*

class RecordsInfoPostQueryFailureTask: Runnable {
    override fun run() {
        // Cleanup runs only while the dialog is still showing. Resetting to page 1 makes the next
        // load-more ask for page 2.
        if (callback.activity.mLoadingDialog != null && callback.activity.mLoadingDialog!!.isShowing) {
            callback.activity.mLoadingDialog?.dismiss()
            callback.activity.currentPage = 1
            callback.activity.refreshLayout.finishLoadmore(500)
            callback.activity.refreshLayout.finishRefresh(500)

        }
    }

    val callback: RecordsInfoPostQueryCallback

    constructor(mcallback: RecordsInfoPostQueryCallback) {
        callback = mcallback
    }
}
