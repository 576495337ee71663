package com.zalderix.walkietalkie.base.global

import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.R

/**
 * The floating window's push: 2001 resets the failure count; after a failure (2002, 2005) the
 * push is started again, at most twice, then stopped.
 */
object PushPublisherDelegate : NodePublisherDelegate {
    override fun onEventCallback(publisher: NodePublisher?, event: Int, msg: String?) {
        LogUtils.e("EventCallback:$event msg:$msg")
        when (event) {
            2001 -> GlobalFun.tryagain = 0
            2002, 2005 -> {
                GlobalFun.tryagain++
                GlobalFun.Toast(GlobalFun.context.getString(if (event == 2002) R.string.toast_2002 else R.string.toast_2005))
                if (GlobalFun.tryagain < 3) {
                    publisher?.start()
                } else {
                    GlobalFun.ispush = false
                    GlobalFun.tryagain = 0
                    publisher?.stop()
                }
            }
        }
    }
}
