/*
 * Implements ScanInterface with cold flows that each make one Retrofit call on Dispatchers.IO and
 * emit its response. Registration goes through the injected service after jiami encrypts the
 * user's details, while scan uploads and alarm files go through mdService, a second ScanService
 * built lazily for another base URL.
 */
package com.zalderix.posthouse.net

import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.Rsautils
import com.zalderix.posthouse.bean.RegistInfo
import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.walkietalkie.base.net.BaseResponsePay
import com.zalderix.walkietalkie.base.net.KtRetrofit

import java.util.Random
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody

class ScanImpl(private val service: ScanService) : ScanInterface {
    /**
     * Built once, on first use by mDsacn or upLoadCall, so the property is read only at that
     * moment and later changes to it are not picked up.
     */
    private val mdService: ScanService by lazy {
        // 面单服务地址：设置 posthouse.tracking（默认本机 15678 端口）
        KtRetrofit.initConfig(System.getProperty("posthouse.tracking", "http://127.0.0.1:15678/tracking/"))
            .getService(ScanService::class.java)
    }

    /**
     * Nothing is sent until the flow is collected, and each collection repeats the request. Query
     * "a" receives the RSA-encrypted key and "b" the AES ciphertext, with line separators stripped
     * from both.
     */
    override suspend fun registUserInfo(registInfo: RegistInfo): Flow<BaseResponsePay> = flow {
        val list = jiami(registInfo)
        val result = service.registUser(
            list[1].replace(System.getProperty("line.separator"), ""),
            list[0].replace(System.getProperty("line.separator"), "")
        )
        emit(result)
    }.flowOn(Dispatchers.IO)

    override suspend fun mDsacn(upLoadMd: UpLoadMd): Flow<BaseResponsePay> = flow {

        val result = mdService.mDsacn(upLoadMd)
        LogUtils.e("resultresultresultresultresult", "${result.code}")
        LogUtils.e("resultresultresultresultresult", "${result.msg}")
        emit(result)
    }.flowOn(Dispatchers.IO)

    override suspend fun upLoadCall(files: List<MultipartBody.Part>): Flow<BaseResponsePay> = flow {
        val result = mdService.alarm(files)

        emit(result)
    }.flowOn(Dispatchers.IO)

    // AES-encrypts the request with a random 16-char key; returns [encrypted data, RSA-encrypted key]
    fun jiami(registInfo: RegistInfo): List<String> {
        val result = mutableListOf<String>()
        var plain = "phone=${registInfo.phone}&name=${registInfo.name}&dw=${registInfo.dw}" +
                "&yyb=${registInfo.yyb}&company=${registInfo.company}" +
                "&sign=YOUR_SIGN_KEY"
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        // The UUID without dashes has 32 hex chars, so len is 15 and nextInt(15) yields 0..14; the
        // 16-char window then ends at index 30 at most.
        val len = uuid.length - 16 - 1
        val ranNum = if (len >= 0) {
            val ran = Random()
            val randomNum = ran.nextInt(len)
            uuid.substring(randomNum, randomNum + 16)
        } else {
            "YOUR_AES_KEY_16B"
        }

        val encrypted = Aes.encrypt(plain, ranNum)
        var string = Rsautils.encrypto(ranNum)
        result.add(encrypted)
        result.add(string!!)
        return result
    }

}
