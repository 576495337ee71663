package com.zalderix.police.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Adapter.EditMenuRecycleAdapter3;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.GlideRoundTransform;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Functionadapterch;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.Webview.ClassPage;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.IntentWeb;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.InvitePage;
import com.zalderix.police.Webview.RefreshVipInfo;
import com.zalderix.police.Webview.ShowCerDialog;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FragmentHome extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {


    private String finalresult;


    @BindView(R.id.guanggao)
    LinearLayout guanggao;

    @BindView(R.id.ggimg)
    RadiusImageView ggimg;

    @BindView(R.id.ArcView)
    ArcGradualView gradualView;



    @BindView(com.xuexiang.xui.R.id.titlebar)
    RelativeLayout titlebar;

    public Root root;

    @BindView(R.id.saveandcancel)
    RelativeLayout saveandcancel;

    private List<FunctionItem> tempSealData = null;
    private List<FunctionItem> allData;



    private EditMenuRecycleAdapter3 editMenuRecycleAdapter;

    @BindView(R.id.editmenu)
    RecyclerView editmenu;


    @BindView(R.id.homeWebView)
    WebView mWebView;//加载的标签
    @BindView(R.id.originLayout)
    LinearLayout originLayout;//警务通功能模块
    @BindView(R.id.policenw)
    LinearLayout policenw;//警务通功能模块main
    @BindView(2131296652)
    TextView refresh;
    @BindView(2131296774)
    FrameLayout emptyWeb;//web失败
    @BindView(2131296553)
    TextView exit;

    private FistViewUtils fistViewUtils;


    @BindView(R.id.bl_horizontal)
    Banner blHorizontal;

    @BindView(R.id.invite)
    ImageView invite;
    @BindView(R.id.integral)
    ImageView integral;
    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;

    private Functionadapterch functionAdapter;



    private void setWebViewSetting() {
        WebSettings webSettings;
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * 页面开始加载时调用，显示网页并隐藏失败布局
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mWebView.setVisibility(View.VISIBLE);
                emptyWeb.setVisibility(View.GONE);
            }


            /**
             * 微信支付链接交给微信处理，其它链接带上Referer在当前WebView中加载
             *
             * @param view  The WebView that is initiating the callback.
             * @param url   The url to be loaded.
             * @return 始终返回true
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    //微信支付服务
                    //判断是否安装微信
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        //有安装微信
                        startActivity(intent);
                    } else {
                        //没有安装微信
                        Xtoastutils.info("调用失败，请检查是否安装微信");
                    }
                    return true;
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://referer.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

            }

            /**
             * 加载资源时发生SSL错误，取消加载
             *
             * @param view The WebView that is initiating the callback.
             * @param handler An SslErrorHandler object that will handle the user's
             *            response.
             * @param error The SSL error object.
             */
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                handler.cancel();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
                exit.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.GONE);
                }
            }

        });


        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能;
        webSettings.setDomStorageEnabled(true);
        //支持JS window 打开窗口;
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //不使用应用缓存
        webSettings.setAppCacheEnabled(false);

        webSettings.setSupportZoom(true);
        //设置默认满屏
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);//启用WebView中的插件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合模式
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //默认的地址链接
        String openid = Sputils.get("openid", "");

        mWebView.loadUrl(Constant.HOMEURL + openid);

        intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd);

        //注册供JS调用的本地接口
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentDatas(getActivity()), "Android7");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");

        mWebView.addJavascriptInterface(new InvitePage(getActivity()), "AndroidInvite");

        mWebView.addJavascriptInterface(new ClassPage(getActivity()), "AndroidClass");
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "Android4");

        mWebView.addJavascriptInterface(new ShowSelectPop(getActivity()), "Android5");
        mWebView.addJavascriptInterface(new RefreshVipInfo(getActivity()), "Android6");
        mWebView.addJavascriptInterface(new IntentWeb(getActivity()), "AndroidWeb");
        mWebView.addJavascriptInterface(new ShowCerDialog(getActivity()), "AndroidCer");
        refresh.setOnClickListener(v -> {
            mWebView.loadUrl(Constant.HOMEURL + openid);

        });
    }


    /**
     * 向页面传递位置信息；没有坐标时传递本地保存地区中的省或市名
     */
    private void intentData(double  longitude,double latitude) {

        String url;
        if (longitude != 0 && latitude != 0 ) {
            url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
        } else {
            String area = Sputils.get("area", "");
            url = null;
            try {
                if (!TextUtils.isEmpty(area) && area.contains(",")) {
                    String[] split = area.split(",");
                    String city = null;
                    if (split != null && split.length > 0) {
                        String s = split[0];
                        if (s.contains("省")) {
                            city = area.substring(0, s.indexOf("省"));
                        } else {
                            if (s.contains("市")) {
                                city = area.substring(0, s.indexOf("市"));
                            } else {
                                city = s;
                            }
                        }
                    }
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "','" + city + "')";
                } else {
                    url = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
                }
            } catch (Exception e) {
            }

            LogUtils.iTag("传递js数据" + longitude + "," + latitude + area);
        }

        mWebView.loadUrl(url);//传递当前的位置信息
    }



    private void callWebView() {
        mWebView.loadUrl("javascript:backFun()");//调用页面的backFun方法
    }

    /**
     * 无感探测
     */

    private void queryDetect(String status) {

        String phoneNumber = Sputils.get("phone", "");
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        if ("festivalCode".equals(status)) {
            jsonObject.put("userId", phoneNumber);
            jsonObject.put("status", status);
        } else if ("festival".equals(status)) {
            jsonObject.put("userId", phoneNumber);
            jsonObject.put("numberAdd", "10");
            jsonObject.put("status", status);
        }

        List<String> aDataList0 = Utils.commitDataEncode(getContext(), jsonObject.toJSONString());
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("a", aDataList0.get(1).replaceAll(System.getProperty("line.separator"), ""));
        jsonObject2.put("b", aDataList0.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject2));
        LogUtils.iTag("", "getRequestData: " + jsonObject2.toJSONString());

        Request request = new Request.Builder()
                .url(Constant.detectSend)
                .post(body)
                .build();
        //异步请求网络数据
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        try {
                            LogUtils.eTag("无感探测", e.getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            JSONObject jsonObject1 = JSON.parseObject(response.body().string());
                            LogUtils.dTag("无感探测", "onResponse: " + jsonObject1);
                            String keyEncrypte = jsonObject1.getString("a").replaceAll(System.getProperty("line.separator"), "");
                            String pastTime = jsonObject1.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                            String publicKey = Rsautils.decryptByPublicKey(keyEncrypte);
                            String aesDecrypt = Aes.desEncrypt(pastTime, publicKey).trim();
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDDETECT, status, aesDecrypt));
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.qd_cancel:
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
                break;

            case R.id.qd_save:
                boolean offlineLogin = Sputils.get("offlineLogin", true);//true为脱机
                if (offlineLogin) {
                    Xtoastutils.info("离线模式下无法修改菜单");
                    return;
                }

                ViewUtils.fadeOut(saveandcancel, 500, null);
                App.isShow = false;
                List<FunctionItem> data = editMenuRecycleAdapter.getStatedata();
                tempSealData = data;
                MainActivity.sfUtilsEdit.saveSelectFunctionItem(tempSealData, App.PHONE, 5);

                List<String> integers = new ArrayList<>();
                for (FunctionItem datum : tempSealData) {
                    MenuList menuList = datum.getMenuList();
                    if (menuList != null) {
                        if (!menuList.getName().equals("更多")) {
                            integers.add(menuList.getNumber());
                            LogUtils.iTag("pppppppp", menuList.getNumber());
                        }
                    }

                }
                if (integers.size() > 0) {
                    String code = Sputils.get("jzData", "");
                    integers.add(0, code);
                    List<String> stringList = Sfutilsedit.removeDuplicateWithOrder(integers);
                    saveMenu(stringList);
                }


                editMenuRecycleAdapter.reflash(data);
                functionAdapter.setData(allData, data);

                if (!offlineLogin & Sputils.get("isLogin", false)) {

                    if (!NetWorkUtils.isky(getContext()) || NetWorkUtils.getapntype(getContext()) == 0) {
                        Xtoastutils.info("网络已断开，请检查！");
                        return;
                    }

                }


                break;



            default:
                break;
        }
    }


    private void saveMenu(List<String> stringList) {
        Boolean offlineLogin2 = Sputils.get("offlineLogin", true);//true为脱机
        if (offlineLogin2) {
            Xtoastutils.info("离线模式下无法修改菜单");
            return;
        }
        String strings = stringList.toString();
        LogUtils.iTag("菜单测试事实上", "提交保存" + stringList);
        root.setNumberList(strings);
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject2 = new JSONObject();//创建json对象
        jsonObject2.put("phone", (String) Sputils.get("phone", ""));//电话
        jsonObject2.put("menu", stringList.toString());


        List<String> extend = Utils.commitDataEncode(getContext(), jsonObject2.toJSONString());


        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        formEncodingBuilder.add("a", extend.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formEncodingBuilder.add("b", extend.get(0).replaceAll(System.getProperty("line.separator"), ""));

        RequestBody formBody = formEncodingBuilder.build();
        //建立请求

        Request request = new Request.Builder()
                .url(Constant.SAVEMENU)
                .post(formBody)
                .build();
        //发送请求获取响应


        //回调
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.iTag("ddwdwd", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    //得到服务器返回的具体内容
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String keyEncrypte = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String pastTime = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesDecrypt = null;
                    String publicKey = Rsautils.decryptByPublicKey(keyEncrypte);
                    aesDecrypt = Aes.desEncrypt(pastTime, publicKey).trim();
                    if (!TextUtils.isEmpty(aesDecrypt) && !aesDecrypt.equals("")) {
                        JSONObject jsonObject1 = JSON.parseObject(aesDecrypt);
                        jsonObject1.getInteger("code").intValue();
                    }

                } catch (Exception e) {


                }


            }
        });
    }

    private void analysisdatajson(Root data) {
        if (data != null) {
            try {
                //获取本地轮播图数据
                String dataString = Sputils.get(SpConstant.bannerInfo, "");
                if (dataString != null && !TextUtils.isEmpty(dataString)) {
                    List<BannerGbean> classGbeanList = JSONArray.parseArray(dataString, BannerGbean.class);

                    fistViewUtils.initlbt(blHorizontal, classGbeanList, getActivity(), gradualView, titlebar);
                }


                editMenuRecycleAdapter = fistViewUtils.menuinit(data, editmenu, getActivity(), finalresult);

                fistViewUtils.initgg(data.getGGimg(), ggimg, lottieLayerName);


                Boolean offlineLogin = Sputils.get("offlineLogin", false);
                if (offlineLogin) {
                    mWebView.setVisibility(View.GONE);
                }
                if (!offlineLogin) {
                    setWebViewSetting();
                }
                policenw.setVisibility(View.GONE);
                originLayout.setVisibility(View.GONE);
                guanggao.setVisibility(View.GONE);


                YBgg ybgg = null;
                List<YBgg> yBgg = data.getYBgg();
                if (yBgg != null && yBgg.size() > 0) {
                    ybgg = yBgg.get(0);//第一条广告数据
                    int count = ybgg.getCount();//本条数据数量
                    if (count == 0) {//0条
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                    } else if (count == 1) {  //一条
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(ybgg);
                    } else if (count == 2) {//2条
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(ybgg);
                        ybgg = yBgg.get(1);
                        ybgg.getType();
                        String callUrl = ybgg.getCallUrl();
                        boolean isAndroid = ybgg.getIsAndroid();
                        String showName = ybgg.getShowName();
                        String url = ybgg.getUrl();
                        String phone = Sputils.get("phone", "");
                        String openid = (String) Sputils.get("openid", "");
                        int s = (int) ((Math.random() * 9.0 + 1.0) * 100000.0);

                        String elseCallUrl = callUrl + "wxid=" + openid + "&phoneNum=" + phone + "&r=" + s;
                        RequestBuilder<Drawable> apply = Glide.with(getContext()).load(url).
                                placeholder(R.mipmap.ic_launcher).
                                optionalFitCenter().
                                error(R.mipmap.icon_image_error);
                        apply.into(invite);
                        if (showName.equals("积分商城")) {
                            Sputils.put("integralRoot", isAndroid);
                            Sputils.put("integralCallUrl", callUrl);
                            Sputils.put("integralLoadUrl", elseCallUrl);
                            Sputils.put("integralShowName", showName);
                        } else if (showName.equals("邀请有礼")) {
                            Sputils.put("inviteRoot", isAndroid);
                            Sputils.put("inviteCallUrl", callUrl);
                            Sputils.put("inviteLoadUrl", elseCallUrl);
                            Sputils.put("inviteShowName", showName);

                        }
                    }

                }


                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_ADVERTISING));//打开添加广告


            } catch (Exception e) {
                LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
            }


        }

    }

    private void setYb1(YBgg ybgg) {
        ybgg.getType();
        String callUrl = ybgg.getCallUrl();
        boolean isAndroid = ybgg.getIsAndroid();
        String showName = ybgg.getShowName();
        String name = ybgg.getName();
        String url = ybgg.getUrl();
        String phone = Sputils.get("phone", "");
        String openid = (String) Sputils.get("openid", "");
        int s = (int) ((Math.random() * 9.0 + 1.0) * 100000.0);

        String elseCallUrl = callUrl + "wxid=" + openid + "&phoneNum=" + phone + "&r=" + s;
        RequestBuilder<Drawable> apply = Glide.with(getContext()).load(url).
                optionalFitCenter().
                placeholder(R.mipmap.ic_launcher).
                error(R.mipmap.icon_image_error);
        apply.into(integral);
        if (name.equals("积分商城")) {
            Sputils.put("integralRoot", isAndroid);
            Sputils.put("integralCallUrl", callUrl);
            Sputils.put("integralLoadUrl", elseCallUrl);
            Sputils.put("integralShowName", showName);
        } else if (name.equals("邀请有礼")) {
            Sputils.put("inviteRoot", isAndroid);
            Sputils.put("inviteCallUrl", callUrl);
            Sputils.put("inviteLoadUrl", elseCallUrl);
            Sputils.put("inviteShowName", showName);

        }
    }





    private void setGlidePic(String img, ImageView rvImg) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(10))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(Objects.requireNonNull(getActivity())).load(img).apply(options).into(rvImg);
    }
}
