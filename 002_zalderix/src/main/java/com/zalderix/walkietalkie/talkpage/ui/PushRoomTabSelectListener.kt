/*
 * When the tab at index 2 is selected, posts an empty string on the "mapInit" event channel. Other
 * tabs and reselection do nothing.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus

class PushRoomTabSelectListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        if (position == 2) {
            LiveEventBus.get<String>("mapInit").post("")
        }
    }

    override fun onTabReselect(position: Int) = Unit
}
