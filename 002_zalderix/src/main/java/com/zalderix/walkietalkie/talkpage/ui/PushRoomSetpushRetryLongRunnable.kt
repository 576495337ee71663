/*
 * Runs after event 2005. While the shared counter is below two, it tears down the publisher and
 * calls visiblepush 1500 ms later. Otherwise it hides the push layout, tears down the publisher
 * and resets the counter to zero.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun

internal class PushRoomSetpushRetryLongRunnable(private val delegate: PushRoomNodePublisherDelegate) : Runnable {
    override fun run() {
        // The delegate has already incremented the counter. Starting from 0, a first 2005 gives 1
        // and retries. A second one before any 2001 gives 2 and gives up.
        if (GlobalFun.tryagain < 2) {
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
            // Handler() binds to the current thread's looper, which is the UI thread because the
            // delegate posts this runnable through runOnUiThread.
            Handler().postDelayed({ delegate.activity.visiblepush() }, 1500)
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
            // The reset lets a later failure start a fresh round of retries.
            GlobalFun.tryagain = 0
        }
    }
}
