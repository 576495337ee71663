package com.zalderix.walkietalkie.mainpage.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.GsonUtils
import com.zalderix.police.App
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.KtRetrofit
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.net.MainPageService
import com.zalderix.walkietalkie.mainpage.source.RoomPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The main page's calls to the walkie-talkie server; the user type sent with room calls is the
 * app's (App.appDetailInfo.dJusertype).
 */
class MainPageImpl(private val service: MainPageService) : MainPageInterface {

    private val userType: Int
        get() = App.appDetailInfo.dJusertype

    override suspend fun verifyCode(imei: String, sign: String): Flow<CodeBackBean> = flow {
        emit(service.verifyCode(imei, sign))
    }.flowOn(Dispatchers.IO)

    override suspend fun sendMSG(imei: String, sign: String): Flow<CodeBackBean> = flow {
        emit(service.sendMsg(imei, sign))
    }.flowOn(Dispatchers.IO)

    override suspend fun checkImei(imei: String, sign: String): Flow<CodeBackBean> = flow {
        emit(service.checkImei(imei, sign))
    }.flowOn(Dispatchers.IO)

    /**
     * shotdownother lives at the root of the given host.
     */
    override suspend fun shotdownother(homeIP: String): Flow<BaseResponse> = flow {
        emit(KtRetrofit.initConfig(homeIP).getService(MainPageService::class.java).shotdownother())
    }.flowOn(Dispatchers.IO)

    override suspend fun checkUpdate(vcode: Int, phone: String): Flow<BaseResponse> = flow {
        emit(service.checkUpdate(vcode, phone, App.appDetailInfo.appUploadType, userType))
    }.flowOn(Dispatchers.IO)

    /**
     * The user's rooms (own and joined), then the member avatars of those rooms, merged into one
     * answer whose data is the room list with images filled in.
     */
    override suspend fun mergeRequests(phone: String): Flow<BaseResponse> = flow {
        val rooms = service.getMyRoomAndJoined(phone, 0, 100, userType)
        if (rooms.code != 200 || rooms.data == null) {
            emit(rooms)
            return@flow
        }
        val items: List<RoomItem> = GsonUtils.fromJson(rooms.data.toString(), GsonUtils.getListType(RoomItem::class.java))
        val ids = items.mapNotNull { it.id?.toLongOrNull() }
        if (ids.isNotEmpty()) {
            val images = service.getMyRoomAndJoinedUserInfo(ids, userType)
            if (images.code == 200 && images.data != null) {
                val byRoom = JSON.parseObject(images.data.toString())
                for (item in items) {
                    val list = byRoom.getJSONArray(item.id) ?: continue
                    item.images = list.toJavaList(String::class.java)
                }
            }
        }
        emit(BaseResponse(200, JSONArray.parseArray(JSON.toJSONString(items)), rooms.message))
    }.flowOn(Dispatchers.IO)

    override suspend fun findAllRoom(): Flow<BaseResponse> = flow {
        emit(service.findAllRoom(userType))
    }.flowOn(Dispatchers.IO)

    /**
     * The app's rooms, paged; the caller's number is the page it starts from (JoinRoomFragment's
     * index).
     */
    override suspend fun finAdllByFlow(roomType: Int): Flow<PagingData<RoomItem>> {
        return Pager(PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = false), initialKey = roomType) {
            RoomPagingSource(service, userType)
        }.flow
    }

    /**
     * type: 0 join with a password, 1 rename, 2 change the password.
     */
    override suspend fun checkPassWord(pd: String, roomid: Long, tempName: String, type: Int): Flow<BaseResponse> = flow {
        emit(service.checkPassWord(pd, roomid, tempName, type, userType))
    }.flowOn(Dispatchers.IO)

    /**
     * state "my" searches the user's rooms, "all" every room.
     */
    override suspend fun searchText(text: String, state: String): Flow<BaseResponse> = flow {
        emit(service.searchText(text, state, GlobalFun.phone, userType))
    }.flowOn(Dispatchers.IO)

    /**
     * Signs in to the walkie-talkie server, creating the user there on first use, with the
     * nickname the sign-in stored.
     */
    override suspend fun loginAndCreate(phone: String, tx: String): Flow<BaseResponse> = flow {
        val name: String = Sputils.get("petname", "") ?: ""
        emit(service.loginAndCreate(phone, name, userType, tx))
    }.flowOn(Dispatchers.IO)

    override suspend fun checkUser(userid: String, roomid: Long): Flow<BaseResponse> = flow {
        emit(service.checkUser(userid, roomid, userType))
    }.flowOn(Dispatchers.IO)

    override suspend fun jsAndDestoryAllRoom(userid: String): Flow<BaseResponse> = flow {
        emit(service.jsAndDestoryAllRoom(userid, userType))
    }.flowOn(Dispatchers.IO)
}
