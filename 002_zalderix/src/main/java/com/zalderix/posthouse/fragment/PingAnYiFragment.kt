package com.zalderix.posthouse.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.TypeReference
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.App
import com.zalderix.police.Constant.SpConstant
import com.zalderix.police.Moudle.BannerGbean
import com.zalderix.police.Moudle.UpdateInfo
import com.zalderix.police.Moudle.YBgg
import com.zalderix.police.R
import com.zalderix.police.Root
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.FileUtils
import com.zalderix.police.Utils.GpsUtils
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.ArcGradualView
import com.zalderix.police.View.CustomProgressDialog
import com.zalderix.police.View.FistViewUtils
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
import com.zalderix.police.Webview.ShowCerDialog
import com.zalderix.police.Webview.ShowSelectPop
import com.zalderix.police.Webview.WebViewAddJSUtile
import com.zalderix.police.demon.utils.PhoneUtils
import com.zalderix.police.mine.PointsnewCenterActivity
import com.zalderix.police.okhttp.Constant
import com.zalderix.posthouse.ui.CallPoliceActivity
import com.zalderix.posthouse.ui.PayPublicActivity
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.xuexiang.xutil.XUtil
import com.youth.banner.Banner
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocateState
import com.zaaach.citypicker.model.LocatedCity

