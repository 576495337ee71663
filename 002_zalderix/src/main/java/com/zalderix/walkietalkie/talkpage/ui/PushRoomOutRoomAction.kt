/*
 * Clears the global ispush flag and leaves the publisher untouched.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun

internal object PushRoomOutRoomAction : () -> Unit {
    override fun invoke() {
        GlobalFun.ispush = false
    }
}
