/*
 * Turns the upload response into UI state for the popup owned by an UploadListener. OkHttp calls
 * it off the main thread, so every view change is wrapped in runOnUiThread. A code of 200 closes
 * the popup and reloads the list through postQuery with the dialog. Any other code puts msg on the
 * submit button and shows the failure icon. A parse exception does the same with a fixed text and
 * also closes the popup, and a network failure goes through failed.
 */
package com.zalderix.police.Activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Utils.Xtoastutils
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class UploadCallback(private val listener: UploadListener) : okhttp3.Callback {

    override fun onResponse(call: Call, response: Response) {
        try {
            // string() consumes the body, so it is read once and kept in str.
            val str = response.body?.string()
            LogUtils.iTag("当前已上传",str)
            // An empty or missing body is reported as a failed upload so the user can retry or close.
            if (str.isNullOrEmpty()) {
                failed("上传失败，请重试")
                return
            }
            val jsonObject = JSON.parseObject(str)
            val code = jsonObject.getInteger("code")
            val msg = jsonObject.getString("msg")
            // getInteger yields null when code is absent, and that case falls into the error
            // branch.
            if (code != null && code == 200) {
                listener.activity.runOnUiThread {
                    Xtoastutils.info("上传成功")
                    listener.popupLayout.dismiss()
                    // Updated before postQuery shows the dialog, so the refresh displays this
                    // message.
                    listener.activity.mLoadingDialog?.updateMessage("正在刷新数据，请稍等")
                    listener.activity.postQuery(true, false)
                }
            } else {
                listener.activity.runOnUiThread {
                    listener.upload.isEnabled = true
                    listener.close.isEnabled = true
                    listener.upload.text = "$msg"
                    Xtoastutils.info("$msg")
                    listener.uploadFail.visibility = View.VISIBLE
                    listener.upLoad.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            listener.activity.runOnUiThread {
                listener.upload.isEnabled = true
                listener.close.isEnabled = true
                listener.upload.text = "上传失败，请重试"
                listener.popupLayout.dismiss()
                listener.uploadFail.visibility = View.VISIBLE
                listener.upLoad.visibility = View.GONE
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        failed("请求失败，请稍后重试")
    }

    /** Shows [toast] and the failed state, with the buttons enabled again. */
    private fun failed(toast: String) {
        listener.activity.runOnUiThread {
            Xtoastutils.info(toast)
            listener.upload.isEnabled = true
            listener.close.isEnabled = true
            listener.upload.text = "上传失败，请重试"
            listener.uploadFail.visibility = View.VISIBLE
            listener.upLoad.visibility = View.GONE
        }
    }

}
