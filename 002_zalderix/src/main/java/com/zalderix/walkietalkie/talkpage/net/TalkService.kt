package com.zalderix.walkietalkie.talkpage.net

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit endpoints for rooms and the user's profile, relative to the walkie-talkie base URL.
 * Like MainPageService, every POST sends its arguments as URL query parameters.
 */
interface TalkService {

    @POST("createUser2")
    suspend fun createUser2(
        @Query("phone") phone: String,
        @Query("usertype") userType: Int,
        @Query("ptname") ptname: String
    ): BaseResponse

    @POST("getMyRoomAndJoined")
    suspend fun getMyRoomAndJoined(
        @Query("ownerid") ownerid: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("usertype") userType: Int
    ): BaseResponse

    @POST("deleteMyRoomAndJoined")
    suspend fun deleteMyRoomAndJoined(
        @Query("roomid") roomid: Int,
        @Query("userid") userid: String,
        @Query("usertype") userType: Int
    ): BaseResponse

    /**
     * type "1" is a room with a password, "0" an open one.
     */
    @POST("createRoom")
    suspend fun createRoom(
        @Query("name") name: String,
        @Query("type") type: String,
        @Query("password") password: String,
        @Query("ownerid") ownerid: String,
        @Query("owner") owner: String,
        @Query("roomtype") roomType: Int
    ): BaseResponse

    @POST("createMyRoom")
    suspend fun createMyRoom(
        @Query("ownerid") ownerid: String,
        @Query("owner") owner: String,
        @Query("roomtype") roomType: Int
    ): BaseResponse

    @POST("getRoomUserInfo")
    suspend fun getRoomUserInfo(
        @Query("roomid") roomid: Long,
        @Query("usertype") userType: Int
    ): BaseResponse

    @POST("getOutTheRoomOffline")
    suspend fun getOutTheRoomOffline(
        @Query("roomid") roomid: Long,
        @Query("userid") userid: String,
        @Query("index") index: Int
    ): BaseResponse

    @POST("openVoiceHis")
    suspend fun openVoiceHis(
        @Query("type") type: Int,
        @Query("roomid") roomid: Long
    ): BaseResponse

    @POST("getVoiceHis")
    suspend fun getVoiceHis(
        @Query("roomids") roomids: String,
        @Query("time") time: Long
    ): BaseResponse

    /**
     * Uploads a new avatar; the answer's data holds its URL under "touxiang".
     */
    @Multipart
    @POST("userInfo")
    suspend fun userInfo(
        @Part file: MultipartBody.Part,
        @Query("openid") openid: String,
        @Query("type") type: String
    ): BaseResponseImg

    /**
     * Changes the nickname; the answer's data holds it under "nickname".
     */
    @POST("userInfo1")
    suspend fun userInfo1(
        @Query("openid") openid: String,
        @Query("type") type: String,
        @Query("nickname") nickname: String
    ): BaseResponseImg

    @POST("updateUserTxImage")
    suspend fun updateUserTxImage(
        @Query("phone") phone: String,
        @Query("ptname") ptname: String,
        @Query("imagesrc") imagesrc: String,
        @Query("usertype") userType: Int
    ): BaseResponse
}
