/*
 * Shows a list of watched phone numbers and lets the user open a full-screen dialog to add one.
 * initView builds the loading dialog, checks that notifications are enabled, binds
 * OpenPhoneRecyAdapter to mList and then calls getTaskList. getTaskList posts the stored user id
 * to Constant.detectStatus and passes the reply to a TaskListCallback built with this activity.
 * EventBus events reach onEventMainThread on the main thread, which dismisses the loading dialog
 * before handling payment results, a posted phone number or a notification message.
 */
package com.zalderix.police.Activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Adapter.OpenPhoneRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.police.okhttp.LogUtil
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenPhoneDetectActivity : BaseActivity() {
    var adapter: OpenPhoneRecyAdapter? = null
    private var dialog: Dialog? = null
    /**
     * This is internal rather than private so other code in the module that holds this activity
     * can dismiss it. It stays null until initView runs.
     */
    internal var mLoadingDialog: LoadingDialog? = null
    /**
     * This request code is passed to showGpsPopWindow and matched again in onActivityResult.
     */
    private val NOTIFICODE = 5689
    /**
     * Handed to the adapter's constructor; every element is read back as a JSONObject when a
     * notification message arrives, so other element types would throw there.
     */
    internal var mList: JSONArray = JSONArray()
    override fun initLayout(): Int {
        return R.layout.activity_open_phone_detect
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { finish() }
        // Both this add button and the start button in initListener open the add dialog without a
        // phone number.
        findViewById<TextView>(R.id.add).setOnClickListener { showCerDialog(this, null) }
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
            .setIconScale(0.4f)
            .setLoadingSpeed(8)
        mLoadingDialog?.updateMessage("已开启探测")
        JudgeNotification()
        var linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.startRecy).layoutManager = linearLayoutManager
        adapter = OpenPhoneRecyAdapter(mList, this)
        // The list is shown and the empty view hidden here, before any data has arrived.
        findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
        findViewById<RecyclerView>(R.id.startRecy).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.startRecy).adapter = adapter
        // This runs last so that the adapter and mList exist before the asynchronous reply can
        // reach TaskListCallback.
        getTaskList()
    }

    private fun getTaskList() {
        try {
            val client = OkHttpClient()
            val jsonObject = JSONObject()
            // The user id sent is whatever is stored under the "phone" preference key.
            jsonObject["userId"] = Sputils.get("phone", "")
            val body: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
            LogUtil.e("postQuery", Constant.detectStatus + " userId == " + Sputils.get("phone", ""))
            val request = Request.Builder()
                    .url(Constant.detectStatus)
                    .post(body)
                    .build()
            val call = client.newCall(request)
            // enqueue returns at once; success and network failure both go to TaskListCallback, so
            // the catch below only covers building the request.
            call.enqueue(TaskListCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When notifications are off, the popup is shown with NOTIFICODE so that its result returns to
     * onActivityResult.
     */
    private fun JudgeNotification() {
        val manager: NotificationManagerCompat = NotificationManagerCompat.from(this)
        val isOpened: Boolean = manager.areNotificationsEnabled()
        if (!isOpened) {
            AlertDialogs(this).showGpsPopWindow(this, NOTIFICODE)
        }
    }

    override fun initDatas() {
        try {
            val marketPhone = intent.getStringExtra("marketPhone")
            // A missing "remain" extra defaults to 0 and so counts as no queries left: remain = 3
            // shows nothing, while an absent extra shows the limit dialog.
            var tance = intent.getIntExtra("remain", 0)
            val price = intent.getIntExtra("marketPrice", 0)
            LogUtils.iTag("tance", "$tance")
            if (tance <= 0) {
                val alertDialogs = AlertDialogs(this)
                alertDialogs.showLimitDialog(this, "您的查询次数不足，您可以去积分商城进行兑换查询次数，也可以开通云警会员查询", marketPhone)
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.start).setOnClickListener { showCerDialog(this, null) }
    }

    /**
     * 0..8 is inclusive, so nine identical sample rows are appended to mList before it is passed
     * to the adapter and the list is redrawn.
     */
    private fun postQuery(b: Boolean) {
        Log.e("postQuery", "postQuery")
        for (i in 0..8) {
            val jsonObject = JSONObject()
            jsonObject["phoneNum"] = "13800000000"
            jsonObject["lastUpdateTime"] = "2020-12-05"
            jsonObject["phoneState"] = "已关机"
            mList?.add(jsonObject)
        }
        Log.e("postQuery", "mList " + mList?.size)

        adapter?.addItem(mList)
        adapter?.notifyDataSetChanged()
        Log.e("postQuery", "notifyDataSetChanged ")
    }

    //此方法必须为public
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // Every event first closes a showing loading dialog; the null check covers events that
        // arrive before initView has created it.
        if (mLoadingDialog!=null&&mLoadingDialog!!.isShowing){
            mLoadingDialog?.dismiss()
        }
        when (eventBusModel.type) {
            EventBusConfig.WXPAYSUCCESS -> {
                Xtoastutils.success("您已购买成功")
            }
            EventBusConfig.WXPAYCANCEL -> {
                Xtoastutils.success("您已取消支付")
            }
            EventBusConfig.WXPAYFAILURE -> {
                Xtoastutils.success("支付失败，请稍后重试")
            }
            EventBusConfig.POSTPHONE -> {
                showCerDialog(this, eventBusModel.content)
            }
            EventBusConfig.NOTIFIMESSAGE -> {
                val phoneNum = eventBusModel.content
                Toast.makeText(this, "我接收到的手机号是" + phoneNum, Toast.LENGTH_LONG).show()
                LogUtils.iTag("测试通知栏", phoneNum)
                // Scans for the first entry whose "phone" value equals the received number and
                // stops there; a match triggers nothing further.
                for (i in mList!!.indices) {
                    val obj = mList!![i] as JSONObject
                    val phone = obj.getString("phone")
                    if (phoneNum == phone) {
                        break
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Duplicates collapse in the set, so its size drops below the array's: ["a","b","a"] gives 2
     * against 3 and returns true, while an empty array gives 0 against 0 and returns false.
     */
    private fun checkRepeat(tempList: Array<String>): Boolean {
        val set: MutableSet<String> = HashSet()
        var haveRepeat = true
        // 如果有重复的，则条数不相等
        for (str in tempList) {
            set.add(str)
        }
        if (set.size == tempList.size) {
            haveRepeat = false
        } else {
            haveRepeat = true
        }
        return haveRepeat
    }

    /**
     * Any showing dialog is dismissed before a new one is made, so at most one add dialog is on
     * screen; it fills the window and closes on back or on an outside touch.
     */
    fun showCerDialog(context: Context, phone: String?) {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = Dialog(context, R.style.CustomDialog)
        val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.layout_dialog_add_detect_phone, null, false)
        dialog!!.setContentView(dialogView)
        dialog?.window?.setGravity(Gravity.CENTER)
        val lp = dialog?.window?.attributes!!
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checking again re-prompts for as long as notifications stay off.
        if (requestCode == NOTIFICODE && resultCode == RESULT_CANCELED) {
            JudgeNotification()
        }
    }

    override fun onResume() {
        super.onResume()
        // Like HelpActivity, this reruns the login check each time the screen returns to the
        // foreground.
        Utils.checkIsloginUser(this)
    }
}
