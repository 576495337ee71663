/*
 * Adapts a list of wallet record JSON objects to a RecyclerView, one row per record showing text,
 * date and a colour-coded amount. When the list is empty and an empty layout has been set, it
 * reports a single placeholder row of a second view type instead. getItemCount and getItemViewType
 * both depend on that same check, so onCreateViewHolder and onBindViewHolder agree on which holder
 * a row gets. setData and setEmptyViewLayout refresh the whole list.
 */
package com.zalderix.police.walletpage.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderix.police.R
import org.json.JSONObject

class ReccordViewAdapter(private var dataList: List<JSONObject>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var emptyViewLayout: Int? = null
    /**
     * The placeholder row appears only after this is called; without it an empty list shows zero
     * rows.
     */
    fun setEmptyViewLayout(layoutId: Int) {
        emptyViewLayout = layoutId
        notifyDataSetChanged()
    }
    fun getAllData(): List<JSONObject> {
        return dataList
    }
    // 获取指定位置的元素
    fun getItem(index: Int): JSONObject {
        return dataList[index]
    }
    // 自定义 ViewHolder 类来持有列表项的视图
    inner class MyViewHolder(private var act: Context,private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: JSONObject) {
            // 将数据模型中的数据绑定到视图上
            view.findViewById<TextView>(R.id.tv_record_text).text = item.getString("content")
            view.findViewById<TextView>(R.id.tv_record_date).text = item.getString("date")
            // Throws NumberFormatException if cost is not numeric; "0" and "12.5" colour green,
            // "-3" red. The displayed text is the raw string, not the parsed number.
            val money = item.getString("cost").toDouble()
            view.findViewById<TextView>(R.id.tv_record_money).text =item.getString("cost")
            if (money>=0) {
                view.findViewById<TextView>(R.id.tv_record_money).setTextColor( Color.GREEN)
            }else{
                view.findViewById<TextView>(R.id.tv_record_money).setTextColor( Color.RED)
            }
        }
    }
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
    fun setData(newDataList: List<JSONObject>) {
        dataList = newDataList
        notifyDataSetChanged()
    }
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return if (viewType == VIEW_TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(
                emptyViewLayout ?: R.layout.wallet_record_item, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.wallet_record_item, parent, false)
            val act:Context = parent.context
            MyViewHolder(act,view)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            // 空视图项不进行绑定
        } else {
            // Normal rows index dataList directly, which is safe because this branch is reached
            // only when the count equals the list size.
            val item = dataList[position]
            val viewHolder = holder as MyViewHolder
            viewHolder.bind(item)
            // 设置列表项的点击事件
            holder.itemView.setOnClickListener {
                // The position is captured at bind time; setData rebinds every row, so it matches
                // the current list.
                onItemClickListener?.onItemClick(item, position)
            }
        }
    }
    override fun getItemCount(): Int {
        // An empty list with an empty layout gives 1; an empty list without one gives 0; three
        // records give 3.
        return if (dataList.isEmpty() && emptyViewLayout != null) 1 else dataList.size
    }
    /**
     * The type ignores position: every row is empty-type or every row is normal, depending only on
     * the list and layout state.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_NORMAL
        }
    }
    // 定义点击监听器接口
    interface OnItemClickListener {
        fun onItemClick(item: JSONObject, position: Int)
    }
}
