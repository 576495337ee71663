/*
 * Leaves the room: clears the leave flag in GlobalViewModel, finishes the activity, then stops and
 * releases the shared publisher.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel

internal class PushRoomLeaveConfirmAction(private val activity: PushRoomActivity) : () -> Unit {
    override fun invoke() {
        //离开房间
        GlobalViewModel.setLeaveTheRoom(false)
        activity.finish()
        try {
            // ispush is cleared first, so it is already false even if the teardown throws; any
            // such exception is swallowed.
            GlobalFun.ispush = false
            GlobalFun.nodePublisher.stopPreview()
            GlobalFun.nodePublisher.stop()
            GlobalFun.nodePublisher.release()
        } catch (e: Exception) {
        }
    }
}
