/*
 * A click listener that ignores every click, including one with a null view.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View

internal object PushRoomVisiblePushNoopClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
