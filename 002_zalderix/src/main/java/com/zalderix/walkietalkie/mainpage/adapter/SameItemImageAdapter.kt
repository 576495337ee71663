package com.zalderix.walkietalkie.mainpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalderix.police.R

/**
 * The pile of member avatars in a room row.
 */
class SameItemImageAdapter(private val context: Context, private val images: List<String>) :
    RecyclerView.Adapter<SameItemImageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.same_item_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_same_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
            .load(images[position])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.my_defalut_tx)
            .into(holder.image)
    }

    override fun getItemCount(): Int = images.size
}