import java.io.File
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class PingAnYiFragment: BaseFragment(), com.azhon.appupdate.listener.OnDownloadListener,
    com.azhon.appupdate.listener.OnButtonClickListener {
    private lateinit var mWebView: WebView
    private lateinit var emptyWeb: FrameLayout
    private lateinit var  blHorizontal: Banner
    private lateinit var  refresh: TextView

    private lateinit var gradualView: ArcGradualView
    private var latitude: Double =0.toDouble()
    private var longitude: Double =0.toDouble()
    private var locClientOne: LocationClient? = null
    private lateinit var updateDialog: CustomProgressDialog
    private lateinit var fistViewUtils: FistViewUtils

    private lateinit var titlebar : RelativeLayout
    private lateinit var ggimg : RadiusImageView

    private lateinit var lottieLayerName : LottieAnimationView

    private lateinit var integral : ImageView
    private lateinit var invite : ImageView

    private lateinit var callthepolice : LinearLayout
    private lateinit var scanhistory : LinearLayout
    private lateinit var miandanluru : LinearLayout

    private lateinit var ptname : TextView

    private lateinit var  getPhoto :RadiusImageView

    private lateinit var  signimg :ImageView

    internal lateinit var locationtext: TextView
    private val mainViewModel: MainViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var  mrootView = LayoutInflater.from(container?.context).inflate(R.layout.pinganyihost, container, false)
        mWebView = mrootView.findViewById(R.id.homeWebView)
        emptyWeb = mrootView.findViewById(R.id.emptyWeb)
        blHorizontal = mrootView.findViewById(R.id.bl_horizontal)
        refresh = mrootView.findViewById(R.id.confirm)
        gradualView = mrootView.findViewById(R.id.ArcView)
        titlebar = mrootView.findViewById<RelativeLayout>(R.id.titlebar)

        ggimg = mrootView.findViewById<RadiusImageView>(R.id.ggimg)
        lottieLayerName = mrootView.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_layer_name)
        integral = mrootView.findViewById<ImageView>(R.id.integral)
        invite= mrootView.findViewById<ImageView>(R.id.invite)
        callthepolice = mrootView.findViewById<LinearLayout>(R.id.callthepolice)
        scanhistory = mrootView.findViewById<LinearLayout>(R.id.scanhistory)
        miandanluru = mrootView.findViewById<LinearLayout>(R.id.miandanluru)
        ptname = mrootView.findViewById<TextView>(R.id.ptname)
        getPhoto = mrootView.findViewById<RadiusImageView>(R.id.getPhoto)
        signimg= mrootView.findViewById<ImageView>(R.id.signimg)
        signimg.setOnClickListener(View.OnClickListener {
            startActivity(Intent(requireActivity(), PointsnewCenterActivity::class.java).putExtra("points",Sputils.get("integral","") as String ))
        })
        locationtext = mrootView.findViewById(R.id.location)
        locationtext .setOnClickListener(View.OnClickListener {
            val hotCities = ArrayList<HotCity>()
            hotCities.add(HotCity("北京", "北京", "101010100"))
            hotCities.add(HotCity("上海", "上海", "101020100"))
            hotCities.add(HotCity("广州", "广东", "101280101"))
            hotCities.add(HotCity("深圳", "广东", "101280601"))
            hotCities.add(HotCity("杭州", "浙江", "101210101"))
            CityPicker.from(MainActivity.getInstance() as FragmentActivity) //activity或者fragment
                .enableAnimation(true)    //启用动画效果，默认无
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)    //自定义动画
                .setLocatedCity(null)
                .setHotCities(hotCities)    //指定热门城市
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City) {
                        locationtext.setText(data.name)
                        Sputils.put("lastcity",data.name)
                    }

                    override fun onCancel() {

                    }

                    override fun onLocate() {//定位接口，需要APP自身实现
                        initOnceLocation()
                    }
                })
                .show()


            val  msgResource = if(App.isyjzs) R.string.payhomedw2 else R.string.payhomedw
            val  content = resources.getString(R.string.payhomedw3)


            GlobalFun.askDW(requireActivity(),content ,resources.getString(msgResource),
                {
                    initOnceLocation()
                    Handler().postDelayed({
                        EventBus.getDefault().post(EventBusModel(EventBusConfig.REFRESHSERVEL))
                    },0)
                },{
                    ToastUtils.showLong("请手动设置授予定位权限，以便于为你展示当地服务网点！") }  ,null)
        })

        LiveEventBus.get("initOnceLocation", String::class.java).observe(this, Observer {
            LogUtils.e("dddddddddddddddddsggds","initOnceLocation")

            initOnceLocation()
        })

        LiveEventBus.get("updateApp", String::class.java).observe(this, Observer {
            try {
                val updateInfo = JSON.parseObject(
                    it.toString()
                        .replace("[\\[\\]]".toRegex(), ""), UpdateInfo::class.java
                )
                var appUrl = updateInfo.appUrl
                var appCode = updateInfo.versionCode.toInt()
                var appVersion = updateInfo.versionName
                var appsize = updateInfo.appSize
                var updateLog = updateInfo.appDescription
                var appfileMD5 = updateInfo.appMd5
                var forceUpdate = "0" != updateInfo.updateFlag
                startUpdate(appUrl, appCode, appVersion, appsize, updateLog, appfileMD5, forceUpdate)
            } catch (e: Exception) {
                LogUtils.dTag("updatejson", e.message)
            }
        })

        initData()
        setWebViewSetting()
        return mrootView
    }

    fun initData() {

        GlobalViewModel.userInfo.observeKt {
            Glide.with(requireContext()).load(it?.imagesrc).placeholder(R.mipmap.icon_profile_default).signature(
                ObjectKey(it?.updatetime!!)).into(getPhoto)
            ptname.text = Utils.getHomeHello(it?.ptname ?: null)
        } //获取用户信息
        fistViewUtils = FistViewUtils(requireContext())

        var root1 = JSON.parseObject(
            Sputils.get(
                "finalresult",
                ""
            ) as String, object : TypeReference<Root?>() {})
        analysisdatajson(root1)

        val intent = Intent(context, PayPublicActivity::class.java) //intent
        click(callthepolice) {
             GlobalFun.askPermission(requireActivity(),{ requireActivity().startActivity(Intent(context, CallPoliceActivity::class.java)) }, { GlobalFun.Toast("面单扫描需要使用相机和存储权限，请授权后再试！")},
                 mutableListOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
         }
        click(scanhistory) {
            intent.putExtra("PageType",0)
            requireActivity().startActivity(intent) }
        click(miandanluru) {
            GlobalFun.askPermission(requireActivity(),{ intent.putExtra("PageType",1)
                requireActivity().startActivity(intent)},{GlobalFun.Toast("面单扫描需要使用相机和存储权限，请授权后再试！")},
                mutableListOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
        }

        PhoneUtils.runcdservice(requireActivity())
        mainViewModel.checkUpdate(LoginUtils().versionCode, Sputils.get("phone", "") as String)


    }


    private fun analysisdatajson(root1: Root?) {
        try {
            if (root1 == null) return
            val bannerJson = Sputils.get(SpConstant.bannerInfo, "") as String?
            if (bannerJson != null && !TextUtils.isEmpty(
                    bannerJson
                )
            ) {
                var list = JSONArray.parseArray(
                    bannerJson,
                    BannerGbean::class.java
                )

                fistViewUtils.initlbt(false,blHorizontal,list as List<BannerGbean>, requireActivity())
            }
            var ggimgdata = root1.gGimg
            fistViewUtils.initgg(ggimgdata,ggimg,lottieLayerName)
            setWebViewSetting()

            val yBgg: List<YBgg>? = root1.yBgg
            if (yBgg != null && yBgg.size > 0) {
                val yBgg1: YBgg = yBgg[0]
                val count = yBgg1.count

                when (count) {
                    0 -> {
                        invite.visibility = View.GONE
                        integral.visibility = View.GONE
                    }
                    1 -> {
                        invite.visibility = View.GONE
                        integral.visibility = View.GONE
                        setYb1(yBgg1)
                    }
                    2 -> {
                        invite.visibility = View.GONE
                        integral.visibility = View.GONE
                        setYb1(yBgg1)
                        val yBgg2: YBgg = yBgg[1]
                        val type2 = yBgg2.type
                        val callUrl2 = yBgg2.callUrl
                        val isAndroid2: Boolean = yBgg2.isAndroid
                        val showName2 = yBgg2.showName
                        val url2 = yBgg2.url
                        val phone: String = Sputils.get("phone", "") as String
                        val loadUrl2 =
                            (callUrl2 + "wxid="
                                    + (Sputils.get("openid", "") as String)
                                    + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.appInviteType + "&r="
                                    + ((Math.random() * 9 + 1) * 100000).toInt())
                        Glide.with(requireActivity()).load(url2)
                            .placeholder(R.mipmap.menuload).optionalFitCenter()
                            .error(R.mipmap.icon_image_error).into(invite)
                        if (showName2 == "积分商城") {

                            Sputils.put("integralRoot", isAndroid2)
                            Sputils.put("integralCallUrl", callUrl2)
                            Sputils.put("integralLoadUrl", loadUrl2)
                            Sputils.put("integralShowName", showName2)
                        }else if(showName2 == "邀请有礼"){
                            Sputils.put("inviteRoot", isAndroid2)
                            Sputils.put("inviteCallUrl", callUrl2)
                            Sputils.put("inviteLoadUrl", loadUrl2)
                            Sputils.put("inviteShowName", showName2)
                        }
                    }
                }

            }


            EventBus.getDefault().post(EventBusModel(EventBusConfig.OPEN_ADVERTISING))


        }  catch (e: Exception) {
            LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.message)
        }
    }

    private fun setYb1(yBgg1: YBgg) {
        val type = yBgg1.type
        val callUrl = yBgg1.callUrl
        val isAndroid: Boolean = yBgg1.isAndroid
        val showName = yBgg1.showName
        val name = yBgg1.name
        val url = yBgg1.url
        val phone: String = Sputils.get("phone", "") as String
        val loadUrl =
            (callUrl + "wxid="
                    + (Sputils.get("openid", "") as String)
                    + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.appInviteType + "&r="
                    + ((Math.random() * 9 + 1) * 100000).toInt())

        Glide.with(requireActivity()).load(url).optionalFitCenter()
            .placeholder(R.mipmap.menuload).error(R.mipmap.icon_image_error)
            .into(integral)
        if (name == "积分商城") {
            Sputils.put("integralRoot", isAndroid);
            Sputils.put("integralCallUrl", callUrl)
            Sputils.put("integralLoadUrl", loadUrl)
            Sputils.put("integralShowName", showName)
        }else if(name=="邀请有礼"){
            Sputils.put("inviteRoot", isAndroid);
            Sputils.put("inviteCallUrl", callUrl)
            Sputils.put("inviteLoadUrl", loadUrl)
            Sputils.put("inviteShowName", showName)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting() {
        mWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

                mWebView.visibility = View.VISIBLE
                emptyWeb.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean { //点击页面返回拦截函数
                if (url.startsWith("alipays://")) { //支付宝协议h5
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    if (XUtil.getPackageManager()
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
                    ) {
                        startActivity(intent)
                    } else {
                        GlobalFun.Toast("调用失败，请检查是否安装支付宝")
                    }
                    return true
                } else if (url.startsWith("weixin://wap/pay?")) { //微信支付协议
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    if (activity!!.packageManager
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
                    ) {
                        startActivity(intent)
                    } else {
                        GlobalFun.Toast("调用失败，请检查是否安装微信")
                    }
                    return true
                }
                if (Uri.parse(Constant.HOMEURL).host != Uri.parse(url).host) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (XUtil.getPackageManager()
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
                    ) {
                        startActivity(intent)
                    }
                    return true
                }
                val extraHeaders: MutableMap<String, String> =
                    HashMap()
                extraHeaders["Referer"] = Constant.wlroot
                view.loadUrl(url, extraHeaders)
                return true
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                sslErrorHandler?.cancel()
            }

            override fun onPageFinished(webView: WebView, s: String) { //网页加载完成
                super.onPageFinished(webView, s)
                intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd)
            }
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                webView: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                mWebView.visibility = View.GONE
                emptyWeb.visibility = View.VISIBLE
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                webView: WebView,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError
            ) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                if (webResourceRequest.isForMainFrame) {
                    mWebView.visibility = View.GONE
                    emptyWeb.visibility = View.VISIBLE
                }
            }
        })

        mWebView.webChromeClient = WebChromeClient()

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings: WebSettings = mWebView.getSettings()

        webSettings.setTextZoom(100) //文字缩放




        webSettings.setDefaultTextEncodingName("utf-8") //设置编码格式utf-8
        webSettings.setJavaScriptEnabled(true)
        // 启用WebView对DOM对象存储的支持
        webSettings.setDomStorageEnabled(true)

        //使WebView可以支持自动打开新的页面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        // 缓存
        webSettings.setAppCacheEnabled(false)
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setDisplayZoomControls(true)
        webSettings.setDefaultFontSize(12)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        mWebView.getSettings().pluginState = WebSettings.PluginState.ON

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().mixedContentMode =
                android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val wxId: String = Sputils.get("openid", "") as String
        if (App.isyjzs)
        mWebView.loadUrl(Constant.HOMEURL + wxId)
        else
        mWebView.loadUrl(Constant.HOMEURL + wxId+"&t=payapp")



        //注入js
        WebViewAddJSUtile.webaddjs(mWebView,activity)
        //与js交互接口
        mWebView.addJavascriptInterface(ClosePage(activity), "Android")
        mWebView.addJavascriptInterface(IntentDatas(activity), "Android7")
        mWebView.addJavascriptInterface(IntentWxH5(activity), "AndroidWx")
        mWebView.addJavascriptInterface(IntentShare(activity), "AndroidShare")
        mWebView.addJavascriptInterface(IntentQuestionFBPage(activity), "AndroidQFB")
        mWebView.addJavascriptInterface(InvitePage(activity), "AndroidInvite")
        mWebView.addJavascriptInterface(ClassPage(activity), "AndroidClass")
        mWebView.addJavascriptInterface(GoToCallPhone(activity), "Android4")
        mWebView.addJavascriptInterface(ShowSelectPop(activity), "Android5")
        mWebView.addJavascriptInterface(RefreshVipInfo(activity), "Android6")
        mWebView.addJavascriptInterface(IntentWeb(activity), "AndroidWeb")
        mWebView.addJavascriptInterface(ShowCerDialog(activity), "AndroidCer")
        refresh.setOnClickListener(View.OnClickListener {
            if (App.isyjzs)
                mWebView.loadUrl(Constant.HOMEURL + wxId)
            else
                mWebView.loadUrl(Constant.HOMEURL + wxId+"&t=payapp")  })
    }

    private fun intentData(lon: Double, lat: Double) {
        var loadUrl: String? = null
        if (lon == 0.toDouble() || lat == 0.toDouble()) {
            val city: String = Sputils.get("area", "") as String
            try {
                if (TextUtils.isEmpty(city) || !city.contains(",")) {
                    loadUrl =
                        "javascript:getAppPos('" + lon + "','" + lat + "',' ')"
                } else {
                    val array =
                        city.split(",".toRegex()).toTypedArray()
                    var area: String? = null
                    if (array.size > 0) {
                        area = array[0]
                        // 截取到“省”或“市”之前的部分
                        if (array[0].contains("省")) {
                            area = city.substring(0, array[0].indexOf("省"))
                        } else if (array[0].contains("市")) {
                            area = city.substring(0, array[0].indexOf("市"))
                        }
                    }
                    loadUrl = ("javascript:getAppPos('" + lon + "','" + lat + "','"
                            + area + "')")
                }
            } catch (e: Exception) {
            }
            LogUtils.iTag("传递js数据$lon,$lat$city")
        } else {
            loadUrl =
                "javascript:getAppPos('" + lon + "','" + lat + "',' ')"
        }
        if (loadUrl != null) {
            mWebView.loadUrl(loadUrl)
            LogUtils.e("asffdddddddd",loadUrl)
        }
    }

    internal fun initOnceLocation() {
        try {
            locClientOne = LocationClient(App.getInstance())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy //可选，设置定位模式，默认高精度

        option.isOnceLocation = true //可选，设置定位一次，默认false
        option.isOpenGps = true //可选，设置是否使用gps，默认false
        option.coorType = "WGS84"
        option.coorType = "WGS84"
        option.setIsNeedAddress(true) //需要地址信息
        option.setIsNeedLocationDescribe(true)

        if (locClientOne != null) {
            locClientOne!!.locOption = option
            locClientOne!!.registerLocationListener(oneLocationListener)

            locClientOne!!.start()
        }

    }


    @SuppressLint("LongLogTag")
    private fun startUpdate(
        url: String,
        code: Int,
        codeName: String,
        size: String,
        description: String,
        md5: String,
        mustUpdate: Boolean
    ) {
        val path: String =
            FileUtils.getsdcardpath(App.getInstance()) + "YJZSAPP" + File.separator

        val config = UpdateConfiguration()
            .setEnableLog(true)
            .setJumpInstallPage(true)
            .setDialogImage(R.mipmap.ic_dialog)
            .setDialogButtonColor(Color.parseColor("#7BAAFF"))
            .setDialogButtonTextColor(Color.WHITE)
            .setShowNotification(true)
            .setShowBgdToast(true)
            .setForcedUpgrade(mustUpdate)
            .setButtonClickListener(this)
            .setOnDownloadListener(this)
        val apkName = "ESFileExplorer.apk"
        DownloadManager.getInstance(this.context)
            .setApkName(apkName)
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.pay)
            .setShowNewerToast(true)
            .setConfiguration(config)
            .setDownloadPath(path)
            .setApkVersionCode(code)
            .setApkVersionName(codeName)
            .setApkSize(size)
            .setApkDescription(description)
            .setApkMD5(md5)
            .download()

    }

    override fun start() {
        Toast.makeText(MainActivity.getInstance(), "下载中...", Toast.LENGTH_LONG).show()
        updateDialog = CustomProgressDialog(activity, "下载中...", R.drawable.frame)
        Objects.requireNonNull(updateDialog.window)?.setBackgroundDrawableResource(android.R.color.transparent)
        updateDialog.setCancelable(false)
        updateDialog.setCanceledOnTouchOutside(false)
        updateDialog.show()
    }

    @SuppressLint("LongLogTag")
    override fun downloading(max: Int, progress: Int) {
        updateDialog.setContent("下载中..." + (progress.toFloat() / max * 100).toInt() + "%")
        LogUtils.eTag(
            "afe2faefaf",
            "downloading--- max = $max----progress = $progress----" + progress.toFloat() / max * 100
        )
    }

    override fun done(apk: File) {
        updateDialog.dismiss()
    }

    override fun cancel() {
        updateDialog.dismiss()

    }

    override fun error(e: Exception?) {
        updateDialog.dismiss()
    }

    override fun onButtonClick(id: Int) {
    }
    private val oneLocationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
            @SuppressLint("LongLogTag")
            override fun onReceiveLocation(location: BDLocation) {
                try {
                    val direction = location.direction
                    latitude = location.latitude
                    longitude = location.longitude
                     LogUtils.e("Fragenbt定位","onReceiveLocation: $direction$latitude-----$longitude")
                    val addrStr = location.addrStr //获取详细地址信息
                    val country = location.country //获取国家
                    var province = location.province //获取省份
                    var city = location.city //获取城市
                    val district = location.district //获取区县
                    val street = location.street // 街道
                    val adCode = location.adCode // adcode
                    val cityCode = location.cityCode
                    val town = location.town

                    province = if (province != null && province != "" && province != "null") province else ""
                    city = if (city != null && city != "" && city != "null") city else ""
                    val districtText = if (district != null && district != "" && district != "null") district else ""
                    val streetText = if (street != null && street != "" && street != "null") street else ""
                    val cityCodeText = if (cityCode != null && cityCode != "" && cityCode != "null") cityCode else "-"
                    LogUtils.e(
                        "homelastloco",
                        "$province$city$districtText$streetText$cityCodeText"
                    )

                    if(city!="") {
                        locationtext .setText(city)
                        Sputils.put("lastcity",city)

                        CityPicker.from(MainActivity.getInstance() as FragmentActivity) //activity或者fragment
                            ?.locateComplete(
                                LocatedCity(city, province, "0"),
                                LocateState.SUCCESS
                            )
                    }
                } catch (e: Exception) {
                    val message = e.message
                }
            }
        }


}
