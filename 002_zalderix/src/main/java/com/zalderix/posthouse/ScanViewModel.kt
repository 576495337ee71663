/*
 * A view model that sends registration, scan and upload requests through the injected
 * ScanInterface. The mDsacn method gathers the whole response flow before returning it. The
 * registration and upload methods run in viewModelScope and return nothing. They hand their
 * outcomes to other screens through the LiveEventBus channels "registResult" and "uploadResult".
 */
package com.zalderix.posthouse

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.posthouse.bean.RegistInfo
import com.zalderix.posthouse.bean.ScanBean
import com.zalderix.posthouse.bean.SelectBean
import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.posthouse.net.ScanInterface
import com.zalderix.walkietalkie.base.BaseViewModel
import com.zalderix.walkietalkie.base.net.BaseResponsePay
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ScanViewModel(val service: ScanInterface) : BaseViewModel() {

    suspend fun mDsacn(upLoadMd: UpLoadMd): Flow<BaseResponsePay> {
        // Suspends until the upload is answered, logging every response, and only then returns
        // the answers to the caller as a flow (collecting the service's flow again would upload
        // a second time).
        val test = service.mDsacn(upLoadMd).toList()
        test.forEach {
            LogUtils.e("resultresultresultresultresult", it.code.toString())
            LogUtils.e("resultresultresultresultresult", it.msg.toString())
        }
        return test.asFlow()
    }

    /**
     * Every response is posted to "registResult" whatever its code. If the request throws, the
     * string "201" is posted instead, so listeners receive either a response object or a string.
     */
    fun registUserInfo(registInfo: RegistInfo) {
        viewModelScope.launch {
            try {
                service.registUserInfo(registInfo).collectLatest {
                    if (it.code == 200) {
                        LiveEventBus.get<Any>("registResult").post(it)
                    } else {
                        LiveEventBus.get<Any>("registResult").post(it)
                    }
                    LogUtils.e("resulteasdasda", "${it.code}----${it.msg}")
                }
            } catch (e: Exception) {
                ToastUtils.showLong("注册失败，请稍后再试！")
                LiveEventBus.get<Any>("registResult").post("201")
                e.stackTrace
            }
        }
    }

    /**
     * Builds one multipart form from the JSON text and each selected image path, then reports
     * success by posting the caller's scanbean.
     */
    fun upLoadCall(
        alarmInfoJson: String,
        selectsBeanList: MutableList<SelectBean>,
        scanbean: ScanBean
    ) {
        viewModelScope.launch {
            //多文件上传
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("alarmInfo", alarmInfoJson)
            selectsBeanList.forEach {
                val file = File(it.image)
                LogUtils.e("adsfasfafasssssss", "${file.exists()}-------")
                // Paths whose files do not exist are skipped without notice. If none exist, the
                // form carries only the alarmInfo part.
                if (file.exists()) {
                    val fileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    // Every image uses the same part name "file", so the server receives a
                    // repeated field rather than numbered ones.
                    builder.addFormDataPart("file", file.name, fileBody)
                }
            }
            val requestBody = builder.build()

            try {
            // Only the list of parts reaches the service. The built body serves just to assemble
            // them.
            service.upLoadCall(requestBody.parts).collectLatest {
                ToastUtils.showLong(it.msg)
                if (it.code == 200) {
                    // The caller's scanbean is posted, not the response. Other codes only show the
                    // server's message.
                    LiveEventBus.get<ScanBean>("uploadResult").post(scanbean)
                }
                LogUtils.e("resulteasdasda", "${it.code}----${it.msg}")
            }
            } catch (e: Exception) {
                // Rethrowing lets viewModelScope cancel the coroutine when the model is cleared,
                // without showing a failure toast.
                if (e is CancellationException) throw e
                ToastUtils.showLong("上传失败，请稍后再试！")
                LogUtils.e("resulteasdasda", e.toString())
            }
        }
    }
}
