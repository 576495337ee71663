/*
 * Dismisses the loading dialog of the activity held by the given ErrorRunnable, but only when that
 * dialog exists and is currently showing.
 */
package com.zalderix.police.Activity

internal class DismissLoadingRunnable(private val errorRunnable:ErrorRunnable) : Runnable {
    override fun run() {
        if (errorRunnable.activity.mLoadingDialog!=null && errorRunnable.activity.mLoadingDialog!!.isShowing) {
            if (errorRunnable.activity.mLoadingDialog!=null)
                errorRunnable.activity.mLoadingDialog!!.dismiss()
        }
    }

}
