/*
 * Retrofit endpoints resolved against the base URL of whichever Retrofit instance creates the
 * service: register sends both values as query parameters, scan posts UpLoadMd as the request
 * body, and alarm sends the given parts as multipart.
 */
package com.zalderix.posthouse.net

import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.walkietalkie.base.net.BaseResponsePay

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ScanService {
    @POST("register")
    suspend fun registUser(
        @Query("a") content: String,
        @Query("b") key: String
    ): BaseResponsePay

    @POST("scan")
    suspend fun mDsacn(@Body upLoadMd: UpLoadMd): BaseResponsePay


    @POST("alarm")
    @Multipart
    suspend fun alarm(@Part file: List<MultipartBody.Part>): BaseResponsePay
}
