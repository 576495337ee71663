/*
 * Runs the screen a user sees while inside a push-to-talk room. It builds three tab pages, shows a
 * card with the current speaker, and turns the bottom bar's hold-and-release gestures into
 * "mic_state_1000" events. Two timers on the main looper count seconds while
 * GlobalViewModel.speacking or isReceive is true, and each tick publishes a CardOneInfo through
 * GlobalViewModel.setCardOneInfo. The "UpdataRoomCardInfo" observer draws incoming cards, switches
 * the Lottie wave animation and updates the notification. Leaving the room either brings
 * MainActivity forward with a floating window or finishes the activity after stopping
 * GlobalFun.nodePublisher.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cn.nodemedia.NodeCameraView
import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VolumeUtils
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.permissionx.guolindev.PermissionX
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.audio.AudioRecordClient
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.service.CreateNotification
import com.zalderix.walkietalkie.base.service.GlobalService
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom
import com.zalderix.walkietalkie.base.widget.NonSwipeableViewPager
import com.zalderix.walkietalkie.mainpage.AllRoomActivity
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.fragment.ChatHistoryFragment
import com.zalderix.walkietalkie.talkpage.fragment.DwFragment
import com.zalderix.walkietalkie.talkpage.fragment.PListFragment
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import com.xuexiang.xui.utils.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles the bottom bar's clicks, touches and long presses, plus clicks on its own header views.
 * initConfigs registers it for all three bottom-bar callbacks with setOnListener(this, this,
 * this).
 */
