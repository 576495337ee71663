/*
 * Shares a non-null bitmap. GlobalFun.getBitmapFromView writes it out; if that returns true, an
 * ACTION_SEND chooser is opened with the Uri held in GlobalFun.imageUri. The intent reads that
 * shared field after the save call returns, so it shares whatever the field points to at that
 * moment. Permission handling follows the same two-stage scheme as the save listener but uses its
 * own flag, GlobalFun.isshow2. The first miss closes the dialog, explains, and on confirm requests
 * both storage permissions and retries. After that, a miss only shows a toast and opens app
 * settings.
 */
package com.zalderix.walkietalkie.base.global

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.R
import io.reactivex.functions.Consumer

class GlobalFunCertificateShareListener(private val bitmap: Bitmap?,private val  context: Context,private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null bitmap makes the click a no-op.
        if (bitmap != null) {
            val mRxPermission = RxPermissions(MainActivity.getInstance() as FragmentActivity)
            var storage3 = mRxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            var storage4 = mRxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Both storage permissions must be held before the image is written.
            if (storage3 && storage4) {
                if (GlobalFun.getBitmapFromView(context, bitmap)) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    // The wildcard image type lets any app that accepts images appear in the
                    // chooser.
                    shareIntent.type = "image/*"
                    // The image is passed by Uri, not as bitmap data.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, GlobalFun.imageUri)
                    ActivityUtils.startActivity(Intent.createChooser(shareIntent, "分享"))
                } else {
                    // On failure the dialog is closed before the toast; on success it stays open
                    // behind the chooser.
                    dialog.dismiss()
                    GlobalFun.Toast("分享失败,请检查权限或网络后再试！")
                }
            } else {
                // isshow2 is separate from the save listener's isshow, so declining for saving
                // still lets sharing show its own explanation once.
                if (GlobalFun.isshow2) {
                    GlobalFun.Toast("请授予读写权限后再试！")
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    dialog.dismiss()
                    GlobalFun.description(context, R.raw.storage, null,
                        "此功能需要使用到存储权限才能正常运行，以上权限用来保存二维码数据到本地使用！", {
                            mRxPermission.request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                                .subscribe(object : Consumer<Boolean?> {
                                    override fun accept(aBoolean: Boolean?) {
                                        // True only when both requested permissions were granted.
                                        if (aBoolean!!) {
                                            if (GlobalFun.getBitmapFromView(
                                                    context,
                                                    bitmap
                                                )
                                            ) {
                                                // Same share intent as the path where permissions
                                                // were already held.
                                                val shareIntent = Intent(Intent.ACTION_SEND)
                                                shareIntent.type = "image/*"
                                                shareIntent.putExtra(Intent.EXTRA_STREAM, GlobalFun.imageUri)
                                                ActivityUtils.startActivity(
                                                    Intent.createChooser(
                                                        shareIntent,
                                                        "分享"
                                                    )
                                                )
                                            } else {
                                                dialog.dismiss()
                                                GlobalFun.Toast("分享失败,请检查权限或网络后再试！")
                                            }
                                        } else {
                                            GlobalFun.Toast("请授予读写权限！")
                                        }
                                    }
                                })
                            // Set immediately after subscribing, whatever the user answers in the
                            // system prompt.
                            GlobalFun.isshow2 = true
                        }, {
                            // Cancelling the explanation also sets the flag, so later clicks skip
                            // straight to settings.
                            GlobalFun.Toast("请授予读写权限！")
                            GlobalFun.isshow2 = true
                        })
                }
            }
        }
    }
}
