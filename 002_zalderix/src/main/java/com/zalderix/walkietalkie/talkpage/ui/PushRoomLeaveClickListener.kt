/*
 * On click, shows a leave-confirmation dialog on the activity's fragment manager, passing
 * PushRoomLeaveConfirmAction and the no-op PushRoomLeaveCancelAction as its two callbacks.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View
import com.zalderix.walkietalkie.base.global.GlobalFun

internal class PushRoomLeaveClickListener(private val activity: PushRoomActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        GlobalFun.dialog(
            "温馨提示",
            "您确定要离开吗?",
            null,
            null,
            PushRoomLeaveConfirmAction(activity),
            PushRoomLeaveCancelAction
        )
            .show(activity.supportFragmentManager)
    }
}
