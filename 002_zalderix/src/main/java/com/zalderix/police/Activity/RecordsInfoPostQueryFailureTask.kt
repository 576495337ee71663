package com.zalderix.police.Activity

import kotlinx.android.synthetic.main.activity_records_info.*

class RecordsInfoPostQueryFailureTask: Runnable {
    override fun run() {
        // Cleanup runs only while the dialog is still showing. A failed page is given back, so the
        // next load-more asks for it again.
        if (callback.activity.mLoadingDialog != null && callback.activity.mLoadingDialog!!.isShowing) {
            callback.activity.mLoadingDialog?.dismiss()
            if (callback.activity.currentPage > 1) callback.activity.currentPage -= 1
            callback.activity.refreshLayout.finishLoadmore(500)
            callback.activity.refreshLayout.finishRefresh(500)

        }
    }

    val callback: RecordsInfoPostQueryCallback

    constructor(mcallback: RecordsInfoPostQueryCallback) {
        callback = mcallback
    }
}
