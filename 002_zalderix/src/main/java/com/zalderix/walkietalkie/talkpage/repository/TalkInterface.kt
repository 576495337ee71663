package com.zalderix.walkietalkie.talkpage.repository

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Repository contract for rooms and the user's walkie-talkie profile. Each call hands back a
 * Flow of the server's answer.
 */
interface TalkInterface {

    suspend fun createUser2(phone: String, type: Int, name: String): Flow<BaseResponse>

    suspend fun getMyRoomAndJoined(): Flow<BaseResponse>

    suspend fun deleteMyRoomAndJoined(roomid: Int): Flow<BaseResponse>

    /**
     * isPrivate rooms need the password to be joined.
     */
    suspend fun createRoom(name: String, isPrivate: Boolean, password: String): Flow<BaseResponse>

    /**
     * The user's own room for the video push, made once.
     */
    suspend fun createMyRoom(): Flow<BaseResponse>

    suspend fun getRoomUserInfo(roomid: Long): Flow<BaseResponse>

    suspend fun getOutTheRoomOffline(roomid: Long, userid: String, index: Int): Flow<BaseResponse>

    /**
     * type 0 keeps the room's voice history, 1 stops keeping it.
     */
    suspend fun openVoiceHis(type: Int, roomid: Long): Flow<BaseResponse>

    /**
     * Voice messages of the rooms since time (epoch ms).
     */
    suspend fun getVoiceHis(roomids: String, time: Long): Flow<BaseResponse>

    suspend fun userInfo(file: MultipartBody.Part, openid: String, type: String): Flow<BaseResponseImg>

    suspend fun userInfo1(openid: String, type: String, nickname: String): Flow<BaseResponseImg>

    suspend fun updateUserTxImage(phone: String, ptname: String, imagesrc: String): Flow<BaseResponse>
}
