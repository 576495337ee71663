package com.zalderix.police.Activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.xuexiang.xui.widget.progress.HorizontalProgressView
import com.xuexiang.xui.widget.progress.loading.ARCLoadingView
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.poplayouts.PopupLayout
import com.zalderix.police.okhttp.Constant
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * The save button of the upload popup: posts the picked bill file (multipart "file", with "qxm"
 * and the name typed in fileName) to Constant.uploadOrder, shows the progress in the popup, and
 * hands the answer to UploadCallback.
 */
class UploadListener(
    val activity: OrderAnalyseActivity,
    val fileName: EditText,
    val uploadFail: ImageView,
    val upLoad: ARCLoadingView,
    val fileLayout: LinearLayout,
    val uploadFileLayout: LinearLayout,
    val upload: TextView,
    val close: LinearLayout,
    val path: String,
    val total: TextView,
    val hpv: HorizontalProgressView,
    val percentTv: TextView,
    val popupLayout: PopupLayout
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val name = fileName.text.toString().trim()
        if (name.isEmpty()) {
            Xtoastutils.info("请输入文件名称")
            return
        }
        val file = File(path)
        // Buttons stay disabled until UploadCallback has the answer.
        upload.isEnabled = false
        close.isEnabled = false
        upload.text = "正在上传..."
        uploadFail.visibility = View.GONE
        upLoad.visibility = View.VISIBLE
        uploadFileLayout.visibility = View.VISIBLE
        hpv.progress = 0
        percentTv.text = "0%"
        total.text = "0/" + file.length() / 1024 + "KB"
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("qxm", Sputils.get("qxm", ""))
            .addFormDataPart("fileName", name)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        val request = Request.Builder()
            .url(Constant.uploadOrder)
            .post(ProgressBody(body))
            .build()
        OkHttpClient().newCall(request).enqueue(UploadCallback(this))
    }

    private fun showProgress(written: Long, length: Long) {
        if (length <= 0) return
        val percent = (written * 100 / length).toInt()
        activity.runOnUiThread {
            hpv.progress = percent
            percentTv.text = "$percent%"
            total.text = (written / 1024).toString() + "/" + length / 1024 + "KB"
        }
    }

    /** Counts the bytes written out, for the progress bar. */
    private inner class ProgressBody(private val body: RequestBody) : RequestBody() {
        override fun contentType() = body.contentType()

        override fun contentLength() = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val length = contentLength()
            val counting = object : ForwardingSink(sink) {
                var written = 0L
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    showProgress(written, length)
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }
}
