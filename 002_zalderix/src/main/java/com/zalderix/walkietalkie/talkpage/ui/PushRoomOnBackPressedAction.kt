/*
 * Does nothing when invoked; this back-press callback has no effect.
 */
package com.zalderix.walkietalkie.talkpage.ui

internal object PushRoomOnBackPressedAction : () -> Unit {
    override fun invoke() = Unit
}
