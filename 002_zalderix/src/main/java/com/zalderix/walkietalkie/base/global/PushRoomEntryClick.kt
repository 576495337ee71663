/*
 * Opens a room screen for the room currently selected in GlobalViewModel when the push panel is
 * clicked. A room of type 3 opens PushRoomActivity, and any other type opens PushTalkRoomActivity;
 * both receive the room id as the "roomids" extra.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Activity.MainActivity
import com.zalderix.walkietalkie.talkpage.ui.PushRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity

object PushRoomEntryClick : View.OnClickListener {
    override fun onClick(view: View?) {
        val roomid = com.zalderix.walkietalkie.base.global.GlobalViewModel.getRoomItem().value?.id
        val type =
            com.zalderix.walkietalkie.base.global.GlobalViewModel.getRoomItem().value?.type.toString()
        if (type == "3") {
            LogUtils.e(
                "sdasfaefawqw", "进入房间push" + "111111111111111111"
            )

            val intent = Intent(MainActivity.getInstance(),
                PushRoomActivity::class.java)
            intent.putExtra("roomids", roomid)
            // NEW_TASK lets the start happen from outside an activity's own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivity(intent)
        } else {
            LogUtils.e(
                "sdasfaefawqw", "进入房间pushtalk" + "111111111111111111"
            )

            val intent = Intent(MainActivity.getInstance(),
                PushTalkRoomActivity::class.java)
            intent.putExtra("roomids", roomid)
            // REORDER_TO_FRONT brings an existing PushTalkRoomActivity forward instead of stacking
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            ActivityUtils.startActivity(intent)
        }
    }
}
