package com.zalderix.walkietalkie.talkpage.repository

import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import com.zalderix.walkietalkie.talkpage.net.TalkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

/**
 * TalkInterface over the walkie-talkie server; the user is the signed-in one (GlobalFun.phone)
 * and the user type the app's.
 */
class TalkImpl(private val service: TalkService) : TalkInterface {

    private val userType: Int
        get() = App.appDetailInfo.dJusertype

    override suspend fun createUser2(phone: String, type: Int, name: String): Flow<BaseResponse> = flow {
        emit(service.createUser2(phone, type, name))
    }.flowOn(Dispatchers.IO)

    override suspend fun getMyRoomAndJoined(): Flow<BaseResponse> = flow {
        emit(service.getMyRoomAndJoined(GlobalFun.phone, 0, 100, userType))
    }.flowOn(Dispatchers.IO)

    override suspend fun deleteMyRoomAndJoined(roomid: Int): Flow<BaseResponse> = flow {
        emit(service.deleteMyRoomAndJoined(roomid, GlobalFun.phone, userType))
    }.flowOn(Dispatchers.IO)

    override suspend fun createRoom(name: String, isPrivate: Boolean, password: String): Flow<BaseResponse> = flow {
        emit(
            service.createRoom(
                name, if (isPrivate) "1" else "0", if (isPrivate) password else "",
                GlobalFun.phone, GlobalFun.ptName, userType
            )
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun createMyRoom(): Flow<BaseResponse> = flow {
        emit(service.createMyRoom(GlobalFun.phone, GlobalFun.ptName, userType))
    }.flowOn(Dispatchers.IO)

    override suspend fun getRoomUserInfo(roomid: Long): Flow<BaseResponse> = flow {
        emit(service.getRoomUserInfo(roomid, userType))
    }.flowOn(Dispatchers.IO)

    override suspend fun getOutTheRoomOffline(roomid: Long, userid: String, index: Int): Flow<BaseResponse> = flow {
        emit(service.getOutTheRoomOffline(roomid, userid, index))
    }.flowOn(Dispatchers.IO)

    override suspend fun openVoiceHis(type: Int, roomid: Long): Flow<BaseResponse> = flow {
        emit(service.openVoiceHis(type, roomid))
    }.flowOn(Dispatchers.IO)

    override suspend fun getVoiceHis(roomids: String, time: Long): Flow<BaseResponse> = flow {
        emit(service.getVoiceHis(roomids, time))
    }.flowOn(Dispatchers.IO)

    override suspend fun userInfo(file: MultipartBody.Part, openid: String, type: String): Flow<BaseResponseImg> = flow {
        emit(service.userInfo(file, openid, type))
    }.flowOn(Dispatchers.IO)

    override suspend fun userInfo1(openid: String, type: String, nickname: String): Flow<BaseResponseImg> = flow {
        emit(service.userInfo1(openid, type, nickname))
    }.flowOn(Dispatchers.IO)

    override suspend fun updateUserTxImage(phone: String, ptname: String, imagesrc: String): Flow<BaseResponse> = flow {
        emit(service.updateUserTxImage(phone, ptname, imagesrc, userType))
    }.flowOn(Dispatchers.IO)
}