class PushRoomActivity : BaseActivity(),
    BottomNavigationBarRoom.onBottomNavClickListener,
    BottomNavigationBarRoom.onBottomCenterOnTouchListener,
    View.OnClickListener,
    BottomNavigationBarRoom.onBottomCenterOnLongClickListener {
    /**
     * Observers are kept in fields because onDestroy must pass the same instances to
     * removeObserver. Otherwise the observeForever registrations would outlive the activity.
     */
    private lateinit var getOutOfTheRoomObserver: Observer<String>
    private lateinit var roomCardOneInfoObserver: Observer<String>
    private lateinit var speackingObserver: Observer<Boolean>
    private lateinit var isReceiveObserver: Observer<Boolean>
    private lateinit var bnv_main_room: BottomNavigationBarRoom
    private lateinit var tab_layout: SlidingTabLayout
    private lateinit var room_details: ImageView
    private lateinit var room_share: ImageView
    private lateinit var room_back: LinearLayout
    private lateinit var audioManager: AudioManager
    /**
     * onLongClick sets this to true only after it posts the mic-down event. On release, onTouch
     * posts mic-up only while it is true and then clears it, so a release without a successful
     * long press gives the error sound instead.
     */
    var isCan = false
    private lateinit var voice_tishi: ImageView
    private lateinit var callpolice: ImageView
    /**
     * Becomes true when the user cancels the storage explanation on share. After that, share shows
     * only a toast and does not show the explanation again.
     */
    public var isshow=false

    /**
     * The order must match the fragments added in initViews: member list, chat history, then
     * DwFragment. Index 2 is the tab that the location action in onLayoutClick switches to.
     */
    private val titles = arrayOf(
        "成员列表",
        "语音历史",
        "实时位置",
    )
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    lateinit var pListFragment: PListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pushroom)
        // initViews assigns the lateinit views that initConfigs attaches listeners to, so it must
        // run first. In the other order, initConfigs would throw
        // UninitializedPropertyAccessException.
        initViews()
        initConfigs()
        initIcon()
        // savedState is only carried through onSaveInstanceState and this restore; nothing else in
        // this class reads it.
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getString("key")
        }
        // The header starts from GlobalViewModel.roomItem. Later, every card that arrives
        // overwrites these texts with the card's roomName and roomId.
        val roomName = findViewById<TextView>(R.id.room_name)
        roomName.text = GlobalViewModel.roomItem.value?.name
        val roomNumber = findViewById<TextView>(R.id.room_number)
        roomNumber.text = GlobalViewModel.roomItem.value?.anothername
        val roomTitle = findViewById<TextView>(R.id.room_title)
        roomTitle.text = GlobalViewModel.roomItem.value?.name
        val roomSpeackName = findViewById<TextView>(R.id.room_speack_name)
        // "-" is the placeholder for no speaker, the same value the idle cards from stopTimer and
        // stopTimer_Receive carry.
        roomSpeackName.text = "-"

        // The lambda captures this value. It holds the last "speakPhone,receivePhone" pair sent,
        // so RefreshRoomSpeackState is posted only when the pair changes, not on every one-second
        // card. The idle branch resets it to "", so the next speaker is posted even if the pair is
        // the same as before.
        var lastPhones = ""
        // Observed with the activity as lifecycle owner, so this registration is not removed by
        // hand in onDestroy, unlike the observeForever ones.
        LiveEventBus.get<CardOneInfo>("UpdataRoomCardInfo").observe(this) {
            try {
                // Both flags come from Sputils preferences, not from GlobalViewModel. onTouch also
                // reads the "Speacking" key.
                val isReceive = Sputils.get("isReceive",false)
                val isSpeacking = Sputils.get("Speacking",false)
                val roomSpeackName = findViewById<TextView>(R.id.room_speack_name)
                roomSpeackName.text = it?.speackerName
                val roomSpeackTime = findViewById<TextView>(R.id.room_speack_time)
                roomSpeackTime.text = it?.time
            // A null LiveData value appears as the text "null" inside this string template. It
            // still counts as part of the pair being compared.
            val currentPhones_1 = "${GlobalViewModel.currentSpeackPhone.value},${GlobalViewModel.currentReceiveSpeackPhone.value}"

                if(currentPhones_1 != lastPhones){
                LiveEventBus.get<String>("RefreshRoomSpeackState").post(currentPhones_1)
                    lastPhones = currentPhones_1
                }

                when {
                    it.speackState?.contains("空闲") == true -> {
//音频振动
                        val roomVoice2 = findViewById<LottieAnimationView>(R.id.room_voice2)
                        roomVoice2.visibility = View.INVISIBLE
                        bnv_main_room.setCenterImg(true)
                        findViewById<LottieAnimationView>(R.id.room_voice2).cancelAnimation()
                        // Clearing lastPhones and posting "clean" resets the speaker highlight, so
                        // the next speaker change is always sent again.
                        lastPhones = ""
                        LiveEventBus.get<String>("RefreshRoomSpeackState").post("clean")
                    }
                    it.speackState?.contains("正在讲话") == true && !isSpeacking && isReceive -> {

//音频振动
                        val roomVoice2 = findViewById<LottieAnimationView>(R.id.room_voice2)
                        roomVoice2.visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(true)
                        val roomVoice2_1 = findViewById<LottieAnimationView>(R.id.room_voice2)
                        roomVoice2_1.setAnimation(R.raw.othervoice)
                        // Cards arrive every second, so the isAnimating check keeps the wave
                        // running without restarting it on each tick. setAnimation has already
                        // swapped the animation file by this point.
                        if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        }
                    }
                    it.speackState != null -> {
//音频振动
                        val roomVoice2 = findViewById<LottieAnimationView>(R.id.room_voice2)
                        roomVoice2.visibility = View.VISIBLE
                        // Only this branch passes false to setCenterImg. It covers the local
                        // speaking cards published by startTimer.
                        bnv_main_room.setCenterImg(false)
                        val roomVoice2_1 = findViewById<LottieAnimationView>(R.id.room_voice2)
                        roomVoice2_1.setAnimation(R.raw.voice2)
                        if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        }
                    }
                }
                val roomSpeackState = findViewById<TextView>(R.id.room_speack_state)
                roomSpeackState.text = it?.speackState
                val roomName = findViewById<TextView>(R.id.room_name)
                roomName.text = it?.roomName
                val roomNumber = findViewById<TextView>(R.id.room_number)
                roomNumber.text = it?.roomId
                val roomTitle = findViewById<TextView>(R.id.room_title)
                roomTitle.text = it?.roomName


                // The notification text has only two forms: idle when the speaker is "-",
                // otherwise the speaker's name with the speaking text. Comparing it with
                // previousMsg means CreateNotification.change runs only when the speaker changes,
                // not once per second while the time field updates.
                val content = if (it?.speackerName == "-") "空闲中" else "${it?.speackerName}正在讲话"
                if(content != previousMsg) {
                    CreateNotification.change("房间名称："+"${it?.roomName}",content)
                    LogUtils.e("gggggrsdfsfasda0000", "\"房间名称：${content}\"")
                    previousMsg = content
                }
            } catch (e: Exception) {
                LogUtils.e("gggggrsdfsfasda0000", e.message.toString())
            }
        }

        // Before finishing, it posts "HomeCardDefault" on RefreshRoomList so the room list goes
        // back to its default card.
        getOutOfTheRoomObserver = object : Observer<String>{
            override fun onChanged(t: String?) {
                LiveEventBus.get<String>("RefreshRoomList").post("HomeCardDefault")
                finish()
            }
        }
        LiveEventBus.get<String>("Get_out_of_the_room").observeForever(getOutOfTheRoomObserver)

        // On true, it stops and then starts the timer, so only one tick runnable is queued and the
        // count restarts at 00:00. On false, it only stops the timer, which may publish the idle
        // card.
        speackingObserver = Observer<Boolean> {
            LogUtils.e("讲话状态",it.toString())
            if (it) {
                stopTimer()
                startTimer()
            }  else {
                stopTimer()
            }
        }
        GlobalViewModel.speacking.observeForever(speackingObserver)
        // Mirrors the speaking observer for the receive timer. The receive timer has no time limit
        // and stops only on false or in onDestroy.
        isReceiveObserver = Observer<Boolean> {
            LogUtils.e("收听状态",it.toString())
            if (it) {
                stopTimer_Receive()
                startTimer_Receive()
            }  else {
                stopTimer_Receive()
            }
        }
        GlobalViewModel.isReceive.observeForever(isReceiveObserver)
    }


    /**
     * Each start creates a new runnable and replaces the field. removeCallbacks matches by
     * instance, so stop can cancel only the most recent one.
     */
    private var timerRunnable: Runnable? = null
    private var currentTimeInSeconds = 0
    private var timerRunnable_r: Runnable? = null
    private var currentTimeInSeconds_r = 0

    /**
     * Both handlers run on the main looper. Timer ticks, LiveData observers and view updates
     * therefore all run on the UI thread and never overlap.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val handler_r = Handler(Looper.getMainLooper())
    /**
     * Allows 60 s of talk, or 3600 s when the room's ownerid equals GlobalFun.phone. The first
     * tick runs at once with count 1, and each later tick is posted 1000 ms after the one before.
     * Example: at count 75, minutes = (75 % 3600) / 60 = 1 and seconds = 75 % 60 = 15, which gives
     * "01:15". A normal user's 60th tick is shown; the next tick finds 60 < 60 false and drops the
     * mic automatically.
     */
    private  fun startTimer() {
        // 60s上限
        var totalTimeInSeconds = 60
        // 房主上限
        if (GlobalViewModel.roomItem.value?.ownerid == GlobalFun.phone) {
            totalTimeInSeconds = 60 * 60
        }
        currentTimeInSeconds = 0
        timerRunnable = object : Runnable {
            override fun run() {
                if (currentTimeInSeconds < totalTimeInSeconds) {
                    currentTimeInSeconds++

                    val minutes = (currentTimeInSeconds % 3600) / 60;
                    val seconds = currentTimeInSeconds % 60;

                    val currentTime = String.format("%02d:%02d", minutes, seconds)

                    println("当前时间：" + currentTime)

                    // currentSpeackName is read on each tick, so a name change in GlobalViewModel
                    // shows on the next card.
                    val currentSpeackName = GlobalViewModel.currentSpeackName
                    val currentroomName = GlobalViewModel.roomItem.value?.anothername
                    val roomName = GlobalViewModel.roomItem.value?.name
                    val cardInfo = CardOneInfo(
                        speackerName = currentSpeackName,
                        time = currentTime,
                        speackState = "正在讲话中",
                        roomName = roomName,
                        roomId =  currentroomName

                    )
                    GlobalViewModel.setCardOneInfo(cardInfo)
                    // Publishes the card first and then asks the view model to update the
                    // home-page card, so that update sees the new value.
                    viewModel.updateHomePageCardInfo() // 更新卡片信息

                    LogUtils.e("hfdhdfgasdadsds_speack", "${currentSpeackName}")


                    // 每秒更新一次
                    handler.postDelayed(this, 1000)
                } else {
                    // 达到上限后，停止计时器
                    timerRunnable?.let {
                        handler.removeCallbacks(it)

                    }

                    // Rooms with the owner's longer limit get the general timeout message;
                    // everyone else gets the 60 s message.
                    GlobalFun.Toast("${if(totalTimeInSeconds>60)"对讲超时自动下麦" else "60s自动下麦"}")
                    GlobalService.soundPool?.playError()
                    // 达到上限后自动下麦
                    GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!.toString())
                    // This branch does not post the runnable again, so ticking stops here. The
                    // speacking observer may still call stopTimer later.
                    viewModel.setHomeCardDefault()

                }
            }
        }

        // 启动计时器
        timerRunnable?.let {
            handler.post(it)
        }

    }
    /**
     * Does nothing if the timer was never started. The idle card is published only when not
     * receiving, so it does not overwrite the card the receive timer is showing.
     */
    fun stopTimer() {

        // 停止计时器
        timerRunnable?.let {
            handler.removeCallbacks(it)
            if(GlobalViewModel.isReceive.value != true) {
                val currentroomName = GlobalViewModel.roomItem.value?.anothername
                val objname = GlobalViewModel.roomItem.value?.name
                val currentTime = "00:00"
                val cardInfo = CardOneInfo(
                    speackerName = "-",
                    time = currentTime,
                    speackState = "空闲中",
                    roomName = objname,
                    roomId = currentroomName

                )
                GlobalViewModel.setCardOneInfo(cardInfo)
                viewModel.setHomeCardDefault()
            }
        }

    }

   /**
    * Counts from zero with no upper limit, posting itself every 1000 ms until stopTimer_Receive or
    * onDestroy removes it. The count goes up on every tick, but a card is published only while not
    * speaking locally, so the local speaking card takes priority.
    */
   fun startTimer_Receive(){
        currentTimeInSeconds_r = 0
        timerRunnable_r = object : Runnable {
            override fun run() {
                    currentTimeInSeconds_r++

                    val minutes = (currentTimeInSeconds_r % 3600) / 60;
                    val seconds = currentTimeInSeconds_r % 60;

                    val currentTime = String.format("%02d:%02d", minutes, seconds)

                    if(GlobalViewModel.speacking.value != true) {
                        val currentSpeackName = GlobalViewModel.currentReceiveSpeackName
                        val currentroomName = GlobalViewModel.roomItem.value?.anothername
                        val objname = GlobalViewModel.roomItem.value?.name
                        val cardInfo = CardOneInfo(
                            speackerName = currentSpeackName,
                            time = currentTime,
                            speackState = "正在讲话中",
                            roomName = objname,
                            roomId = currentroomName
                        )
                        GlobalViewModel.setCardOneInfo(cardInfo)
                        viewModel.updateHomePageCardInfo() // 更新卡片信息

                        LogUtils.e("hfdhdfgasdadsds_Receive", "${currentSpeackName}")
                    }

                    // 每秒更新一次
                    handler_r.postDelayed(this, 1000)


            }
        }
        // 启动计时器
        timerRunnable_r?.let {
            handler_r.post(it)
        }
    }

    /**
     * Mirror of stopTimer for receiving. It publishes the idle card only when not speaking
     * locally, which leaves a running speaking card in place.
     */
    fun stopTimer_Receive() {
        // 停止计时器
        timerRunnable_r?.let {
            handler_r.removeCallbacks(it)
            if(GlobalViewModel.speacking.value != true) {
                val currentroomName = GlobalViewModel.roomItem.value?.anothername
                val objname = GlobalViewModel.roomItem.value?.name
                val cardInfo = CardOneInfo(
                    speackerName = "-",
                    time = "00:00",
                    speackState = "空闲中",
                    roomName = objname,
                    roomId = currentroomName

                )
                GlobalViewModel.setCardOneInfo(cardInfo)
                viewModel.setHomeCardDefault()
            }
        }
    }



    /**
     * The Koin delegate resolves the view model on first access, so the timers can use it even
     * though it is declared below them.
     */
    private val viewModel: TalkViewModel by viewModel()
    private var savedState: String? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 在这里保存状态到 Bundle
        outState.putString("key", savedState)
    }

    /**
     * Reads the room id from the "roomids" extra, falling back to GlobalViewModel.roomItem's id.
     * It stores the id globally, then builds the three pages and the tab bar. If both sources are
     * null, the !! throws. If the id is not numeric, toLong throws before any view is bound.
     */
    private fun initViews() {
        EasyFloat.dismissAppFloat(tag = "FAB")

        val roomid: String? = intent.getStringExtra("roomids") ?: run {

            LogUtils.e("sdasfaefawqw","进入房间4  roomids == null${GlobalViewModel.roomItem.value?.id}")

            return@run GlobalViewModel.roomItem.value?.id
        }

        // The id is written to the global fields before the fragments are created with it.
        GlobalViewModel.currentRoomid = roomid
        GlobalFun.myjoinRoomId = roomid!!

        pListFragment = PListFragment(roomid!!.toLong())
        fragments.add(pListFragment)
        fragments.add(ChatHistoryFragment(roomid))
        fragments.add(DwFragment())
        callpolice = findViewById(R.id.callpolice)
        tab_layout = findViewById(R.id.tab_layout)
        room_details = findViewById(R.id.room_details)
        room_share = findViewById(R.id.room_share)
        bnv_main_room = findViewById(R.id.bnv_main_room)
        room_back = findViewById(R.id.room_back)
        voice_tishi = findViewById(R.id.voice_tishi)

        tab_layout.setIndicatorWidthEqualTitle(true)
        //实现各个fragment
        val pageAdapter: androidx.fragment.app.FragmentStatePagerAdapter =
            object : androidx.fragment.app.FragmentStatePagerAdapter(
                supportFragmentManager
            ) {
                override fun getItem(position: Int): androidx.fragment.app.Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }

        findViewById<NonSwipeableViewPager>(R.id.view_pager).adapter = pageAdapter
        // A limit of 3 covers all three pages, so switching tabs does not destroy the map or
        // history pages.
        findViewById<NonSwipeableViewPager>(R.id.view_pager).offscreenPageLimit = 3

        // The tab bar pairs titles with fragments by index, so both arrays must have the same
        // length and order.
        tab_layout.setViewPager(
            findViewById<NonSwipeableViewPager>(R.id.view_pager),
            titles,
            this,
            fragments
        )
        initGuang()
        initConfig()

        // 延迟一秒显示提示条
        HandlerAction.HANDLER.postDelayed(Runnable {
            val cbxNeverShow: Boolean = Sputils.get("agree", false)
            if (!cbxNeverShow) {
                val imageView = ImageView(this).apply {
                    setImageResource(GlobalViewModel.appIcon)
                    setPadding(10, 10, 10, 10)
                }
                SnackbarUtils.Indefinite(
                    findViewById<ConstraintLayout>(R.id.root_layout),
                    resources.getString(R.string.xiping)
                )
                    .info().actionColor(Color.WHITE)
                    .setAction(
                        "确定"
                    ) { }
                    .radius(10f)
                    .addView(imageView, 0)
                    .show()                // 显示提示信息
            }
        }, 1000)

// 设置点击监听器
        voice_tishi.click{

            val intent = Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        callpolice.click{

            val intent = Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }
    }


    /**
     * Kept in a field so onDestroy can cancel the infinite rotation.
     */
    private var animator: ObjectAnimator? = null

    /**
     * 闲置
     */
    fun initGuang() {
        animator =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.room_guang), "rotation", 0f, 360f).apply {
                duration = 3000 // 设置动画持续时间，这里是3秒
                repeatCount = ObjectAnimator.INFINITE // 设置无限循环
                interpolator = LinearInterpolator() // 设置线性插值器，保持匀速
            }

        // 启动动画
        animator?.start()

    }

    fun initConfigs() {

        // audioManager is assigned here, while volume changes in this class go through VolumeUtils
        // on STREAM_MUSIC.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        room_details.setOnClickListener(this)
        room_share.setOnClickListener(this)
        bnv_main_room.setOnListener(this, this, this)
        room_back.setOnClickListener(this)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Restores the music volume saved by setMute, or 7 if none was saved, each time the room
        // opens.
        val value: Int = Sputils.get("vol", 7)
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * Each resume clears the global loading state, hides the app float and runs visiblepush again.
     * That tears down the current publisher and creates a new one.
     */
    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)
        getWaitDialog()?.dismiss()
        EasyFloat.dismissAppFloat(tag = "FAB")
        visiblepush()
    }

    /**
     * 静音
     */
    private fun setMute(boolean: Boolean) {
        if (!boolean) {
            Sputils.put("vol", VolumeUtils.getVolume(AudioManager.STREAM_MUSIC))
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
            GlobalFun.Toast("已静音")
        } else {
            val value: Int = Sputils.get("vol", 7)
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND)
            GlobalFun.Toast("取消静音")
        }
    }

    /**
     * 位置共享开关
     */
    private fun closeOrSharLocation() {
        // Only sets the share flag on the view model; the on/off logic lives there.
        viewModel.setdwShare(true)
    }


    /**
     * Bottom-bar positions: 0 leaves with the floating window, 1 toggles mute, 2 handles location,
     * and 3 asks to leave the room.
     */
    override fun onLayoutClick(viewId: Int, position: Int, checked: Boolean) {
        when (position) {
            0 -> {
                visiblepush()
                GlobalFun.ispush = false
                outroom()
            }
            1 -> {
                setMute(checked)
            }
            2 -> {
                val locService = GlobalService.locService
                // With no location service, nothing happens. If it is running, it stops and
                // returns without a dialog. Otherwise, both dialog choices switch to the position
                // tab and post "mapInit".
                if (locService != null) {
                    if (locService.isStart) {
                        locService.stop()
                        return
                    }
                    val negativeText = resources.getString(R.string.dwfragment)
                    val positiveText = resources.getString(R.string.dwshare)
                    GlobalFun.askDW(this, positiveText, negativeText, {
                        //启动定位
                        tab_layout.currentTab = 2
                        LiveEventBus.get<String>("mapInit").post("")
                    }, {
                        tab_layout.currentTab = 2
                        LiveEventBus.get<String>("mapInit").post("")
                    }, null)
                }
            }
            3 -> {
                // Confirming sets leaveTheRoom to false, which disables talking and the
                // back-dialog path, then finishes and releases the publisher. Any exception from
                // the publisher is ignored.
                GlobalFun.dialog(
                    "温馨提示",
                    "您确定要离开房间吗?",
                    null,
                    null,
                    OnDialogButtonClickListener = {
                        GlobalViewModel.setLeaveTheRoom(false)
                        finish()
                        try {
                            GlobalFun.ispush = false
                            GlobalFun.nodePublisher.stopPreview()
                            GlobalFun.nodePublisher.stop()
                            GlobalFun.nodePublisher.release()
                        }
                        catch (ex: Exception) {

                        }
                    }, OnDialogButtonCancelClickListener = {
                    },
                ).show(supportFragmentManager)
            }


        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.room_share -> {

                // Sharing needs both storage permissions before GlobalFun.certificate runs. The !!
                // throws if roomItem is null.
                val rxPermissions = RxPermissions(this)
                val grantedWrite: Boolean =
                    rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val grantedRead: Boolean =
                    rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (grantedWrite && grantedRead) {
                    GlobalFun.certificate(this, GlobalViewModel.roomItem.value!!)
                } else {
                    // On first refusal, it explains and requests both permissions, generating the
                    // certificate only if both are granted. After a cancel, only a toast is shown.
                    if(!isshow) {
                        GlobalFun.description(
                            this,
                            R.raw.storage,
                            null,
                            "此功能需要使用到存储权限才能正常运行，以上权限用来保存数据到本地使用！",
                            onClickGrant = {
                                rxPermissions.request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ).subscribe { granted ->
                                    if (granted) {
                                        GlobalFun.certificate(this, GlobalViewModel.roomItem.value!!)
                                    }
                                }
                            },
                            onClickCancel = {
                                isshow=true
                            },
                        )
                    }else{
                        GlobalFun.Toast("生成二维码需要存储权限，请您赋予权限后才能分享二维码")
                    }
                }
            }
            R.id.room_details -> {
                // Passes the room id under the same "roomids" key that initViews reads.
                val intent = Intent(this, RoomDetailsActivity::class.java)
                intent.putExtra("roomids", GlobalViewModel.roomItem.value?.id)
                startActivity(intent)
            }

            R.id.room_back -> {
                // outroom sets ispush back to true on its first line, so this false does not
                // survive unless the overlay dialog path clears it again.
                GlobalFun.ispush = false
                outroom()
            }
        }

    }

    /**
     * Keeps the room alive in the background. With overlay permission, it posts FAB_SHOW with the
     * room id and brings MainActivity forward without finishing this activity. Without it, a
     * dialog offers the overlay settings page for this package; confirming first stops and
     * releases the publisher.
     */
    private fun outroom() {
        GlobalFun.ispush = true

        if (hasOverlayPermission(this)) {
            LiveEventBus.get<String>("FAB_SHOW").post(GlobalViewModel.roomItem.value?.id)
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
        } else {
            GlobalFun.dialog(
                "温馨提示",
                "请开启悬浮窗权限!",
                "(可在聊天的同时访问其他页面功能)", "去开启",
                OnDialogButtonClickListener = {
                    try {
                        GlobalFun.ispush = false
                        GlobalFun.nodePublisher.stopPreview()
                        GlobalFun.nodePublisher.stop()
                        GlobalFun.nodePublisher.release()
                    } catch (ex: Exception) {

                    }
                    startActivity(
                        Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:$packageName")
                        )
                    )
                }, OnDialogButtonCancelClickListener = {
                },
            ).show(supportFragmentManager)

        }
    }

    /**
     * The checks run in order. A network state of exactly false gives a toast and the error sound;
     * null passes. A leaveTheRoom value that is not true returns silently. Only with RECORD_AUDIO
     * granted does it play the down sound, post "roomId,0" and arm isCan. Otherwise it shows the
     * explanation that requests the permission.
     */
    override fun onLongClick(viewId: Int) {
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            GlobalService.soundPool?.playError()
            return
        }
        if (GlobalViewModel.leaveTheRoom.value != true)
            return

        LogUtils.e("ssdadfhgdhtdhdrh", "Touch_DOWN")

        if (PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            GlobalService.soundPool?.playDown()
            LiveEventBus.get<String>("mic_state_1000").post("${GlobalViewModel.roomItem.value?.id},${0}")
            isCan = true
        } else {
            GlobalFun.description(
                this,
                R.raw.voice2,
                null,
                "   语音对讲功能需要您授予录音权限才能正常运行！",
                onClickGrant = {
                    GlobalFun.askPermission(this, {

                    }, {

                    }, permissionListAudio)
                },
                onClickCancel = {
                },
            )
        }
    }

    var permissionList: MutableList<String> = mutableListOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

        )
    /**
     * The single permission requested when talking is blocked by a missing RECORD_AUDIO grant.
     */
    private var permissionListAudio = mutableListOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Only release and cancel are handled here; pressing down is handled by onLongClick. A release
     * posts "roomId,1". Recording ends only if the "Speacking" preference shows an actual talk
     * session started.
     */
    override fun onTouch(viewId: Int, event: MotionEvent?, checked: Boolean) {
        if (GlobalViewModel.leaveTheRoom.value != true)
            return
        when (event?.action) {

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // With no armed long press, the toast says "too frequent" when the mic permission
                // exists, and asks for the permission otherwise.
                if (!isCan) {
                    GlobalService.soundPool?.playError()
                    if(PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)){
                        GlobalFun.Toast("操作频繁")
                    }else{
                        GlobalFun.Toast("请授予录音权限！")
                    }
                    return
                }
                isCan = false
                LiveEventBus.get<String>("mic_state_1000")
                    .post("${GlobalViewModel.roomItem.value?.id},${1}")
                if (Sputils.get("Speacking", false)) {
                    LiveEventBus.get<String>("Touch_UP").post("Touch_UP")
                        GlobalService.soundPool?.playUp()
                        bnv_main_room.setCenterImg(true)
                        AudioRecordClient.getInstance().recordVoiceEND()
                    }



            }
        }
    }

    /**
     * Shows the push overlay and gives it an empty click listener, so taps do not reach the views
     * under it. The exit button is wired first, so it works even when permissions are missing.
     * Every step is wrapped so that failures only print stack traces.
     */
    internal fun visiblepush(){
        try {
            val pushfloatlayout = findViewById<FrameLayout>(R.id.pushfloatlayout)
            pushfloatlayout.visibility=View.VISIBLE;
            findViewById<FrameLayout>(R.id.pushfloatlayout).setOnClickListener { }
            findViewById<TextView>(R.id.exitpush).setOnClickListener {
                GlobalFun.ispush = false
                outroom()
            }
//        存储和相机权限
            if(!askpushpermission()) return
            findViewById<LinearLayout>(R.id.floatinglayout)
                .setOnClickListener{
                    GlobalFun.ispush = true
                    outroom()
                }

            findViewById<LinearLayout>(R.id.switchcamlayout).setOnClickListener {
                GlobalFun.nodePublisher.switchCamera()
            }
            findViewById<ImageView>(R.id.floatingback)
                .setOnClickListener{
                    GlobalFun.ispush = true
                    outroom()
                }

            findViewById<ImageView>(R.id.switchcam).setOnClickListener {
                GlobalFun.nodePublisher.switchCamera()
            }

            // The previous publisher is released before setpush creates a new one, because this
            // runs on every resume.
            try {
                GlobalFun.nodePublisher.stopPreview()
                GlobalFun.nodePublisher.stop()
                GlobalFun.nodePublisher.release()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                setpush()
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }


    }
    private var ispushpermission = false
    /**
     * Returns true only when storage and camera are all granted. The first shortfall shows an
     * explanation that requests them, ignores the result and returns false. A later call with
     * permissions still missing shows a toast and finishes the activity.
     */
    private fun askpushpermission(): Boolean {
        val rxPermissions = RxPermissions(this)
        val grantedWrite: Boolean =
            rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val grantedRead: Boolean =
            rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val grantedCamera: Boolean =
            rxPermissions.isGranted(Manifest.permission.CAMERA)

        if (grantedWrite && grantedRead && grantedCamera) {
            return true
        } else {
            if (!ispushpermission) {
                ispushpermission = true
                GlobalFun.description(
                    this,
                    R.raw.storage,
                    null,
                    "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                    {
                        rxPermissions.request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe { }
                    },
                    null,
                )
            } else {
                GlobalFun.Toast("请允许权限，以便程序运行")
                finish()
            }
        }
        return false

    }
    private fun setpush(){
        // 2001 推流成功，2002/2005 失败后重试，重试用尽则关闭推流窗
        GlobalFun.initpush(this, findViewById<NodeCameraView>(R.id.push_surface),
            PushRoomNodePublisherDelegate(this))
    }

    /**
     * Before API 23, overlay drawing needs no runtime grant, so it is treated as allowed.
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        return true
    }

    override fun onBackPressed() {
        // While in the room the dialog handles back. Otherwise default back handling runs.
        if (GlobalViewModel.leaveTheRoom.value != true) {
            super.onBackPressed()
            return
        }
        if (GlobalViewModel.leaveTheRoom.value == true) {
            // Confirming follows the same steps as position 3 in onLayoutClick: clear
            // leaveTheRoom, finish, then release the publisher.
            GlobalFun.dialog(
                "温馨提示",
                "您确定要离开房间吗?",
                null,
                null,
                OnDialogButtonClickListener = {
                    GlobalViewModel.setLeaveTheRoom(false)
                    finish()
                    try {
                        GlobalFun.ispush = false
                        GlobalFun.nodePublisher.stopPreview()
                        GlobalFun.nodePublisher.stop()
                        GlobalFun.nodePublisher.release()
                    }
                    catch (ex: Exception) {

                    }
                }, OnDialogButtonCancelClickListener = {
                },
            ).show(supportFragmentManager)

        }

    }
    /**
     * Last notification text sent. It starts as null, so the first card always updates the
     * notification.
     */
    var previousMsg: String?=null

    /**
     * Sets all five icon flags to true in preferences each time the room is created.
     */
    private fun initIcon(){
        Sputils.put("icon1", true)
        Sputils.put("icon2", true)
        Sputils.put("icon3", true)
        Sputils.put("icon4", true)
        Sputils.put("icon5", true)
    }

    override fun onDestroy() {
        // The rotation is cancelled before super.onDestroy, so it does not keep running against
        // the views being torn down.
        animator?.cancel()

        super.onDestroy()
        // The room-exit and state observers are removed, and pending timer ticks are dropped.
        LiveEventBus.get<String>("Get_out_of_the_room").removeObserver(getOutOfTheRoomObserver)
        GlobalViewModel.speacking.removeObserver(speackingObserver)
        GlobalViewModel.isReceive.removeObserver(isReceiveObserver)
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable_r?.let { handler_r.removeCallbacks(it) }
        LogUtils.e("sdasfaefawqw","进入房间2  onDestroy")
    }
}
