/*
 * Runs as a long-lived Android service that connects event-bus channels, view-model LiveData and
 * the audio client to a room's lifecycle. onCreate builds the sound pool, registers one forever
 * observer per string event in eventMap plus typed observers through keepForever, and creates the
 * recording client only when App.canpush is true. When leaveTheRoom turns true, it starts the
 * Bluetooth and volume services, registers the volume receiver, creates a location service, fills
 * the view model, may open a room activity, and starts a repeating Send1005 post; a later false
 * undoes these steps. The companion fields give other code the same sound pool, audio client and
 * location service. onDestroy removes every observer recorded in eventObservers and
 * foreverRemovals before releasing the remaining resources.
 */
package com.zalderix.walkietalkie.base.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.zalderix.police.App
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.audio.AudioRecordClient
import com.zalderix.walkietalkie.base.audio.Command
import com.zalderix.walkietalkie.base.global.EventData
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.police.walkietalkie.utils.PlaySound
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.ui.PushRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

/**
 * 全局service
 * 用来处理音频逻控、持有media扬声器、使用liveeventBus监听post过来的事件
 */
class GlobalService : Service(), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    var mediaplayer: MediaPlayer? = null
    /**
     * Keys are LiveEventBus channel names; initDeal reads this map once to register observers, so
     * an entry added after that loop gets no observer.
     */
    private val eventMap = mutableMapOf<String, (String) -> Unit>() // 事件Map，用于初始化livedata的监听
    // 已注册的事件监听，用于销毁时移除
    private val eventObservers = mutableMapOf<String, Observer<String>>()
    // 其余常驻监听的移除操作，销毁时执行
    private val foreverRemovals = mutableListOf<() -> Unit>()
    /**
     * Set by the ERROR handler and cleared 50 ms later on a new Handler, so several ERROR events
     * inside that window show a single toast.
     */
    var isExecuting = false
    private lateinit var btIntent: Intent
    private lateinit var volumeintent: Intent
    /**
     * Lets registVoice and unregistVoice be called repeatedly: registering twice or unregistering
     * a receiver that is not registered would otherwise throw.
     */
    private var isReceiverRegistered = false
    private val mVolumeReceiver = VolumeChangeReceiver()
    var handler = HandlerAction.HANDLER
    var issend1000 = false

    /**
     * After its first run this re-posts itself every 10 seconds and posts an empty Send1005 event
     * each time; only handler.removeCallbacks(runnable) stops the loop.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            LiveEventBus.get<String>("Send1005").post("")
            handler.postDelayed(this, 10 * 1000.toLong()) // 10秒后再次执行
        }
    }


    override fun onCreate() {
        super.onCreate()
        // 创建响应按键声音池
        soundPool = PlaySound()
        // The sound pool must exist before initDeal, because the ERROR handler plays an error
        // sound through it.
        soundPool?.initSoundPool(this)

        // 初始化事件
        initDeal()
        // Both intents are lateinit and must be set before the leaveTheRoom observer is
        // registered, since observeForever delivers a LiveData's current value at once and that
        // branch uses them.
        volumeintent = Intent(this, VolumeChangeService::class.java)
        btIntent = Intent(this, BtLisService::class.java)
        // 创建录音client
        if (App.canpush) {
            // Created only when App.canpush is true; otherwise the companion field keeps its old
            // value, and every ?. call on it does nothing while it is null.
            audioRecordClient = AudioRecordClient()
            audioRecordClient?.initVoice(this)
            audioRecordClient?.startThread()
        }

        // 创建浮窗
        keepForever("FAB_SHOW", String::class.java, Observer<String> { GlobalFun.setFloat().show() })
        // 请求定位
        keepForever("requestLocation", String::class.java, Observer<String> {
            // locService is assigned only when a room is entered, so before the first room entry
            // this request does nothing.
            locService?.start()
            locService?.requestLocation()
        })
        // 处理控制键请求
        keepForever("FABstate", String::class.java, Observer<String> { s ->
            when (s) {
                "Touch_UP" -> {
                    // requireNonNull throws a NullPointerException if currentRoomid is null, which
                    // the leave-room branch sets.
                    GlobalFun.actUp(
                        Objects.requireNonNull(GlobalViewModel.currentRoomid).toString()
                    )
                }
                "Touch_DOWN2" -> GlobalFun.actDown2(
                    Objects.requireNonNull(GlobalViewModel.currentRoomid).toString(),
                    App.getInstance()
                )
                "Touch_DOWN" -> GlobalFun.actDown(
                    Objects.requireNonNull(GlobalViewModel.currentRoomid).toString(),
                    App.getInstance()
                )
            }
        })
        // 监听接收状态，在房间内时振动提醒
        keepForever(GlobalViewModel.isReceive(), Observer { b ->
            if (b != null && b) {
                // Reads the vibration setting with a default of true; the cast assumes a Boolean
                // was stored under that key.
                val o = Sputils.get("zhendong", true)
                if ((o as Boolean) && GlobalViewModel.leaveTheRoom.value != null &&
                    GlobalViewModel.leaveTheRoom.value!!
                ) {
                    // Vibrates for 500 ms only when receiving is true and leaveTheRoom is true,
                    // i.e. while inside a room.
                    VibrateUtils.vibrate(500)
                }
            }
        })
        // 控制首次回调的标志位
        var initState = 0
        // 监听进出房间事件
        keepForever(GlobalViewModel.leaveTheRoom,
            Observer { b ->
                if (b) { // 进入房间
                    val roomItem = RoomListFragment.currentRoomItem
                    if (roomItem != null) {
                        // startForegroundService exists from API 26 (O); older devices fall back
                        // to startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(btIntent)
                        } else {
                            startService(btIntent)
                        }
                        startService(volumeintent)
                        registVoice()
                        // A new LocService is built on each room entry; the leave branch stops the
                        // previous one.
                        locService = LocService(this@GlobalService)
                        locService?.registerListener(locService?.mListener)
                        locService?.setLocationOption(locService?.defaultLocationClientOption)
                        GlobalViewModel.setRoomItem(roomItem)
                        // The user is marked as manager when the logged-in phone equals the room's
                        // ownerid.
                        GlobalViewModel.setIsManger(GlobalFun.phone == roomItem.ownerid)
                        GlobalViewModel.setLoading(false) // 结束加载状态
                        // Rooms of type "3" open PushRoomActivity and any other type opens
                        // PushTalkRoomActivity, both only when App.canpush is true; a null type
                        // becomes the string "null" and takes the second path.
                        if (App.canpush && RoomListFragment.currentRoomItem?.type.toString() == "3") {
                            LogUtils.e("sdasfaefawqw", "进入房间push111111111111111111")
                            val intent = Intent(this@GlobalService, PushRoomActivity::class.java)
                            intent.putExtra("roomids", RoomListFragment.currentRoomItem?.id)
                            // NEW_TASK is required because the activity is started from a Service
                            // context rather than an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else { // 进入独立页面
                            if (App.canpush) {
                                LogUtils.e("sdasfaefawqw", "进入房间pushtalk111111111111111111")
                                val intent =
                                    Intent(this@GlobalService, PushTalkRoomActivity::class.java)
                                intent.putExtra("roomids", RoomListFragment.currentRoomItem?.id)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                        // 每10秒发送Send1005事件
                        handler.removeCallbacks(runnable) // 确保没有重复的Runnable被添加
                        // The first Send1005 goes out after 500 ms and then every 10 s; removing
                        // first keeps a re-entry from running two loops.
                        handler.postDelayed(runnable, 500)
                    }
                } else { // 离开房间
                    // LiveData hands over its current value on registration. Only the first false
                    // is treated as the not-in-room initial state and skipped, so teardown runs
                    // for false values after it.
                    if (initState == 0) { // 未进入房间时的初始值，跳过
                        initState = 1
                        return@Observer
                    }
                    // Teardown mirrors the entry branch: services and the receiver first, then bus
                    // events, UI and shared state.
                    stopService(volumeintent)
                    stopService(btIntent)
                    unregistVoice()
                    // 发送离开房间事件
                    LiveEventBus.get<String>("leave_the_room_1011")
                        .post(GlobalViewModel.currentRoomid)
                    LogUtils.e("sdasfaefawqw", "GlobalFun.dialog  离开房间")
                    // 关闭房间通知
                    CreateNotification.deleteNot()
                    // 关闭浮窗
                    EasyFloat.dismissAppFloat("FAB")
                    // 清除roomItem，currentRoomid
                    GlobalViewModel.clearRoomItem()
                    // Cleared only after leave_the_room_1011 has been posted with the id; doing it
                    // earlier would post null.
                    GlobalViewModel.currentRoomid = null
                    // 清空前台房间Item
                    RoomListFragment.currentRoomItem = null
                    AudioRecordClient.getInstance().canse1005State()
                    GlobalViewModel.setIsManger(false)
                    LiveEventBus.get<String?>("Room_Card_One_Info")
                        .post("Room_Card_One_Info_Defalut")
                    LiveEventBus.get<String?>("RefreshRoomList").post("HomeCardDefault")
                    // Ends the repeating Send1005 loop started on room entry.
                    handler.removeCallbacks(runnable)
                    locService?.stop()
                    // With App.canpush true, the recording thread keeps running after leaving and
                    // is cleared only in onDestroy.
                    if (!App.canpush) {
                        audioRecordClient?.clearThread()
                    }
                }
            })
        // 监听单个房间数据
        keepForever(GlobalViewModel.cardOneInfo, Observer { info: CardOneInfo? ->
            LiveEventBus.get<CardOneInfo?>("UpdataRoomCardInfo").post(info)
        })

    }

    /**
     * 注册音量变化监听
     */
    fun registVoice() {
        if (!isReceiverRegistered) {
            val filter = IntentFilter()
            filter.addAction("android.media.VOLUME_CHANGED_ACTION")
            registerReceiver(mVolumeReceiver, filter)
            isReceiverRegistered = true
        }
    }

    /**
     * 取消注册音量变化监听
     */
    fun unregistVoice() {
        if (isReceiverRegistered) {
            unregisterReceiver(mVolumeReceiver)
            isReceiverRegistered = false
        }
    }


    // 防抖定时器
    private val debounceTimers = mutableMapOf<String, Timer>()

    // 防抖节流方法
    private fun debounce(eventName: String, action: () -> Unit) {
        // Each call cancels the pending timer for this name and schedules a new one, so of calls
        // less than 200 ms apart only the last action runs; it runs on the Timer's own thread.
        debounceTimers[eventName]?.cancel()
        debounceTimers[eventName] = Timer()
        debounceTimers[eventName]?.schedule(object : TimerTask() {
            override fun run() {
                action()
                debounceTimers.remove(eventName)
            }
        }, 200.toLong())
    }

    private fun initDeal(){
        // 松开：结束录音状态；上麦成功：开始录音
        eventMap["Touch_UP"] = { audioRecordClient?.recorderEnd() }
        eventMap["Touch_DOWN"] = { LiveEventBus.get<String>("startVoice").post("") }
        // The payload is ignored; the toast says the user is muted when their phone is in jy_list,
        // and otherwise says they are queued for the mic.
        eventMap["ERROR"] = { s: String ->
            Sputils.put("Speacking", false)
            soundPool?.playError()
            if(!isExecuting){
                isExecuting = true
                GlobalFun.Toast(if(GlobalViewModel.jy_list.contains(GlobalFun.phone)) "您已被禁言..." else "排麦中...")
                Handler().postDelayed(Runnable { isExecuting = false }, 50)
            }
        }
        // "roomid,0" 抢麦，"roomid,1" 放麦
        eventMap["mic_state_1000"] = { s: String ->
            val p = s.split(",")
            audioRecordClient?.sendMsg2(Command.c1000(p[0], p[1]))
        }
        // Receives the room id posted by the leave-room branch in onCreate and forwards it as a
        // 1011 command.
        eventMap["leave_the_room_1011"] = { roomid: String -> audioRecordClient?.sendMsg2(Command.c1011(roomid, null)) }
        // "phone,roomid"
        eventMap["Kick_out_of_the_room_1007"] = { s: String ->
            val p = s.split(",")
            audioRecordClient?.sendMsg2(Command.c1007(p[1], p[0]))
        }
        // Each of the two handlers here sends one command built from the payload: a room
        // dissolution (1008) or a room-count update (2000).
        eventMap["ldissolution_room_1008"] = { roomid: String -> audioRecordClient?.sendMsg2(Command.c1008(roomid)) }
        eventMap["UpdateRoomNum2000"] = { audioRecordClient?.sendMsg2(Command.c2000()) }

        // Each observer is kept in eventObservers so onDestroy can remove exactly these
        // registrations. The other forever observers go through keepForever, which onDestroy
        // undoes as well.
        for ((key, value) in eventMap) {
            val observer = Observer<String> { value(it) }
            eventObservers[key] = observer
            LiveEventBus.get(key, String::class.java).observeForever(observer)
        }

        // item.id!! throws if a RoomItem with a null id is posted on join_room.
        keepForever("join_room", RoomItem::class.java, Observer<RoomItem> { item ->
            audioRecordClient?.let { client ->
                client.sendMsg2(Command.c1001(item, item.id!!))
            }
        })

        // 监听禁言事件
        keepForever("Prohibition", EventData::class.java, Observer<EventData> {
            // Prohibition and Prohibition_secure forward the same EventData fields, as a 1002 and
            // a 1003 command respectively.
            audioRecordClient?.sendMsg2(Command.c1002(it.plistBean, it.index, it.message1))
        })
        keepForever("Prohibition_secure", EventData::class.java, Observer<EventData> {
            audioRecordClient?.sendMsg2(Command.c1003(it.plistBean, it.index, it.message1))
        })
    }

    /**
     * Records a closure that removes this exact observer from the same key and type, so onDestroy
     * can undo it without knowing the key.
     */
    private fun <T> keepForever(key: String, type: Class<T>, observer: Observer<T>) {
        LiveEventBus.get(key, type).observeForever(observer)
        foreverRemovals.add { LiveEventBus.get(key, type).removeObserver(observer) }
    }

    /**
     * The Observer<in T> parameter lets an observer of a supertype of T watch the LiveData;
     * removal uses the same instance.
     */
    private fun <T> keepForever(data: LiveData<T>, observer: Observer<in T>) {
        data.observeForever(observer)
        foreverRemovals.add { data.removeObserver(observer) }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Runs on every start request, not only the first.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 启动前台服务
        startForeground(
            CreateNotification.notificationId,
            CreateNotification.notificationBuilder.build()
        )
        // Drops foreground state and its notification 2.5 s after it was set, so the notification
        // shows only briefly.
        handler.postDelayed(Runnable { stopForeground(true) }, 2500)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        // Each bind returns a new LocalBinder, whose service property gives clients in the same
        // process this instance.
        return LocalBinder()
    }

    /**
     * Observers are removed before resources are released, so no event reaches a client or
     * receiver that is being torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放资源
        for ((key, observer) in eventObservers) {
            LiveEventBus.get(key, String::class.java).removeObserver(observer)
        }
        foreverRemovals.forEach { it() }
        foreverRemovals.clear()
        // Any exception here ends the block and is swallowed, so the steps after the failing one
        // are skipped.
        try {
            unregistVoice()
            audioRecordClient?.clearThread()
            stopService(volumeintent)
            stopService(btIntent)
            // Stops and drops the player only if one has been assigned to mediaplayer.
            mediaplayer?.stop()
            mediaplayer = null
            locService?.stop()
        } catch (ignored: Exception) {
        }
    }

    /**
     * 用于外部获取service实例
     */
    inner class LocalBinder : Binder() {
        val service: GlobalService
            get() = this@GlobalService
    }

    /**
     * These are static, so other classes reach them without a binding; they outlive this instance
     * and are only reassigned by later onCreate calls or room entries.
     */
    companion object {
        // 全局用变量
        var soundPool: PlaySound? = null
        var audioRecordClient: AudioRecordClient? = null
        var locService: LocService? = null
    }

    var base64: String = "AAAAGGZ0eXBtcDQyAAAAAG1wNDFpc29tAAAAKHV1aWRcpwj7Mo5CBahhZQ7KCpWWAAAADDEwLjAuMTgzNjMuMAAAAG5tZGF0AAAAAAAAABAnDEMgBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBAIBDSX5AAAAAAAAB9Pp9Pp9Pp9Pp9Pp9Pp9Pp9Pp9Pp9Pp9Pp9AAAC/m1vb3YAAABsbXZoZAAAAADeilCc3opQnAAAu4AAAAIRAAEAAAEAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAMAAAHBdHJhawAAAFx0a2hkAAAAAd6KUJzeilCcAAAAAgAAAAAAAAIRAAAAAAAAAAAAAAAAAQAAAAABAAAAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAABXW1kaWEAAAAgbWRoZAAAAADeilCc3opQnAAAu4AAAAIRVcQAAAAAAC1oZGxyAAAAAAAAAABzb3VuAAAAAAAAAAAAAAAAU291bmRIYW5kbGVyAAAAAQhtaW5mAAAAEHNtaGQAAAAAAAAAAAAAACRkaW5mAAAAHGRyZWYAAAAAAAAAAQAAAAx1cmwgAAAAAQAAAMxzdGJsAAAAZHN0c2QAAAAAAAAAAQAAAFRtcDRhAAAAAAAAAAEAAAAAAAAAAAACABAAAAAAu4AAAAAAADBlc2RzAAAAAAOAgIAfAAAABICAgBRAFQAGAAACM2gAAjNoBYCAgAIRkAYBAgAAABhzdHRzAAAAAAAAAAEAAAABAAACEQAAABxzdHNjAAAAAAAAAAEAAAABAAAAAQAAAAEAAAAYc3RzegAAAAAAAAAAAAAAAQAAAF4AAAAUc3RjbwAAAAAAAAABAAAAUAAAAMl1ZHRhAAAAkG1ldGEAAAAAAAAAIWhkbHIAAAAAAAAAAG1kaXIAAAAAAAAAAAAAAAAAAAAAY2lsc3QAAAAeqW5hbQAAABZkYXRhAAAAAQAAAADlvZXpn7MAAAAcqWRheQAAABRkYXRhAAAAAQAAAAAyMDIyAAAAIWFBUlQAAAAZZGF0YQAAAAEAAAAA5b2V6Z+z5py6AAAAMVh0cmEAAAApAAAAD1dNL0VuY29kaW5nVGltZQAAAAEAAAAOABUA2rD/dVfYAQ=="

}
