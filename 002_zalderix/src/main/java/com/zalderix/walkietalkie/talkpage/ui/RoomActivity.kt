/*
 * Runs the screen for one talk room: it shows the room header and a live card with the speaker,
 * elapsed time and state, hosts three tab pages, and turns presses on the bottom centre button
 * into "roomId,0" and "roomId,1" posts on the mic_state_1000 event channel. Two main-thread
 * Handler loops, started and stopped by observers of GlobalViewModel.speacking and isReceive,
 * build a CardOneInfo every second and store it in GlobalViewModel. Incoming UpdataRoomCardInfo
 * events redraw the header, the voice animation and the notification text. initViews must run
 * before initConfigs because it assigns the lateinit views that initConfigs wires up. The forever
 * observers are unregistered in onDestroy.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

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

import kotlin.math.abs

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as its own listener for the header clicks and for the three bottom-bar callbacks (tap,
 * touch and long press), so all of the bar's input arrives in onLayoutClick, onTouch and
 * onLongClick.
 */
class RoomActivity : BaseActivity(), BottomNavigationBarRoom.onBottomNavClickListener, BottomNavigationBarRoom.onBottomCenterOnTouchListener ,View.OnClickListener ,BottomNavigationBarRoom.onBottomCenterOnLongClickListener{
    private lateinit var voice_tishi:ImageView
    var previousMsg: String? = null
    private lateinit var callpolice:ImageView
    private var savedState: String? = null
    lateinit var pListFragment: PListFragment
    private lateinit var tab_layout: SlidingTabLayout
    private var animator: ObjectAnimator? = null
    private var roomCardOneInfoObserver: Observer<String>?=null
    private lateinit var getOutOfTheRoomObserver: Observer<String>
    private lateinit var speackingObserver: Observer<Boolean>
    private lateinit var receiveObserver: Observer<Boolean>
    private lateinit var bnv_main_room: BottomNavigationBarRoom
    private lateinit var room_back: LinearLayout
    private lateinit var audioManager: AudioManager
    private lateinit var audioRecordClient: AudioRecordClient
    private lateinit var room_details: ImageView
    private lateinit var room_share: ImageView

