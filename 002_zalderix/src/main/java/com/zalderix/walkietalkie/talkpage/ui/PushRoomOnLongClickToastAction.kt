package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun

/**
 * Toasts a prompt to grant recording permission and try again.
 */
internal object PushRoomOnLongClickToastAction : () -> Unit {
    override fun invoke() {
        GlobalFun.Toast("请授权于录音权限后再试")
    }
}
