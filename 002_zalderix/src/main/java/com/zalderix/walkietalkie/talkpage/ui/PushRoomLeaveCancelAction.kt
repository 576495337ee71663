/*
 * Does nothing when invoked; serves as the leave dialog's cancel callback.
 */
package com.zalderix.walkietalkie.talkpage.ui

internal object PushRoomLeaveCancelAction : () -> Unit {
    override fun invoke() = Unit
}
