/*
 * Ends the loading state of SensitiveAddEditActivity for its search query: it closes the dialog if
 * it is showing and finishes both refresh indicators after 1000 ms.
 */
package com.zalderix.police.Activity

import kotlinx.android.synthetic.main.activity_sensitive_add.*

class SensitiveAddEditSearchListFailureTask: Runnable {
    override fun run() {
        if (callback.activity.mLoadingDialog!!.isShowing) {
            callback.activity.mLoadingDialog!!.dismiss()
        }
        callback.activity.refreshLayout.finishLoadmore(1000)
        callback.activity.refreshLayout.finishRefresh(1000)
    }
    val callback: SensitiveAddEditSearchListCallback

    constructor(mcallback: SensitiveAddEditSearchListCallback) {
        callback = mcallback
    }
}
