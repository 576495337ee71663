package com.zalderix.walkietalkie.mainpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.widget.CustomAnimation
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.source.RoomViewHolder

/**
 * The user's rooms (own and joined). While the list is empty it shows the empty layout, if one
 * is set.
 */
@SuppressLint("NotifyDataSetChanged")
class TalkRecyclerViewAdapter(dataList: MutableList<RoomItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataList: MutableList<RoomItem> = dataList
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var emptyViewLayout: Int? = null
    private var mLastPosition = -1

    interface OnItemClickListener {
        fun onItemClick(item: RoomItem, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(item: RoomItem, position: Int)
    }

    /** The live list. */
    val allData: MutableList<RoomItem>
        get() = dataList

    fun getItem(position: Int): RoomItem = dataList[position]

    fun setData(newDataList: List<RoomItem>) {
        dataList = newDataList.toMutableList()
        notifyDataSetChanged()
    }

    fun removeData(item: RoomItem) {
        val index = dataList.indexOf(item)
        if (index >= 0) {
            dataList.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun setEmptyViewLayout(layout: Int) {
        emptyViewLayout = layout
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnLongItemClickListener(listener: OnItemLongClickListener) {
        onItemLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_EMPTY) {
            EmptyViewHolder(inflater.inflate(emptyViewLayout!!, parent, false))
        } else {
            RoomViewHolder(inflater.inflate(R.layout.item_room_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RoomViewHolder) return
        val item = dataList[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick(item, holder.bindingAdapterPosition)
            true
        }
        if (holder.layoutPosition > mLastPosition) {
            CustomAnimation.animator(holder.itemView).start()
            mLastPosition = holder.layoutPosition
        }
    }

    override fun getItemCount(): Int =
        if (dataList.isEmpty() && emptyViewLayout != null) 1 else dataList.size

    override fun getItemViewType(position: Int): Int =
        if (dataList.isEmpty() && emptyViewLayout != null) VIEW_TYPE_EMPTY else VIEW_TYPE_NORMAL

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
