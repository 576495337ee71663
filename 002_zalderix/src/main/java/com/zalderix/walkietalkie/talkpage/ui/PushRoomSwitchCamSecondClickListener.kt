/*
 * Same as the first listener: calls GlobalFun.switchcam, then switches the publisher's camera.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View
import com.zalderix.walkietalkie.base.global.GlobalFun

internal object PushRoomSwitchCamSecondClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        GlobalFun.switchcam()
        GlobalFun.nodePublisher.switchCamera()
    }
}
