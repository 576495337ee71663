package com.zalderix.walkietalkie.mainpage.source

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zalderix.police.R
import com.zalderix.walkietalkie.mainpage.adapter.SearchViewAdapter
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

/**
 * The paged list of all rooms; setData shows a plain list (search results) instead.
 */
class RoomAdapter : PagingDataAdapter<RoomItem, RoomViewHolder>(DIFF) {

    private var onItemClickListener: SearchViewAdapter.OnItemClickListener? = null

    fun setOnItemClickListener(listener: SearchViewAdapter.OnItemClickListener) {
        onItemClickListener = listener
    }

    suspend fun setData(list: List<RoomItem>) {
        submitData(PagingData.from(list))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_list, parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            if (item != null) onItemClickListener?.onItemClick(item, holder.bindingAdapterPosition)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<RoomItem>() {
            override fun areItemsTheSame(oldItem: RoomItem, newItem: RoomItem): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RoomItem, newItem: RoomItem): Boolean = oldItem == newItem
        }
    }
}
