/*
 * Toggles the camera through GlobalFun.switchcam, then switches the shared publisher's camera.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View
import com.zalderix.walkietalkie.base.global.GlobalFun

internal object PushRoomSwitchCamFirstClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        GlobalFun.switchcam()
        GlobalFun.nodePublisher.switchCamera()
    }
}
