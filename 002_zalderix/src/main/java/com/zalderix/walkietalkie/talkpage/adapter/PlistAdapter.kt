/*
 * Shows the members of a talk room in a RecyclerView, with avatar, name, mic state and online
 * state for each row, or a single placeholder row when the list is empty and an empty layout has
 * been set. Data comes in through setData or setData2, and each call replaces the list and the
 * avatar cache key. Binding reads shared GlobalViewModel state (current speaker, receivers,
 * manager flag, network flag) and writes the mic state back into the item. Mic and kick taps reach
 * the listeners set through the two setOnListener overloads, but a toast is shown instead while
 * the network flag is false.
 */
package com.zalderix.walkietalkie.talkpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.makeramen.roundedimageview.RoundedImageView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.CustomAnimation
import com.zalderix.walkietalkie.mainpage.bean.PlistBean

//在线人数适配器
@SuppressLint("NotifyDataSetChanged")
class PlistAdapter(dataList: MutableList<PlistBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataList: MutableList<PlistBean> = dataList
    private var onItemClickListener: OnItemClickListener? = null
    private var clickListener: OnMicImgOnClickListener? = null
    private var clickGetOutListener: OnGetOutOnClickListener? = null
    /**
     * When this is null, an empty list produces zero rows and no placeholder.
     */
    private var emptyViewLayout: Int? = null;
    /**
     * This holds the highest layout position animated so far, so rows animate only when first
     * reaching a new lower position and scrolling back does not replay it; setData does not reset
     * it.
     */
    private var mLastPosition = -1

    fun setEmptyViewLayout(value: Int) {
        this.emptyViewLayout = value;
        notifyDataSetChanged()
    }

    val allData: MutableList<PlistBean>
        get() = dataList


    /**
     * This is passed to Glide as the signature, so each new timestamp from setData or setData2
     * makes the cached avatars count as different and they are loaded again.
     */
    private var keyImgLong: Long = System.currentTimeMillis();

    /**
     * This scans in list order and returns the first row whose phone matches, or null when none
     * does.
     */
    fun getItem(phone: String): PlistBean? {
        return dataList.stream()
            .filter { it.phone == phone }
            .findFirst()
            .orElse(null) // 如果找不到则返回 null
    }

    /**
     * An index outside the list throws, and this includes position 0 of the placeholder row, which
     * has no item.
     */
    fun getItem(index: Int): PlistBean {
        return dataList[index]
    }

    fun setData(newDataList: List<PlistBean>) {
        this.keyImgLong = System.currentTimeMillis()
        this.dataList = newDataList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Later entries with a repeated phone are dropped and the first is kept; this does not notify,
     * so the caller must refresh the view.
     */
    fun setData2(newDataList: List<PlistBean>) {
        this.keyImgLong = System.currentTimeMillis()
        this.dataList = newDataList.distinctBy { it.phone }.toMutableList()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_EMPTY) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(emptyViewLayout ?: R.layout.loading_view, parent, false)
            viewHolder = EmptyViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.fragment_room_plist_item, parent, false)
            viewHolder = MyViewHolder(view)
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has no backing item, so it is left as inflated.
        if (getItemViewType(position) != VIEW_TYPE_EMPTY) {
            val item: PlistBean = dataList[position]
            val myViewHolder = holder as MyViewHolder
            myViewHolder.bind(item, position)
            //item 点击事件
            myViewHolder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(item, position)
            }
            // For example, after positions 0 to 5 have animated, binding position 3 again does
            // nothing, while position 6 animates and moves the mark to 6.
            if (myViewHolder.layoutPosition > mLastPosition) {
                CustomAnimation.animator(holder.itemView).start()
                mLastPosition = myViewHolder.layoutPosition
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, an empty list with a layout set gives 1 row, and an empty list with no
        // layout gives 0.
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            1 // 只有一个加载中的布局项
        } else {
            dataList.size
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The type depends only on the whole list, never on the position, so every row has the
        // same type at any one time.
        return if (dataList.isEmpty() && emptyViewLayout != null) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    inner class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: PlistBean, position: Int) {
            val plist_tx = view.findViewById<RoundedImageView>(R.id.plist_tx)
            val user_name = view.findViewById<TextView>(R.id.user_name)
            val mic_img = view.findViewById<ImageView>(R.id.mic_img)
            val state = view.findViewById<ImageView>(R.id.state)
            val get_out = view.findViewById<ImageView>(R.id.getout)
            val ownerImg = view.findViewById<ImageView>(R.id.ownerimg)

            // Role 2 gets the owner badge and no kick button; a role 0 member who is online gets
            // the kick button when the manager flag is true.
            if (item.role == 2) {
                ownerImg.visibility = View.VISIBLE
                get_out.visibility = View.GONE
            } else {
                if (item.role == 0) {
                    if (item.status == 2 && GlobalViewModel.isManger().value == true) {
                        get_out.visibility = View.VISIBLE
                    }
                }
                ownerImg.visibility = View.GONE
            }

            Glide.with(ActivityUtils.getTopActivity()).load(item.imagesrc)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.my_defalut_tx)
                .signature(ObjectKey(keyImgLong))
                .into(plist_tx)

            user_name.text = item.ptname

            // A row is forced to mic state 2 if its phone is the current speaker or appears in the
            // receiving-speaker value; otherwise the item's own jystate is kept, and the change
            // stays in the item.
            if (!GlobalViewModel.currentSpeackPhone.value.equals(item.phone)) {
                if (GlobalViewModel.currentReceiveSpeackPhone.value!!.contains(
                        item.phone.toString()
                    )
                ) {
                    item.jystate = 2;
                }
            } else {
                item.jystate = 2
            }
            LogUtils.e("sdasssdefsrgrs---", ("" + item.ptname) + "   " + item.jystate + "---")
            // With jystate 0 the first icon is used, with 1 the second, and with any other value
            // the third.
            mic_img.setImageResource(
                if (item.jystate == 0) R.mipmap.plist_speack_u
                else if (item.jystate == 1) R.mipmap.plist_speack_n
                else R.mipmap.plist_speack_s
            )


            // Only status 2 shows the online icon; any other status shows the other icon.
            state.setImageResource(
                if (item.status == 2) R.mipmap.online else R.mipmap.dklianjie
            )
            // When the manager value is null, this block is skipped, so the click listeners and
            // visibility from an earlier bind stay on the recycled view.
            val isManger = GlobalViewModel.isManger().value
            if (isManger != null) {
                if (isManger) {
                    get_out.setOnClickListener {
                        if (GlobalViewModel.netWortListen.value == false) {
                            GlobalFun.Toast("请检查网络是否正常！")
                        } else {
                            clickGetOutListener?.onClick(item, position)
                        }
                    }
                    mic_img.isEnabled = true
                    mic_img.setOnClickListener {
                        if (GlobalViewModel.netWortListen.value == false) {
                            GlobalFun.Toast("请检查网络是否正常！")
                        } else {
                            clickListener?.onClick(item, position)
                        }
                    }
                    // For managers, the kick button is shown only for online role 0 members.
                    if (item.role == 0 && item.status == 2) {
                        get_out.visibility = View.VISIBLE
                        mic_img.visibility = View.VISIBLE
                    } else {
                        get_out.visibility = View.GONE
                    }
                } else {
                    get_out.visibility = View.GONE
                    mic_img.isClickable = false
                    mic_img.isEnabled = false
                }
            }

        }

    }


    interface OnItemClickListener {
        fun onItemClick(item: PlistBean?, position: Int)
    }

    interface OnMicImgOnClickListener {
        fun onClick(item: PlistBean?, index: Int)
    }

    /**
     * Kotlin picks this overload or the one below from the listener's interface type.
     */
    fun setOnListener(listener: OnMicImgOnClickListener) {
        clickListener = listener
    }

    interface OnGetOutOnClickListener {
        fun onClick(item: PlistBean?, index: Int)
    }

    fun setOnListener(listener: OnGetOutOnClickListener) {
        clickGetOutListener = listener
    }


    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 处理加载中布局
    }

    companion object {
        /**
         * These values are used only to choose between the placeholder layout and the member
         * layout.
         */
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_NORMAL = 0
    }
}
