/*
 * Shows a list of scan records, one row per item with name, formatted time, code and a status
 * icon, or a single placeholder row when the list is empty and a placeholder layout is set.
 * Callers replace the list with setData or flip item status with shuaxinData, and both redraw
 * every row. getItemCount and getItemViewType read the same empty-list test, so they agree on
 * whether the placeholder row is shown. A row slides in only the first time the list scrolls
 * further down than before, and clicks on a row's callploce area go to the registered listener.
 */
package com.zalderix.posthouse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalderix.police.R
import com.zalderix.posthouse.bean.ScanBean
import com.zalderix.walkietalkie.base.widget.CustomAnimation

import java.text.SimpleDateFormat
import java.util.Locale

class ScanAdapter(private var dataList: List<ScanBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setEmptyViewLayout is called. While it is null, an empty list shows no rows
     * at all.
     */
    private var emptyViewLayout: Int? = null // Resource ID for empty view layout
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * The highest layout position that has been animated so far. Nothing in the adapter lowers it,
     * so even after setData, rows at or above this position appear without animation.
     */
    private var mLastPosition = -1

    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_NORMAL = 0
    }

    fun getAllData(): List<ScanBean> = dataList

    // Method to set empty view layout
    fun setEmptyViewLayout(layoutId: Int) {
        this.emptyViewLayout = layoutId
        notifyDataSetChanged()
    }

    fun getItem(index: Int): ScanBean = dataList[index]

    fun setData(newDataList: List<ScanBean>) {
        dataList = newDataList
        notifyDataSetChanged()
    }

    /**
     * Changes the existing items in place, setting type to "1" for each item whose id is in the
     * list. Each contains call scans the whole list, so the work grows with both list sizes.
     */
    fun shuaxinData(list: List<String>) {
        dataList.forEach {
            if (list.contains(it.id)) {
                it.type = "1"
            }
        }
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(item: ScanBean, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    emptyViewLayout ?: R.layout.pointsmall_empty2, // Fallback to a default layout if needed
                    parent,
                    false
                )
                EmptyViewHolder(view)
            }

            else -> {
                // Inflate the main item view
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_scan_item, parent, false)
                MyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder row has no data, so nothing is bound for it.
        when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL -> {
                val item = dataList[position]
                with(holder as MyViewHolder) {
                    bind(item)

                    // For example, scrolling down through positions 0 to 5 animates each row once
                    // and leaves the value at 5. Scrolling back to position 2 shows it with no
                    // animation.
                    if (layoutPosition > mLastPosition) {
                        CustomAnimation.animator(holder.itemView).start()
                        mLastPosition = layoutPosition
                    }
                }
            }
        }
    }

    /**
     * For example, an empty list with a placeholder layout gives 1. An empty list without one
     * gives 0, and three items give 3.
     */
    override fun getItemCount(): Int {
        // Return 1 if dataList is empty and we have an empty view layout
        return if (dataList.isEmpty() && emptyViewLayout != null) 1 else dataList.size
    }

    /**
     * The result is the same for every position, because it depends only on the list state.
     */
    override fun getItemViewType(position: Int): Int {
        // Return the view type based on data list and empty view condition
        return if (dataList.isEmpty() && emptyViewLayout != null) VIEW_TYPE_EMPTY else VIEW_TYPE_NORMAL
    }

    inner class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ScanBean) {
            view.findViewById<TextView>(R.id.name).text = item.name
            // A new formatter is made on each bind. It uses the device's default locale.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = simpleDateFormat.format(item.time)
            view.findViewById<TextView>(R.id.time).text = date
            view.findViewById<TextView>(R.id.code).text = item.code
            view.findViewById<LinearLayout>(R.id.callploce).apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The position is read from this holder at click time, not captured when
                        // the row was bound.
                        onItemClickListener?.onItemClick(item, position)
                    }
                })
            }
            var imageView = view.findViewById<ImageView>(R.id.imgtype)
            // Only the exact string "1" picks the first icon. Any other value, including null,
            // picks the second.
            if (item.type == "1") {
                imageView.setImageResource(R.mipmap.yishangchuan)
            } else {
                imageView.setImageResource(R.mipmap.callpolice)
            }
        }
    }

    // Empty view holder for displaying empty view layout
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
