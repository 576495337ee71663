/*
 * Updates the user's profile. With no bitmap, it sends only the new name through userInfo1.
 * Otherwise it writes the bitmap as a JPEG to a fixed file in app storage and uploads that file as
 * a multipart part through userInfo. Loading is turned on at the start. Each early exit or caught
 * exception turns it off again and shows a toast, while on the request paths turning it off is
 * left to the collectors.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun UpdateImgCoroutine(
    talkViewModel: TalkViewModel,
    imgPtch: Bitmap?,
    context: Context,
    ptName: String
) {
    try {
        // The openid is read with an empty-string default and is sent with both kinds of request.
        val openid = Sputils.get("openid", "")
        GlobalViewModel.setLoading(true)
        // With no image, only a name change is possible, so an empty ptName stops here before any
        // request is made.
        if (imgPtch == null) {
            if (TextUtils.isEmpty(ptName)) {
                GlobalViewModel.setLoading(false)
                ToastUtils.showLong("参数为空,请修改后重试！")
                return
            }
            talkViewModel.resource.userInfo1(openid, App.appDetailInfo.appNicknameType, ptName)
                .collectLatest(UpdateImgNameCollect(talkViewModel))
            return
        }
        //获取应用的files目录
        val filesDir = context.filesDir
        //头像图片保存在files目录下的images.jpeg文件
        val path = filesDir.absoluteFile.toString() + "/images.jpeg"

        // 这是要上传的文件对象
        val uploadFile = File(path)
        // JPEG compression and the file write run on the Default dispatcher, off the caller's
        // thread; a false result means the save failed.
        val isSuccess = withContext(Dispatchers.Default) {
            ImageUtils.save(imgPtch, uploadFile, Bitmap.CompressFormat.JPEG)
        }
        if (!isSuccess) {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("系统繁忙,请稍后再试！")
            return
        }
        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // 创建一个RequestBody，图片参数统一使用image/*表示
        if (uploadFile.exists()) {
            val requestBody = uploadFile
                .asRequestBody("image/*".toMediaTypeOrNull())
            multipartBodyBuilder
                .addFormDataPart("touxiang", uploadFile.getName(), requestBody)
        }

        // 创建一个最后传递的multipartBody
        val multipartBody: MultipartBody = multipartBodyBuilder.build()
        // This inner catch covers errors from the upload request and its collection; errors thrown
        // earlier fall through to the outer catch.
        try {
            talkViewModel.resource.userInfo (multipartBody.parts[0], openid, App.appDetailInfo.appNicknameType)
                .collectLatest(UpdateImgUploadCollect(talkViewModel))
        } catch (e: Exception) {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("系统繁忙,请稍后再试！${e.message}")
            e.message
        }
    } catch (e: Exception) {
        GlobalViewModel.setLoading(false)
        ToastUtils.showLong("出错啦！${e.message}")
        LogUtils.e("aasdadaf", "---*createUser*------" + e.stackTrace)
    }
}
