/*
 * Holds app-wide state in one ViewModel object: the selected room, user, menus, talk status,
 * loading and network flags, cards, play list, upload and location, each kept in a private
 * MutableLiveData behind a read-only getter and a setter. Setters that use postValue may run on
 * any thread and deliver later on the main thread. Setters that use setValue (room item, user
 * info, room subscription state, card one, upload) must run on the main thread and update at once.
 * Room id, speaker names, the byte queue and the file name list are plain fields that nobody can
 * observe, and the icon and about-us images are read from App.appDetailInfo on each access.
 */
package com.zalderix.walkietalkie.base.global

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.baidu.mapapi.model.LatLng
import com.zalderix.police.App
import com.zalderix.police.View.editmenu.FunctionItem
import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.walkietalkie.mainpage.bean.HomeCardInfo
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.bean.UserInfo
import com.zalderix.walkietalkie.talkpage.CardOneInfo

import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue

// 定义一个用于存储 LiveData 的全局单例 ViewModel
object GlobalViewModel : ViewModel() {
    /**
     * The initial 0 does not go through this setter, so globalLiveData holds no value until the
     * first assignment. Later writes update the field at once but reach observers only after the
     * posted value is delivered.
     */
    @get:JvmName("globalVariableValue")
    var globalVariable: Int = 0
        set(value) {
            field = value
            globalLiveData.postValue(value) // 当值改变时，更新 LiveData 的值
        }

    /**
     * The property getter is renamed for the JVM so that this explicit function can keep the name
     * getGlobalVariable without a signature clash.
     */
    fun getGlobalVariable(): Int = globalVariable

    // 创建一个队列用于存储文件数据
    var out_byte: LinkedBlockingQueue<ByteArray?> = LinkedBlockingQueue<ByteArray?>()
    /**
     * Fed by the globalVariable setter above; unlike the other LiveData here it is public and
     * mutable.
     */
    val globalLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    //MainPage
    //当前选中的房间
    private val _roomItem: MutableLiveData<RoomItem?> =
        MutableLiveData<RoomItem?>()

    //是否管理
    private val _isManger: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(false)

    //主界面是否已经加载数据，首页加载完成就代表基础数据已经全部加载完毕
    private val _pageState: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(false)

    //当前用户信息
    private val _userInfo: MutableLiveData<UserInfo?> =
        MutableLiveData<UserInfo?>()

    //主页功能菜单，为跳转详情页
    private val _homeMenu: MutableLiveData<List<FunctionItem>?> =
        MutableLiveData<List<FunctionItem>?>()

