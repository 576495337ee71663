/*
 * Saves a non-null bitmap through GlobalFun.getBitmapFromView once both storage permissions are
 * held, then shows a toast for success or failure. If the permissions are missing, the shared flag
 * GlobalFun.isshow picks the path. While the flag is false, the click closes the dialog and shows
 * an explanation through GlobalFun.description; confirming it requests both permissions and
 * retries the save. Both the confirm and the cancel path set the flag. While the flag is true, the
 * explanation is not offered again; the click only shows a toast and opens the app's settings
 * page.
 */
package com.zalderix.walkietalkie.base.global

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.R
import io.reactivex.functions.Consumer

class GlobalFunCertificateSaveListener(private val bitmap: Bitmap?,private val  context: Context,private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null bitmap makes the click do nothing, not even close the dialog.
        if (bitmap != null) {
            // Permissions are checked and requested against MainActivity.getInstance(), not the
            // passed context, so that instance must be a FragmentActivity for the cast to succeed.
            val mRxPermission = RxPermissions(MainActivity.getInstance() as FragmentActivity)
            var storage3 = mRxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            var storage4 = mRxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Write and read access must both already be granted to save without prompting.
            if (storage3 && storage4) {
                if (GlobalFun.getBitmapFromView(context, bitmap)) {
                    GlobalFun.Toast("二维码保存成功！")
                } else {
                    GlobalFun.Toast("二维码保存失败,请稍后再试！")
                }
            } else {
                if (GlobalFun.isshow) {
                    GlobalFun.Toast("请授予读写权限后再试！")
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    // The dialog is closed before the explanation appears, so a later save after
                    // granting happens with the dialog gone.
                    dialog.dismiss()
                    GlobalFun.description(context, R.raw.storage, null,
                        "此功能需要使用到存储权限才能正常运行，以上权限用来保存二维码数据到本地使用！", {
                            // RxPermissions emits one Boolean that is true only when both
                            // requested permissions are granted.
                            mRxPermission.request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                                .subscribe(object : Consumer<Boolean?> {
                                    override fun accept(aBoolean: Boolean?) {
                                        if (aBoolean!!) {
                                            if (GlobalFun.getBitmapFromView(
                                                    context,
                                                    bitmap
                                                )
                                            ) {
                                                GlobalFun.Toast("二维码保存成功！")
                                            } else {
                                                GlobalFun.Toast("二维码保存失败,请稍后再试！")
                                            }
                                        } else {
                                            GlobalFun.Toast("请授予读写权限！")
                                        }
                                    }
                                })
                            // Set right after subscribing rather than inside accept, so the flag
                            // flips whatever the user answers in the system prompt.
                            GlobalFun.isshow = true
                        }, {
                            // Declining the explanation also sets the flag, so the next click goes
                            // straight to the settings page.
                            GlobalFun.Toast("请授予读写权限！")
                            GlobalFun.isshow = true
                        })
                }
            }
        }
    }
}
