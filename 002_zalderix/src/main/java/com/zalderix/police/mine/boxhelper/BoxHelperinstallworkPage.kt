package com.zalderix.police.mine.boxhelper

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.mine.HeartBeatLog
import com.zalderix.walkietalkie.base.global.GlobalFun

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zhangphil.iosdialog.widget.AlertDialog

import java.io.IOException
import java.net.URLEncoder

class BoxHelperinstallworkPage : BaseActivity() {
    lateinit var box: BoxBean
    lateinit var socketTool: SocketTool
    var step = 0
    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        try {
            socketTool.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::socketTool.isInitialized) {
                socketTool.disconnect()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun initDatas() {
        box = JSONObject.parseObject(intent.getStringExtra("deviceid"), BoxBean::class.java)
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.point1)
            .setImageResource(R.drawable.dot_gray1)
        findViewById<ImageView>(R.id.point2)
            .setImageResource(R.drawable.dot_gray1)
        findViewById<ImageView>(R.id.point3)
            .setImageResource(R.drawable.dot_gray1)
        findViewById<ImageView>(R.id.point4)
            .setImageResource(R.drawable.dot_gray1)
        findViewById<ImageView>(R.id.point5)
            .setImageResource(R.drawable.dot_gray1)
        findViewById<ImageView>(R.id.point6)
            .setImageResource(R.drawable.dot_gray1)
        getboxip()
        geteleenergay()
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)
    }

    override fun initListener() {
        findViewById<YPayLoadingView>(R.id.pay_loading_view_one).startLoading()
        findViewById<LinearLayout>(R.id.itemoneclick).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.itemoneclicktext).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.itemonearr).rotation = 0f
                findViewById<TextView>(R.id.textone).visibility = View.GONE
                findViewById<LinearLayout>(R.id.itemoneclicktext).visibility =
                    View.GONE
            } else {
                findViewById<ImageView>(R.id.itemonearr).rotation = 90f
                findViewById<LinearLayout>(R.id.itemoneclicktext).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.textone).visibility = View.VISIBLE
            }
        }
        findViewById<LinearLayout>(R.id.itemtwoclick).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.itemtwoclicktext).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.itemtwoarr).rotation = 0f
                findViewById<TextView>(R.id.texttwo).visibility = View.GONE
                findViewById<LinearLayout>(R.id.itemtwoclicktext).visibility =
                    View.GONE
            } else {
                findViewById<ImageView>(R.id.itemtwoarr).rotation = 90f
                findViewById<LinearLayout>(R.id.itemtwoclicktext).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.texttwo).visibility = View.VISIBLE
            }
        }
        findViewById<LinearLayout>(R.id.itemthreeclick).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.itemthreeclicktext).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.itemthreearr).rotation = 0f
                findViewById<TextView>(R.id.textthree).visibility = View.GONE
                findViewById<LinearLayout>(R.id.itemthreeclicktext).visibility =
                    View.GONE
            } else {
                findViewById<ImageView>(R.id.itemthreearr).rotation = 90f
                findViewById<LinearLayout>(R.id.itemthreeclicktext).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.textthree).visibility = View.VISIBLE
            }
        }
        findViewById<LinearLayout>(R.id.itemfourclick).setOnClickListener {
        }
        findViewById<Button>(R.id.updatapwdbt).setOnClickListener {
            upboxpwd(findViewById<EditText>(R.id.workpwd).text.toString())
            if (findViewById<LinearLayout>(R.id.updatapwd).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.updatapwd).visibility =
                    View.GONE
            }
        }
        findViewById<TextView>(R.id.closebox).setOnClickListener {
            AlertDialog(this).builder()
                .setTitle("警告")
                .setMsg("确定关闭盒子？请确认手机已取出再操作！")
                .setPositiveButton("确定关闭") {
                    EventBus.getDefault()
                        .post(EventBusModel(EventBusConfig.CLOSEBOX, "盒子关机"))
                        .apply {
                            startActivity(Intent(this@BoxHelperinstallworkPage,BoxHelperHomePage::class.java))
                            finish()
                        }
                }
                .setNegativeButton("取消") {

                }.show()
        }
    }

    override fun initLayout(): Int {
        return R.layout.box_install_work_pages
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(eventbus: EventBusModel) {
        when (eventbus?.type) {
            EventBusConfig.boxsocketmsg -> {
                val msg = eventbus.content
                if (msg != null && msg != "null") {
                    LogUtils.e("y页面接收到msg", msg)
                    if (msg.contains("H")){
                        findViewById<ImageView>(R.id.point1)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point2)
                            .setImageResource(R.drawable.dot_blue)
                    }
                    if (msg == "-2") {
                        ToastUtils.showLong("电池电压过低需及时充电。")
                        return
                    }
                    if (msg == "-1") {
                        ToastUtils.showShort("")
                        return
                    }
                    if (msg == "0") {
                        ToastUtils.showShort("自检完成")
                        findViewById<ImageView>(R.id.point1)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point2)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point3)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point4)
                            .setImageResource(R.drawable.dot_gray1)
                        findViewById<ImageView>(R.id.point5)
                            .setImageResource(R.drawable.dot_gray1)
                        findViewById<ImageView>(R.id.point6)
                            .setImageResource(R.drawable.dot_gray1)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_one).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).startLoading();
                        return
                    }
                    if (msg == "1") {
                        ToastUtils.showShort("手机数据线连接ok")
                        findViewById<ImageView>(R.id.point1)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point2)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point3)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point4)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point5)
                            .setImageResource(R.drawable.dot_gray1)
                        findViewById<ImageView>(R.id.point6)
                            .setImageResource(R.drawable.dot_gray1)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).startLoading();
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_one).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_three).startLoading();
                        return
                    }
                    if (msg == "2") {
                        ToastUtils.showShort("已放入手机")
                        findViewById<ImageView>(R.id.point1)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point2)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point3)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point4)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point5)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point6)
                            .setImageResource(R.drawable.dot_gray1)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_three).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_one).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_four).startLoading();
                        return
                    }
                    if (msg == "3") {
                        ToastUtils.showShort("任务进行中ok")
                        findViewById<ImageView>(R.id.point1)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point2)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point3)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point4)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point5)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point6)
                            .setImageResource(R.drawable.dot_gray1)
                        if (findViewById<LinearLayout>(R.id.updatapwd).visibility != View.VISIBLE){
                            findViewById<LinearLayout>(R.id.updatapwd).visibility = View.VISIBLE
                            // scroll down so the newly shown password form is visible
                            android.os.Handler().postDelayed({
                                findViewById<NestedScrollView>(R.id.nestscrollview).apply {
                                    post{
                                        findViewById<NestedScrollView>(R.id.nestscrollview).smoothScrollTo(0,findViewById<NestedScrollView>(R.id.nestscrollview).getBottom())
                                    }
                                }
                            }, 300)
                        }
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_four).startLoading();
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_three).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_one).showResult(true)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).showResult(true)
                        return
                    }
                    if (msg == "4") {
                        ToastUtils.showShort("任务结束开锁ok")
                        findViewById<ImageView>(R.id.point1)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point2)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point3)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point4)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point5)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<ImageView>(R.id.point6)
                            .setImageResource(R.drawable.dot_blue)
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_four).showResult(true)
                        Thread.sleep(300)
                        startActivity(
                            Intent(this@BoxHelperinstallworkPage, BoxHelperResultPage::class.java).putExtra("code", box.devNo)
                        )
                        return
                    }
                    if (msg.contains("连接失败")) {
                        ToastUtils.showShort(msg)
                        finish()
                        return
                    }
                    if (msg == "5") {
                        GlobalFun.Toast("手机被取出")
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).startLoading()
                        return
                    }
                    if (msg == "6") {
                        GlobalFun.Toast("手机被拔出")
                        findViewById<YPayLoadingView>(R.id.pay_loading_view_two).startLoading()
                        return
                    }
                }
            }
            EventBusConfig.CLOSEBOX -> {
                try {
                    if (eventbus.content.equals("盒子关机")) {
                        startActivity(
                            Intent(this, BoxHelperHomePage::class.java)
                        )
                        socketTool.closeBox()
                    }
                    this.finish()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

    fun getboxip() {
        LogUtils.e("getboxipgetboxip")
        val url =
            "http://device-api.example:33680/redBox/getIP.php?type=ip_x86&id=" + box.devNo
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(url).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("getboxip", "获取失败")
                ToastUtils.showShort("未获取到设备状态信息，请稍后再试")
                finish()
            }

            override fun onResponse(call: Call, response: Response) {
                LogUtils.e("getboxip", "获取成功" + response)
                try {
                    val res = response.body!!.string()
                    LogUtils.e("getboxip", "获取成功" + res)
                    if (res == null || StringUtils.isEmpty(res)) {
                        return
                    }
                    runOnUiThread(Runnable {
                        HeartBeatLog.e("SocketClientUtile", "获取到设备ip$res")
                        Thread {
                            socketTool = SocketTool(res, 6666)
                            socketTool.connect()
                        }.start()
                    })
                    LogUtils.e("getboxip", res)
                } catch (e: Exception) {
                    ToastUtils.showShort("未获取到设备状态信息，请稍后再试")
                    finish()
                }
            }
        })
    }

    fun geteleenergay() {
        LogUtils.e("geteleipgeteleip")
        val url =
            "http://device-api.example:33680/redBox/getVbat.php?id=" + box.devNo
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(url).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("geteleip", "获取失败")
                ToastUtils.showShort("未获取到设备状态信息，请稍后再试")
                finish()
            }

            override fun onResponse(call: Call, response: Response) {
                LogUtils.e("getboxip", "获取成功" + response)
                try {
                    val res = response.body!!.string()
                    LogUtils.e("geteleip", "获取成功" + res)
                    if (res == null || StringUtils.isEmpty(res)) {
                        return
                    }
                    runOnUiThread(Runnable {
                        HeartBeatLog.e("SocketClientUtile", "获取到设备电量$res")
                        if (Integer.parseInt(res.replace("%", "")) < 20) {
                            AlertDialog(this@BoxHelperinstallworkPage).builder()
                                .setTitle("警告")
                                .setMsg("当前电量$res，当前电量过低！请连接电源或充电后使用！")
                                .setPositiveButton("确定") {

                                }.show()
                        } else GlobalFun.Toast("当前电量$res")
                    })
                    LogUtils.e("geteleip", res)
                } catch (e: java.lang.Exception) {
                    finish()
                }
            }
        })
    }

    fun upboxpwd(pwd: String) {
        LogUtils.e("upboxpwdupboxpwd")
        if (pwd.isNullOrEmpty().or("" == pwd.trim()) or (pwd.length < 4)) {
            GlobalFun.Toast("请正确填写密码后再提交")
            return
        }
        val url =
            "https://device-api.example:19501/taskHist/addPwdByDevId?hzId=" + box.devNo + "&pwd=" + URLEncoder.encode(pwd, "UTF-8")
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(url).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("upboxpwd", "获取失败")
                GlobalFun.Toast("提交失败，请稍后再试")
            }

            override fun onResponse(call: Call, response: Response) {
                LogUtils.e("upboxpwd", "上传成功")
                try {
                    val res = response.body!!.string()
                    if (res == null || StringUtils.isEmpty(res)) {
                        return
                    }
                    runOnUiThread(Runnable {
                        HeartBeatLog.e("SocketClientUtile", "上传成功$res")
                        Thread {
                            if (res.contains("\"code\":200")) {
                                GlobalFun.Toast("上传成功")
                                if (findViewById<LinearLayout>(R.id.updatapwd).visibility == View.VISIBLE) {
                                    findViewById<LinearLayout>(R.id.updatapwd).visibility =
                                        View.GONE
                                }
                            }
                        }.start()
                    })
                    LogUtils.e("getboxip", res)

                } catch (e: Exception) {
                    GlobalFun.Toast("提交失败请稍后再试")
                }
            }
        })
    }
}
