package com.zalderix.police.okhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app server's addresses. The server is a setting, {@code -Dpolice.server=URL}, by default
 * {@code https://police-app.example:28080} (runs map that name to this machine). Endpoints and web
 * pages are paths on it.
 */
public class Constant {

    private static final String SERVER = System.getProperty("police.server", "https://police-app.example:28080");

    /** The server root, ending in "/". */
    public static final String HOST = SERVER + "/";
    /** Root of the sign-in and post-house services and of their stored pictures (no trailing "/"). */
    public static final String SIGNHOST = SERVER;
    /** Referer the web pages are loaded with. */
    public static final String wlroot = HOST;

    // ---- user, log-in and certification
    public static final String CHECK_USER = HOST + "user/checkUser";
    public static final String LOGIN = HOST + "user/login";
    public static final String REGISTER = HOST + "user/register";
    public static final String REGISTER_STATUS = HOST + "user/getRegisterStatus";
    public static final String SENDSMS = HOST + "user/sendSms";
    public static final String LOGOUT = HOST + "user/logout";
    public static final String POSTDEVICE = HOST + "user/postDevice";
    public static final String getPoliceType = HOST + "user/getPoliceType";
    public static final String renzheng = HOST + "user/renzheng";
    public static final String PREPOILCEINFO = HOST + "user/prePoliceInfo";
    public static final String verifyReason = HOST + "user/verifyReason";
    public static final String APPUPDATE = HOST + "app/update";

    // ---- home page
    public static final String bannerInfo = HOST + "banner/getBannerInfo";
    public static final String COLLECTCLICK = HOST + "banner/collectClick";
    public static final String NOTIFYINFO = HOST + "notify/getNotifyInfo";
    public static final String MENUCLICK = HOST + "menu/menuClick";
    public static final String MENUHISTORY = HOST + "menu/historyList";
    /** How long a module (menu page, plugin) was used. */
    public static final String STAYTIME = HOST + "menu/stayTime";
    public static final String SAVEMENU = HOST + "menu/saveMenu";
    public static final String ZDQX = HOST + "menu/zdqx";
    public static final String GETMSGCENTER = HOST + "message/getMsgCenter";
    public static final String GETMSGLIST = HOST + "message/getMsgList";

    // ---- points, sign-in, invitation, payment
    public static final String signInfo = HOST + "sign/signInfo";
    public static final String sign = HOST + "sign/sign";
    public static final String signList = HOST + "sign/signList";
    public static final String inviteUrl = HOST + "invite/inviteList";
    public static final String taskRecoder = HOST + "points/taskRecoder";
    public static final String chargeRecoder = HOST + "points/chargeRecoder";
    public static final String deleteRecoder = HOST + "points/deleteRecoder";
    public static final String deleteChargeRecoder = HOST + "points/deleteChargeRecoder";
    public static final String recordDetails = HOST + "points/recordDetails";
    public static final String PayRule = HOST + "pay/payRule";
    public static final String preparePay = HOST + "pay/preparePay";
    public static final String orderInfo = HOST + "pay/orderInfo";
    public static final String orderList = HOST + "order/orderList";
    public static final String listOrder = HOST + "order/listOrder";
    /** Bill file upload (multipart); the bill analysis list then shows it. */
    public static final String uploadOrder = HOST + "order/uploadOrder";
    /** Trades between two accounts of a bill (HdzdCountActivity). */
    public static final String countOrder = HOST + "order/countOrder";

    // ---- detection, warnings, archives
    public static final String detectStatus = HOST + "detect/detectStatus";
    public static final String detectSend = HOST + "detect/detectSend";
    public static final String deleteHistory = HOST + "detect/deleteHistory";
    /** Starts a phone-status query (DetectFragment). */
    public static final String queryPhoneStatus = HOST + "detect/queryPhoneStatus";
    /** The user's phone-status queries and remaining count (DetectFragment). */
    public static final String detectHistory = HOST + "detect/detectHistory";
    public static final String preWraningList = HOST + "warning/preWraningList";
    public static final String preWraningSearchList = HOST + "warning/preWraningSearchList";
    public static final String wraningList = HOST + "warning/wraningList";
    /** Callers add "/queryList…". */
    public static final String HOST_ARCHIVE_LIST = HOST + "archive";

    // ---- feedback
    public static final String queryFeedBackListByUserId = HOST + "feedback/queryFeedBackListByUserId";
    public static final String queryFeedBackListByKeyword = HOST + "feedback/queryFeedBackListByKeyword";
    public static final String queryFeedBackListmore = HOST + "feedback/queryFeedBackListmore";
    public static final String insertonefeedback = HOST + "feedback/insertonefeedback";

    // ---- web pages and files (callers append the user's id or query)
    public static final String HOMEURL = HOST + "h5/home?wxid=";
    public static final String POINTCENTER = HOST + "h5/pointCenter?wxid=";
    public static final String yjdjt = HOST + "h5/yjdjt?wxid=";
    /** Reassigned by the "PAY" flavour (AppDetailInfo). */
    public static String warningCenter = HOST + "h5/warningCenter?wxid=";
    public static final String inviteUrlweb = HOST + "h5/invite?";
    public static final String userzoneUrlweb = HOST + "h5/userzone/index?";
    public static final String VIPINFO = HOST + "h5/vipInfo";
    public static final String menuUrl = HOST + "h5/menu";
    public static final String HELPDOC = HOST + "h5/helpDoc/";
    public static final String CARHELP = HELPDOC + "car";
    public static final String GPSHELP = HELPDOC + "gps";
    public static final String PRIVACY_POLICY_URL = HOST + "h5/privacyPolicy";
    public static final String USER_PRIVACY_URL = HOST + "h5/userAgreement";
    public static final String WELCOMEIMG = HOST + "static/welcome.png";
    public static final String PDFFILE = HOST + "static/certification.pdf";
    /** Share texts: the download page of each app flavour. */
    public static final String shareapk = HOST + "download/yjzs";
    public static final String shareapkP = HOST + "download/posthouse";
    public static final String shareapkPayin = HOST + "download/pay";

    /** The wallet endpoint (callers send to it only over https). */
    public static String getwallet() {
        return HOST + "wallet/getWallet";
    }

    /** The address-list endpoint; callers append the user id (and send only over https). */
    public static String getaddressurl() {
        return HOST + "address/getAddress?userId=";
    }

    /** Fetches the banner list and keeps it under {@link SpConstant#bannerInfo}. */
    public static void getBannerInfo() {
        getAndStore(bannerInfo, SpConstant.bannerInfo);
    }

    /** Fetches the notices and keeps them under {@link SpConstant#notifyInfo}. */
    public static void getnotifyInfo() {
        getAndStore(NOTIFYINFO, SpConstant.notifyInfo);
    }

    /** GETs {@code url}; a code-200 answer with non-empty "data" is stored under {@code key}. */
    private static void getAndStore(String url, String key) {
        Request request = new Request.Builder().url(url).get().build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("Constant", url + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = JSON.parseObject(response.body().string());
                    if (json != null && json.getIntValue("code") == 200) {
                        String data = json.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            Sputils.put(key, data);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("Constant", url + ": " + e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the message-center overview of the signed-in user and posts its "data" as
     * {@link EventBusConfig#CENTERMSGLIST}.
     */
    public static void getmessagecenterhomeinfo() {
        JSONObject params = new JSONObject();
        params.put("appType", App.appDetailInfo.getDJusertype() + "");
        params.put("userId", Sputils.get("phone", ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJSONString());
        Request request = new Request.Builder().url(GETMSGCENTER).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("Constant", "message center: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = JSON.parseObject(response.body().string());
                    if (json != null && json.getIntValue("code") == 200 && json.get("data") != null) {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.CENTERMSGLIST, json.get("data").toString()));
                    }
                } catch (Exception e) {
                    LogUtil.e("Constant", "message center: " + e.getMessage());
                }
            }
        });
    }
}