    /**
     * Holds the tab labels by position, and their order must match the fragments list filled in
     * initViews: member list, voice history, live location.
     */
    private val titles = arrayOf("成员列表", "语音历史", "实时位置")
    private val fragments = ArrayList<Fragment>()
    private val viewModel: TalkViewModel by viewModel()
    var isshow: Boolean = false
    var isCan: Boolean =false
    private var currentTimeInSeconds: Int=0
    private var timerRunnable: Runnable? = null
    /**
     * Passed to GlobalFun.askPermission when a long press finds that recording has not been
     * granted.
     */
    private var permissionListAudio: MutableList<String> = mutableListOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Drives the speaking timer. The receiving timer uses handler_r, so removing one timer's
     * callbacks never cancels the other.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timerRunnable_r: Runnable? = null
    /**
     * Hold the reference point for the swipe-cancel check in onTouch. onLongClick seeds them from
     * the centre image's position, and each triggered cancel moves them to the touch point.
     */
    var startX: Float = 0f
    var startY: Float = 0f
    var ismovecancle = false
    private val handler_r = Handler(Looper.getMainLooper())
    private var currentTimeInSeconds_r: Int=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room)
        initViews()
        initConfigs()
        initIcon()
        // Restores savedState from the "key" entry that onSaveInstanceState writes, so the value
        // survives recreation.
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getString("key")
        }
        Log.e("UdpSensadwdThreadaaa", GlobalViewModel.roomItem.value?.name.toString())
        // Fills the header from the room selected before entry. The first UpdataRoomCardInfo event
        // later overwrites these texts with the card's values.
        findViewById<TextView>(R.id.room_name).text = GlobalViewModel.roomItem.value?.name
        findViewById<TextView>(R.id.room_number).text = GlobalViewModel.roomItem.value?.anothername
        findViewById<TextView>(R.id.room_title).text = GlobalViewModel.roomItem.value?.name
        findViewById<TextView>(R.id.room_speack_name).text = "-"

        // Remembers the last speaker/receiver pair posted to RefreshRoomSpeackState, so per-second
        // card updates repost only when the pair changes.
        var temp = ""
        // Bound to this activity's lifecycle, so unlike the observers below it needs no manual
        // removal.
        LiveEventBus.get<CardOneInfo>("UpdataRoomCardInfo").observe(this, Observer {

            try {
                val isReceive = Sputils.get("isReceive", false)
                val isSpeacking = Sputils.get("Speacking", false)
                findViewById<TextView>(R.id.room_speack_name).text = it?.speackerName
                findViewById<TextView>(R.id.room_speack_time).text = it?.time

                // Joins the current speaking and receiving phone values with a comma. If they read
                // "A" and "B", "A,B" is posted once, and the next tick with the same pair posts
                // nothing.
                val s2 = "${GlobalViewModel.currentSpeackPhone.value},${GlobalViewModel.currentReceiveSpeackPhone.value}"
                if (s2!=temp){
                    LiveEventBus.get<String>("RefreshRoomSpeackState").post(s2)
                    temp = s2

                }
                val speackState = it.speackState
                if (speackState != null) {
                    // Chooses the visual state. An idle state hides the animation and posts
                    // "clean". Another party speaking while receiving is on and this user is not
                    // speaking plays othervoice with setCenterImg(true). Every other non-idle case
                    // plays voice2 with setCenterImg(false).
                    if (speackState.contains("空闲")) {
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.INVISIBLE
                        bnv_main_room.setCenterImg(true)
                        findViewById<LottieAnimationView>(R.id.room_voice2).cancelAnimation()
                        // Clearing temp on idle makes the same pair post again when the next talk
                        // starts.
                        temp = ""
                        LiveEventBus.get<String>("RefreshRoomSpeackState").post("clean")

                    } else if (speackState.contains("正在讲话") && !isSpeacking && isReceive) {
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(true)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.othervoice)
                        // Cards arrive every second, so checking isAnimating keeps the animation
                        // from restarting on each tick.
                        if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()

                        }

                    } else {
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(false)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.voice2)

                        if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        }
                    }


                }

                findViewById<TextView>(R.id.room_speack_state).text = it?.speackState
                findViewById<TextView>(R.id.room_name).text = it?.roomName
                findViewById<TextView>(R.id.room_number).text = it?.roomId
                findViewById<TextView>(R.id.room_title).text = it?.roomName
                // A speaker name of "-" maps to the idle text. Otherwise the name is prefixed to
                // the speaking text.
                val msg = if (it?.speackerName=="-") "空闲中" else "${it?.speackerName}正在讲话"
                // Updates the notification only when its text changes. Ticks that change only the
                // time leave it alone.
                if (msg!=previousMsg){
                    CreateNotification.change("房间名称："+ it?.roomName,msg)
                    LogUtils.e("gggggrsdfsfasda0000","\"房间名称："+msg+"\"")

                    previousMsg = msg
                }
            } catch (e: Exception) {
                // Any exception while updating the views is logged and swallowed, so the observer
                // stays subscribed.
                LogUtils.e("gggggrsdfsfasda0000",e.message.toString())

            }

        })
        // When another component signals that the user must leave, the home list is told to reset
        // its card to default before this screen closes.
        getOutOfTheRoomObserver = Observer<String> {
            LiveEventBus.get<String>("RefreshRoomList").post("HomeCardDefault")

            finish()
        }
        LiveEventBus.get<String>("Get_out_of_the_room").observeForever(getOutOfTheRoomObserver)
        speackingObserver = Observer<Boolean> {
            LogUtils.e("讲话状态", "$it")
            // Stopping before starting removes the previous runnable. Otherwise it would keep
            // reposting itself beside the new one and the counter would advance twice per second.
            if (it) {
                stopTimer()
                startTimer()
            } else {
                stopTimer()
            }
        }
        GlobalViewModel.speacking.observeForever(speackingObserver)
        receiveObserver = Observer<Boolean> {
            LogUtils.e("收听状态", "$it")

            // Mirrors the speaking observer for the receive loop, with the same stop-then-start
            // order.
            if (it) {
                stopTimer_Receive()
                startTimer_Receive()
            } else {
                stopTimer_Receive()
            }
        }
        GlobalViewModel.isReceive().observeForever(receiveObserver)


    }

    /**
     * Posts a self-rescheduling runnable that counts seconds from zero, publishes a speaking card
     * each second and gives up the floor at the limit. The limit is 60 seconds, or 3600 when the
     * room's ownerid equals GlobalFun.phone.
     */
    private fun startTimer() {
        try {

            var totalTimeInSeconds = 1 * 60L
            if (GlobalViewModel.roomItem.value?.ownerid== GlobalFun.phone){
                totalTimeInSeconds = 60 * 60L

            }
            currentTimeInSeconds = 0
             timerRunnable = object : Runnable {
                override fun run() {
                    if (currentTimeInSeconds < totalTimeInSeconds) {
                        // Worked example: at 75 seconds the first value is 75 % 3600 / 60 = 1 and
                        // the second is 75 % 60 = 15, so the card time reads "01:15".
                        currentTimeInSeconds++
                        val hours = currentTimeInSeconds % 3600 / 60
                        val minutes = currentTimeInSeconds % 60
                        val formattedTime = String.format("%02d:%02d", hours, minutes)
                        val currentTime = "当前时间：$formattedTime"
                        println(currentTime)
                        val currentSpeackName= GlobalViewModel.currentSpeackName

                        val cardOneInfo = CardOneInfo(
                            speackerName = currentSpeackName,
                            time = formattedTime,
                            speackState = "正在讲话中",
                            roomName = GlobalViewModel.roomItem.value?.name,
                            roomId = GlobalViewModel.roomItem.value?.anothername
                        )
                        GlobalViewModel.setCardOneInfo(cardOneInfo)
                        viewModel.updateHomePageCardInfo()
                        LogUtils.e("hfdhdfgasdadsds_speack","$currentSpeackName")


                        // 每隔1秒执行一次
                        handler.postDelayed(this, 1000)
                    } else {
                        // 时间到达，结束Handler
                        timerRunnable?.let { handler.removeCallbacks(it) }
                        // Owners, whose limit exceeds 60, get the general timeout message.
                        // Everyone else gets the 60-second message. Then the error sound plays,
                        // actUp is called for the room and the home card is reset.
                        val str = if (totalTimeInSeconds>60) "对讲超时自动下麦" else "60s自动下麦"

                        GlobalFun.Toast(str)
                        GlobalService.soundPool?.playError()
                        GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!)
                        viewModel.setHomeCardDefault()
                    }
                }
            }

            // 启动定时器
            timerRunnable!!.let { handler.post(it) }
        } catch (e: Exception) {
            val message = e.message

        }

    }
    /**
     * Acts only if a speaking timer was ever created. The card is reset to idle only when
     * receiving is not active, so an ongoing receive display is not overwritten.
     */
    fun stopTimer() {
        try {
             timerRunnable?.let {
                 handler.removeCallbacks(it)
                 if (GlobalViewModel.isReceive().value!=true){
                     val cardOneInfo = CardOneInfo(
                         speackerName = "-",
                         time = "00:00",
                         speackState = "空闲中",
                         roomName = GlobalViewModel.roomItem.value?.name,
                         roomId = GlobalViewModel.roomItem.value?.anothername
                     )
                     GlobalViewModel.setCardOneInfo(cardOneInfo)
                     viewModel.setHomeCardDefault()
                 }


             }
        } catch (e: Exception) {
            val message = e.message

        }

    }

    /**
     * Unlike the speaking timer, this loop has no limit and runs until stopTimer_Receive or
     * onDestroy removes it.
     */
    fun startTimer_Receive() {
        try {

            currentTimeInSeconds_r= 0

            timerRunnable_r = object : Runnable {
                override fun run() {
                    currentTimeInSeconds_r++
                    val hours = currentTimeInSeconds_r % 3600 / 60
                    val minutes = currentTimeInSeconds_r % 60
                    val formattedTime = String.format("%02d:%02d", hours, minutes)
                    // While this user is speaking, the receive loop keeps counting but does not
                    // publish, so the speaking card takes priority.
                    if (GlobalViewModel.speacking.value!=true) {

                        val currentReceiveSpeackName = GlobalViewModel.currentReceiveSpeackName





                        val cardOneInfo = CardOneInfo(
                            speackerName = currentReceiveSpeackName,
                            time = formattedTime,
                            speackState = "正在讲话中",
                            roomName = GlobalViewModel.roomItem.value?.name,
                            roomId = GlobalViewModel.roomItem.value?.anothername
                        )

                        GlobalViewModel.setCardOneInfo(cardOneInfo)
                        viewModel.updateHomePageCardInfo()
                        LogUtils.e("hfdhdfgasdadsds_Receive","$currentReceiveSpeackName")

                    }


                    // 每隔1秒执行一次
                    handler_r.postDelayed(this, 1000)

                }
            }

            // 启动定时器
            timerRunnable_r!!.let { handler_r.post(it) }
        } catch (e: Exception) {
            val message = e.message

        }


    }

    fun stopTimer_Receive() {
        try {
            timerRunnable_r?.let {
                handler_r.removeCallbacks(it)

                // Resets to idle only when this user is not speaking, mirroring the check in
                // stopTimer.
                if (GlobalViewModel.speacking.value!=true){
                    val cardOneInfo = CardOneInfo(
                        speackerName =  "-",
                        time = "00:00",
                        speackState = "空闲中",
                        roomName = GlobalViewModel.roomItem.value?.name,
                        roomId = GlobalViewModel.roomItem.value?.anothername
                    )

                    GlobalViewModel.setCardOneInfo(cardOneInfo)
                    viewModel.setHomeCardDefault()



                }
            }
        } catch (e: Exception) {
            val message = e.message


        }
    }

    /**
     * Writes back whatever savedState was restored in onCreate, so the value carries across any
     * number of recreations.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 将 savedState 写入 outState
        outState.putString("key", savedState)
    }

    /**
     * Resolves the room, builds the pages and binds the lateinit views that initConfigs and the
     * observers use later. The overlay bubble tagged "FAB" is hidden on entry.
     */
    private fun initViews() {
        EasyFloat.dismissAppFloat("FAB")
        var intent1 = intent as Intent
        var roomids = intent1.getStringExtra("roomids")
        // Falls back to the globally selected room when the intent has no "roomids" extra. If both
        // are null, roomids!! throws, and toLong throws unless the id is numeric.
        if (roomids==null){
            LogUtils.e("sdasfaefawqw","进入房间4  roomids == null"+GlobalViewModel.roomItem.value?.id)
            roomids = GlobalViewModel.roomItem.value?.id
        }
        GlobalViewModel.setCurrentRoomid(roomids)
        GlobalFun.setMyjoinRoomId(roomids!!)
        pListFragment = PListFragment(roomids.toLong())
        fragments.add(pListFragment)
        fragments.add(ChatHistoryFragment(roomids))
        fragments.add(DwFragment())
        callpolice = findViewById(R.id.callpolice)
        tab_layout = findViewById<SlidingTabLayout>(R.id.tab_layout)
        room_details = findViewById<ImageView>(R.id.room_details) as ImageView
        room_share = findViewById<ImageView>(R.id.room_share) as ImageView
        bnv_main_room = findViewById<BottomNavigationBarRoom>(R.id.bnv_main_room)
        room_back = findViewById<LinearLayout>(R.id.room_back)
        voice_tishi = findViewById<ImageView>(R.id.voice_tishi)


        tab_layout.setIndicatorWidthEqualTitle(true)

        // Returns the same fragment instances from the list instead of creating new ones per
        // position.
        val adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        findViewById<NonSwipeableViewPager>(R.id.view_pager).setAdapter(adapter);
        // A limit of 3 keeps the neighbours of every one of the three pages alive, so switching
        // tabs does not recreate them.
        findViewById<NonSwipeableViewPager>(R.id.view_pager).setOffscreenPageLimit(3);
        tab_layout.setViewPager(findViewById<NonSwipeableViewPager>(R.id.view_pager), titles, this, fragments)
        findViewById<NonSwipeableViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Starts at 0, which matches the first page shown. It is used to shrink the previously
            // selected title back from 16 to 14.
            private var previousSelectedPosition = 0
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val previousTab = tab_layout.getTitleView(previousSelectedPosition)
                animateTextSize(previousTab, 16f, 14f)
                previousSelectedPosition = position

                val selectedTab = tab_layout.getTitleView(position)
                animateTextSize(selectedTab, 14f, 16f)
                val tabCount = tab_layout.tabCount
                for (i in 0 until tabCount) {
                    if (i != position) {
                        val tabView = tab_layout.getTitleView(i)

                        // Returns every unselected title to the default typeface, whatever style
                        // the tab library gave it.
                        tabView.setTypeface(Typeface.DEFAULT)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        initGuang()
        initConfig()
        // One second after entry, shows an indefinite snackbar with the app icon when the "agree"
        // flag is not set. The button only dismisses it and does not change that flag.
        HandlerAction.HANDLER.postDelayed({
            if (!Sputils.get("agree", false)) {
                val image = ImageView(this)
                image.setImageResource(GlobalViewModel.appIcon)
                image.setPadding(10, 10, 10, 10)


                val snackbar = SnackbarUtils.Indefinite(
                    findViewById<ConstraintLayout>(R.id.root_layout),
                    resources.getString(R.string.xiping)
                ).info().actionColor(Color.WHITE).setAction("确定", View.OnClickListener { }).radius(10f).addView(image, 0)

                snackbar.show()
            }

        },1000)

        // Both icons open AllRoomActivity and differ only in the "type" extra, "1" here and "2"
        // for callpolice.
        voice_tishi.click {
            val intent = Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type","1")
            startActivity(intent)

        }
        callpolice.click {
            val intent = Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type","2")
            startActivity(intent)

        }


    }

    /**
     * Animates the text size over 200 ms. TextView.textSize is set in sp, so 14f and 16f are
     * scaled sizes.
     */
    private fun animateTextSize(textView: TextView, fromSize: Float, toSize: Float) {
        val animator = ValueAnimator.ofFloat(fromSize, toSize)
        animator.duration = 200 // 设置动画持续时间
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->  // 在动画更新时动态修改文字大小
            val animatedValue = animation.animatedValue as Float
            textView.textSize = animatedValue
        })
        animator.start()
    }

    fun initGuang() {

        // Spins the room_guang image at a constant speed, one turn every 3 seconds, without end.
        // onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.room_guang), "rotation", 0f, 360f)
        animator?.apply {
            duration = 3000 // 旋转动画持续时间，单位毫秒
            repeatCount = ObjectAnimator.INFINITE // 设置为无限循环
            interpolator = LinearInterpolator() // 线性插值器，保持匀速旋转
        }

        animator?.start()


    }

    private fun initConfigs() {
        // Creates the recorder and starts its thread only when App.canpush is false, and shares
        // the instance through GlobalService.audioRecordClient.
        if (!App.canpush) {
            //创建实例
            audioRecordClient = AudioRecordClient()
            //初始化音频api
            audioRecordClient.initVoice(this)
            //开启录制音频线程
            audioRecordClient.startThread()
            GlobalService.audioRecordClient = audioRecordClient


        }
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager


        // These listeners need views assigned in initViews, which is why onCreate calls initViews
        // first.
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
        // Applies the volume saved under "vol", or 7 if none is saved, to stream 3 on entry.
        // setMute saves and restores the same key.
        VolumeUtils.setVolume(3, Sputils.get("vol", 7), 4)


    }

    /**
     * Closes any loading state or wait dialog left by the screen that opened this one, and hides
     * the overlay bubble again on return.
     */
    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)
        waitDialog?.dismiss()
        EasyFloat.dismissAppFloat("FAB")



    }

    /**
     * Muting saves the current volume before setting it to 0. Saving after would store 0 and make
     * unmute restore silence. Unmuting restores the saved value, or 7 if none is saved.
     */
    private fun setMute(flag: Boolean) {
        if (!flag) {
            Sputils.put("vol", VolumeUtils.getVolume(3))

            VolumeUtils.setVolume(3, 0, 4)

            GlobalFun.Toast("已静音")
        } else {

            VolumeUtils.setVolume(3, Sputils.get("vol", 7), 4)

            GlobalFun.Toast("取消静音")

        }

    }

    private fun closeOrSharLocation() {


        viewModel.setdwShare(true)

    }


    /**
     * The index from the bottom bar selects the action: 0 leaves to the main screen, 1 toggles
     * mute using flag, 2 toggles location sharing and 3 asks before closing the room.
     */
    override fun onLayoutClick(viewId: Int, index: Int, flag: Boolean) {

        when (index)  {
            0 -> {

                outroom()




            }
            1 -> {
                setMute(flag)

            }

            2 -> {
                val locService = GlobalService.locService
                // Does nothing when the location service is not available. A running service is
                // stopped; otherwise the user is asked, and either callback opens the location tab
                // and posts mapInit.
                locService?.let {

                    if (it.isStart) {
                        it.stop()

                    } else {
                        val string = resources.getString(R.string.dwfragment)
                        val string1 = resources.getString(R.string.dwshare)
                        GlobalFun.askDW(this,string1,string,{
                            tab_layout.currentTab=2
                            LiveEventBus.get<String>("mapInit").post("")
                        },{
                            tab_layout.currentTab=2
                            LiveEventBus.get<String>("mapInit").post("")
                        } ,null)



                    }

                }

            }

            3 -> {
                GlobalFun.dialog("温馨提示","您确定要离开房间吗?",null,null,{
                    // Clears leaveTheRoom before finishing, which also makes onBackPressed and the
                    // button handlers treat the user as out of the room.
                    GlobalViewModel.setLeaveTheRoom(false)
                    finish()
                }){}.show(supportFragmentManager)


            }


        }

    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.room_share -> {
                // Sharing the room certificate needs both storage permissions. The first refusal
                // shows an explanation with a request button, and the later requests show only a
                // toast.
                val rxPermissions=RxPermissions(this)
                val granted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val granted1 = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (granted && granted1) {

                    GlobalFun.certificate(this, GlobalViewModel.roomItem.value!!)

                }else{
                    if (!isshow){

                        GlobalFun.description(this, R.raw.storage,null,"此功能需要使用到存储权限才能正常运行，以上权限用来保存数据到本地使用！",
                            {
                                rxPermissions.request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ).subscribe { allGranted ->
                                    if (allGranted) {
                                        GlobalFun.certificate(this, GlobalViewModel.roomItem.value!!)
                                    }
                                }
                            },{
                                // The explanation's second callback sets isshow, so later taps
                                // show the toast instead of the explanation again.
                                isshow=true
                            })

                    }else{
                        GlobalFun.Toast("生成二维码需要存储权限，请您赋予权限后才能分享二维码")

                    }

                }

            }

            R.id.room_details -> {
                val intent=Intent(this, RoomDetailsActivity::class.java)
                intent.putExtra("roomids",GlobalViewModel.roomItem.value?.id)
                startActivity(intent)

            }

            R.id.room_back -> {

                outroom()

            }


        }


    }

    /**
     * Leaves the room screen without finishing it. With overlay permission, it posts FAB_SHOW with
     * the room id and brings the existing MainActivity forward.
     */
    private fun outroom() {
        if (hasOverlayPermission(this)) {
            LiveEventBus.get<String>("FAB_SHOW").post(GlobalViewModel.roomItem.value?.id)

            var intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent)
        } else {
            // Without overlay permission, the user either opens this package's overlay settings or
            // goes to MainActivity with a slide animation, and no FAB_SHOW is posted.
            GlobalFun.dialog("温馨提示","请开启悬浮窗权限!","(可在聊天的同时访问其他页面功能)","去开启",{
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:$packageName")))
            }){

                var intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                val build =
                    ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left)
                startActivity(intent, build.toBundle())

            }.show(supportFragmentManager)




        }



    }

    /**
     * Starts a transmission on long press only when the network flag is not false and leaveTheRoom
     * is true. Both the start sound and the ",0" mic post depend on the recording permission.
     */
    override fun onLongClick(viewId: Int) {
        if (GlobalViewModel.netWortListen.value==false) {
            GlobalFun.Toast("请检查网络是否正常！")
            GlobalService.soundPool?.playError()
            return

        }
        if (GlobalViewModel.leaveTheRoom.value!=true) {
            return

        }
        // 记录中间按钮的初始位置
        startX = bnv_main_room.imgCenter.x
        startY = bnv_main_room.imgCenter.y

        if (PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            GlobalService.soundPool?.playDown()
            // Posts the room id with ",0" on mic_state_1000, which onTouch pairs with the ",1"
            // post on release or swipe.
            LiveEventBus.get<String>("mic_state_1000").post(GlobalViewModel.roomItem.value?.id+",0")
            isCan = true
        }else{
            GlobalFun.description(this,R.raw.voice2,null,"   语音对讲功能需要您授予录音权限才能正常运行！",
                {
                    GlobalFun.askPermission(this, {}, {}, permissionListAudio)
                }, {})

        }



    }

    /**
     * Ends a transmission either by swiping away or by lifting the finger. In both cases it posts
     * ",1", sends Touch_UP, restores the centre image and ends recording on the shared recorder.
     */
    override fun onTouch(viewId: Int, event: MotionEvent?, flag: Boolean) {
        if (GlobalViewModel.leaveTheRoom.value!=true) {
            return

        }
        if (event == null) return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                ismovecancle = false
                LogUtils.e("ButtonSwipe", "ACTION_DOWN")



            }

            MotionEvent.ACTION_MOVE -> {

                LogUtils.e("ButtonSwipe", "move")
                // Uses Manhattan distance. A move of 200 in x and 60 in y gives 260, which is over
                // 250 and cancels. Moving the origin to the touch point means the next cancel
                // needs another 250 from there.
                val distance = abs(event.x - startX) + abs(event.y - startY)

                if (distance > 250){
                    startX = event.x
                    startY = event.y
                    ismovecancle = true
                    LogUtils.e("ButtonSwipe", "mic_state_1000")
                    LiveEventBus.get<String>("mic_state_1000").post(GlobalViewModel.roomItem.value?.id+",1")
                    LiveEventBus.get<String>("Touch_UP").post("Touch_UP")
                    bnv_main_room.setCenterImg(true)
                    AudioRecordClient.getInstance().recordVoiceEND()

                }


            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                LogUtils.e("ButtonSwipe", "up")

                LogUtils.e("ButtonSwipe", "mic_state_1000")
                // Runs on every up or cancel event, including after a swipe already posted ",1",
                // so the release post can repeat.
                LiveEventBus.get<String>("mic_state_1000").post(GlobalViewModel.roomItem.value?.id+",1")
                LiveEventBus.get<String>("Touch_UP").post("Touch_UP")




                GlobalService.soundPool?.playUp()
                bnv_main_room.setCenterImg(true)
                AudioRecordClient.getInstance().recordVoiceEND()




            }
        }
    }

    private fun isTouchInsideButton(button: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        button.getLocationOnScreen(location)
        return x >= location[0] && x <= location[0] + button.width &&
                y >= location[1] && y <= location[1] + button.height
    }

    /**
     * Sets all five icon flags to true each time a room screen is created.
     */
    private fun initIcon() {
        Sputils.put("icon1", true)
        Sputils.put("icon2", true)
        Sputils.put("icon3", true)
        Sputils.put("icon4", true)
        Sputils.put("icon5", true)

    }
    private fun hasOverlayPermission(context: Context): Boolean {
        // 检查是否是Android M或更高版本，这是悬浮窗权限引入的版本
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            // 早期版本无需动态授予，默认为true
            true
        }
    }


    /**
     * While in the room, back asks for confirmation and clears leaveTheRoom before finishing.
     * Otherwise back behaves as normal.
     */
    override fun onBackPressed() {
        if (GlobalViewModel.leaveTheRoom.value==true){
            GlobalFun.dialog("温馨提示","您确定要离开房间吗?",null,null,{
                GlobalViewModel.setLeaveTheRoom(false)
                finish()
            },{}).show(supportFragmentManager)

        } else {
            super.onBackPressed()
        }




    }


    override fun onDestroy() {
        animator?.cancel()
        // A null token removes every pending runnable, which stops both timer loops without
        // publishing an idle card.
        handler.removeCallbacksAndMessages(null)
        handler_r.removeCallbacksAndMessages(null)
        super.onDestroy()
        // The leave-room and state observers are registered with observeForever, so they are
        // removed here.
        GlobalViewModel.speacking.removeObserver(speackingObserver)
        GlobalViewModel.isReceive().removeObserver(receiveObserver)
        LiveEventBus.get<String>("Get_out_of_the_room").removeObserver(getOutOfTheRoomObserver)
        LogUtils.e("sdasfaefawqw","进入房间2  onDestroy")
    }



}
