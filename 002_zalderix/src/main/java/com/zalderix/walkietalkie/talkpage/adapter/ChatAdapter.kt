/*
 * Backs a RecyclerView chat list in which each ChatMessage's messageType picks one of four row
 * layouts, or a single empty-state row. getItemViewType maps the type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder back and calls its bind.
 * The adapter holds a mutable list that setData replaces and saveData appends to, each followed by
 * a full refresh. An animation high-water mark is shared across all binds. Text rows mask
 * phone-number names, load avatars through Glide and hand voice playback to GlobalFun on tap.
 */
package com.zalderix.walkietalkie.talkpage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.CustomAnimation
import com.zalderix.walkietalkie.base.widget.ItemAnimator
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage

class ChatAdapter(private var dataList: MutableList<ChatMessage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     /**
      * Exposes the live list itself, so changes made through it skip the adapter's notify calls
      * until some other refresh runs.
      */
     val allData: MutableList<ChatMessage>
         get() = this.dataList
     /**
      * Starts at -1 so that position 0 counts as new on its first bind; it is never lowered, not
      * even by setData.
      */
     private var mLastPosition = -1 // 记录最后一次执行动画的 item 的位置

    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val MESSAGE_TYPE_SENT_TEXT = 2
        private const val MESSAGE_TYPE_RECV_TEXT = 3
        private const val MESSAGE_TYPE_MSG_TEXT = 4
        private const val MESSAGE_TYPE_MSG2_TEXT=5
    }
    /**
     * When null, an empty list yields zero rows; when set, getItemCount reports one row, which is
     * inflated from this layout.
     */
    private var emptyViewLayout: Int? = null
     fun setEmptyViewLayout(layoutId: Int) {
         emptyViewLayout = layoutId
         // Needed because setting the layout can change the count of an empty list from 0 to 1.
         notifyDataSetChanged()
     }


     /**
      * No bounds check; an index outside the list throws.
      */
     fun getItem(index: Int): ChatMessage {
         return dataList[index]
     }

    fun setData(newDataList: MutableList<ChatMessage>) {
        // Keeps the caller's list by reference, so later edits the caller makes to it show up here
        // without a notify.
        this.dataList = newDataList
        notifyDataSetChanged()
    }

    fun saveData(item: ChatMessage) {
        this.dataList.add(item) // 添加新的消息到现有列表
        // A full refresh rather than an insert notify; the new last row still animates because its
        // position exceeds mLastPosition.
        notifyDataSetChanged() // 通知数据集发生了变化
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Type 2 is paired with item_chat_receive and type 3 with item_chat_sent; each holder looks up
     * ids from the layout it was given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            MESSAGE_TYPE_SENT_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_receive, parent, false)
                holder = MyViewHolderSENT(view)
            }
            MESSAGE_TYPE_RECV_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sent, parent, false)
                holder = MyViewHolderRECV(view)
            }
            MESSAGE_TYPE_MSG_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_msg, parent, false)
                holder = MyViewHolderMSG(view)
            }
            MESSAGE_TYPE_MSG2_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_msg2, parent, false)
                holder = MyViewHolderMSG2(view)
            }
            else -> {
                // Covers VIEW_TYPE_EMPTY and any messageType outside 2 to 5, using loading_view
                // when no empty layout was set.
                val view = LayoutInflater.from(parent.context).inflate(
                    emptyViewLayout?:R.layout.loading_view, parent, false)
                holder = EmptyViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Click listeners capture the position at bind time, so a row that moves without being rebound
     * reports its old index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            (holder as EmptyViewHolder).bind()
        } else if (getItemViewType(position) == MESSAGE_TYPE_SENT_TEXT) {
            val chatMessage = dataList[position]
            val viewHolderSENT = holder as MyViewHolderSENT
            viewHolderSENT.bind(chatMessage)
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(chatMessage, position)
            }
        } else if (getItemViewType(position) == MESSAGE_TYPE_RECV_TEXT) {
            val chatMessage = dataList[position]
            val viewHolderRECV = holder as MyViewHolderRECV
            viewHolderRECV.bind(chatMessage)
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(chatMessage, position)
            }

        } else if (getItemViewType(position) == MESSAGE_TYPE_MSG_TEXT) {
            val chatMessage = dataList[position]
            val viewHolderMSG = holder as MyViewHolderMSG
            viewHolderMSG.bind(chatMessage)
        }else if (getItemViewType(position) == MESSAGE_TYPE_MSG2_TEXT){
            val chatMessage = dataList[position]
            val viewHolderMSG2 = holder as MyViewHolderMSG2
            viewHolderMSG2.bind(chatMessage)
        }
        // 刚添加的条目需要伴随动画
        if (holder.layoutPosition > mLastPosition) { //这里这个 mLastPosition 是标识最后一次加载的位置
            val animator: ItemAnimator = CustomAnimation
            animator.animator(holder.itemView).start()
            mLastPosition = holder.layoutPosition // 更新最后加载的位置
        }
    }

    override fun getItemCount(): Int {
        // With no messages, this is 1 if an empty layout is set and 0 otherwise.
        return if (dataList.isEmpty() && emptyViewLayout != null) 1 else dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Checked first because the single empty row has position 0 and no list entry to read.
        if (dataList.isEmpty()) {
            return VIEW_TYPE_EMPTY
        }
        val chatMessage = dataList[position]
        // The raw message types are mapped one to one onto the view-type constants; unknown types
        // fall back to the empty row.
        return when (chatMessage.messageType) {
            2 -> MESSAGE_TYPE_SENT_TEXT
            3 -> MESSAGE_TYPE_RECV_TEXT
            4 -> MESSAGE_TYPE_MSG_TEXT
            5->MESSAGE_TYPE_MSG2_TEXT
            else -> VIEW_TYPE_EMPTY
        }
    }

    inner class MyViewHolderSENT(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val view: View = itemView
        @SuppressLint("SetTextI18n")
        fun bind(chatMessages: ChatMessage) {
            val receiveLayout: LinearLayout = view.findViewById(R.id.receive_layout)
            val chat_tx: RoundedImageView = view.findViewById(R.id.chat_tx)
            val contentTextView: TextView = view.findViewById(razerdp.library.R.id.content)
            val iv_avatar: LottieAnimationView = view.findViewById(R.id.iv_avatar)
            val nameItem: TextView = view.findViewById(R.id.name)

            // Stores the message time on the layout under its own id as the key, for code that
            // reads tags later.
            receiveLayout.setTag(R.id.receive_layout, chatMessages.time)
            val title = chatMessages.title
            // When title is null, the name view keeps whatever text it already holds, including
            // text left in a recycled row.
            if (title != null) {
                // 手机号作为名称时隐藏中间四位
                if (RegexUtils.isMobileExact(title)) {
                    // Keeps the first three and last four characters: "13800001234" becomes
                    // "138****1234".
                    nameItem.text = title.substring(0, 3) + "****" + title.substring(title.length - 4, title.length)
                } else {
                    nameItem.text = chatMessages.title
                }
            }

            contentTextView.text = chatMessages.content
            receiveLayout.setOnClickListener {
                // Playback gets the voice URL, the Lottie view, the tapped layout and its measured
                // width, which is read at tap time.
                GlobalFun.playWavUrl(chatMessages.voiceUrl, iv_avatar, receiveLayout, receiveLayout.width, 400)
            }
            // Glide is bound to the top activity rather than to the item view, and it caches both
            // the original and the transformed image on disk.
            Glide.with(ActivityUtils.getTopActivity())
                .load(chatMessages.tx) // 图片地址
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用缓存
                .placeholder(R.mipmap.my_defalut_tx) // 默认图片
                .into(chat_tx) // 图片目标
        }
    }

    inner class MyViewHolderRECV(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val view: View = itemView

        @SuppressLint("SetTextI18n")
        fun bind(chatMessages: ChatMessage) {
            val chat_tx: RoundedImageView = view.findViewById(R.id.chat_tx)
            val contentTextView: TextView = view.findViewById(razerdp.library.R.id.content)
            val sendLayout: LinearLayout = view.findViewById(R.id.send_layout)
            val iv_avatar: LottieAnimationView = view.findViewById(R.id.iv_avatar)
            val nameItem: TextView = view.findViewById(R.id.name)

            // Same tag scheme as the sent row, keyed by send_layout.
            sendLayout.setTag(R.id.send_layout, chatMessages.time)

            val title = chatMessages.title
            if (title != null) {
                // 手机号作为名称时隐藏中间四位
                if (RegexUtils.isMobileExact(title)) {
                    // Same masking as the sent row: the first three and last four characters are
                    // kept around four stars.
                    nameItem.text = title.substring(0, 3) + "****" + title.substring(title.length - 4, title.length)
                } else {
                    nameItem.text = chatMessages.title
                }
            }
            contentTextView.text = chatMessages.content
            sendLayout.setOnClickListener {
                GlobalFun.playWavUrl(chatMessages.voiceUrl, iv_avatar, sendLayout, sendLayout.width, 400)
            }
            Glide.with(ActivityUtils.getTopActivity())
                .load(chatMessages.tx) // 图片地址
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用缓存
                .placeholder(R.mipmap.my_defalut_tx) // 默认图片
                .into(chat_tx) // 图片目标
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // Reads emptey_text from the inflated layout, which must contain that id.
            val emptyText:TextView=itemView.findViewById(R.id.emptey_text)
            val item=GlobalViewModel.roomItem.value
            // A null room item makes this check false, so the code moves on to the owner branch
            // instead of showing the plain no-data text.
            if (item?.voicehis==0){
                emptyText.text="暂无数据"
            }else{
                // Owners are told to turn on voice history in settings; other users are told the
                // owner has not turned it on.
                if (isOwner()){
                    emptyText.text="您暂未开启语音历史，请在设置中开启!"
                }else{
                    emptyText.text="房主尚未开启历史记录"
                }

            }

        }
    }

    inner class MyViewHolderMSG2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val view: View = itemView

        @SuppressLint("SetTextI18n")
        fun bind(chatMessages: ChatMessage) {
            val chat_title: TextView = view.findViewById(R.id.msg_title)
            val chat_msg: TextView = view.findViewById(R.id.msg_time)
            // The title goes into msg_title and the content into msg_time.
            chat_title.text=chatMessages.title
            chat_msg.text=chatMessages.content

        }
    }

    inner class MyViewHolderMSG(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val view: View = itemView
        @SuppressLint("SetTextI18n")
        fun bind(chatMessages: ChatMessage) {
            val chat_msg: TextView = view.findViewById(R.id.msg_time)
            // The !! throws on null content. Content containing that exact timestamp text is shown
            // as blank.
            if (chatMessages.content!!.contains("1970/01/01 08:00:00")) {
                // 如果字符串包含指定内容，清空文本后直接返回
                chat_msg.text = ""
                return
            }
            chat_msg.text = chatMessages.content
            LogUtils.e("gggsffdsfsefsgs", chatMessages.content+",,,,,,")


        }
    }
    fun isOwner(): Boolean {
        // Compares the room owner id with the stored phone value; when there is no room item,
        // ownerid is null and the nullable equals returns true only if the phone value is also
        // null.
        return GlobalViewModel.roomItem.value?.ownerid.equals(GlobalFun.phone)
    }

    /**
     * Fired only by the sent and received text rows; the two notice row types get no click
     * handler.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ChatMessage, position: Int)
    }
}
