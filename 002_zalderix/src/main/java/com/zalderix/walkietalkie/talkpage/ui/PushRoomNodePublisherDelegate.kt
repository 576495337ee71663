/*
 * Reacts to publisher events. 2001 resets the shared retry counter. 2002 and 2005 increment the
 * counter, show a toast and post a retry runnable to the UI thread.
 */
package com.zalderix.walkietalkie.talkpage.ui

import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun

internal class PushRoomNodePublisherDelegate(val activity: PushRoomActivity) : NodePublisherDelegate {
    override fun onEventCallback(publisher: NodePublisher?, event: Int, msg: String?) {
        LogUtils.e("EventCallback:$event msg:$msg")
        // Any other event code is only logged.
        when (event) {
            2001 -> GlobalFun.tryagain = 0

            // Uses the short retry, which retries while the count is below three, after 500 ms.
            2002 -> {
                GlobalFun.tryagain++
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2002))
                activity.runOnUiThread(PushRoomSetpushRetryRunnable(this))
            }

            // Uses the long retry, which retries while the count is below two, after 1500 ms.
            2005 -> {
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2005))
                GlobalFun.tryagain++
                activity.runOnUiThread(PushRoomSetpushRetryLongRunnable(this))
            }
        }
    }
}
