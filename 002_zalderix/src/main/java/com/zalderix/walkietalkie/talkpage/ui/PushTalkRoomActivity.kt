/*
 * Runs the screen of one push-to-talk room: a three-tab pager of members, voice history and
 * location, a header card showing who is talking, and a bottom bar whose centre button drives
 * talking. Updates arrive on the LiveEventBus key "UpdataRoomCardInfo" and refresh the header, the
 * Lottie animation and the notification. The global speacking and isReceive LiveData start and
 * stop two one-second main-looper timers, and each tick writes a CardOneInfo back through
 * GlobalViewModel. Talking starts with a long press that posts "<roomId>,0" on "mic_state_1000",
 * and stops on release, cancel or a long drag, which post "<roomId>,1". The forever-observers and
 * timer callbacks registered in onCreate are released in onDestroy, and leaving the room goes
 * through outroom or a confirm dialog that tears down the shared NodePublisher.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.app.ActivityOptions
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
import androidx.fragment.app.FragmentStatePagerAdapter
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
import com.zalderix.police.App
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
 * Acts as the listener for the bottom bar's nav-click, centre-touch and centre-long-click
 * callbacks and for plain view clicks; initConfigs hands this same instance to
 * bnv_main_room.setOnListener three times and to the header icons.
 */
class PushTalkRoomActivity : BaseActivity(), BottomNavigationBarRoom.onBottomNavClickListener,
    BottomNavigationBarRoom.onBottomCenterOnTouchListener, View.OnClickListener,
    BottomNavigationBarRoom.onBottomCenterOnLongClickListener {
    /**
     * Endless rotation of the room_guang image, created in initGuang and cancelled in onDestroy.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Receive-side timer runnable, posted on handler_r; kept so stopTimer_Receive and onDestroy
     * can remove the pending callback.
     */
    private var timerRunnable_r: Runnable? = null
    /**
     * Speak-side timer runnable, posted on handler; kept for stopTimer and onDestroy in the same
     * way.
     */
    private var timerRunnable: Runnable? = null
    private lateinit var room_details: ImageView
    private lateinit var tab_layout: SlidingTabLayout
    private lateinit var room_share: ImageView
    lateinit var pListFragment: PListFragment
    private lateinit var bnv_main_room: BottomNavigationBarRoom
    /**
     * Tab titles in the same order as the fragments added in initViews (member list, voice
     * history, live location); tab_layout pairs them by index.
     */
    private val titles = arrayOf("成员列表", "语音历史", "实时位置")
    /**
     * Set to true in onLongClick once the recording permission is present and the start message
     * has been posted.
     */
    var isCan = false
    private lateinit var room_back: LinearLayout
    private val fragments = ArrayList<Fragment>()

    /**
     * Koin-provided view model, used by the timers to push the home-page card state.
     */
    private val viewModel: TalkViewModel by viewModel()

    /**
     * 创建许可列表
     */
    var permissionList: List<String> = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Passed to GlobalFun.askPermission when a long press finds RECORD_AUDIO missing.
     */
    private var permissionListAudio: List<String> = mutableListOf(Manifest.permission.RECORD_AUDIO)

    private lateinit var voice_tishi: ImageView
    private lateinit var callpolice: ImageView
    /**
     * initViews must run before initConfigs, because initConfigs uses the lateinit views that
     * initViews looks up; the reverse order would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pushtalkroom)
        initViews()
        initConfigs()
        initIcon()
        // Restores the value that onSaveInstanceState stored under "key".
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getString("key")
        }

        // Seeds the header from the current room; later UpdataRoomCardInfo events overwrite these
        // same views.
        findViewById<TextView>(R.id.room_name).text = GlobalViewModel.roomItem.value?.name
        findViewById<TextView>(R.id.room_number).text = GlobalViewModel.roomItem.value?.anothername
        findViewById<TextView>(R.id.room_title).text = GlobalViewModel.roomItem.value?.name
        findViewById<TextView>(R.id.room_speack_name).text = "-"
        // Remembers the last "speakerPhone,receivePhone" pair sent on RefreshRoomSpeackState, so
        // the per-second card updates re-post only when the pair changes; the idle branch clears
        // it so the next pair is always sent again.
        var temp = ""
        // Bound to this activity's lifecycle, so events are delivered only while the screen is
        // active, unlike the forever-observers below.
        LiveEventBus.get<CardOneInfo>("UpdataRoomCardInfo").observe(this, Observer { it ->
            try {
                // Both flags default to false when nothing has been stored yet.
                val isReceive = Sputils.get("isReceive", false)
                val isSpeacking = Sputils.get("Speacking", false)
                findViewById<TextView>(R.id.room_speack_name).text = it?.speackerName
                findViewById<TextView>(R.id.room_speack_time).text = it?.time
                val s1 =
                    GlobalViewModel.currentSpeackPhone.value + "," + GlobalViewModel.currentReceiveSpeackPhone.value
                if (s1 != temp) {
                    LiveEventBus.get<String>("RefreshRoomSpeackState").post(s1)
                    temp = s1
                }
                // Chooses the animation from the state text: a state containing "空闲" hides and
                // stops it and posts "clean"; a state containing "正在讲话" while the stored flags say
                // receiving and not speaking plays othervoice; any other state, such as our own
                // talking, plays voice2 with the centre image set to false.
                it.speackState?.let { str ->
                    if (str.contains("空闲")) {
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.INVISIBLE
                        bnv_main_room.setCenterImg(true)
                        temp = ""
                        findViewById<LottieAnimationView>(R.id.room_voice2).cancelAnimation()
                        LiveEventBus.get<String>("RefreshRoomSpeackState").post("clean")
                    } else if (str.contains("正在讲话") && !isSpeacking && isReceive) {
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(true)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.othervoice)
                        // Updates arrive about once a second, so checking isAnimating keeps each
                        // tick from restarting the animation.
                        if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating()) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        }
                    } else {
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(false)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.voice2)
                        if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating()) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        }
                    }
                }

                findViewById<TextView>(R.id.room_speack_state).text = it?.speackState
                findViewById<TextView>(R.id.room_name).text = it?.roomName
                findViewById<TextView>(R.id.room_number).text = it?.roomId
                findViewById<TextView>(R.id.room_title).text = it?.roomName
                // A speaker of "-" means idle; otherwise the text is the name followed by "正在讲话".
                // Because the time is not part of msg, a speaker whose clock ticks from 00:01 to
                // 00:02 yields the same msg, and the notification is changed only when the speaker
                // or idle state changes.
                val msg = if ( it?.speackerName == "-" ) "空闲中" else "${it?.speackerName}正在讲话"
                if (msg != previousMsg) {
                    val title = "房间名称：${it?.roomName}"
                    CreateNotification.change("$title", msg)
                    LogUtils.e("gggggrsdfsfasda0000", "\"房间名称：$msg\"")
                    previousMsg = msg
                }
            } catch (e: Exception) {
                LogUtils.e("gggggrsdfsfasda0000", e.message.toString())
            }

        })

        // Any post on "Get_out_of_the_room" asks the room list to reset to its default card and
        // then closes this screen.
        getOutOfTheRoomObserver=Observer { it ->
            LiveEventBus.get<String>("RefreshRoomList")
                .post("HomeCardDefault")
            finish()
        }
        // This observer is registered with observeForever, so it fires whatever the lifecycle
        // state is. onDestroy removes it.
        LiveEventBus.get<String>("Get_out_of_the_room").observeForever(getOutOfTheRoomObserver)

        // On true the speak timer is stopped first, so that only one runnable is queued, and then
        // restarted from zero; on false it is only stopped.
        speackingObserver = Observer { it ->
            LogUtils.e("讲话状态", "${it}")
            if (it) {
                stopTimer()
                startTimer()
            } else {
                stopTimer()
            }
        }
        GlobalViewModel.speacking.observeForever(speackingObserver)

        // Mirrors the speak observer for the receive timer on its own handler.
        receiveObserver = Observer {
            LogUtils.e("收听状态", "${it}")
            if (it) {
                stopTimer_Receive()
                startTimer_Receive()
            } else {
                stopTimer_Receive()
            }
        }
        GlobalViewModel.isReceive.observeForever(receiveObserver)
    }


    /**
     * Counts up once a second from zero, publishing the speaker card and refreshing the home card
     * on each tick. When the limit is reached it stops reposting, shows a toast, plays the error
     * sound, calls GlobalFun.actUp for the room and resets the home card.
     */
    private fun startTimer() {
        // 房主可讲话 60 分钟，其他成员 1 分钟
        val timeLimitInMinutes = if (GlobalViewModel.roomItem.value?.ownerid == GlobalFun.phone) 60L else 1L
        // The room owner gets 60 × 60 = 3600 seconds; any other member gets 1 × 60 = 60 seconds.
        val totalTimeInSeconds = timeLimitInMinutes * 60
        currentTimeInSeconds = 0
        timerRunnable = object : Runnable {
            override fun run() {
                if (currentTimeInSeconds < totalTimeInSeconds) {
                    currentTimeInSeconds++
                    val min = (currentTimeInSeconds % 3600) / 60
                    val sec = currentTimeInSeconds % 60
                    val currentTime = String.format("%02d:%02d", min, sec)
                    println("当前时间：$currentTime")
                    val name = GlobalViewModel.currentSpeackName
                    val roomId = GlobalViewModel.roomItem.value?.anothername
                    val roomName = GlobalViewModel.roomItem.value?.name
                    GlobalViewModel.setCardOneInfo(
                        CardOneInfo(name, currentTime, "正在讲话中", roomName, roomId))
                    viewModel?.updateHomePageCardInfo()
                    LogUtils.e("hfdhdfgasdadsds_speack", "${name}")
                    // Re-posts itself, so the chain keeps running until the limit branch or a
                    // removeCallbacks call ends it.
                    handler.postDelayed(this, 1000)
                } else {
                    // 结束定时器
                    timerRunnable?.let {
                        handler.removeCallbacks(it)
                    }

                    GlobalFun.Toast(if (timeLimitInMinutes > 1) "对讲超时自动下麦" else "60s自动下麦")
                    if (GlobalService.soundPool != null) {
                        GlobalService.soundPool!!.playError()
                    }
                    GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!)
                    viewModel?.setHomeCardDefault()
                }
            }
        }
        handler.post(timerRunnable!!)
    }
    /**
     * Both handlers run on the main looper, so the timer ticks update views and LiveData on the UI
     * thread; each timer has its own handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handler_r = Handler(Looper.getMainLooper())
    /**
     * Elapsed seconds of the speak timer, reset by every startTimer call.
     */
    private var currentTimeInSeconds = 0
    /**
     * Acts only if a speak runnable has ever been created. It resets the card to idle ("-",
     * "00:00") only when not receiving, so an ongoing receive display is left in place.
     */
    fun stopTimer() {
        timerRunnable?.let {
            handler?.removeCallbacks(it)
            if (GlobalViewModel.isReceive.value != true) {
                val roomId = GlobalViewModel.roomItem.value?.anothername
                val roomName = GlobalViewModel.roomItem.value?.name
                GlobalViewModel.setCardOneInfo(
                    CardOneInfo("-", "00:00", "空闲中", roomName, roomId))
                viewModel?.setHomeCardDefault()
            }
        }
    }


    private var currentTimeInSeconds_r = 0
    /**
     * Has no time limit and runs until stopTimer_Receive. The counter advances on every tick, but
     * the card is written only while we are not speaking ourselves, so the speaker's display takes
     * precedence.
     */
    fun startTimer_Receive() {
        currentTimeInSeconds_r = 0
        timerRunnable_r = object : Runnable {
            override fun run() {
                currentTimeInSeconds_r++
                val min = (currentTimeInSeconds_r % 3600) / 60
                val sec = currentTimeInSeconds_r % 60
                val currentTime = String.format("%02d:%02d", min, sec)
                if (GlobalViewModel.speacking.value != true) {
                    var name = GlobalViewModel.currentReceiveSpeackName
                    val roomId = GlobalViewModel.roomItem.value?.anothername
                    val roomName = GlobalViewModel.roomItem.value?.name
                    GlobalViewModel.setCardOneInfo(
                        CardOneInfo(name, currentTime, "正在讲话中", roomName, roomId))
                    viewModel?.updateHomePageCardInfo()
                    LogUtils.e("hfdhdfgasdadsds_Receive", "${name}")
                }

                handler_r.postDelayed(this, 1000)
            }
        }
        handler_r.post(timerRunnable_r!!)
    }

    /**
     * Removes the receive tick and resets the card to idle unless we are speaking.
     */
    fun stopTimer_Receive() {
        timerRunnable_r?.let {
            handler_r?.removeCallbacks(it)
            if (GlobalViewModel.speacking.value != true) {
                val roomId = GlobalViewModel.roomItem.value?.anothername
                val roomName = GlobalViewModel.roomItem.value?.name
                GlobalViewModel.setCardOneInfo(
                    CardOneInfo("-", "00:00", "空闲中", roomName, roomId))
                viewModel?.setHomeCardDefault()
            }
        }
    }

    /**
     * These three are held in fields so onDestroy can pass the same instances to removeObserver;
     * observers added with observeForever are not removed automatically.
     */
    private lateinit var getOutOfTheRoomObserver:Observer<String>
    private lateinit var speackingObserver: Observer<Boolean>
    private lateinit var receiveObserver: Observer<Boolean>
    /**
     * Carried across recreation through the "key" entry of the saved-state bundle.
     */
    private var savedState: String? = null
    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("key", savedState)
    }

    /**
     * Resolves the room id from the "roomids" extra, falling back to the current room item, and
     * publishes it globally. It then builds the three tab fragments, binds the views and pager,
     * schedules the one-time notice and wires the two shortcut icons.
     */
    private fun initViews() {
        // 临时隐藏浮窗
        EasyFloat.dismissAppFloat("FAB")
        var joinRoomId = intent.getStringExtra("roomids")
        if (joinRoomId == null) {
            LogUtils.e("sdasfaefawqw", "进入房间4  roomids == null" + GlobalViewModel.roomItem.value?.id)
            joinRoomId = GlobalViewModel.roomItem.value?.id
        }
        GlobalViewModel.setCurrentRoomid(joinRoomId)
        GlobalFun.myjoinRoomId = joinRoomId!!
        // The member list needs the id as a Long, so a non-numeric id makes toLong throw
        // NumberFormatException here.
        pListFragment = PListFragment(joinRoomId.toLong())
        fragments.add(pListFragment)
        fragments.add(ChatHistoryFragment(joinRoomId))
        fragments.add(DwFragment())
        callpolice = findViewById(R.id.callpolice)
        tab_layout = findViewById(R.id.tab_layout)
        room_details = findViewById(R.id.room_details)
        room_share = findViewById(R.id.room_share)
        bnv_main_room = findViewById(R.id.bnv_main_room)
        room_back = findViewById(R.id.room_back)
        voice_tishi = findViewById(R.id.voice_tishi)
        tab_layout.setIndicatorWidthEqualTitle(true)
        // Returns the prebuilt fragment instances by position, so the adapter's count and order
        // are those of the fragments list.
        val mAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        findViewById<NonSwipeableViewPager>(R.id.view_pager).adapter = mAdapter
        // A limit of 3 with three pages keeps every tab alive, so switching tabs does not rebuild
        // the member list, history or map.
        findViewById<NonSwipeableViewPager>(R.id.view_pager).offscreenPageLimit = 3
        // The titles array and the fragments list are matched by index and must have the same
        // length.
        tab_layout.setViewPager(
            findViewById<NonSwipeableViewPager>(R.id.view_pager),
            titles,
            this,
            fragments
        )
        initGuang()
        initConfig()

        // After one second, unless "agree" is stored, shows an indefinite snackbar with the app
        // icon prepended; pressing its action stores "agree" as true, so it is never shown again.
        HandlerAction.HANDLER.postDelayed({
            if (!Sputils.get("agree", false)) {
                var iv = ImageView(this)
                val appInfoRes = GlobalViewModel.appIcon
                iv.setImageResource(appInfoRes)
                iv.setPadding(10, 10, 10, 10)
                SnackbarUtils.Indefinite(
                    findViewById<ConstraintLayout>(R.id.root_layout),
                    this.getResources().getString(R.string.xiping)
                ).info()
                    .actionColor(Color.WHITE).setAction(
                        "确定"
                    ) {
                        Sputils.put("agree", true)
                    }.radius(
                        10f
                    ).addView(iv, 0).show()
            }
        }, 1000)

        // Both shortcuts open AllRoomActivity and differ only in the "type" extra, "1" here and
        // "2" for callpolice.
        voice_tishi.click {
            val intent2Main = Intent(this@PushTalkRoomActivity, AllRoomActivity::class.java)
            intent2Main.putExtra("type", "1")
            startActivity(intent2Main)
        }
        callpolice.click {
            val intent2Main = Intent(this@PushTalkRoomActivity, AllRoomActivity::class.java)
            intent2Main.putExtra("type", "2")
            startActivity(intent2Main)
        }
    }

    private var audioManager: AudioManager? = null

    /**
     * Rotates room_guang from 0 to 360 degrees every 3000 ms at constant speed, repeating until
     * onDestroy cancels it.
     */
    fun initGuang() {
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.room_guang), "rotation", 0f, 360f)
        animator?.let {
            it.duration = 3000
            it.repeatCount = ObjectAnimator.INFINITE
            it.interpolator = LinearInterpolator()
        }
        animator?.start()
    }


    /**
     * Wires the click and bottom-bar listeners and re-applies the music volume saved under "vol",
     * defaulting to 7 when none is stored.
     */
    fun initConfigs() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        room_details.setOnClickListener(this)
        room_share.setOnClickListener(this)
        bnv_main_room.setOnListener(this, this, this)
        room_back.setOnClickListener(this)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {}

            override fun onTabReselect(position: Int) {}
        })
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, Sputils.get("vol", 7), AudioManager.FLAG_PLAY_SOUND)
    }


    /**
     * Returning with GlobalFun.ispush still true (set when the floating buttons leave the room)
     * reopens the live-push overlay.
     */
    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)
        waitDialog?.dismiss()
        // 确保悬浮窗已经被隐藏
        EasyFloat.dismissAppFloat("FAB")
        if (GlobalFun.ispush) {
            visiblepush()
        }
    }

    /**
     * A false argument means "mute now": the current music volume is saved under "vol" and the
     * volume is set to 0. A true argument restores the saved value; for example, a volume of 9
     * before muting is back to 9 on unmute, and 7 is used if none was saved.
     */
    private fun setMute(isMute: Boolean) {
        if (!isMute) {
            Sputils.put("vol", VolumeUtils.getVolume(AudioManager.STREAM_MUSIC))
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
            GlobalFun.Toast("已静音")
        } else {
            val vol: Int = Sputils.get("vol", 7)
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_PLAY_SOUND)
            GlobalFun.Toast("取消静音")
        }
    }

    private fun closeOrSharLocation() {
        viewModel?.setdwShare(true)
    }

    /**
     * Bottom-bar positions map to 0 push overlay or leave, 1 mute toggle, 2 location sharing, and
     * 3 leave with confirmation; any other position does nothing.
     */
    override fun onLayoutClick(viewId: Int, position: Int, isChecked: Boolean) {
        when (position) {
            // Without App.canpush, this button leaves the room with ispush cleared, so onResume
            // will not reopen the overlay.
            0 -> if (App.canpush) {
                visiblepush()
            } else {
                GlobalFun.ispush = false
                outroom()
            }

            // 切换静音
            1 -> setMute(isChecked)
            // 关闭或分享定位
            2 -> GlobalService.locService?.let {
                if (it.isStart()) {
                    it.stop()
                } else {
                    val content: String = getResources().getString(R.string.dwfragment)
                    val dwShare: String = getResources().getString(R.string.dwshare)
                    GlobalFun.askDW(this, dwShare, content, {
                        tab_layout.setCurrentTab(2)
                        LiveEventBus.get<String>("mapInit").post("")
                    }, {
                        tab_layout.setCurrentTab(2)
                        LiveEventBus.get<String>("mapInit").post("")
                    }, null)
                }
            }
            // 离开房间
            3 -> GlobalFun.dialog("温馨提示", "您确定要离开房间吗?", null, null,
                {
                    GlobalViewModel.setLeaveTheRoom(false)
                    finish();
                    try {
                        GlobalFun.ispush = false
                        GlobalFun.nodePublisher!!.stopPreview()
                        GlobalFun.nodePublisher!!.stop()
                        GlobalFun.nodePublisher!!.release()
                    } catch (ignored: java.lang.Exception) {
                    }
                    finish()
                }, {}).show(supportFragmentManager)

            else -> {}
        }
    }

    /**
     * Set once the storage rationale has been answered either way; after that, share taps only
     * show the toast instead of asking again.
     */
    var isshow = false
    /**
     * Last notification message sent from the card observer, compared before calling
     * CreateNotification.change.
     */
    var previousMsg: String? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            // Generates the room certificate directly when both storage permissions are granted.
            // Otherwise it shows the rationale once, requests the permissions and generates on a
            // grant, or toasts on a refusal.
            R.id.room_share -> {
                val rxPermissions = RxPermissions(this)
                val w = rxPermissions.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val r = rxPermissions.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (w && r) {
                    GlobalFun.certificate(
                        this,
                        GlobalViewModel.roomItem.value!!
                    )
                } else {
                    if (!isshow) {
                        GlobalFun.description(this, R.raw.storage, null,
                            "此功能需要使用到存储权限才能正常运行，以上权限用来保存数据到本地使用！",
                            {

                                rxPermissions.request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                    .subscribe { granted ->
                                        if (granted) {
                                            GlobalFun.certificate(
                                                this,
                                                GlobalViewModel.roomItem.value!!
                                            )
                                        } else {
                                            GlobalFun.Toast("生成二维码需要存储权限，请您赋予权限后才能分享二维码")
                                        }
                                        isshow = true
                                    }
                            }, {
                                isshow = true
                            })
                    } else {
                        GlobalFun.Toast("生成二维码需要存储权限，请您赋予权限后才能分享二维码")
                    }
                }
            }

            // Opens the room details screen for the current room id.
            R.id.room_details -> {
                Intent(
                    this,
                    RoomDetailsActivity::class.java
                ).run {
                    putExtra("roomids", GlobalViewModel.roomItem.value?.id)
                    startActivity(this)
                }
            }

            // Leaves with ispush cleared, so the push overlay stays closed when this screen
            // resumes.
            R.id.room_back -> {
                GlobalFun.ispush = false
                outroom()
            }

            else -> {}
        }
    }

    /**
     * With overlay permission it posts FAB_SHOW with the room id and brings MainActivity forward
     * using REORDER_TO_FRONT, which reuses an existing instance and keeps this room alive behind
     * it. Without that permission it shows a dialog: confirming stops the publisher and opens the
     * overlay settings for this package, while cancelling stops the publisher and goes to
     * MainActivity with a slide animation.
     */
    private fun outroom() {
        if (hasOverlayPermission(this)) {
            LiveEventBus.get<String>("FAB_SHOW")
                .post(GlobalViewModel.roomItem.value?.id)
            val intent2Main = Intent(
                this,
                MainActivity::class.java
            )
            intent2Main.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent2Main)
        } else {
            GlobalFun.dialog("温馨提示", "请开启悬浮窗权限!", "(可在聊天的同时访问其他页面功能)", "去开启", {
                findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.GONE
                try {
                    GlobalFun.ispush = false
                    GlobalFun.nodePublisher!!.stopPreview()
                    GlobalFun.nodePublisher!!.stop()
                    GlobalFun.nodePublisher!!.release()
                } catch (ignored: java.lang.Exception) {
                }
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())
                    )
                )
            }, {
                findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.GONE
                try {
                    GlobalFun.ispush = false
                    GlobalFun.nodePublisher!!.stopPreview()
                    GlobalFun.nodePublisher!!.stop()
                    GlobalFun.nodePublisher!!.release()
                } catch (ignored: java.lang.Exception) {
                }
                val intent2Main = Intent(
                    this@PushTalkRoomActivity,
                    MainActivity::class.java
                )
                intent2Main.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(
                    intent2Main,
                    ActivityOptions.makeCustomAnimation(
                        this@PushTalkRoomActivity,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    ).toBundle()
                )
            }).show(supportFragmentManager)
        }

    }

    /**
     * Starts a talk. It refuses, with a toast and error sound, when the network flag is explicitly
     * false (a null value passes), and it ignores the press unless leaveTheRoom is true. It
     * records the centre image position for the drag-cancel test in onTouch, then either posts the
     * start message or asks for the recording permission.
     */
    override fun onLongClick(viewId: Int) {
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            if (GlobalService.soundPool != null) {
                GlobalService.soundPool!!.playError()
            }
            return
        }
        if (GlobalViewModel.leaveTheRoom.value != true) return
        startX = bnv_main_room.imgCenter.x
        startY = bnv_main_room.imgCenter.y
        LogUtils.e("ssdadfhgdhtdhdrh", "Touch_DOWN")

        // The down sound and the "<roomId>,0" start message are sent only when recording is
        // already permitted; the permission request does not start talking afterwards.
        if (PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            if (GlobalService.soundPool != null) {
                GlobalService.soundPool!!.playDown()
            }
            LiveEventBus.get<String>("mic_state_1000")
                .post("${GlobalViewModel.roomItem.value?.id},0")
            isCan = true
        } else {
            GlobalFun.description(
                this,
                R.raw.voice2,
                null,
                "   语音对讲功能需要您授予录音权限才能正常运行！",
                {
                    GlobalFun.askPermission(
                        this,
                        {},
                        {},
                        permissionListAudio
                    )
                },
                {}
            )
        }
    }

    /**
     * Shared between onLongClick, which sets the reference point, and onTouch, which measures
     * drags from it.
     */
    var startX = 0f
    var startY = 0f
    var ismovecancle = false

    /**
     * Ignores all touches unless leaveTheRoom is true, matching the guard in onLongClick.
     */
    override fun onTouch(viewId: Int, event: MotionEvent?, isSelected: Boolean) {
        if (GlobalViewModel.leaveTheRoom.value != true) return
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                ismovecancle = false
                LogUtils.e("ButtonSwipe", "ACTION_DOWN")
            }

            MotionEvent.ACTION_MOVE -> {
                LogUtils.e("ButtonSwipe", "move")
                // 手指滑离按钮超过一定距离即视为取消讲话
                if (Math.abs(event!!.x - startX) + Math.abs(event.y - startY) > 250) {
                    startX = event.x
                    startY = event.y
                    ismovecancle = true
                    LogUtils.e("ButtonSwipe", "mic_state_1000")
                    LiveEventBus.get<String>("mic_state_1000")
                        .post("${GlobalViewModel.roomItem.value?.id},1")
                    LiveEventBus.get<String>("Touch_UP").post("Touch_UP")
                    bnv_main_room.setCenterImg(true)
                    AudioRecordClient.getInstance().recordVoiceEND()
                }
            }

            // Release or cancel always posts the "<roomId>,1" stop message and Touch_UP, plays the
            // up sound and ends recording, even after a drag has already stopped the talk.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                LogUtils.e("ButtonSwipe", "up")
                LogUtils.e("ButtonSwipe", "mic_state_1000")
                LiveEventBus.get<String>("mic_state_1000")
                    .post("${GlobalViewModel.roomItem.value?.id},1")
                LiveEventBus.get<String>("Touch_UP").post("Touch_UP")
                if (GlobalService.soundPool != null) {
                    GlobalService.soundPool!!.playUp()
                }
                bnv_main_room.setCenterImg(true)
                AudioRecordClient.getInstance().recordVoiceEND()
            }
        }
    }

    /**
     * Returns with a toast if the camera and storage permissions are missing. Otherwise it wires
     * the overlay buttons, shows the overlay, releases any earlier publisher and starts a new one
     * through setpush; every failure is only printed.
     */
    internal fun visiblepush() {
        try {
            if (!askpushpermission()) {
                GlobalFun.Toast("请给与相机及存储权限后使用本功能")
                return
            }
            // 拦截点击，避免穿透到下层界面
            findViewById<FrameLayout>(R.id.pushfloatlayout).setOnClickListener { }
            // Both floating controls leave with ispush true, so onResume reopens this overlay when
            // the user comes back.
            findViewById<LinearLayout>(R.id.floatinglayout).setOnClickListener {
                GlobalFun.ispush = true
                outroom()
            }
            findViewById<LinearLayout>(R.id.switchcamlayout).setOnClickListener {
                GlobalFun.switchcam()
                GlobalFun.nodePublisher!!.switchCamera()
            }
            findViewById<ImageView>(R.id.floatingback).setOnClickListener {
                GlobalFun.ispush = true
                outroom()
            }
            findViewById<ImageView>(R.id.switchcam).setOnClickListener {
                GlobalFun.switchcam()
                GlobalFun.nodePublisher!!.switchCamera()
            }
            // Closes only the overlay: it hides it, clears ispush and stops and releases the
            // publisher, while the room stays open.
            findViewById<TextView>(R.id.exitpush).setOnClickListener {
                findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.GONE
                try {
                    GlobalFun.ispush = false
                    GlobalFun.nodePublisher!!.stopPreview()
                    GlobalFun.nodePublisher!!.stop()
                    GlobalFun.nodePublisher!!.release()
                } catch (ignored: java.lang.Exception) {
                }
            }

            findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.VISIBLE
            // Releasing first means a repeated call does not leave the previous publisher running
            // alongside the new one.
            try {
                GlobalFun.nodePublisher!!.stopPreview()
                GlobalFun.nodePublisher!!.stop()
                GlobalFun.nodePublisher!!.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                setpush()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the first refused check show the rationale and request, while later refused checks
     * only toast.
     */
    private var ispushpermission = false
    /**
     * Returns true only when the storage and camera permissions are all granted. The request's
     * result is not awaited, so a refused check returns false and the user must trigger the push
     * again after granting.
     */
    private fun askpushpermission(): Boolean {
        val rxPermissions = RxPermissions(this)
        val w = rxPermissions.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val r = rxPermissions.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val cl = rxPermissions.isGranted(
            Manifest.permission.CAMERA
        )
        if (w && r && cl) return true
        else {
            if (!ispushpermission) {
                ispushpermission = true
                GlobalFun.description(this, R.raw.storage, null,
                    "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                    {
                        rxPermissions.request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe()
                    }, null)
            } else {
                GlobalFun.Toast("请允许权限，以便程序运行")
            }
            return false
        }
    }

    /**
     * Starts the publisher on push_surface through GlobalFun.initpush. Event 2001 resets
     * GlobalFun.tryagain to 0, events 2002 and 2005 increment it and show their string resources,
     * and every other event is only logged.
     */
    private fun setpush() {
        GlobalFun.initpush(
            this,
            findViewById<NodeCameraView>(R.id.push_surface),
            object : NodePublisherDelegate {
                override fun onEventCallback(nodePublisher: NodePublisher, event: Int, msg: String) {
                    LogUtils.e("EventCallback:$event msg:$msg")
                    LogUtils.e("EventCallback:$event msg:$msg")
                    when (event) {
                        2001 -> {
                            GlobalFun.tryagain = 0
                        }

                        2002 -> {
                            GlobalFun.tryagain++
                            val strings = GlobalFun.context.getString(R.string.toast_2002)
                            GlobalFun.Toast(strings)
                            this@PushTalkRoomActivity.runOnUiThread { }
                        }

                        2005 -> {
                            val strings =
                                GlobalFun.context.getString(R.string.toast_2005)
                            GlobalFun.Toast(strings);

                            GlobalFun.tryagain++

                            this@PushTalkRoomActivity.runOnUiThread { }
                        }

                        else -> {}
                    }
                }
            })
    }

    /**
     * Stores all five icon flags as true each time the screen is created.
     */
    private fun initIcon() {
        Sputils.put("icon1", true)
        Sputils.put("icon2", true)
        Sputils.put("icon3", true)
        Sputils.put("icon4", true)
        Sputils.put("icon5", true)
    }

    /**
     * 悬浮窗权限检测方法
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = Settings.canDrawOverlays(context)
        }
        return hasPermission
    }

    /**
     * While in the room, Back asks for confirmation, and confirming performs the same teardown as
     * the leave button; otherwise the default back behaviour applies.
     */
    override fun onBackPressed() {
        if (GlobalViewModel.leaveTheRoom.value == true) {
            GlobalFun.dialog("温馨提示", "您确定要离开房间吗?", null, null,
                {
                    GlobalViewModel.setLeaveTheRoom(false)
                    finish()
                    try {
                        GlobalFun.ispush = false
                        GlobalFun.nodePublisher!!.stopPreview()
                        GlobalFun.nodePublisher!!.stop()
                        GlobalFun.nodePublisher!!.release()
                    } catch (ignored: java.lang.Exception) {
                    }
                }, {}).show(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancels the rotation, detaches the three forever-observers using the instances stored in
     * onCreate, and removes any queued timer ticks so none of them runs after the screen is gone.
     */
    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
        LiveEventBus.get<String>("Get_out_of_the_room").removeObserver(getOutOfTheRoomObserver)
        GlobalViewModel.speacking.removeObserver(speackingObserver)
        GlobalViewModel.isReceive.removeObserver(receiveObserver)
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable_r?.let { handler_r.removeCallbacks(it) }

        LogUtils.e("sdasfaefawqw", "进入房间2  onDestroy")
    }
}
