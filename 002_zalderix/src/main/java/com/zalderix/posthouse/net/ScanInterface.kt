/*
 * Declares the three network operations the app calls: registration, scan upload and alarm file
 * upload, each returning a Flow that emits the server's BaseResponsePay.
 */
package com.zalderix.posthouse.net

import com.zalderix.posthouse.bean.RegistInfo
import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.walkietalkie.base.net.BaseResponsePay

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

interface ScanInterface {
    suspend fun registUserInfo(registInfo: RegistInfo): Flow<BaseResponsePay>
    suspend fun mDsacn(upLoadMd: UpLoadMd): Flow<BaseResponsePay>
    suspend fun upLoadCall(files: List<MultipartBody.Part>): Flow<BaseResponsePay>
}
