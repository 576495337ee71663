/*
 * Shows one room's voice-message history in a pull-to-refresh list, backed by a local SQLite table
 * named voicehis and by lists posted on the Voicehistorys event channel. onCreateView binds the
 * views, then initAdapter registers two lifecycle-bound observers before getAllData starts its
 * first load. getAllData reads the room's stored rows on the IO dispatcher, then on the main
 * thread asks TalkViewModel for the last three days of history. Each list that arrives is merged
 * into the adapter's data after rows with known message ids are dropped and type-4 label rows are
 * added for day changes and for the latest message's time. insertScanBean writes one message into
 * the same table.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.content.ContentValues
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.constant.TimeConstants.HOUR
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.talkpage.adapter.ChatAdapter
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatHistoryFragment() : BaseFragment() {
    // The room is kept in the arguments, so a page that the system recreates still has it.
    constructor(roomids: String) : this() {
        arguments = Bundle().apply { putString("roomids", roomids) }
    }
    /**
     * Gives an empty string when the key is absent; requireArguments throws if the fragment has no
     * arguments at all, as when only the no-arg constructor was used.
     */
    private val roomids: String get() = requireArguments().getString("roomids") ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_chat_list, container, false)
        // The view fields are lateinit, so they must be assigned here before initAdapter,
        // initRefreshLayout and getAllData touch them.
        rvList = view.findViewById(R.id.rv_list)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        initAdapter()
        initRefreshLayout()
        getAllData()
        return view
    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(context)
        rvList.layoutManager = layoutManager
        // Keeps up to 20 off-screen item views ready for reuse without rebinding.
        rvList.setItemViewCacheSize(20)
        rvList.adapter = mAdapter
        mAdapter.setEmptyViewLayout(R.layout.loading_view)
        //小喇叭历史语音清单
        LiveEventBus.get<List<ChatMessage>>("Voicehistorys").observe(this){
            // The spinner stops on every delivery, even an empty one, so a pull-to-refresh always
            // ends once a list is posted.
            refreshLayout.isRefreshing = false
            if (it.isNotEmpty()) {
                // Only rows whose messageId is not yet in the adapter survive; if the adapter
                // holds a and b and the list brings a, b, c, just c is added. Repeats inside the
                // incoming list itself are not compared with each other.
                val allData = mAdapter.allData
                val filter = it.filter { mm ->
                    !allData.any { it.messageId == mm.messageId }
                }.toMutableList()
                //添加时间分割，非当天的前后语音
                val filter1 = filter.filter {chatMessage->  chatMessage.messageType == 3 || chatMessage.messageType == 2}
                // Labels are computed over the type 2 and 3 messages only, but they are inserted
                // into the full filtered list, so other message types stay where they were.
                if(filter1.isNotEmpty()){
                    filter1.forEachIndexed { index, item ->
                        val position = index-1
                        //时间点1，2对比
                        if(position>=0){
                            // Each message is compared with the one before it by calendar date in
                            // the device's time zone.
                            val localdate1 = Instant.ofEpochMilli(filter1[position].time)
                                .atZone(ZoneId.systemDefault()).toLocalDate()

                            val localdate2 = Instant.ofEpochMilli(filter1[index].time)
                                .atZone(ZoneId.systemDefault()).toLocalDate()

                            // For example, a message at 23:50 followed by one at 00:10 the next
                            // day gets a label between them, stamped one millisecond after the
                            // earlier message and showing that moment as yyyy/MM/dd HH:mm:ss.
                            if(!localdate1.isEqual(localdate2)){
                                val timestamp = filter1[position].time+1
                                val s = GlobalFun.getTime(timestamp, "yyyy/MM/dd HH:mm:ss")
                                val chatm = ChatMessage(roomids,"A"+timestamp,4, "", "",
                                    s,"","", timestamp)
                                // indexOf is looked up again for each insert because earlier
                                // labels shift the positions in filter.
                                filter.add(filter.indexOf(filter1[position])+1,chatm)
                            }
                        }
                        //如果是最后一个语音，插入下午or 上午时间
                        if(index == filter1.size-1){

                            // The span between the last message and now, measured in hours by
                            // TimeUtils; its sign depends on which time is later, so abs is taken.
                            val timeSpanByNow = TimeUtils.getTimeSpanByNow(item.time, HOUR)
                            // A message 30 minutes old yields 0 and gets no label; one 3 hours old
                            // passes and gets a morning or afternoon label with its HH:mm time.
                            if(abs(timeSpanByNow)>1){
                                val am = if(TimeUtils.isAm(item.time)) "上午" else "下午"
                                val s = GlobalFun.getTime(item.time, "HH:mm")
                                // Its id uses the current clock, while its time is one millisecond
                                // after the message it follows, so the row sits directly behind
                                // that message.
                                val chatm = ChatMessage(roomids,"A"+System.currentTimeMillis(),
                                    4, "", "",
                                    "$am $s","","",item.time+1)
                                filter.add(filter.indexOf(item)+1,chatm)
                            }
                        }
                    }
                }


                filter.forEach { chatMessage ->
                    if (chatMessage.messageType != 2 && chatMessage.messageType != 3){
                        chatMessage.messageType
                    }
                }
                // The merged rows are appended to the adapter's own list and then handed back
                // through setData, so the new labels and messages follow the earlier ones.
                allData.addAll(filter)
                mAdapter.setData(allData)
            }
            //滑动到最后一条
            layoutManager.smoothScrollToPosition(rvList,null,mAdapter.itemCount-1)
        }
        //小喇叭语音保存功能
        LiveEventBus.get<ChatMessage>("VoicehistorySetting").observe(this){bus->
            mAdapter.saveData(bus)
            //滑动到最后一条
            layoutManager.smoothScrollToPosition(rvList,null,mAdapter.itemCount-1)
        }
    }

    /**
     * The spinner is shown before the reload starts and is cleared only by the next Voicehistorys
     * delivery.
     */
    private fun refresh() {
        refreshLayout.isRefreshing = true
        getAllData()
        LogUtils.e("fgdfasasdasdasdasd","refresh")
    }

    private fun initRefreshLayout() {
        // Sets the spinner colour to RGB 47, 223, 189.
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
    }

    /**
     * Runs on the IO dispatcher within the fragment's lifecycle; any failure, including a missing
     * database, is caught and the row is not written.
     */
    fun insertScanBean(chatMessage: ChatMessage){
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val values = ContentValues().apply {
                    put("roomid", chatMessage.roomid)
                    put("messageId", chatMessage.messageId)
                    put("messageType", chatMessage.messageType )
                    put("tx", chatMessage.tx )
                    put("title", chatMessage.title )
                    put("content", chatMessage.content )
                    put("createTime", chatMessage.createTime )
                    put("voiceUrl", chatMessage.voiceUrl )
                    // The column names match the projection that getAllData reads back.
                    put("time", chatMessage.time)
                }
                val db = GlobalFun.getdb()
                db!!.insert("voicehis", null, values)

            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }
    fun getAllData() {
        try {
            // The work stops if the fragment's lifecycle ends first.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val projection = listOf(
                        "roomid",
                        "messageId",
                        "messageType",
                        "tx",
                        "title",
                        "content",
                        "createTime",
                        "voiceUrl",
                        "time"
                    ).toTypedArray()
                    // The room id is passed as a bound argument rather than written into the SQL
                    // text.
                    val selection = "roomid = ?"
                    val selectionArgs = arrayOf(roomids)
                    val cursor = GlobalFun.getdb()?.query(
                        "voicehis",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        "time ASC",
                    )
                    val mp = ArrayList<ChatMessage>()


                    cursor?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val roomid = cursor.getString(cursor.getColumnIndexOrThrow("roomid"))
                            val messageId =
                                cursor.getString(cursor.getColumnIndexOrThrow("messageId"))
                            // messageType and time are read as strings and converted below, so a
                            // value that is not a number throws and ends the whole load inside the
                            // catch.
                            val messageType =
                                cursor.getString(cursor.getColumnIndexOrThrow("messageType"))
                            val tx = cursor.getString(cursor.getColumnIndexOrThrow("tx"))
                            val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                            val content =
                                cursor.getString(cursor.getColumnIndexOrThrow("content"))
                            val createTime =
                                cursor.getString(cursor.getColumnIndexOrThrow("createTime"))

                            val voiceUrl =
                                cursor.getString(cursor.getColumnIndexOrThrow("voiceUrl"))
                            val time =
                                cursor.getString(cursor.getColumnIndexOrThrow("time"))

                            mp.add(
                                ChatMessage(
                                    roomid,
                                    messageId,
                                    messageType.toInt(),
                                    tx,
                                    title,
                                    content,
                                    createTime,
                                    voiceUrl,
                                    time.toLong()
                                )
                            )
                        }
                    }
                    // Switches to the main thread for the view-model call and the scroll, since
                    // both touch UI-bound objects.
                    launch(Dispatchers.Main) {
                        // 请求最近三天的历史语音并滑动到最后一条
                        val calendar: Calendar = Calendar.getInstance()
                        // Three days in milliseconds: 3600 × 1000 × 24 × 3 = 259,200,000, which
                        // fits in an Int, subtracted from the current time.
                        val timeInMillis = calendar.timeInMillis-(3600*1000*24*3)
                        LogUtils.e("fgdfasasdasdasdasd","从 "+timeInMillis + "----" + GlobalFun.getTime(timeInMillis,"yyyy/MM/dd HH:mm:ss")+"查")
                        viewModel.getVoiceHis(roomids, timeInMillis)
                        // The scroll uses the adapter's current count, so it targets whatever is
                        // listed when this runs.
                        layoutManager.smoothScrollToPosition(rvList,null,mAdapter.itemCount-1)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        catch (e:Exception){
            e.message
        }
    }

    private lateinit var rvList: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Built with the fragment, so the same adapter and its accumulated data stay in use across
     * refreshes.
     */
    private val mAdapter = ChatAdapter(ArrayList())
    /**
     * Resolved lazily through Koin the first time getAllData uses it.
     */
    private val viewModel:TalkViewModel by viewModel()

    override fun onDestroy() {
        super.onDestroy()
    }
}
