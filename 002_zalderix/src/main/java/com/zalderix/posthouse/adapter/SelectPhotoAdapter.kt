/*
 * Shows a row of image slots. An item whose type is 0 shows the fixed selectphoto picture, and any
 * other item loads its own image through Glide with disk caching turned off. A tap on a slot
 * reports the item's type and the item to the registered listener. setData must be called before
 * the RecyclerView asks for the item count, because the list starts unset.
 */
package com.zalderix.posthouse.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalderix.police.R
import com.zalderix.posthouse.bean.SelectBean
import com.xuexiang.xui.widget.imageview.RadiusImageView

class SelectPhotoAdapter(private val mActivity: Activity) :
    RecyclerView.Adapter<SelectPhotoAdapter.ViewHolder>() {

    /**
     * Reading this before the first setData throws UninitializedPropertyAccessException.
     */
    private lateinit var list: List<SelectBean>
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(type: Int, item: SelectBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mActivity).inflate(R.layout.select_image, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // Type 0 marks the slot that shows the fixed picture instead of a loaded image.
        if (list[i].type == 0) {
            Glide.with(mActivity).load(R.mipmap.selectphoto)
                .placeholder(R.mipmap.selectphoto)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.imageView)
        } else {
            Glide.with(mActivity)
                .load(list[i].image)
                .placeholder(R.mipmap.selectphoto)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.imageView)
        }
        // The index i is captured when the slot is bound, while the list is read when the tap
        // happens. setData rebinds every row, which keeps the two in step.
        viewHolder.imageView.setOnClickListener { view ->
            onItemClickListener?.onItemClick(list[i].type, list[i])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A copy callers may change and hand back through setData.
     */
    fun getItems(): MutableList<SelectBean> = list.toMutableList()

    /**
     * Only the reference is swapped. Edits to a copy from getItems appear only after that copy is
     * passed back here.
     */
    fun setData(newList: List<SelectBean>) {
        this.list = newList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: RadiusImageView = itemView.findViewById(R.id.selectPhoto)
    }
}
