/*
 * If permission is granted, calls GlobalFun.certificate with the activity and the current room
 * item; otherwise it toasts that storage permission is needed to share the QR code.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import io.reactivex.functions.Consumer

internal class PushRoomOnClickPermissionConsumer(
    private val action: PushRoomOnClickAction,
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            // roomItem must hold a value here, or !! throws.
            GlobalFun.certificate(action.activity, GlobalViewModel.roomItem.value!!)
        } else {
            GlobalFun.Toast("生成二维码需要存储权限，请您赋予权限后才能分享二维码")
        }
        // Set whether or not permission was granted.
        action.activity.isshow = true
    }
}
