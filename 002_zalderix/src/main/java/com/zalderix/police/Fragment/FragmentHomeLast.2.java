package com.zalderix.police.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.BounceNestedScrollView;
import com.zalderix.police.Webview.ClassPage;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.GoToCallPhone;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.IntentQuestionFBPage;
import com.zalderix.police.Webview.IntentShare;
import com.zalderix.police.Webview.IntentWeb;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.InvitePage;
import com.zalderix.police.Webview.RefreshVipInfo;
import com.zalderix.police.Webview.ShowCerDialog;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.Webview.WebViewAddJSUtile;
import com.zalderix.police.mine.HeartBeatLog;
import com.zalderix.police.mine.UseHistoryPage;
import com.zalderix.police.mine.messagecenter.MessageCenterPage;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.xuexiang.xutil.XUtil;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {


    @BindView(R.id.homeWebView)
    WebView mWebView;
    @BindView(R.id.signimg)
    ImageView signimg;
    @BindView(R.id.lastuse)
    TextView lastuse;
    @BindView(R.id.line0)
    LinearLayout line0;
    @BindView(R.id.xuiscroll)
    BounceNestedScrollView xuiscroll;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.onekeyalarm)
    LinearLayout onekeyalarm;
    @BindView(R.id.empty_web)
    FrameLayout emptyWeb;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.allsearchresultlayout)
    LinearLayout allsearchresultlayout;

    Boolean offlineLogin;
    private boolean isshow = false;
    private boolean isChangeLocal = false;
    private Handler handler = new Handler();


    private void setWebViewSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                try {
                    if (mWebView != null) {
                        mWebView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showShort("显示异常。");
                    }

                    emptyWeb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("显示异常。");
                }

            }


            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("alipays://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (XUtil.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装支付宝");
                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        GlobalFun.INSTANCE.Toast("调用失败，请检查是否安装微信");
                    }
                    return true;
                }
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", Constant.wlroot);
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s2) {
                super.onReceivedError(webView, i, s, s2);
                mWebView.setVisibility(View.GONE);
                emptyWeb.setVisibility(View.VISIBLE);
                exit.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);
                    emptyWeb.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.GONE);
                }

            }

        });
        mWebView.setWebChromeClient(new WebChromeClient());


        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        // 设置字体缩放倍数 100 表示不变样式
        webSettings.setTextZoom(100);
        // 设置网页字体编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage 功能
        webSettings.setDomStorageEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存数据
        webSettings.setAppCacheEnabled(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        webSettings.setDisplayZoomControls(true);
        //设置字体大小
        webSettings.setDefaultFontSize(12);
        webSettings.setCacheMode(-1);

        //开启插件支持
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        //安卓5.0以上加载https+http混合样式的冲突解决
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(0);
        }

        //加速硬件
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        String wxId = Sputils.get("openid", "");
        mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=" + App.appDetailInfo.getAppInviteType());
        LogUtils.e("adsfsfsgrsfeadssad", Constant.HOMEURL + wxId + "&t=" + App.appDetailInfo.getAppInviteType());
        intentData(GpsUtils.longitudeBd, GpsUtils.latitudeBd);

        WebViewAddJSUtile.webaddjs(mWebView, getActivity());
        mWebView.addJavascriptInterface(new ClosePage(getActivity()), "Android");
        mWebView.addJavascriptInterface(new IntentDatas(getActivity()), "Android7");
        mWebView.addJavascriptInterface(new IntentWxH5(getActivity()), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentShare(getActivity()), "AndroidShare");
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(getActivity()), "AndroidQFB");
        mWebView.addJavascriptInterface(new InvitePage(getActivity()), "AndroidInvite");
        mWebView.addJavascriptInterface(new ClassPage(getActivity()), "AndroidClass");
        mWebView.addJavascriptInterface(new GoToCallPhone(getActivity()), "Android4");
        mWebView.addJavascriptInterface(new ShowSelectPop(getActivity()), "Android5");
        mWebView.addJavascriptInterface(new RefreshVipInfo(getActivity()), "Android6");
        mWebView.addJavascriptInterface(new IntentWeb(getActivity()), "AndroidWeb");
        mWebView.addJavascriptInterface(new ShowCerDialog(getActivity()), "AndroidCer");

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.isyjzs) {
                    mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=" + App.appDetailInfo.getAppInviteType());

                } else {
                    mWebView.loadUrl(Constant.HOMEURL + wxId + "&t=" + "payapp");

                }
            }
        });

    }


    /**
     * 传递位置给js使用，经纬度为空时使用保存的地区信息
     */
    private void intentData(double longitude, double latitude) {
        String strJsFun;
        if (longitude != 0 && latitude != 0) {
            strJsFun = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
        } else {
            String area = Sputils.get("area", "");
            strJsFun = null;
            try {
                if (!TextUtils.isEmpty(area) && area.contains(",")) {
                    String[] strings = area.split(",");
                    String city = null;
                    if (strings != null && strings.length > 0) {
                        String data = strings[0];
                        if (data.contains("省")) {
                            int index = data.indexOf("省");
                            city = area.substring(0, index);
                        } else if (data.contains("市")) {
                            int index = data.indexOf("市");
                            city = area.substring(0, index);
                        } else {
                            city = data;
                        }
                    }
                    strJsFun = "javascript:getAppPos('" + longitude + "','" + latitude + "','" + city + "')";
                } else {
                    strJsFun = "javascript:getAppPos('" + longitude + "','" + latitude + "',' ')";
                }

            } catch (Exception e) {

            }

            LogUtils.iTag("传递js数据" + longitude + "," + latitude + area);
        }
        mWebView.loadUrl(strJsFun);
    }


    /**
     * 调用js的backFun
     */
    private void callWebView() {
        String strJsFun = "javascript:backFun()";
        mWebView.loadUrl(strJsFun);
    }

    /**
     * @param status 查询状态，festivalCode 或 festival
     */

    private void queryDetect(String status) {
        String phone = Sputils.get("phone", "");
        Call call = null;
        OkHttpClient client = new OkHttpClient();
        JSONObject params = new JSONObject();
        if ("festivalCode".equals(status)) {
            params.put("userId", phone);
            params.put("status", status);
        } else if ("festival".equals(status)) {
            params.put("userId", phone);
            params.put("numberAdd", "10");
            params.put("status", status);
        }
        List<String> list = Utils.commitDataEncode(getContext(), params.toJSONString());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
        jsonObject.put("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        LogUtils.iTag("", "getRequestData: " + jsonObject.toJSONString());
        call = client.newCall(new Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(Constant.detectSend).post(requestBody).build());
        call.enqueue(new Callback() {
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
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    LogUtils.dTag("无感探测", "onResponse: " + jsonObject);
                    String response_a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String response_b = jsonObject.getString("b");
                    String dec = Rsautils.decryptByPublicKey(response_a);
                    String de = Aes.desEncrypt(response_b.trim().replaceAll(System.getProperty("line.separator"), ""), dec).trim();
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDDETECT, status, de));
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line0:
                new Utils().kefuDialog(getActivity());
                break;

            case R.id.line1:
                if (offlineLogin) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MessageCenterPage.class));
                break;
            case R.id.onekeyalarm: {
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                if (offlineLogin || App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                int requestCode = Sputils.get("requestCode", 0);
                if (App.isyjzs) {
                    if (requestCode != 200) {

                        AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                        alertDialogs.showCerDialog(requestCode, getActivity());
                        return;
                    }
                    Utils.gotozonecenter(getActivity(), null, false);
                } else {
                    Boolean inviteRoot = Sputils.get("inviteRoot", false);
                    String inviteCallUrl = Sputils.get("inviteCallUrl", "");
                    String inviteLoadUrl = Sputils.get("inviteLoadUrl", "");
                    String inviteShowName = Sputils.get("inviteShowName", "");
                    if (inviteRoot) {
                        if (!inviteCallUrl.isEmpty()) {
                            SpConstant.jumpIntent(getActivity(), inviteCallUrl);
                        } else {
                            GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");

                        }
                    } else {
                        if (TextUtils.isEmpty(inviteLoadUrl) || TextUtils.isEmpty(inviteShowName)) {
                            GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");
                            return;
                        }
                        Utils.goWeb(getContext(), inviteLoadUrl, inviteShowName);
                    }

                }
                break;
            }
            case R.id.allsearchresultlayout:
                if (offlineLogin || App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                if (lastuse.getText().toString().equals("邀请有礼")) {
                    if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                        ToastUtils.showShort("请检查网络是否正常！");
                        return;
                    }
                    if (Utils.isFastClick()) {
                        return;
                    }
                    if (offlineLogin) {
                        ToastUtils.showShort("请认证通过后再试");
                        return;
                    }
                    int requestCode = Sputils.get("requestCode", 0);
                    if (App.isyjzs) {
                        if (requestCode != 200) {

                            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                            alertDialogs.showCerDialog(requestCode, getActivity());
                            return;
                        }
                    }

                    String account = Sputils.get("phone", "");
                    String caotoken = Sputils.get("openid", "");

                    String weburl = null;

                    weburl = Constant.inviteUrlweb + "wxid=" + caotoken + "&phoneNum=" + account + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);

                    HeartBeatLog.e("weburl", weburl);
                    Utils.goWeb(getActivity(), weburl, "邀请有礼");
                } else {
                    Intent intent = new Intent(getActivity(), UseHistoryPage.class);
                    startActivity(intent);
                }
                break;
            case R.id.signimg:
                if (offlineLogin) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(requireActivity());
                boolean readPhoneState = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
                boolean checkfine = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                if (readPhoneState && checkfine) {
                    qiandao();
                } else {
                    //请允许申请电话和地理位置信息权限，以便正常使用此功能
                    GlobalFun.INSTANCE.description(requireActivity(), R.raw.storage, null, "签到功能需要使用到位置和手机状态权限才能正常使用，以上权限用来同步手机状态和获取签到地点使用！", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGrant -> {
                                //允许
                                if (isGrant) {
                                    qiandao();
                                } else {
                                    GlobalFun.INSTANCE.Toast("请您允许相关权限，以便正常使用此功能");
                                }
                            });
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                }
                break;
            case R.id.location:
                if (isshow) {
                    showaddress();
                    return;
                }
                String idsg;
                if (App.isyjzs) {
                    idsg = requireContext().getResources().getString(R.string.payhomedw2);
                } else {
                    idsg = requireContext().getResources().getString(R.string.payhomedw);
                }
                String titlew = requireContext().getResources().getString(R.string.payhomedw3);
                GlobalFun.INSTANCE.askDW(requireActivity(), titlew, idsg, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isChangeLocal = true;
                        initOnceLocation();
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
                        }, 0);
                        showaddress();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isshow = true;
                        showaddress();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isshow = true;
                        showaddress();
                        return null;
                    }
                });

                break;
            case R.id.go_top:
                ValueAnimator valueAnimator = ValueAnimator.ofInt(xuiscroll.getScrollY(), 0);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatorValue = (int) animation.getAnimatedValue();
                        xuiscroll.scrollTo(0, animatorValue);
                    }
                });
                valueAnimator.start();
                break;
            default:
                break;
        }
    }

    private void qiandao() {
        if (App.isPAY) {
            Utils.globlesign(getActivity());
            return;
        }
        int requestCode = Sputils.get("requestCode", 0);
        if (requestCode == 200) {
            Utils.globlesign(getActivity());
        } else if (requestCode == 205) {
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showCerDialog(205, getActivity());
        } else if (requestCode == 206) {
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showCerDialog(206, getActivity());
        } else if (requestCode == 204) {
            LogUtils.dTag("认证", requestCode + "此处应弹窗");
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showCerDialog(204, getActivity());
        }
    }


}
