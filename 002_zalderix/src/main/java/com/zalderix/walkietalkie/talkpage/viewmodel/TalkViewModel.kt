/*
 * Holds the state of the walkie-talkie talk screen and passes its network calls to a TalkInterface
 * repository. Most actions launch in viewModelScope and hand work to task or collector helpers,
 * passing this view model where they need it. The suspend functions instead return or collect the
 * repository Flow for the caller. Home-card and card-one display data are written into
 * GlobalViewModel, so what they show depends on shared global state such as the current room item
 * and the leave-the-room flag. Voice history set on voicehisData is observed for the whole life of
 * the view model and re-posted as chat messages on an event bus channel.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseViewModel
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.utils.Callback
import com.zalderix.walkietalkie.mainpage.bean.HomeCardInfo
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import com.zalderix.walkietalkie.talkpage.repository.TalkInterface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TalkViewModel(internal val resource: TalkInterface) : BaseViewModel() {

    /**
     * Speaking and receiving countdowns are kept apart, so each can be cancelled and replaced
     * without touching the other.
     */
    var countDownTimer: CountDownTimer? = null
    var countDownTimer_Receive: CountDownTimer? = null
    var tempTxPtch: String? = null
    var pageType = -1

    //保存房间列表
    var templist: List<RoomItem> = emptyList()

    //房间状态切换标识、默认公开
    private val _roomStateSwitchFlag = MutableLiveData<Boolean>().apply { value = true }
    /**
     * True means the room is public; createRoom reads the negation as the flag that a password is
     * required.
     */
    val roomStateSwitchFlag: LiveData<Boolean>
        get() = _roomStateSwitchFlag

    /**
     * Uses setValue, so this must be called on the main thread; the same holds for setdwShare and
     * changeSwitchFlag.
     */
    fun changeRoomStateSwitchFlag(switch: Boolean) {
        _roomStateSwitchFlag.value = switch
    }

    //更新首页一级卡片数据
    fun updateHomePageCardInfo() {
        // Either value is null when no card-one info is set, and the message then shows the text
        // "null". For speaker A the message becomes "A" and "正在讲话...." on two lines, since
        // trimIndent strips the shared indent.
        val roomName = GlobalViewModel.getCardOneInfo().value?.roomName
        val speakerName = GlobalViewModel.getCardOneInfo().value?.speackerName
        val homeCardInfo = HomeCardInfo(
            speakerName, roomName, """
                         $speakerName
                         正在讲话....
                    """.trimIndent(), R.mipmap.home_card1_ht
        )
        GlobalViewModel.setHomeCardInfo(homeCardInfo)
    }

    //设置一级卡片默认数据

    fun setHomeCardDefault() {
        val leaveTheRoom = GlobalViewModel.getLeaveTheRoom().value
        // A null flag is treated like false, so the card shows the placeholder name and the
        // create/join prompt.
        val roomName = if (leaveTheRoom == true) GlobalViewModel.getRoomItem().value?.name else "还未进入房间"
        val msg = if (leaveTheRoom == true) "空闲中..." else "创建/加入房间..."
        val homeCardInfo = HomeCardInfo("", roomName, msg, R.mipmap.home_card1_xm)
        LogUtils.e("sdasfaefawqw", "房间setHomeCardDefault$leaveTheRoom,$roomName,$msg" + "------")

        GlobalViewModel.setHomeCardInfo(homeCardInfo)
    }

    /**
     * Voice history from the server; each list is handed to the history page on "Voicehistorys".
     */
    val voicehisData = MutableLiveData<List<GetvoiceHisModel>>()
    /**
     * Maps each GetvoiceHisModel through toChatMessage and posts the whole list at once, so
     * listeners get one event per history update.
     */
    private val voicehisObserver = Observer<List<GetvoiceHisModel>> { list ->
        LiveEventBus.get<List<ChatMessage>>("Voicehistorys").post(list.map { it.toChatMessage() })
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it; without that removal it would keep this view model reachable.
        voicehisData.observeForever(voicehisObserver)
    }

    override fun onCleared() {
        voicehisData.removeObserver(voicehisObserver)
        super.onCleared()
    }

    private val _dwShare = MutableLiveData<Boolean>()
    val dwShare: LiveData<Boolean> = _dwShare
    fun setdwShare(state: Boolean) {
        _dwShare.value = state
    }

    /**
     * 房间列表
     */

    private val _roomItemList = MutableLiveData<List<RoomItem>>()
    val roomItemList = _roomItemList
    fun setRoomItems(roomItems: List<RoomItem>) {
        // postValue can be called from a background thread. The value reaches observers later on
        // the main thread, and several quick posts may collapse into the last one.
        _roomItemList.postValue(roomItems)
    }

    //切换标记
    private val _switchFlag = MutableLiveData<Boolean>().apply { value = true }
    val switchFlag: LiveData<Boolean> = _switchFlag
    fun changeSwitchFlag(flag: Boolean) {
        _switchFlag.value = flag

    }

    fun giveaname() {

    }


    //更新头像（路径）
    fun updateImg(imgPtch: String, ptName: String, context: Context) {
        viewModelScope.launch {
            updateImgTask(this@TalkViewModel, imgPtch, context, ptName)
        }

    }

    //更新头像(Bitmap)
    fun updateImg(imgPtch: Bitmap, ptName: String, context: Context) {
        viewModelScope.launch {
            updateImgBitmapTask(this@TalkViewModel, imgPtch, context, ptName)
        }

    }


    //更新头像和名称
    fun updatePtnameImg(tou: String, name: String, isShow: Boolean) {
        viewModelScope.launch {
            updatePtnameImgTask(this@TalkViewModel, tou, name, isShow)
        }

    }

    //更新名称
    fun updatePtname(name: String) {
        viewModelScope.launch {
            try {
                // The 1 argument goes to createUser2 with the stored phone. Any exception from the
                // flow or its collector ends in the busy toast.
                resource.createUser2(GlobalFun.phone, 1, name)
                    .onStart(updatePtnameOnStart()).collectLatest(updatePtnameCollect())
            } catch (e: java.lang.Exception) {
                ToastUtils.showLong("系统繁忙,请稍后再试！")
                e.message

            }

        }
    }

    //获取用户两个房间的信息
    fun getMyRoomAndJoined() {
        viewModelScope.launch {
            getMyRoomAndJoinedTask(this@TalkViewModel)
        }

    }

    //退出房间
    suspend fun deleteMyRoomAndJoined(roomid: Int): Flow<BaseResponse> {
        // Returns the flow unstarted; nothing is sent until the caller collects it.
        return resource.deleteMyRoomAndJoined(roomid)

    }

    //创建房间

    fun createRoom(roomName: String, roomkey: String, callback: Callback) {
        try {
            // With the switch off, roomOpenFlag is true. An empty key then shows the password
            // toast and stops before any request.
            val roomOpenFlag = (_roomStateSwitchFlag.value != true)

            if (roomOpenFlag && roomkey.isEmpty()) {
                ToastUtils.showLong("请给房间设置个密码吧")
                return
            }
            // Only when the global variable equals 1 is the room created; any other value shows
            // the network error toast instead.
            if (GlobalViewModel.getGlobalVariable() == 1) {
                viewModelScope.launch {
                    createRoomTask(this@TalkViewModel, roomName, roomOpenFlag, roomkey, callback)
                }
            } else {
                ToastUtils.showLong("网络异常！")
            }
        } catch (e: Exception) {
            e.message
        }
    }

    fun createmyRoom() {
        viewModelScope.launch {
            try {
                resource.createMyRoom()
                    .onStart(createmyRoomOnStart())
                    .collectLatest(createmyRoomCollect())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    //获取房间成员
    suspend fun getRoomUserInfo(roomid: Long): Flow<BaseResponse> {
        return resource.getRoomUserInfo(roomid)
    }

    suspend fun getRoomUserInfo(roomid: Long, callback: suspend (BaseResponse) -> Unit) {
        // collectLatest cancels a callback that is still running when a newer response arrives.
        resource.getRoomUserInfo(roomid).collectLatest(callback)
    }

    //离线
    suspend fun getOutTheRoomOffline(
        roomid: Long,
        userid: String,
        index: Int
    ): Flow<BaseResponse> {
        return resource.getOutTheRoomOffline(roomid, userid, index)
    }

    //判断自己是否是房主
    fun isOwner(): Boolean {
        // Compares the current room's owner id with the stored phone number.
        return GlobalViewModel.getRoomItem().value?.ownerid.equals(GlobalFun.phone)
    }

    //房间内部- 房间持有者讲话 倒计时
    fun roomSpeackerDjs(count: Long) {
        // Cancelling first keeps two speaking timers from ticking at once when this is called
        // again.
        countDownTimer?.cancel()
        // The total is count seconds in milliseconds with one tick per second; count 30 gives
        // 30000 ms and 30 ticks.
        countDownTimer = RoomSpeackerDjsDownTimer(this, count, count * 1000, 1000);
        countDownTimer?.start()
    }

    //房间位置持有者接收 倒计时
    fun roomSpeackerDjs_Receive(count: Long) {
        countDownTimer_Receive?.cancel()
        countDownTimer_Receive = RoomSpeackerDjsReceiveDownTimer(this, count, count * 1000, 1000);
        countDownTimer_Receive?.start()
    }

    //设置一级卡片默认数据
    fun setCardOneInfoDefault() {
        // Both timers stop here, so neither keeps running after the card is reset to its idle
        // values.
        countDownTimer?.cancel()
        countDownTimer_Receive?.cancel()
        val cardOneInfo = CardOneInfo(
            "-", "00:00", "空闲中", GlobalViewModel.getRoomItem().value?.name,
            GlobalViewModel.getRoomItem().value?.anothername
        )
        GlobalViewModel.setCardOneInfo(cardOneInfo)
    }

    //打开历史语音
    fun openVoiceHis(type: Int, roomid: Long) {
        // Failures are only logged, so the caller gets no error signal.
        viewModelScope.launch {
            try {
                resource.openVoiceHis(type, roomid)
                    .onStart(openVoiceHisOnStart())
                    .collectLatest(openVoiceHisCollect())
            } catch (e: java.lang.Exception) {
                LogUtils.e("fgdfasasdasdasdasd", "2" + e.message)
            }
        }
    }


    //获取房间语音历史
    fun getVoiceHis(roomids: String, time: Long) {
        viewModelScope.launch {
            try {
                // Unlike openVoiceHis, no onStart step runs before collection; errors are logged
                // under a different prefix.
                resource.getVoiceHis(roomids, time)
                    .collectLatest(getVoiceHisCollect())
            } catch (e: java.lang.Exception) {
                LogUtils.e("fgdfasasdasdasdasd", "4" + e.message)
            }


        }

    }

}
