/*
 * Toasts a request for permissions when the combined grant result is false; a true result does
 * nothing.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun
import io.reactivex.functions.Consumer

internal object PushRoomAskPermissionConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (!t) GlobalFun.Toast("请允许权限，以便程序运行")
    }
}
