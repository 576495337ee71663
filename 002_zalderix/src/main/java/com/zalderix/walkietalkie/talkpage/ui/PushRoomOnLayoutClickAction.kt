package com.zalderix.walkietalkie.talkpage.ui

/**
 * Does nothing when invoked; serves as the layout click callback.
 */
internal object PushRoomOnLayoutClickAction : () -> Unit {
    override fun invoke() = Unit
}