    //当前用户是否在讲话，是否点亮按钮
    private val _Speacking: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)

    //对讲转对话，是否点亮
    private val _isReceive: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)

    //全局进度条
    private val _loading: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(false)

    //网络监听
    private val _netWortListen: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(true)

    //当前对讲用户
    var currentSpeackName: String = "-"

    //当前收听用户
    var currentReceiveSpeackName: String = "-"

    /**
     * Uses setValue, so it must be called on the main thread; observers of roomItem then receive
     * null.
     */
    fun clearRoomItem() {
        _roomItem.setValue(null)
    }



    /**
     * Both accessors are renamed for the JVM so the explicit getCurrentRoomid and setCurrentRoomid
     * below can exist. The value starts as an empty string, not null.
     */
    @get:JvmName("currentRoomidValue")
    @set:JvmName("currentRoomidValue")
    var currentRoomid: String? = ""

    fun getCurrentRoomid(): String? = currentRoomid

    fun setCurrentRoomid(roomid: String?) {
        currentRoomid = roomid
    }
    /**
     * Both phone values start as "-", matching the initial speaker name fields.
     */
    private val _currentSpeackPhone: MutableLiveData<String?> =
        MutableLiveData<String?>("-")
    private val _currentReceiveSpeackPhone: MutableLiveData<String?> =
        MutableLiveData<String?>("-")

    private val _homeCardInfo: MutableLiveData<HomeCardInfo> =
        MutableLiveData<HomeCardInfo>()

    private val _LeaveTheRoom: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)

    private val _homeRommItemState: MutableLiveData<List<Long?>?> =
        MutableLiveData<List<Long?>?>()

    /**
     * Unlike the other getters, this exposes the mutable LiveData itself, so callers can write the
     * selected room directly.
     */
    @get:JvmName("roomItemData")
    val roomItem: MutableLiveData<RoomItem?>
        get() = _roomItem

    fun getRoomItem(): MutableLiveData<RoomItem?> {
        return _roomItem
    }

    fun setRoomItem(roomItem: RoomItem?) {
        _roomItem.setValue(roomItem)
    }

    /**
     * Starts as false until setIsManger posts a value.
     */
    fun isManger(): LiveData<Boolean?> {
        return _isManger
    }

    fun setIsManger(state: Boolean) {
        _isManger.postValue(state)
    }

    val pageState: LiveData<Boolean?>
        get() = _pageState

    fun setPageState(state: Boolean) {
        _pageState.postValue(state)
    }


    val userInfo: LiveData<UserInfo?>
        get() = _userInfo

    /**
     * Hands the info to GlobalFun first, then sets the LiveData synchronously, so it must run on
     * the main thread.
     */
    fun setUserInfo(info: UserInfo) {
        GlobalFun.setUserInfo(info)
        _userInfo.setValue(info)
    }


    val homeMenu: LiveData<List<FunctionItem>?>
        get() = _homeMenu

    //首页进入功能菜单
    fun setHomeMenu(state: List<FunctionItem>) {
        _homeMenu.postValue(state)
    }


    val speacking: LiveData<Boolean>
        get() = _Speacking

    fun setSpeacking(state: Boolean) {
        _Speacking.postValue(state)
    }

    /**
     * A property named isReceive would get the JVM getter name isReceive and clash with the
     * function below, so the getter is renamed to getIsReceive.
     */
    @get:JvmName("getIsReceive")
    val isReceive: LiveData<Boolean>
        get() = _isReceive

    fun isReceive(): LiveData<Boolean> {
        return _isReceive
    }

    fun setIsReceive(state: Boolean) {
        _isReceive.postValue(state)
    }

    val loading: LiveData<Boolean?>
        get() = _loading

    fun setLoading(state: Boolean) {
        _loading.postValue(state)
    }

    val netWortListen: LiveData<Boolean?>
        get() = _netWortListen

    fun setnetWortListen(state: Boolean) {
        _netWortListen.postValue(state)
    }

    val currentSpeackPhone: LiveData<String?>
        get() = _currentSpeackPhone

    fun setCurrentSpeackPhone(state: String) {
        _currentSpeackPhone.postValue(state)
    }

    val currentReceiveSpeackPhone: LiveData<String?>
        get() = _currentReceiveSpeackPhone

    fun setCurrentReceiveSpeackPhone(state: String) {
        _currentReceiveSpeackPhone.postValue(state)
    }


    val homeCardInfo: LiveData<HomeCardInfo>
        get() = _homeCardInfo

    fun setHomeCardInfo(state: HomeCardInfo) {
        _homeCardInfo.postValue(state)
    }

    @get:JvmName("leaveTheRoomData")
    val leaveTheRoom: LiveData<Boolean>
        get() = _LeaveTheRoom

    fun getLeaveTheRoom(): LiveData<Boolean> = _LeaveTheRoom

    //离开房间
    @Synchronized
    fun setLeaveTheRoom(flag: Boolean) {
        // The method is synchronized on the object, but postValue is already callable from any
        // thread. If several posts arrive before the main thread runs, observers get only the last
        // one.
        _LeaveTheRoom.postValue(flag)
    }


    /**
     * 存有此房间订阅的
     */
    val homeRommItemState: LiveData<List<Long?>?>
        get() = _homeRommItemState

    //存有此房间订阅的
    fun sethomeRommItemState(state: List<Long>) {
        // setValue requires the main thread; a List<Long> is accepted where List<Long?> is stored
        // because List is covariant.
        _homeRommItemState.setValue(state)
    }

    private val _cardOneInfo: MutableLiveData<CardOneInfo?> =
        MutableLiveData<CardOneInfo?>()
    @get:JvmName("cardOneInfoData")
    val cardOneInfo: LiveData<CardOneInfo?>
        get() = _cardOneInfo

    fun getCardOneInfo(): LiveData<CardOneInfo?> = _cardOneInfo
    fun setCardOneInfo(state: CardOneInfo) {
        _cardOneInfo.setValue(state)
    }

    // 存储文件名
    var jy_list: MutableList<String> = ArrayList<String>()
    //播放列表
    private val _plistBeans: MutableLiveData<List<PlistBean>?> =
        MutableLiveData<List<PlistBean>?>()
    val plistBeans: LiveData<List<PlistBean>?>
        get() = _plistBeans
    fun setplistBeans(state: List<PlistBean>) {
        _plistBeans.postValue(state)
    }

    private val _upLoadMd: MutableLiveData<UpLoadMd?> =
        MutableLiveData<UpLoadMd?>()
    val upLoadMd: LiveData<UpLoadMd?>
        get() = _upLoadMd
    fun setUpLoadMd(state: UpLoadMd) {
        _upLoadMd.setValue(state)
    }
    private val _latLng: MutableLiveData<LatLng?> =
        MutableLiveData<LatLng?>()
    val latLng: LiveData<LatLng?>
        get() = _latLng
    fun setlatLng(state: LatLng) {
        _latLng.postValue(state)
    }

    /**
     * The getter is renamed for the JVM so getAppIcon can coexist; every read goes back to
     * App.appDetailInfo, so nothing is cached here.
     */
    @get:JvmName("appIconValue")
    val appIcon: Int
        get() = App.appDetailInfo.appIcon

    fun getAppIcon(): Int = appIcon

    val aboutUsImage: Int
        get() = App.appDetailInfo.aboutUsImg

    val aboutUsLogoImage: Int
        get() = App.appDetailInfo.aboutUsLog

    val downLoadImage: Int
        get() = App.appDetailInfo.aboutUsDownLoadImage
    val appUploadType: String?
        get() = App.appDetailInfo.appUploadType
}
