package com.zalderix.walkietalkie.base.global

import android.view.View

/**
 * The floating window's camera switch.
 */
object SwitchCamClick : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalFun.switchcam()
        GlobalFun.nodePublisher.switchCamera()
    }
}
