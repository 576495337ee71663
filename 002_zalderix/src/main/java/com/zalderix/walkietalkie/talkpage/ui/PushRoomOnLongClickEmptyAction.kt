package com.zalderix.walkietalkie.talkpage.ui

/**
 * Does nothing when invoked; serves as a long-click callback.
 */
internal object PushRoomOnLongClickEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
