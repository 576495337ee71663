/*
 * Declares the Retrofit endpoints for the main page: listing and paging rooms, room password and
 * membership checks, search, login with room creation, device and verification-code calls, and
 * update checks. Every method is a suspend call. Every argument goes out as a URL query parameter,
 * even on POST requests, so no request body is sent.
 */
package com.zalderix.walkietalkie.mainpage.net

import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.source.RoomListResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainPageService {

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL, unlike the relative paths of the other endpoints.
     */
    @GET("/shotdownother")
    suspend fun shotdownother(): BaseResponse


    @POST("getAllRoom")
    suspend fun findAllRoom(@Query("roomtype") roomtype: Int): BaseResponse

    /**
     * Calls the same endpoint as findAllRoom but adds page and size and parses the reply into
     * RoomListResponse instead of BaseResponse.
     */
    @POST("getAllRoom")
    suspend fun findAllRoom2(
        @Query("roomtype") roomtype: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): RoomListResponse


    /**
     * The value of the parameter named name is sent under the key tempName.
     */
    @POST("checkPassWord")
    suspend fun checkPassWord(
        @Query("password") password: String,
        @Query("roomid") roomid: Long,
        @Query("tempName") name: String,
        @Query("type") type: Int,
        @Query("roomtype") roomType: Int
    ): BaseResponse

    @POST("searchText")
    suspend fun searchText(
        @Query("text") text: String,
        @Query("state") state: String,
        @Query("phone") phone: String,
        @Query("roomtype") roomtype: Int
    ): BaseResponse

    @POST("loginAndCreate")
    suspend fun loginAndCreate(
        @Query("phone") phone: String,
        @Query("yjzsName") yjzsName: String,
        @Query("usertype") type: Int,
        @Query("tx") tx: String
    ): BaseResponse

    @POST("getMyRoomAndJoined")
    suspend fun getMyRoomAndJoined(
        @Query("ownerid") ownerid: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("usertype") userType: Int
    ): BaseResponse


    /**
     * Retrofit repeats the roomids key once per list element, so ids 3 and 7 go out as
     * roomids=3&roomids=7.
     */
    @POST("getMyRoomAndJoinedUserInfo")
    suspend fun getMyRoomAndJoinedUserInfo(
        @Query("roomids") roomids: List<Long>,
        @Query("usertype") userType: Int
    ): BaseResponse


    @POST("checkUser")
    suspend fun checkUser(
        @Query("userid") userid: String,
        @Query("roomid") roomid: Long,
        @Query("usertype") userType: Int
    ): BaseResponse

    /**
     * The second argument is named userType but is sent under the roomtype key.
     */
    @POST("jsAndDestoryAllRoom")
    suspend fun jsAndDestoryAllRoom(
        @Query("userid") userid: String,
        @Query("roomtype") userType: Int
    ): BaseResponse

    @POST("GetDeviceId")
    suspend fun checkImei(@Query("a") imei: String, @Query("b") sign: String): CodeBackBean

    @POST("SendVerifiCode")
    suspend fun sendMsg(@Query("a") imei: String, @Query("b") sign: String): CodeBackBean

    @POST("2897")
    suspend fun verifyCode(@Query("a") imei: String, @Query("b") sign: String): CodeBackBean


    @POST("MipaiUpdate")
    suspend fun checkUpdate(
        @Query("vcode") vcode: Int,
        @Query("phone") phone: String,
        @Query("type") type: String,
        @Query("usertype") usertype: Int
    ): BaseResponse

}
