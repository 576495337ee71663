/*
 * Fills one room row from a nullable RoomItem and looks up each child view again on every bind. A
 * null item leaves the name fields empty, shows a count of 0 and hides the avatar strip. The row's
 * state icon compares the item's id with the global current room id.
 */
package com.zalderix.walkietalkie.mainpage.source

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.adapter.SameItemImageAdapter
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

class RoomViewHolder(private var view: View) : RecyclerView.ViewHolder(view) {
    fun bind(roomItem: RoomItem?) {
        view.findViewById<TextView>(R.id.room_name).apply {
            text = roomItem?.name
        }
        view.findViewById<TextView>(R.id.room_num).apply {
            text = roomItem?.anothername
        }
        view.findViewById<TextView>(R.id.room_count).apply {
            text = roomItem?.roomnum ?: "0"
        }

        // A new horizontal layout manager and adapter are built on each bind, with the top
        // activity as context. stackFromEnd lays the avatars out from the end of the strip.
        view.findViewById<RecyclerView>(R.id.pile_avert_view).apply {
            val layoutManager = LinearLayoutManager(
                ActivityUtils.getTopActivity(), LinearLayoutManager.HORIZONTAL, false
            )
            layoutManager.stackFromEnd = true
            setLayoutManager(
                layoutManager
            )
            if (roomItem != null && roomItem.images != null) {
                adapter = SameItemImageAdapter(ActivityUtils.getTopActivity(), roomItem.images!!)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        view.findViewById<LottieAnimationView>(R.id.lock).apply {
            // The lock shows only when type is the string "1".
            visibility = if (roomItem?.type == "1") View.VISIBLE else View.GONE
        }
        view.findViewById<ImageView>(R.id.roomstate).apply {
            // INVISIBLE keeps the icon's space in the row. If both the item and the current room
            // id are null, they compare equal and the icon shows.
            visibility = if (GlobalViewModel.getCurrentRoomid() != roomItem?.id)
                View.INVISIBLE
            else
                View.VISIBLE
        }

    }


    fun showEmptyState() {

    }
}
