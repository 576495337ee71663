/*
 * Declares the main page's data operations as suspend functions that return Flows, so callers
 * collect results rather than receive them directly. The room list is also offered as a Flow of
 * PagingData for paged display.
 */
package com.zalderix.walkietalkie.mainpage.repository

import androidx.paging.PagingData
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import kotlinx.coroutines.flow.Flow

interface MainPageInterface {

    suspend fun verifyCode(imei: String, sign: String): Flow<CodeBackBean>
    suspend fun sendMSG(imei: String, sign: String): Flow<CodeBackBean>
    suspend fun checkImei(imei: String, sign: String): Flow<CodeBackBean>
    suspend fun shotdownother(homeIP: String): Flow<BaseResponse>
    suspend fun checkUpdate(vcode: Int, phone: String): Flow<BaseResponse>
    suspend fun mergeRequests(phone: String): Flow<BaseResponse>
    suspend fun findAllRoom(): Flow<BaseResponse>

    suspend fun finAdllByFlow(roomType: Int): Flow<PagingData<RoomItem>>
    /**
     * Unlike the service's checkPassWord, this takes no room type, so callers here never supply
     * the roomtype query value.
     */
    suspend fun checkPassWord(
        pd: String,
        roomid: Long,
        tempName: String,
        type: Int
    ): Flow<BaseResponse>

    suspend fun searchText(text: String, state: String): Flow<BaseResponse>

    suspend fun loginAndCreate(phone: String, tx: String): Flow<BaseResponse>

    suspend fun checkUser(userid: String, roomid: Long): Flow<BaseResponse>

    suspend fun jsAndDestoryAllRoom(userid: String): Flow<BaseResponse>

}
