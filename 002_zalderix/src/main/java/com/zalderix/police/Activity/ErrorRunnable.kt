package com.zalderix.police.Activity

import android.os.Handler
import com.zalderix.police.Utils.Xtoastutils

/**
 * A failed bill query of OrderAnalyseActivity: tells the user and closes the loading dialog
 * 500 ms later. Runs on the UI thread.
 */
class ErrorRunnable(val activity: OrderAnalyseActivity) : Runnable {
    override fun run() {
        Xtoastutils.info("请求失败，请稍后重试")
        Handler().postDelayed(DismissLoadingRunnable(this), 500)
    }
}
