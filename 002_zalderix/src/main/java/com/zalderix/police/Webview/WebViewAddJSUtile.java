/*
 * Registers a fixed set of JavaScript bridge objects on a web view, so page scripts can call
 * native code through global names such as Android, AndroidScan or Android7. There are two
 * overloads: one for the Tencent X5 WebView and one for the platform android.webkit.WebView. Each
 * registration creates a new object around the given activity. The X5 overload also registers
 * orderAlipay, which gets the web view as well as the activity. The platform overload does not
 * register that name.
 */
package com.zalderix.police.Webview;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class WebViewAddJSUtile {
    /**
     * webview WEBVIEW 添加JS接口类
     */
    public static void webaddjs( WebView mWebView, Activity activity){
        // Android and Android1 each get their own ClosePage instance, so page code can call the
        // same close handling under either name.
        mWebView.addJavascriptInterface(new ClosePage(activity), "Android");
        mWebView.addJavascriptInterface(new ClosePage(activity), "Android1");
        mWebView.addJavascriptInterface(new IntentWxH5(activity), "AndroidWx");
        //分享
        mWebView.addJavascriptInterface(new IntentShare(activity), "AndroidShare");
        //分享文字
        mWebView.addJavascriptInterface(new IntentShareString(activity), "AndroidShareString");
        //分享Base64图片
        mWebView.addJavascriptInterface(new IntentShareBase64img(activity), "AndroidShareBase64img");
        //分享文字
        mWebView.addJavascriptInterface(new IntentShareString(activity), "AndroidShareString");
        //问答反馈页面
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(activity), "AndroidQFB");
        //任何页面
        mWebView.addJavascriptInterface(new IntentEveryWhere(activity), "AndroidEVERY");
        //获取OpenId
        mWebView.addJavascriptInterface(new GetOpenId(activity), "AndroidOpenID");
        //扫码
        mWebView.addJavascriptInterface(new IntentScan(activity), "AndroidScan");
        //刷新Vip信息
        mWebView.addJavascriptInterface(new RefreshVipInfo(activity), "Android6");
        //拨打电话
        mWebView.addJavascriptInterface(new GoToCallPhone(activity), "Android4");
        //选择框显示
        mWebView.addJavascriptInterface(new ShowSelectPop(activity), "Android5");
        //H5修改标题
        mWebView.addJavascriptInterface(new IntentTitle(activity), "AndroidTitle");
        // Exposes IntentCerActivity to page script under the name AndroidCer.
        mWebView.addJavascriptInterface(new IntentCerActivity(activity), "AndroidCer");
        //保存图片
        mWebView.addJavascriptInterface(new SaveImage(activity), "AndroidSave");
        // Exposes IntentDatas under the name Android7.
        mWebView.addJavascriptInterface(new IntentDatas(activity), "Android7");
        //支付宝
        mWebView.addJavascriptInterface(new IntentAlipay(activity,mWebView), "orderAlipay");



    }
    /**
     * Registering a second object under a name already used replaces the first one on the platform
     * WebView. Objects injected there appear in page JavaScript only after the page is next loaded
     * or reloaded.
     */
    public static void webaddjs(android.webkit.WebView webView, Activity activity) {

        webView.addJavascriptInterface(new ClosePage(activity), "Android");
        webView.addJavascriptInterface(new ClosePage(activity), "Android1");
        webView.addJavascriptInterface(new IntentWxH5(activity), "AndroidWx");
        //分享
        webView.addJavascriptInterface(new IntentShare(activity), "AndroidShare");
        //分享文字
        webView.addJavascriptInterface(new IntentShareString(activity), "AndroidShareString");
        //分享Base64图片
        webView.addJavascriptInterface(new IntentShareBase64img(activity), "AndroidShareBase64img");
        //分享到微信，替换上面同名接口
        webView.addJavascriptInterface(new IntentShareToWX(activity), "AndroidShareString");
        //问答反馈页面
        webView.addJavascriptInterface(new IntentQuestionFBPage(activity), "AndroidQFB");
        //任何页面
        webView.addJavascriptInterface(new IntentEveryWhere(activity), "AndroidEVERY");
        //获取OpenId
        webView.addJavascriptInterface(new GetOpenId(activity), "AndroidOpenID");
        //扫码
        webView.addJavascriptInterface(new IntentScan(activity), "AndroidScan");
        //刷新Vip信息
        webView.addJavascriptInterface(new RefreshVipInfo(activity), "Android6");
        //拨打电话
        webView.addJavascriptInterface(new GoToCallPhone(activity), "Android4");
        //选择框显示
        webView.addJavascriptInterface(new ShowSelectPop(activity), "Android5");
        //H5修改标题
        webView.addJavascriptInterface(new IntentTitle(activity), "AndroidTitle");
        // Same AndroidCer registration as in the X5 overload.
        webView.addJavascriptInterface(new IntentCerActivity(activity), "AndroidCer");
        //保存图片
        webView.addJavascriptInterface(new SaveImage(activity), "AndroidSave");
        webView.addJavascriptInterface(new IntentDatas(activity), "Android7");
    }

}
