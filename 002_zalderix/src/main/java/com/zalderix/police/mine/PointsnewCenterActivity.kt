/*
 * Drives the sign-in and points screen: it shows cached point balances, fetches the weekly sign-in
 * state and the wallet balance over OkHttp, and hosts a WebView that loads the points page. The
 * sign-info and sign requests send a payload split into form fields a and b by
 * Utils.commitDataEncode. They read each reply by passing field a through
 * Rsautils.decryptByPublicKey and using the result as the key argument when Aes.desEncrypt reads
 * field b. Sign-info results are not applied directly: they are posted as a SIGNINFO EventBus
 * event and handled on the main thread by onEventMainThread, which stores today's entry in
 * FragmentNewMore.signjsonbean for the sign button to read. Point balances are shared through the
 * Sputils keys integral and integralqq, which getwallet writes and initDatas reads back.
 */
package com.zalderix.police.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zalderix.police.Activity.TaskRecodeActivity
import com.zalderix.police.Adapter.TaskRecodeRecyAdapter
import com.zalderix.police.App
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.Constant.SpConstant
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.View.BounceNestedScrollView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.Webview.ClassPage
import com.zalderix.police.Webview.ClosePage
import com.zalderix.police.Webview.GoToCallPhone
import com.zalderix.police.Webview.IntentDatas
import com.zalderix.police.Webview.IntentQuestionFBPage
import com.zalderix.police.Webview.IntentShare
import com.zalderix.police.Webview.IntentWeb
import com.zalderix.police.Webview.IntentWxH5
import com.zalderix.police.Webview.InvitePage
import com.zalderix.police.Webview.RefreshVipInfo
import com.zalderix.police.Webview.ShowSelectPop
import com.zalderix.police.Webview.TabWeb
import com.zalderix.police.Webview.WebViewAddJSUtile
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.Date

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PointsnewCenterActivity : BaseActivity() {
    var mList = arrayListOf<JSONObject>()
    var adapter: TaskRecodeRecyAdapter? = null
    /**
     * Shows the last cached balances at once so the numbers are not blank, then starts the
     * sign-info and wallet requests and configures and loads the WebView. signNow calls this again
     * after a successful sign, which repeats all of it, including reloading the web page and
     * adding the JavaScript bridges again.
     */
    override fun initDatas() {
        findViewById<TextView>(R.id.number).setText(Sputils.get("integral", "0"))
        findViewById<TextView>(R.id.is_signed).setText(Sputils.get("integralqq", "0"))
        LogUtils.e("signsign", "调用成功initDatas")
        getSignInfoQuest()
        getCodeNumber()
        setWebViewSetting()
    }

    /**
     * Single entry point for refreshing the point numbers; it only forwards to getwallet and is
     * called from initDatas, onRestart and the SIGNSUCCESS event.
     */
    private fun getCodeNumber() {
        getwallet()
    }

    /**
     * Returning to this activity refreshes the wallet and re-reads the onlineClick flag from
     * Sputils, so a change made while the screen was hidden is reflected in the complete button's
     * text and clickability.
     */
    override fun onRestart() {
        super.onRestart()
        getCodeNumber()
        var onlineClick: Boolean = Sputils.get("onlineClick", false)
        findViewById<TextView>(R.id.complete).setText(if (onlineClick) "已完成" else "去完成")
        findViewById<TextView>(R.id.complete).setClickable(!onlineClick)
    }

    /**
     * Requests this user's sign-in record. The reply is decrypted on OkHttp's callback thread and
     * handed to onEventMainThread as a SIGNINFO event instead of touching views here.
     */
    private fun getSignInfoQuest() {
        val okHttpClient = OkHttpClient()
        val jsonObject = JSONObject()
        val wxId: String = Sputils.get("openid", "")
        jsonObject["userId"] = wxId
        // The activity name sent depends on whether now falls inside the window bounded by these
        // two literal timestamps: before the start or after the end the 7-day name is used, and
        // inside the window the other name is used.
        var currentStart = TimeUtils.string2Millis("2021-9-19 00:00:00")
        var currentEnd = TimeUtils.string2Millis("2021-10-10 23:59:59")
        var currentTime = TimeUtils.getNowMills()
        if (currentStart > currentTime || currentEnd < currentTime) {//不在国庆时间9.19-10.10
            jsonObject["activityName"] = "7天签到"
        } else {
            jsonObject["activityName"] = "国庆签到"
        }

        // commitDataEncode must return at least two strings. Index 1 is sent as form field a and
        // index 0 as field b, and every platform line separator is removed from each so the field
        // is a single line.
        val baseData: List<String> = Utils.commitDataEncode(this, jsonObject.toJSONString())
        val formBodyBuilder = FormBody.Builder()
        formBodyBuilder.add("a", baseData[1].replace((System.getProperty("line.separator")).toRegex(), ""))
        formBodyBuilder.add("b", baseData[0].replace((System.getProperty("line.separator")).toRegex(), ""))
        val requestBody = formBodyBuilder.build()
        // The session token stored under Sputils key singletoken is sent in a token header.
        val request = Request.Builder().addHeader(
            "token",
            Sputils.get("singletoken", "")
        ).url(Constant.signInfo).post(requestBody).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    GlobalFun.Toast("数据获取异常，请稍后再试。")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody = response.body
                    var signInfoData = JSON.parseObject(responseBody?.string())
                    // A null body, a missing a or b field, or a failed decrypt throws here and
                    // lands in the catch below, which shows the generic error toast.
                    val baseKey = signInfoData.getString("a").replace(
                        (System.getProperty("line.separator")).toRegex(), ""
                    )//内容A
                    val base64String =
                        signInfoData.getString("b").trim { it <= ' ' }
                            .replace((System.getProperty("line.separator")).toRegex(), "")//内容B
                    val baseData = Aes.desEncrypt(
                        base64String,
                        Rsautils.decryptByPublicKey(baseKey)
                    ).trim { it <= ' ' }//原始数据
                    LogUtils.e("签到信息",baseData)
                    // Posting the event instead of updating views keeps UI work on the main
                    // thread, because onEventMainThread is subscribed with ThreadMode.MAIN.
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.SIGNINFO, baseData))
                } catch (e: Exception) {
                    // OkHttp callbacks run off the main thread, so the toast is posted back with
                    // runOnUiThread.
                    runOnUiThread {
                        GlobalFun.Toast("数据获取异常，请稍后再试。")
                    }
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Wires the three buttons that depend on state set elsewhere: the web URLs stored in Sputils,
     * and the day entry that onEventMainThread saved.
     */
    override fun initListener() {
        ///领取纪录
        findViewById<TextView>(R.id.codehistory).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps that Utils.isFastClick reports as too quick are ignored, so the record page
                // is not opened twice.
                if (Utils.isFastClick())
                    return
                var webUrl = Sputils.get("integralLoadUrl", "")
                if (!TextUtils.isEmpty(webUrl)) {
                    // Only the route fragment changes: a stored URL containing #/index opens at
                    // #/wallet/integral instead, and a URL without #/index is opened unchanged.
                    webUrl = webUrl.replace("#/index", "#/wallet/integral")
                    Utils.goPointWeb(this@PointsnewCenterActivity, webUrl as String, "领取记录")
                } else {
                    GlobalFun.Toast("数据异常请稍后再试")
                }
            }
        })
        //签到
        findViewById<Button>(R.id.btn_sign).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    // Depends on onEventMainThread having stored today's entry first. If that
                    // entry is missing or lacks reward or amount, the resulting exception ends in
                    // the catch and the user is asked to retry.
                    val json = FragmentNewMore.signjsonbean
                    val reward = json.getString("reward")
                    val amount = json.getString("amount")
                    signNow(reward, amount, json)
                } catch (e: Exception) {
                    GlobalFun.Toast("签到参数异常。请退出后重试。")
                    e.message
                }
            }
        })

        ///积分兑换
        findViewById<TextView>(R.id.toChange).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // integralRoot chooses between two paths: true makes an in-app jump through
                // SpConstant.jumpIntent with integralCallUrl; false opens integralLoadUrl in the
                // points web page, titled integralShowName.
                var integralRoot: Boolean = Sputils.get("integralRoot", false)
                if (integralRoot) {
                    var callUrl: String = Sputils.get("integralCallUrl", "")
                    //call_intent
                    if (!TextUtils.isEmpty(callUrl)) {
                        SpConstant.jumpIntent(this@PointsnewCenterActivity, callUrl)
                    } else {
                        GlobalFun.Toast("参数异常，请稍后重试")
                    }
                } else {
                    //web
                    var webUrl = Sputils.get("integralLoadUrl", "")
                    var showName = Sputils.get("integralShowName", "")
                    // Both the URL and its title must be non-empty; otherwise the tap does nothing
                    // and no message is shown.
                    if (!TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(showName)) {
                        Utils.goPointWeb(this@PointsnewCenterActivity, webUrl, showName)
                    }
                }
            }
        })
    }

    /**
     * Builds the static parts of the screen: the title bar, the task record link, the two task
     * rows, and which optional sections are visible.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The flag is handed to BaseActivity. onEventMainThread only receives the SIGNINFO result
        // posted by getSignInfoQuest while this activity is registered with EventBus.
        setRegisteredEventBus(true)
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("签到福利")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<TextView>(R.id.pointsRecode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PointsnewCenterActivity, TaskRecodeActivity::class.java)
                intent.putExtra("jumpType", "task")
                startActivity(intent)
            }
        })
        // onlineClick, read from Sputils, sets the complete button's state. True gives gray text
        // reading 已完成 and no clicks. False gives blue text reading 去完成 and a live click that opens
        // the lecture page.
        var onlineClick: Boolean = Sputils.get("onlineClick", false)
        findViewById<TextView>(R.id.complete).setTextColor(context.getColor(if (onlineClick) R.color.gray_cbcbcb else R.color.blue_3a9efb))
        findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.study_icon)
        findViewById<TextView>(R.id.titleTv).text = "观看云警大课堂得积分"
        findViewById<TextView>(R.id.complete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {//去完成
                val wxId: String = Sputils.get("openid", "")
                // The lecture page URL is Constant.yjdjt followed directly by the user's openid,
                // with no separator added.
                Utils.goTBSWeb(context, Constant.yjdjt + wxId, "云警大讲堂", false)
            }
        })
        findViewById<TextView>(R.id.complete).setText(if (onlineClick) "已完成" else "去完成")
        findViewById<TextView>(R.id.complete).setClickable(!onlineClick)
        findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.invite_icon3)
        findViewById<TextView>(R.id.title1).text = "邀请好友赚积分"
        findViewById<TextView>(R.id.complete1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {//邀请好友赚积分
                var phone = Sputils.get("phone", "")
                var wxId = Sputils.get("openid", "")
                // The invite URL carries wxid, phoneNum, the app's invite type and a random r. r
                // is a Double from 100000 up to but not including 1000000, appended in its Double
                // form; for example, Math.random() of 0.5 gives (4.5 + 1) * 100000 = 550000.0.
                var url = Constant.inviteUrlweb + "wxid=" + wxId + "&phoneNum=" + phone + "&t=" +
                        App.appDetailInfo.appInviteType + "&r=" +
                        ((Math.random() * 9 + 1) * 100000)
                Utils.goWeb(
                    context, url,
                    "邀请有礼"
                )
            }
        })
        // App.isyjzs shows or hides the invite row, the work section and the WebView card
        // together, so all three always share one visibility.
        if (App.isyjzs) {
            findViewById<LinearLayout>(R.id.jifenyao).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.pointcenterwork).visibility = View.VISIBLE
            findViewById<CardView>(R.id.webview_card).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.jifenyao).visibility = View.GONE
            findViewById<LinearLayout>(R.id.pointcenterwork).visibility = View.GONE
            findViewById<CardView>(R.id.webview_card).visibility = View.GONE
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_points_sign
    }

    /**
     * Runs on the main thread for each EventBusModel posted while the activity is registered. Only
     * SIGNINFO, SIGNSUCCESS and REFRESHTAB are acted on; every other type, including REFRESHPOINT
     * posted by signNow, falls into the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eb: EventBusModel) {//签到信息
        when (eb.type) {
            EventBusConfig.SIGNINFO -> {
                // eb.content is the decrypted reply from getSignInfoQuest, and its content field
                // is itself a JSON string, so it is parsed a second time below. Nothing on screen
                // changes unless code is 200 and content is non-empty.
                var obj = JSON.parseObject(eb.content)
                var code = obj.getInteger("code")
                var content = obj.getString("content")
                if (code != null && code == 200) {
                    if (!TextUtils.isEmpty(content)) {
                        var contentObj = JSON.parseObject(content)
                        var tmwReward = contentObj.getString("tmwReward")
                        var totalSignIn = contentObj.getInteger("totalSignIn")
                        var jsonArray: JSONArray? = contentObj.getJSONArray("data")
                        if (jsonArray != null && jsonArray.size > 0) {
                            var c = Calendar.getInstance(); //当前日期
                            c.time = Date()
                            // Maps the weekday to a Monday-first index. DAY_OF_WEEK runs from 1
                            // for Sunday to 7 for Saturday, so Monday 2 → 1 → 0, Saturday 7 → 6 →
                            // 5, and Sunday 1 → 0 → -1, which becomes 6 two lines down. The data
                            // array is therefore read as seven entries, Monday first.
                            var day = c.get(Calendar.DAY_OF_WEEK) - 1
                            // mode only feeds the log line; the index does not depend on the
                            // locale's first day of week.
                            var mode = c.firstDayOfWeek == Calendar.SUNDAY
                            var dayIndex = day - 1//当前是星期几
                            if (dayIndex < 0) dayIndex = 6
                            var json = jsonArray!!.get(dayIndex) as JSONObject
                            // Saves today's entry in a shared static so the sign button in
                            // initListener can read its reward and amount later.
                            FragmentNewMore.signjsonbean = json
                            var signIn = json.getBoolean("signIn")
                            LogUtils.e("signday", signIn.toString() + dayIndex + "--" + mode)
                            // Only an entry already signed changes the button to 已签到 and calls
                            // Utils.setsigntoday(true). An unsigned entry leaves the button text
                            // as it was.
                            if (signIn) {
                                findViewById<Button>(R.id.btn_sign).setText("已签到")
                                Utils.setsigntoday(true)
                                json.getString("amount")
                            }
                        }
                        // The total number of days signed is drawn white and bold italic at 33sp,
                        // followed by spaces at 13sp.
                        SpanUtils.with(findViewById(R.id.sing))
                            .append(totalSignIn.toString() + " ").setFontSize(33, true)
                            .setForegroundColor(getColor(R.color.white))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)).append(" ")
                            .setForegroundColor(getColor(R.color.white))
                            .setFontSize(13, true).create()

                        // Shows tomorrow's reward after a fixed label; for example, a tmwReward of
                        // 5 renders as 明日签到 +5.
                        SpanUtils.with(findViewById(R.id.tomorrowSign))
                            .append("明日签到 +").setForegroundColor(getColor(R.color.white))
                            .append("" + tmwReward).setForegroundColor(getColor(R.color.white))
                            .create()
                    }
                }
            }
            // Refreshes the point totals by fetching the wallet again.
            EventBusConfig.SIGNSUCCESS -> {//签到成功
                getCodeNumber()
            }
            EventBusConfig.REFRESHTAB -> {
                LogUtils.iTag("网页宽高设置", "我进这个方法了")
                // Returns early if mWebView is not found in the current layout.
                if (findViewById<WebView>(R.id.mWebView) == null) {
                    return
                }
                var mWebView: WebView = findViewById<WebView>(R.id.mWebView)
                var params: ViewGroup.LayoutParams = mWebView.getLayoutParams()
                val dm = resources.displayMetrics
                // Uses the same sizing as onPageFinished. Width is the screen width minus 30dp,
                // and height is the page's content height plus the scroll view's height minus 180.
                // For example, a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide, and a
                // content height of 800 with a 1600 px scroll view gives 2220 high.
                params.width = dm.widthPixels - SizeUtils.dp2px(30f)
                params.height =
                    findViewById<WebView>(R.id.mWebView).getContentHeight() + findViewById<BounceNestedScrollView>(
                        R.id.nestedView
                    ).getHeight() - 180
                findViewById<WebView>(R.id.mWebView).setLayoutParams(params)
            }
            else -> {}
        }

    }

    /**
     * Utils.checkIsloginUser is called with false every time the activity returns to the
     * foreground, not only on the first start.
     */
    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)
    }

    /**
     * Configures the WebView, loads the points page for this user, hooks up the retry button, and
     * exposes the native bridge objects to the page.
     */
    private fun setWebViewSetting() {
        findViewById<WebView>(R.id.mWebView)
            .setWebViewClient(object : WebViewClient() {
                // Resizes the WebView after each load with the same formula as the REFRESHTAB
                // case, keeping the view in step with its content.
                override fun onPageFinished(webView: WebView?, s: String) {//监听网页加载完毕
                    super.onPageFinished(webView, s)
                    var mWebView: WebView = findViewById<WebView>(R.id.mWebView)
                    var params: ViewGroup.LayoutParams = mWebView.getLayoutParams()
                    val dm = resources.displayMetrics
                    params.width = dm.widthPixels - SizeUtils.dp2px(30f)
                    params.height =
                        findViewById<WebView>(R.id.mWebView).getContentHeight() + findViewById<BounceNestedScrollView>(
                            R.id.nestedView
                        ).getHeight() - 180
                    webView?.setLayoutParams(params)
                }

                override fun onPageStarted(
                    webView: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(webView, url, favicon)
                    // Each new load shows the WebView and hides the error panel again, which is
                    // how the confirm button recovers the screen after a failure.
                    findViewById<WebView>(R.id.mWebView).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.emptyWeb).visibility = View.GONE
                }

                override fun onReceivedError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(webView, request, error)
                    // Only failures of the main document swap in the error panel and hide its
                    // cancel view; a failed subresource leaves the page showing.
                    if (request?.isForMainFrame() == true) {
                        findViewById<WebView>(R.id.mWebView).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.emptyWeb).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.cancel).visibility = View.GONE
                    }
                }

                // HTTP error statuses are handled the same way as load errors, again only for the
                // main frame.
                override fun onReceivedHttpError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(webView, request, errorResponse)
                    if (request?.isForMainFrame() == true) {
                        findViewById<WebView>(R.id.mWebView).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.emptyWeb).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.cancel).visibility = View.GONE
                    }
                }
            })
        findViewById<WebView>(R.id.mWebView).setWebChromeClient(WebChromeClient())
        findViewById<WebView>(R.id.mWebView)
            .setLayerType(View.LAYER_TYPE_HARDWARE, null)//开启硬件加速
        findViewById<WebView>(R.id.mWebView)
            .getSettings().setTextZoom(100)//设置页面缩放大小
        findViewById<WebView>(R.id.mWebView).getSettings().setDefaultTextEncodingName("utf-8")
        //启用支持javascript
        findViewById<WebView>(R.id.mWebView).getSettings().setJavaScriptEnabled(true)
        //开启 DOM storage (H5缓存)
        findViewById<WebView>(R.id.mWebView).getSettings().setDomStorageEnabled(true)
        findViewById<WebView>(R.id.mWebView).getSettings()
            .setJavaScriptCanOpenWindowsAutomatically(true)  // 允许js弹出窗口
        findViewById<WebView>(R.id.mWebView).getSettings().setAppCacheEnabled(false) //关闭应用缓存
        findViewById<WebView>(R.id.mWebView).getSettings().setSupportZoom(true) //支持缩放
        findViewById<WebView>(R.id.mWebView).getSettings().setUseWideViewPort(true)
        findViewById<WebView>(R.id.mWebView).getSettings().setLayoutAlgorithm(
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        )
        findViewById<WebView>(R.id.mWebView).getSettings()
            .setDisplayZoomControls(true)
        findViewById<WebView>(R.id.mWebView).getSettings().setDefaultFontSize(12) //设置字体大小
        findViewById<WebView>(R.id.mWebView).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT) //缓存
        findViewById<WebView>(R.id.mWebView).getSettings()
            .setPluginState(WebSettings.PluginState.ON)//支持插件
        // The mode constant comes from the platform android.webkit.WebSettings and is only set
        // from API 21, the level where that setting was added.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<WebView>(R.id.mWebView).getSettings()
                .setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        findViewById<WebView>(R.id.mWebView)
            .setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val wxId: String = Sputils.get("openid", "")
        // The page address is Constant.POINTCENTER followed directly by the openid. The confirm
        // button reloads this same address, which is captured once here.
        findViewById<WebView>(R.id.mWebView).loadUrl(Constant.POINTCENTER + wxId)
        findViewById<TextView>(R.id.confirm).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<WebView>(R.id.mWebView).loadUrl(Constant.POINTCENTER + wxId)
            }
        })
        // Besides the helpers added by WebViewAddJSUtile.webaddjs, each object below is exposed to
        // page scripts under the given name, such as window.Android or window.AndroidTab, and each
        // one is constructed with this activity.
        WebViewAddJSUtile.webaddjs(findViewById<WebView>(R.id.mWebView), this)//添加js方法
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            ClosePage(this),
            "Android"
        )//关闭页面
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentDatas(this),
            "Android7"
        )
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentWxH5(this),
            "AndroidWx"
        )
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentShare(this),
            "AndroidShare"
        )
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentQuestionFBPage(this),
            "AndroidQFB"
        )
        //去邀请
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            InvitePage(this),
            "AndroidInvite"
        )
        //去选课
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            ClassPage(this),
            "AndroidClass"
        )
        //拨打电话
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            GoToCallPhone(this),
            "Android4"
        )
        //下拉菜单
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            ShowSelectPop(this),
            "Android5"
        )
        //刷新VIP信息
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            RefreshVipInfo(this),
            "Android6"
        )
        //通过url跳页
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentWeb(this),
            "AndroidWeb"
        )
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            TabWeb(this),
            "AndroidTab"
        )
    }

    /**
     * Sends today's sign request. reward, amount and json come from the entry saved by
     * onEventMainThread and are used only for the success dialog.
     */
    private fun signNow(reward: String, amount: String, json: JSONObject) {
        // Stops before building a request, with a disconnected message, when NetWorkUtils.isky is
        // false or getapntype returns 0.
        if (!NetWorkUtils.isky(this) || NetWorkUtils.getapntype(this) == 0) {
            GlobalFun.Toast("网络已断开，请检查！")
            return
        }
        val okHttpClient = OkHttpClient()
        val jsonObject = JSONObject()
        val wxId: String = Sputils.get("openid", "")
        jsonObject["userId"] = wxId
        LogUtils.e("signsign", wxId)
        // The activity name here is always the 7-day one, whatever the date.
        jsonObject["activityName"] = "7天签到"

        // Encoded and sent the same way as in getSignInfoQuest (a from index 1, b from index 0),
        // but to Constant.sign.
        val baseData: List<String> = Utils.commitDataEncode(this, jsonObject.toJSONString())
        val formBodyBuilder = FormBody.Builder()
        formBodyBuilder.add("a", baseData[1].replace((System.getProperty("line.separator")).toRegex(), ""))
        formBodyBuilder.add("b", baseData[0].replace((System.getProperty("line.separator")).toRegex(), ""))
        val requestBody = formBodyBuilder.build()
        val request = Request.Builder().addHeader(
            "token",
            Sputils.get("singletoken", "")
        ).url(Constant.sign).post(requestBody).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    LogUtils.e("signsign", "失败")
                    runOnUiThread {
                        if (e != null) {
                            // A timeout is recognised whether OkHttp reports it directly or as the
                            // cause, and it gets its own message; any other IOException gets the
                            // generic sign-failure message.
                            if (e is SocketTimeoutException || e.cause is SocketTimeoutException) {
                                GlobalFun.Toast("网络请求超时，请检查网络连接")
                            } else {
                                GlobalFun.Toast("签到异常，请退出后重试")
                            }
                        } else {
                            GlobalFun.Toast("请求失败，请稍后重试)")
                        }
                        LogUtils.e("signsign", "失败")
                    }
                } catch (e: Exception) {
                    LogUtils.e("signsign", "失败")
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody = response.body
                    // The body is read once and trimmed at both ends of every character at or
                    // below the space character before parsing. Decryption then follows the same
                    // steps as getSignInfoQuest.
                    val body = responseBody!!.string()
                    val jsonObject1 = JSON.parseObject(body.trim { it <= ' ' })
                    val baseKey = jsonObject1.getString("a").replace(
                        (System.getProperty("line.separator")).toRegex(), ""
                    )//内容A
                    val base64String =
                        jsonObject1.getString("b").trim { it <= ' ' }
                            .replace((System.getProperty("line.separator")).toRegex(), "")//内容B
                    val baseData = Aes.desEncrypt(
                        base64String,
                        Rsautils.decryptByPublicKey(baseKey)
                    ).trim { it <= ' ' }//原始数据
                    // The decrypted result is parsed on the main thread. Code 200 means success;
                    // anything else shows the server's msg with a period appended.
                    runOnUiThread {
                        val jsonObject = JSON.parseObject(baseData)
                        val msg = jsonObject.getString("msg")
                        val code = jsonObject.getInteger("code")
                        if (code != null && code == 200) {
                            findViewById<Button>(R.id.btn_sign).setText("已签到")
                            AlertDialogs(context).showSignCompile(amount, reward, json)
                            // After success, initDatas reloads the balances, the sign info and the
                            // web page, and REFRESHPOINT is posted to EventBus. This activity's
                            // own handler ignores that event type.
                            initDatas()
                            EventBus.getDefault().post(EventBusModel(EventBusConfig.REFRESHPOINT))
                        } else {
                            GlobalFun.Toast(msg + ".")
                        }
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        GlobalFun.Toast("数据解析异常，请稍后再试")
                    }
                    LogUtils.e("signsign", e.message.toString())
                }
            }
        })
    }

    /**
     * Fetches the wallet and copies two of its values into Sputils and the two number views, so
     * the next initDatas starts from these figures.
     */
    private fun getwallet(
    ) {
        val okHttpClient = OkHttpClient()
        val jsonObject = JSONObject()
        val wxId: String = Sputils.get("openid", "")
        val url: String = Constant.getwallet()
        if (!url.contains("https://")) {
            GlobalFun.Toast("信息同步失败，请退出后重试。")
            return
        }
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        // Unlike the sign calls, this body is plain JSON built by string concatenation; for
        // example, an openid of abc gives {"userId":"abc"}.
        val requestBody: RequestBody =
            RequestBody.create(mediaType, "{\"userId\":\"" + wxId + "\"}")
        val request: Request = Request.Builder().addHeader(
            "token",
            Sputils.get("singletoken", "")
        ).url(Constant.getwallet()).post(requestBody).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("getwalletresponse" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json: String =
                        response.body!!.string()
                    LogUtils.e("getwalletresponse" + json)
                    // Success is judged before any parsing, by whether the raw text contains
                    // exactly "code":200 with no space after the colon. Any other reply shows the
                    // failure toast.
                    if (json != null && !StringUtils.isEmpty(json) && json.contains("\"code\":200")) {
                        try {
                            val jsonObject: JSONObject = JSON.parseObject(json)
                            val data: JSONObject? = jsonObject.getJSONObject("data")
                            if (data != null) {

                                // usable_integral goes to key integral and the number view, and
                                // give_integral goes to key integralqq and the is_signed view. A
                                // missing key is stored and shown as the text null, because the
                                // map lookup's null is turned into a string.
                                val innerMap =
                                    data.getInnerMap()
                                runOnUiThread {
                                    innerMap["balance"].toString().toFloatOrNull()
                                    Sputils.put(
                                        "integral",
                                        innerMap["usable_integral"].toString()
                                    )
                                    Sputils.put(
                                        "integralqq",
                                        innerMap["give_integral"].toString()
                                    )
                                    findViewById<TextView>(R.id.number).setText(innerMap["usable_integral"].toString())
                                    findViewById<TextView>(R.id.is_signed).setText(innerMap["give_integral"].toString())
                                }
                            } else {
                                runOnUiThread {
                                    GlobalFun.Toast("积分数据获取失败，请稍后再试")
                                }
                            }
                        } catch (e: Exception) {
                            runOnUiThread {
                                GlobalFun.Toast("积分数据获取失败，请稍后再试")
                            }
                            e.printStackTrace()
                        }
                    } else {
                        runOnUiThread {
                            GlobalFun.Toast("积分数据获取失败，请稍后再试")
                        }

                    }
                } catch (e: Exception) {
                    GlobalFun.Toast("积分数据获取失败，请稍后再试")
                    e.message
                }

            }
        })
    }

}
