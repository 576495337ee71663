/*
 * Shows the points task center: a point total that is first read from preferences and then
 * refreshed, a horizontal row of sign-in days, two fixed task rows, and an embedded points web
 * page. The point total comes from PointsNetworkutil and is written back under the "integral"
 * preference before it is shown. Sign-in data is fetched with OkHttp, decoded on the callback
 * thread and handed to the main thread through EventBus as a SIGNINFO event. onEventMainThread
 * handles every event: it builds the sign-in list for SIGNINFO, refetches points on SIGNSUCCESS
 * and resizes the WebView on REFRESHTAB. The openid from Sputils keys the sign-in request, the web
 * page address and the study link.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.zalderix.police.Activity.pointsmall.BasePointsNetworkinterface
import com.zalderix.police.Activity.pointsmall.PointsNetworkutil
import com.zalderix.police.Adapter.SignRecyAdapter
import com.zalderix.police.Adapter.TaskRecodeRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.Constant.SpConstant
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.Webview.ClassPage
import com.zalderix.police.Webview.ClosePage
import com.zalderix.police.Webview.GoToCallPhone
import com.zalderix.police.Webview.IntentDatas
import com.zalderix.police.Webview.IntentWeb
import com.zalderix.police.Webview.IntentWxH5
import com.zalderix.police.Webview.InvitePage
import com.zalderix.police.Webview.RefreshVipInfo
import com.zalderix.police.Webview.ShowSelectPop
import com.zalderix.police.Webview.TabWeb
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.widget.XUIObservableScrollView

import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc   任务中心
 */

class PointsCenterActivity : BaseActivity() {
    var mList = ArrayList<JSONObject>()
    var adapter: TaskRecodeRecyAdapter? = null
    override fun initLayout(): Int {
        return R.layout.activity_points_center
    }

