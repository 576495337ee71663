/*
 * Ends the loading state of SensitiveAddEditActivity for its list query: it closes the dialog if
 * it is showing and finishes both refresh indicators after 1000 ms.
 */
package com.zalderix.police.Activity

import kotlinx.android.synthetic.main.activity_sensitive_add.*

class SensitiveAddEditPostQueryFailureTask: Runnable {
    override fun run() {
        if (callback.activity.mLoadingDialog!!.isShowing) {
            callback.activity.mLoadingDialog!!.dismiss()
        }
        callback.activity.refreshLayout.finishLoadmore(1000)
        callback.activity.refreshLayout.finishRefresh(1000)
    }

    val callback: SensitiveAddEditPostQueryCallback

    constructor(mcallback: SensitiveAddEditPostQueryCallback ) {
        callback = mcallback
    }
}
