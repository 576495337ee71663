package com.zalderix.police.walletpage.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.utils.ApkUtil
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.permissionx.guolindev.PermissionX
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Moudle.UpdateInfo
import com.zalderix.police.Utils.ActivityCollector
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.InstallUtils
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.CustomProgressDialog
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.toast.XToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zhangphil.iosdialog.widget.AlertDialog

/**
 * Implements both library listeners so that the DownloadManager set up in startUpdate reports
 * button clicks and download progress back to this activity.
 */
class ContactUsActivity : BaseActivity(), OnDownloadListener, OnButtonClickListener {
    private lateinit var next: LinearLayout
    private lateinit var versioncode: TextView
    private lateinit var titleBack: TitleBar
    internal lateinit var qrImg: ImageView
    private lateinit var tvCall: LinearLayout
    private lateinit var gongsi: TextView
    private lateinit var yszc: TextView
    private lateinit var yhxy: TextView
    private lateinit var contactUsText: TextView

    private val REQUEST_CALL_PHONE = 1010
    private val REQUEST_WRITE_EXTERNAL_STORAGE = 101
    /**
     * Becomes true once the storage explanation dialog has been answered either way; after that, a
     * long-press skips the dialog and opens the app settings screen instead.
     */
    internal var isshow = false
    /**
     * Holds the expected checksum, written by dealUpdateMSg before the download starts and
     * compared in done against the merged APK; it stays empty until an update message arrives.
     */
    internal var md5 = ""
    private val tag = "AboutActivity"
    private var dialog: CustomProgressDialog? = null
    private var manager: DownloadManager? = null
    private var updateInfo: UpdateInfo? = null
    private var tvYue: TextView? = null
    /**
     * True for a full package and false when the download URL contains "patch"; done only runs the
     * merge path when this is false.
     */
    private var isJump = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // Registration is needed for onMessageEvent to receive update results; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        // Must run before the lines below, because qrImg, contactUsText and gongsi are lateinit
        // and would throw UninitializedPropertyAccessException if read first.
        initListener()
        if (!App.isyjzs) {
            qrImg.setImageResource(App.appDetailInfo.kefuImage)
        }
        if (App.isPAY) {
            (findViewById<View>(R.id.abouttext) as TextView).setText(R.string.large_text2)
            val compayName = findViewById<View>(R.id.compayName) as TextView
            compayName.text = "示例数码企业"
            val kefuphone = findViewById<View>(R.id.kefuphone) as TextView
            kefuphone.text = "13800000000"
            qrImg.setImageResource(App.appDetailInfo.aboutUsDownLoadImage)
            contactUsText.setText("扫描二维码下载 鲸渔 app")
            gongsi.text = resources.getText(R.string.app_copyright_pay)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    private fun initListener() {
        titleBack = findViewById(R.id.title)
        qrImg = findViewById(R.id.kf_qr_img)
        tvCall = findViewById(R.id.kf_call)
        versioncode = findViewById(R.id.version_code)
        versioncode.text = "当前版本:" + Utils.getVersionName(this)
        next = findViewById(R.id.next)
        gongsi = findViewById(R.id.gongsi)
        contactUsText = findViewById(R.id.contactus)
        gongsi.text = resources.getText(R.string.app_copyright)
        //隐私政策
        yszc = findViewById(R.id.yszc)
        yhxy = findViewById(R.id.yhxy)
        yszc.setOnClickListener {
            Utils.goWeb(this, Constant.PRIVACY_POLICY_URL, null)
        }
        yhxy.setOnClickListener {
            Utils.goWeb(this, Constant.USER_PRIVACY_URL, null)
        }
        titleBack.setLeftClickListener(View.OnClickListener { this.finish() })
        //长按保存二维码图片
        qrImg.setOnLongClickListener { v ->
            val saveImg = PermissionX.isGranted(this@ContactUsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val readImg = PermissionX.isGranted(this@ContactUsActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (saveImg && readImg) {
                saveViewAsImage(qrImg)
            } else {
                if (!isshow) {
                    // The first lambda requests the two permissions; the second only shows a toast
                    // and marks the explanation as shown.
                    GlobalFun.description(this, R.raw.storage, null, "此功能需要使用到存储权限才能正常运行，以上权限用来保存数据到本地使用！", {
                        RxPermissions(this)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe({ aBoolean ->
                                    if (aBoolean!!) {
                                        saveViewAsImage(qrImg)
                                    } else {
                                        GlobalFun.Toast("请您允许存储权限，以便程序运行")
                                    }
                                    isshow = true
                                })
                    }, {
                        GlobalFun.Toast("请您允许存储权限，以便程序运行")
                        isshow = true
                    })
                } else {
                    GlobalFun.Toast("请您允许存储权限，以便程序运行")
                    // Once isshow is true the system dialog is not requested again; the user is
                    // sent to the app details settings to grant storage manually.
                    PermissionUtils.launchAppDetailsSettings()
                }

            }
            // Returning true consumes the long-press so that no ordinary click is delivered
            // afterwards.
            true
        }

        tvCall.setOnClickListener {
            val dialog = AlertDialog(this)
            dialog.builder().setTitle("温馨提示")
                    .setMsg("拨打客服电话需要您授予拨打电话权限!")
                    .setNegativeButton("取消", View.OnClickListener {
                        GlobalFun.Toast("您可以手动拨打" + (findViewById<View>(R.id.kefuphone) as TextView).text + "客服电话！")
                        dialog.dialogcancle()
                    })
                    .setPositiveButton("我已知晓", View.OnClickListener {
                        // With CALL_PHONE already granted this opens the dialer with the kefuphone
                        // text. Otherwise the request result goes to onRequestPermissionsResult,
                        // whose granted branch uses ACTION_CALL with its own fixed number rather
                        // than this text.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:" + (findViewById<View>(R.id.kefuphone) as TextView).text)
                            startActivity(intent)
                        } else {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE)
                        }
                        dialog.dialogcancle()
                    }).show()
        }
        next.setOnClickListener {
            // The update request only starts when NetWorkUtils.isky is true and getapntype returns
            // a non-zero value; otherwise only a toast is shown.
            if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0) {
                // The request runs on a plain thread rather than the main thread; any exception it
                // throws is only logged.
                Thread(Runnable {
                    try {
                        LoginUtils().postupdate1(this@ContactUsActivity, "update")

                    } catch (e: Exception) {
                        LogUtils.eTag("lisi", e.message)
                    }
                }).start()
            } else {
                Xtoastutils.toast("请先检查网络是否通畅！")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Only the first grant result is checked, which matches the single permission
            // requested under each code.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveViewAsImage(qrImg)
            } else {
                XToast.error(this, "软件没有存储图片权限").show()
            }
        } else if (requestCode == REQUEST_CALL_PHONE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000")))
            } else {
                XToast.error(this, "软件没有拨打电话权限").show()
            }
        }
    }

    fun saveViewAsImage(view: ImageView) {
        // Saves the bundled resource chosen by the same isPAY rule as onCreate, decoded afresh,
        // rather than reading pixels from the view passed in.
        val drawResId = if (App.isPAY) App.appDetailInfo.aboutUsDownLoadImage else App.appDetailInfo.kefuImage
        // save2Album returns null when saving fails, which selects the failure toast.
        if (ImageUtils.save2Album(BitmapFactory.decodeResource(resources, drawResId), Bitmap.CompressFormat.JPEG) != null) {
            GlobalFun.Toast("图片保存成功，请相册内查看分享")
        } else {
            GlobalFun.Toast("图片保存失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions are swallowed so that onDestroy always completes, even if unregistering or
        // removing the activity throws.
        try {
            EventBus.getDefault().unregister(this)
            ActivityCollector.removeActivity(this)
        } catch (e: Exception) {
        }

    }

    /**
     * Delivered on the main thread, so the lifecycleScope launch and the toasts below start from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBusModel: EventBusModel) {
        when (eventBusModel.type) {
            EventBusConfig.UPDATE2 -> try {
                // Strips every square bracket so that a one-element array such as [{"a":1}] parses
                // as the object {"a":1}; brackets inside string values are removed as well.
                updateInfo = JSON.parseObject(Regex("[\\[\\]]").replace(eventBusModel.content, ""), UpdateInfo::class.java)
                lifecycleScope.launch {
                    var appUrl = updateInfo?.appUrl
                    // A null or empty appUrl ends the coroutine, so no download starts.
                    if (appUrl.isNullOrEmpty()) return@launch
                    val lastIndexOf = appUrl.lastIndexOf("/")
                    val fastAppUrl = Ref.ObjectRef<String>()
                    // Replaces the file name after the last "/" with a patch name, for example
                    // "a/b/app.apk" with versionCode 12 becomes "a/b/yjjl-patch12.apk". If there
                    // is no "/", lastIndexOf gives -1, the prefix is empty and the result is just
                    // "yjjl-patch12.apk".
                    fastAppUrl.element = appUrl.substring(0, lastIndexOf+1) + "yjjl-patch" + LoginUtils().versionCode + ".apk"
                    // 检查服务器上是否存在增量包
                    val patchFlag = withContext(Dispatchers.IO) {
                        try {
                            val connection = URL(fastAppUrl.element).openConnection() as HttpURLConnection
                            connection.requestMethod = "HEAD"
                            val exists = connection.responseCode == HttpURLConnection.HTTP_OK
                            connection.disconnect()
                            exists
                        } catch (e: Exception) {
                            false
                        }
                    }
                    Log.e("asdssadwae", "是否可以下载  $patchFlag")
                    if (patchFlag) {
                        appUrl = fastAppUrl.element
                    }
                    Log.e("asdssadwae", "最终下载地址：$appUrl")
                    // A chosen patch URL contains "patch", so startUpdate will set isJump to false
                    // and done will take the merge path.
                    dealUpdateMSg(appUrl)
                }
            } catch (e: Exception) {
                LogUtils.dTag("asdssadwae", e.message)
            }
            EventBusConfig.TOAST -> GlobalFun.Toast("已经是最新版")
            else -> {}
        }

    }
    private fun startUpdate(vUrl: String, vCode: Int, vName: String, vSize: String, vDescription: String, md5: String, mustUpdate: Boolean) {
        // Decided only by the substring: "yjjl-patch12.apk" gives false, while a URL without
        // "patch" gives true and is passed to setJumpInstallPage below.
        isJump = !vUrl.contains("patch")
        val updateConfiguration = UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(isJump)
                .setDialogImage(R.mipmap.ic_dialog)
                .setDialogButtonColor(Color.parseColor("#5298FC"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(mustUpdate)
                .setButtonClickListener(this)
                .setOnDownloadListener(this)
        val appIcon = GlobalViewModel.getAppIcon()
        // DownloadManager is obtained through getInstance, the APK name is fixed whatever the URL,
        // and download() starts the transfer, which then calls back start, downloading, done,
        // cancel or error here.
        manager = DownloadManager.getInstance(this)
        manager!!.setApkName("ESFileExplorer.apk")
                .setApkUrl(vUrl)
                .setSmallIcon(appIcon)
                .setShowNewerToast(true)
                .setConfiguration(updateConfiguration)
                .setApkVersionCode(vCode)
                .setApkVersionName(vName)
                .setApkSize(vSize)
                .setApkDescription(vDescription)
                .setApkMD5(md5)
                .download()

    }

    override fun onButtonClick(id: Int) {
        Log.e("asdssadwae", "onButtonClick")
    }

    override fun start() {
        Log.e("asdssadwae", "start")
        Xtoastutils.toast("下载中...")
        try {
            dialog = CustomProgressDialog(this, "下载中...", R.drawable.frame)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    override fun downloading(max: Int, progress: Int) {
        // Float division gives the fraction; for example progress 500 of max 2000 gives 0.25,
        // shown as "25%". With max 0 the result is NaN (0 and 0), which toInt turns into 0, or
        // Infinity, which becomes Int.MAX_VALUE.
        val curr = progress.toFloat() / max
        try {
            dialog?.setContent("下载中..." + (curr * 100).toInt() + "%")
            Log.e("asdssadwae", "下载中..." + (curr * 100).toInt() + "%")
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    override fun done(apk: File?) {
        try {
            // A null apk skips straight to dismissing the dialog. For a full package this method
            // only dismisses the dialog, leaving install to the library settings made in
            // startUpdate.
            if (apk != null)
                //增量包：合并后校验MD5再安装
                if (!isJump) {
                    val appCache = applicationContext.cacheDir.absolutePath
                    val oldAPkPath = File(appCache + "/old.apk").absolutePath
                    val newAPkPath = File(appCache + "/hebing.apk").absolutePath
                    // copyApk into the cache directory must succeed before the merge, which
                    // combines cache/old.apk with the downloaded patch into cache/hebing.apk.
                    if (InstallUtils.copyApk(this, appCache)) {
                        GlobalFun.mergePackage(oldAPkPath, apk.absolutePath, newAPkPath) {
                            if (it) {
                                val ceshimd5 = GlobalFun.getMd5Checksum(appCache + "/hebing.apk")
                                // Compares against the md5 field set in dealUpdateMSg using plain
                                // string equality, so the two checksums must match exactly,
                                // including letter case.
                                if (ceshimd5 == md5) {
                                    Log.e("asdssadwae合并成功", "合并成功")
                                    // Installs the merged file through the library's authority
                                    // constant, which must match the FileProvider that serves this
                                    // file.
                                    ApkUtil.installApk(this@ContactUsActivity, com.azhon.appupdate.utils.Constant.AUTHORITIES, File(newAPkPath))
                                } else {
                                    Log.e("asdssadwae合并失败", "MD5不一致")
                                    Xtoastutils.toast("安装失败")
                                }
                            } else {
                                Xtoastutils.toast("安装失败")
                            }
                        }
                    } else {
                        Xtoastutils.toast("安装失败")
                    }
                }
            dialog?.dismiss()
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    override fun cancel() {
        try {
            LogUtils.eTag(tag, "cancel")
            dialog?.dismiss()
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    override fun error(e: Exception?) {
        try {
            Log.e("asdssadwae", "error" + e?.message)
            dialog?.dismiss()
        } catch (e1: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    private fun dealUpdateMSg(appUrl: String?) {
        updateInfo?.let {
            val vCode = it.versionCode
            val vName = it.versionName
            val vSize = it.appSize
            val vDescription = it.appDescription
            md5 = it.appMd5
            // Any updateFlag other than "0", including null, makes the update forced; for example
            // "1" gives true and "0" gives false.
            val mustUpdate = "0" != it.updateFlag
            // appUrl is dereferenced with !! here, so a null appUrl would throw. The caller in
            // onMessageEvent only passes a non-empty value, so the fallback to it.appUrl below is
            // not reached from that path.
            Log.e("asdssadwae", if (appUrl!!.contains("patch")) "下载增量包" else "下载全量包")
            Log.e("asdssadwae", "下载地址$appUrl")
            startUpdate(appUrl?: it.appUrl, vCode, vName, vSize, vDescription, md5, mustUpdate)
        }
    }


}