    override fun initDatas() {
        val firstLayoutManager = LinearLayoutManager(this)
        firstLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Horizontal manager so the sign-in days lie in one row; the adapter is attached later,
        // only when a SIGNINFO event brings a non-empty day array.
        findViewById<RecyclerView>(R.id.signRecy).layoutManager = firstLayoutManager//第一级RecyclerView
        // Shows the last stored total at once, or "0" if none is stored, until getCodeNumber
        // returns a fresh value.
        findViewById<TextView>(R.id.number).text = Sputils.get("integral", "0")
        getSignInfoQuest()
        getCodeNumber()
        setWebViewSetting()


    }
    /**
     * Sends an empty parameter map through PointsNetworkutil.dataencode and startpost to
     * Utils.getpointnumber. On success it stores and shows the "integral" field. Failures are only
     * logged, so the old number stays on screen.
     */
    private fun getCodeNumber() {
        val mapInfo = HashMap<String, String>(16)
        val encode = PointsNetworkutil.dataencode(this, mapInfo, true)
        PointsNetworkutil.startpost(
            this,
            encode,
            Utils.getpointnumber,
            object : BasePointsNetworkinterface() {
                override fun onSuccess(data: Map<String, *>) {
                    super.onSuccess(data)
                    // With a null or empty map the value becomes an empty string. The let block
                    // below still runs, so an empty string is stored and shown. A missing key
                    // gives the text "null" through string interpolation.
                    val integral =
                        if (!data.isNullOrEmpty()) "${data.get("integral")}" else ""

                    integral?.let {
                        // The callback may not be on the main thread, so the preference write and
                        // the TextView update are posted through MainActivity's instance.
                        MainActivity.getInstance().runOnUiThread {
                            Sputils.put("integral",integral)
                            findViewById<TextView>(R.id.number).text = "" + integral
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    LogUtils.dTag("失败了这个时候解析", msg)
                }
            })
    }

    /**
     * Each return to this screen refetches points and re-reads "onlineClick". Only the button text
     * and clickability are refreshed here; its colour and background are set once in initView.
     */
    override fun onRestart() {
        super.onRestart()
        getCodeNumber()
        val clickRoot = Sputils.get("onlineClick",false)
        findViewById<TextView>(R.id.complete).setText(if (clickRoot) "已完成" else "去完成")
        findViewById<TextView>(R.id.complete).setClickable(!clickRoot)

    }
    /**
     * Builds a JSON body with the openid as userId and an activity name chosen by the current
     * time. The body is encoded with Utils.commitDataEncode and posted to Constant.signInfo. The
     * decoded reply is posted on EventBus instead of touching views, because OkHttp calls back off
     * the main thread.
     */
    private fun getSignInfoQuest() {
        val okHttpClient = OkHttpClient()
        var jsonObject = JSONObject()
        val openid = Sputils.get("openid", "")
        jsonObject["userId"] = openid

        val startTime = TimeUtils.string2Millis("2021-9-19 00:00:00")
        val endTime = TimeUtils.string2Millis("2021-10-10 23:59:59")
        val nowMills = TimeUtils.getNowMills()
        // Outside the window given by the two parsed timestamps, the first name is used. A time
        // inside the window, both ends included, takes the else branch.
        if (startTime > nowMills || endTime < nowMills) {
            jsonObject["activityName"] = "7天签到"
        }else
        {
            jsonObject["activityName"] = "国庆签到"
        }
        // commitDataEncode returns at least two strings. Index 1 is sent as form field "a" and
        // index 0 as "b", each with line separators stripped so the values stay on one line.
        var encryptByPublicKey = Utils.commitDataEncode(this, jsonObject.toJSONString())
        var requestBody =
            FormBody.Builder().add("a", encryptByPublicKey.get(1).replace(System.getProperty("line.separator")!!.toRegex(), ""))
                .add("b", encryptByPublicKey.get(0).replace(System.getProperty("line.separator")!!.toRegex(), ""))
                .build()
        val request: Request =
            Request.Builder().url(Constant.signInfo).post(requestBody).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            // Network failure is logged, and a toast is shown on the UI thread, because this
            // callback runs on an OkHttp thread.
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.eTag("签到信息", e)
                runOnUiThread { Xtoastutils.info("签到信息获取失败，请稍后重试") }
            }
            override fun onResponse(call: Call, response: Response) {
                // Any failure below falls to the same toast as a network error: a null body, a
                // missing "a" or "b" key, or a decoding error.
                try {
                    val string = response.body!!.string()
                    var parseObject = JSON.parseObject(string)
                    var a = parseObject.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), "")
                    // The cleaned "b" and the result of Rsautils.decryptByPublicKey on "a" are
                    // passed to Aes.desEncrypt. The trimmed output is the JSON text that the
                    // SIGNINFO branch parses.
                    var desEncrypt = Aes.desEncrypt(
                        parseObject.getString("b").trim { it <= ' ' }.replace(System.getProperty("line.separator")!!.toRegex(), "")
                        , Rsautils.decryptByPublicKey(a)
                    ).trim { it <= ' ' }

                    EventBus.getDefault().post(EventBusModel(EventBusConfig.SIGNINFO, desEncrypt))
                } catch (e: Exception) {
                    LogUtils.eTag("签到信息", e)
                    runOnUiThread { Xtoastutils.info("签到信息获取失败，请稍后重试") }
                }
            }
        })
    }

    /**
     * The exchange button branches on the "integralRoot" preference. When it is true, the stored
     * integralCallUrl goes to SpConstant.jumpIntent, and an empty value shows a toast. When it is
     * false, a web page opens only if both integralLoadUrl and integralShowName are non-empty;
     * otherwise the tap does nothing.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.toChange).setOnClickListener {
            val integralRoot = Sputils.get("integralRoot", false)
            if (integralRoot) {
                val integralCallUrl = Sputils.get("integralCallUrl","")//跳转的  项目
                if(!TextUtils.isEmpty(integralCallUrl)){
                    SpConstant.jumpIntent(this,integralCallUrl)
                }else{
                    Xtoastutils.info("参数异常，请稍后重试")
                }
            } else {
                //跳转文章详情
                val loadUrl = Sputils.get("integralLoadUrl","")//跳转的  地址
                val integralShowName = Sputils.get("integralShowName","")
                if(!TextUtils.isEmpty(loadUrl)&&!TextUtils.isEmpty(integralShowName)){
                    Utils.goWeb(this, loadUrl, integralShowName)
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Turns on EventBus registration in BaseActivity so that onEventMainThread receives the
        // events posted by getSignInfoQuest and other screens.
        setRegisteredEventBus(true)
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("任务中心")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.pointsRecode).setOnClickListener {
            startActivity(Intent(this@PointsCenterActivity,TaskRecodeActivity::class.java).putExtra("jumpType","task"))
        }
        val clickRoot = Sputils.get("onlineClick",false)
        // The "onlineClick" preference picks the colour and background of the study task button.
        // onRestart later changes only its text and clickability.
        findViewById<TextView>(R.id.complete).setTextColor(context.getColor(if(clickRoot) R.color.text_color_333 else R.color.text_color_white))
        findViewById<TextView>(R.id.complete).setBackgroundDrawable(context.getDrawable(if(clickRoot) R.drawable.edittext_bg_biue_fill4 else R.drawable.edittext_bg_biue_fill2))
        findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.study_icon)
        findViewById<TextView>(R.id.titleTv).setText("观看云警大课堂视频得积分")
        // Opens AccountsSafeActivity with "key_url" set to a fixed list page. The stored openid is
        // appended as the wxid query value, so an empty openid gives an empty value.
        findViewById<TextView>(R.id.complete).setOnClickListener {
            var  wxId= Sputils.get("openid", "")
            context.startActivity(Intent(context, AccountsSafeActivity::class.java).putExtra("key_url","https://wx.pointsapp.example/static/dist/demos/list.html?wxid="+wxId))
        }
        findViewById<ImageView>(R.id.iv1).setImageResource(R.mipmap.invite_icon1)
        findViewById<TextView>(R.id.title1).setText("邀请好友赚积分")
        findViewById<TextView>(R.id.complete1).setOnClickListener {
            context.startActivity(Intent(context, MyInviteActivity::class.java))
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, so view changes here need no
     * runOnUiThread. Types not listed fall to the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        run {
            when (eventBusModel.type) {
                EventBusConfig.SIGNINFO -> {
                    //初始化签到信息
                    val jsonObject = JSON.parseObject(eventBusModel.content)
                    val status = jsonObject.getInteger("code")
                    val content = jsonObject.getString("content")
                    // The sign-in views change only when the reply has code 200 and non-empty
                    // content; any other reply leaves them as they were.
                    if (status == 200 && !TextUtils.isEmpty(content)) {
                        // 有签到数据
                        var data = JSON.parseObject(content)
                        var tmwReward = data.getString("tmwReward")
                        var totalSignIn = data.getInteger("totalSignIn")
                        var date = data.getJSONArray("data")
                        // The adapter is set only for a non-empty "data" array, but the two span
                        // texts below are written in either case. A missing totalSignIn or
                        // tmwReward shows as "null" through string concatenation.
                        if (date != null && date.size > 0) {
                            var firstAdapter =
                                SignRecyAdapter(date, this@PointsCenterActivity)
                            val recylerView =findViewById<RecyclerView>(R.id.signRecy)//第一级RecyclerView
                            recylerView.adapter = firstAdapter

                            firstAdapter.setOnItemClickListner(object :
                                SignRecyAdapter.OnItemClickListner {
                                override fun onItemClick(position: Int) {
                                    // 今天之后的不可签到，之前的不可补签
                                    val now = LocalDate.now(ZoneId.of("Asia/Shanghai"))

                                    // Today's index comes from the Shanghai-zone weekday: ordinal
                                    // is 0 for Monday up to 6 for Sunday. That entry is looked up
                                    // and indexOf finds its first equal position. Example: on
                                    // Wednesday ordinal is 2, so tapping position 4 gives the "not
                                    // yet" toast, and positions 0 to 2 give the other toast.
                                    if (position > date!!.indexOf(date.get(now.dayOfWeek.ordinal) as JSONObject)) {
                                        Xtoastutils.info("当前不可签到，请改日再来")

                                    } else {
                                        Xtoastutils.info("不可补签")
                                    }

                                }
                            })
                        }
                        // Builds "累计签到 N 天" with only N in red bold italic. SpanUtils.create
                        // writes the result into the sign TextView.
                        SpanUtils.with(findViewById<TextView>(R.id.sign))
                            .append("累计签到 ")
                            .setForegroundColor(getColor(R.color.text_color_333))
                            .append("" + totalSignIn)
                            .setForegroundColor(getColor(R.color.red))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC))
                            .append(" 天").setForegroundColor(getColor(R.color.text_color_333))
                            .create()
                        SpanUtils.with(findViewById<TextView>(R.id.tomorrowSign))
                            .append("明日签到可得 ").setForegroundColor(getColor(R.color.text_color_333))
                            .append("" + tmwReward).setForegroundColor(getColor(R.color.red))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC))
                            .create()
                    }
                }
                // Posted after a successful sign-in elsewhere; refetching keeps the shown total
                // and the "integral" preference current.
                EventBusConfig.SIGNSUCCESS->{
                    getCodeNumber()
                }
                EventBusConfig.REFRESHTAB -> {

                    LogUtils.iTag("网页宽高设置", "我进这个方法了")
                    // Resizes the embedded page the same way onPageFinished does. The width is the
                    // screen width minus 30dp; for example, 1080 px at density 3 gives 1080 minus
                    // 90, so 990 px. The height is the page content height plus the scroll
                    // container's height, minus 180.
                    if (findViewById<WebView>(R.id.mWebView) != null) {
                        val mWebView = findViewById<WebView>(R.id.mWebView)
                        val webViewLayoutParams = mWebView.getLayoutParams()
                        //设置宽度，此处的宽度应该不能超过屏幕宽度
                        webViewLayoutParams.width = resources.displayMetrics.widthPixels - SizeUtils.dp2px(30f)

                        //设置高度，此处的高度最好为网页的实际高度，
                        webViewLayoutParams.height=mWebView.getContentHeight()+ findViewById<XUIObservableScrollView>(R.id.nestedView).getHeight()-180;
                        mWebView.setLayoutParams(webViewLayoutParams)
                    }

                }
                else -> {}
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs Utils.checkIsloginUser on every resume, including the first one after creation.
        Utils.checkIsloginUser(this)
    }
    /**
     * Sets up the WebView: a client that switches between the page and the emptyWeb view,
     * JavaScript and storage settings, the initial load keyed by openid, a retry button, and the
     * JavaScript bridge objects.
     */
    private fun setWebViewSetting() {
        findViewById<WebView>(R.id.mWebView).webViewClient = object : WebViewClient() {

            // The size depends on getContentHeight, which has a value only after the page has
            // loaded. That is why the resize is done here and repeated on REFRESHTAB.
            override fun onPageFinished(view: WebView, url: String) {
                val mWebView = findViewById<WebView>(R.id.mWebView)
                val webViewLayoutParams = mWebView.getLayoutParams()
                //设置宽度，此处的宽度应该不能超过屏幕宽度
                webViewLayoutParams.width = resources.displayMetrics.widthPixels - SizeUtils.dp2px(30f)

                //设置高度，此处的高度最好为网页的实际高度，
                webViewLayoutParams.height= mWebView.getContentHeight()+ findViewById<XUIObservableScrollView>(R.id.nestedView).getHeight()-180;
                mWebView.setLayoutParams(webViewLayoutParams)

            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                // Each new load shows the WebView again. After an error, a retry through the
                // confirm button restores the page once loading starts.
                findViewById<WebView>(R.id.mWebView).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.emptyWeb).visibility =
                    View.GONE
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // Only a failure of the top-level document switches to the empty view; errors on
                // images or scripts inside the page are ignored. The cancel button inside the
                // empty view is hidden, which leaves confirm as the only action.
                if (request != null && request!!.isForMainFrame) { // 判断是否是主页面
                    findViewById<WebView>(R.id.mWebView).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.emptyWeb).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.cancel).visibility = View.GONE
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Same handling as HTTP errors, for connection-level failures of the main
                // document.
                if (request != null && request!!.isForMainFrame) { // 判断是否是主页面
                    findViewById<WebView>(R.id.mWebView).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.emptyWeb).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.cancel).visibility = View.GONE
                }
            }
        }
        findViewById<WebView>(R.id.mWebView).webChromeClient = WebChromeClient() // 设置拦截客户端事件
        findViewById<WebView>(R.id.mWebView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<WebView>(R.id.mWebView).settings.defaultTextEncodingName = "utf-8"
        //支持javascript
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
        //支持存储
        findViewById<WebView>(R.id.mWebView).settings.domStorageEnabled = true
        //支持多开窗口
        findViewById<WebView>(R.id.mWebView).settings.javaScriptCanOpenWindowsAutomatically = true
        //关闭缓存
        findViewById<WebView>(R.id.mWebView).settings.setAppCacheEnabled(false)
        //可缩放
        findViewById<WebView>(R.id.mWebView).settings.setSupportZoom(true)
        //使用宽视口
        findViewById<WebView>(R.id.mWebView).settings.useWideViewPort = true
        // SINGLE_COLUMN lays text out to fit the view width, working with useWideViewPort above.
        findViewById<WebView>(R.id.mWebView).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //是否缩放按钮
        findViewById<WebView>(R.id.mWebView).settings.setDisplayZoomControls(true)
        //设置默认字体大小
        findViewById<WebView>(R.id.mWebView).settings.defaultFontSize = 12
        //设置缓存
        findViewById<WebView>(R.id.mWebView).settings.cacheMode = WebSettings.LOAD_DEFAULT
        //启用插件
        findViewById<WebView>(R.id.mWebView).settings.pluginState = WebSettings.PluginState.ON
        // mixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<WebView>(R.id.mWebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        findViewById<WebView>(R.id.mWebView).setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        val  wxId = Sputils.get("openid", "")
        // The page address is Constant.POINTCENTER with the stored openid appended. The confirm
        // button below reloads the same address after an error.
        findViewById<WebView>(R.id.mWebView).loadUrl(Constant.POINTCENTER+ wxId)
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            findViewById<WebView>(R.id.mWebView).loadUrl(Constant.POINTCENTER+ wxId)
        }
        // Each bridge object is built with this activity and reached from page script under the
        // name given. The page's calls depend on these exact names, so renaming one breaks the
        // matching call in the page.
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            ClosePage(this), "Android")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentDatas(this), "Android7")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentWxH5(this), "AndroidWx")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            InvitePage(this), "AndroidInvite")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            ClassPage(this), "AndroidClass")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            GoToCallPhone(this), "Android4")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            ShowSelectPop(this), "Android5")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            RefreshVipInfo(this), "Android6")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            IntentWeb(this), "AndroidWeb")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            TabWeb(this), "AndroidTab")
    }
}
