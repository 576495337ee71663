package com.zalderix.walkietalkie.mainpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderix.police.R
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.source.RoomViewHolder

/**
 * Rooms found by a search; a tap hands the room to the listener.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchViewAdapter(private var dataList: List<RoomItem> = emptyList()) :
    RecyclerView.Adapter<RoomViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(item: RoomItem, position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setData(list: List<RoomItem>) {
        dataList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_list, parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = dataList.size
}
