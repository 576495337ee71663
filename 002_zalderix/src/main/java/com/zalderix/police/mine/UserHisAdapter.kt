/*
 * Shows a list of FunctionItem usage records in a RecyclerView, one row each with an icon, a name
 * and a time text. If the list is empty and an empty layout has been set, the adapter shows one
 * empty-view row instead. Clicks on a row go to the registered listener with the row's item and
 * position. Each row plays an entry animation only the first time a position beyond any earlier
 * animated one is bound.
 */
package com.zalderix.police.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.View.editmenu.FunctionItem
import com.zalderix.walkietalkie.base.widget.CustomAnimation

/**
 * 功能使用记录适配器
 */
class UserHisAdapter (private var dataList: List<FunctionItem>, private var context: Context) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * When this is null, an empty list shows zero rows instead of an empty view.
     */
    private var emptyViewLayout: Int? = null
    /**
     * This is the highest layout position animated so far. It starts at -1 so that row 0 animates,
     * and setData does not reset it.
     */
    private var mLastPosition = -1

    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_NORMAL = 0
    }

    /**
     * The whole list is refreshed because the item count can change from 0 to 1 here.
     */
    fun setEmptyViewLayout(layoutId: Int) {
        this.emptyViewLayout = layoutId
        notifyDataSetChanged()
    }

    fun getAllData(): List<FunctionItem> {
        return dataList
    }

    fun getItem(index: Int): FunctionItem {
        return dataList[index]
    }

    fun setData(newDataList: List<FunctionItem>) {
        this.dataList = newDataList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: FunctionItem?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != VIEW_TYPE_EMPTY) {
            MyViewHolder(parent.context,
                LayoutInflater.from(parent.context).inflate(R.layout.activity_usehistoryitem, parent, false))
        } else {

            EmptyViewHolder(//活动中的空页
                LayoutInflater.from(parent.context)
                    .inflate(emptyViewLayout ?: R.layout.pointsmall_empty2, parent, false)
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { // 绑定ViewHolder
        if (getItemViewType(position) != VIEW_TYPE_EMPTY) {
            val data = dataList[position]
            (holder as MyViewHolder).bind(data)
            // The listener is read when the click happens, so a listener set after binding still
            // gets the click. The position is the one captured at bind time.
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(data, position)
                    }
                }

            })
            // For example, binding rows 0, 1 and 2 animates each of them. Scrolling back to row 1
            // does not animate it again, because 1 is not greater than 2.
            if (holder.getLayoutPosition() > mLastPosition) {
                CustomAnimation.animator(holder.itemView).start()
                mLastPosition = holder.getLayoutPosition()
            }
            }

        }

    override fun getItemCount(): Int {
        // An empty list with a layout gives 1 row, an empty list without one gives 0, and five
        // items give 5.
        return if (dataList.isEmpty() && emptyViewLayout != null) { // 如果数据为空且布局不为空，返回1，即只显示空View
            1
        } else dataList.size
    }

    override fun getItemViewType(position: Int): Int { // 根据位置判断ViewHolder的类型
        // The type depends only on the list state, not on the position.
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            VIEW_TYPE_EMPTY
        } else VIEW_TYPE_NORMAL
    }

    inner class MyViewHolder(private val act:Context,private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: FunctionItem) { // 绑定数据
            val functionIcon: ImageView =view.findViewById(R.id.functionicon)
            val functionName: TextView=view.findViewById(R.id.functionname)
            val useTime: TextView=view.findViewById(R.id.usetime)
            // For these names only the error text is set. The icon and the time text are left
            // untouched.
            if (item.name== null || item.name?.contains("更多") == true){
                functionName.text="加载错误"
            }else{
            // When offline, only the three names listed get a bundled icon. Any other name keeps
            // whatever icon the view already holds.
            val isOffline= Sputils.get("offlineLogin",true) as Boolean
                if (isOffline){
                   when(item.name){
                       "WIFI探针"-> functionIcon.setImageResource(R.mipmap.wftzhen)
                       "手持侦码"-> functionIcon.setImageResource(R.mipmap.sczma)
                       "5G路测"->functionIcon.setImageResource(R.mipmap.gluce)
                   }
                }else{
                    // The image is loaded through the adapter's context, not the holder's act, and
                    // the placeholder shows while loading.
                    Glide.with(context).load(item.imageUrl).placeholder(R.drawable.historyuseicon).into(functionIcon)
                }
                functionName.text=item.name
                // The time text is taken from the item's background field.
                useTime.text=item.background
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )
}
