/*
 * Runs after event 2002. While the shared counter is below three, it tears down the publisher and
 * calls visiblepush 500 ms later. Otherwise it hides the push layout, tears down the publisher and
 * resets the counter to zero.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun

internal class PushRoomSetpushRetryRunnable(private val delegate: PushRoomNodePublisherDelegate) : Runnable {
    override fun run() {
        // The delegate has already incremented the counter. From 0, the first two 2002 events
        // retry. The third, with no 2001 in between, reaches 3 and closes.
        if (GlobalFun.tryagain < 3) {
            //重试
            try {
                if (GlobalFun.nodePublisher != null) {
                    GlobalFun.nodePublisher.stopPreview()
                    GlobalFun.nodePublisher.stop()
                    GlobalFun.nodePublisher.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Handler() uses the current thread's looper, which is the UI thread here because of
            // runOnUiThread.
            Handler().postDelayed({ delegate.activity.visiblepush() }, 500)
        } else {
            //否则直接关闭
            val haibo =
                delegate.activity.findViewById<FrameLayout>(R.id.pushfloatlayout)
            haibo.visibility = View.GONE
            try {
                GlobalFun.ispush = false
                GlobalFun.nodePublisher.stopPreview()
                GlobalFun.nodePublisher.stop()
                GlobalFun.nodePublisher.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Lets the next failure start retrying from scratch.
            GlobalFun.tryagain = 0
        }
    }
}
