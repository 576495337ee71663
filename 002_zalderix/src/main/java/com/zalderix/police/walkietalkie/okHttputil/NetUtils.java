/*
 * Wraps the walkie-talkie server's HTTP API. Each post helper packs its arguments into form fields
 * and hands them to basePost. basePost sends them to BASEURL plus a path constant and reports back
 * through a NetRecive callback. basePost passes the raw reply text to success, while startPost and
 * jsonStartPost parse the reply as JSON and choose success or failed from its code field. All
 * three check network state through NetWorkUtils first, build a new OkHttpClient per call and
 * enqueue the request, so results arrive later on an OkHttp worker thread rather than on the
 * caller's thread.
 */
package com.zalderix.police.walkietalkie.okHttputil;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.walkietalkie.audio.PublicParameter;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetUtils {
    /**
     * Evaluated once, when the class is first loaded. Later changes to PublicParameter.serverIP3
     * or port2 do not reach it unless BASEURL itself is reassigned.
     */
    public static String BASEURL = "https://" + PublicParameter.serverIP3 + ":" + PublicParameter.port2;
    public static boolean allowopenfloat = true;
    public static boolean floatisshow = false;
    /**
     * Each path below is appended to BASEURL exactly as written, so it must start with a slash for
     * the resulting URL to be well formed.
     */
    public static String GETROOMLIST = "/manage/getroom ";
    public static String JOINROOM = "/manage/saveEntered";
    public static String KICKUSER = "/manage/getOutOfTheRoom";
    public static String POSTROOMLIST = "/manage/getRoom";
    public static String POSTDELMYROOM = "/manage/delMyHisRoom";
    public static String POSTCREATEROOM = "/manage/createroom";
    public static String POSTDELROOM = "/manage/deleteroom";
    public static String POSTHASJOINEDROOM = "/manage/whetherOrNotToEnter";
    public static String POSTCHANGENAME = "/manage/updatePetName";
    public static String POSTGETROOMPERNAME = "/getRoomPetName";
    public static String POSTSETFREEMIC = "/manage/settingFreeMic";
    public static String TOPIC = "ZALDERIX_PERSON";
    public static String JAFKAURL = "mq.walkie.example";
    public static String JAFKAPORT = "9094";
    /**
     * Unlike the paths above, this is a complete URL, so it cannot go through the helpers here,
     * which always prefix BASEURL.
     */
    public static String GETROOMSHEARLOCOINFO = "http://track.walkie.example:9795/room/queryPersonTrackByPhoneForApp";
    public static String ROOMLOCOSHEARSTRING="";
    /**
     * Time of the most recent isFastClick call in milliseconds. It starts at 0, so the first call
     * always counts as slow.
     */
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Sends the join request to JOINROOM with the password under form key password. The reply
     * reaches netRecive.success as an unparsed string via basePost.
     */
    public static void postCanJoinRoom(Context context, String userid, String roomid, String type, String pwd, String ptname, NetRecive netRecive) {
        FormBody.Builder formbody = new FormBody.Builder();
        LogUtils.e("joinroomformbody", userid + "--" + roomid + "--" + type);
        formbody.add("userid", userid);
        formbody.add("roomid", roomid);
        formbody.add("type", type);
        formbody.add("password", pwd);
        formbody.add("ptname", ptname);
        basePost(context, formbody, JOINROOM, netRecive);
    }

    /**
     * The room owner travels under ownerid and the user being removed under outuserid.
     */
    public static void postKickUser(Context context, String ownerid, String roomid, String otheruserid, String type, NetRecive netRecive) {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("ownerid", ownerid);
        formbody.add("roomid", roomid);
        formbody.add("outuserid", otheruserid);
        formbody.add("type", type);
        basePost(context, formbody, KICKUSER, netRecive);
    }

    /**
     * The caller's userid is sent under form key ownerid. Paging values are strings, so the server
     * receives them exactly as the caller formatted them.
     */
    public static void postRoomList(Context context, String userid, String key, String all, String page, String size, String searchtype, NetRecive netRecive) {
        FormBody.Builder formBody = new FormBody.Builder();
        LogUtils.e("postRoomList", "userid" + userid + "--key:" + key + "--all:" + all + "--page:" + page + "--size:" + size);
        formBody.add("ownerid", userid);
        formBody.add("key", key);
        formBody.add("all", all);
        formBody.add("page", page);
        formBody.add("size", size);
        formBody.add("searchtype", searchtype);
        basePost(context, formBody, POSTROOMLIST, netRecive);

    }

    /**
     * Sends only the one flag value, as form field item.
     */
    public static void postdelMyRoom(Context context, String flag, NetRecive netRecive) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("item", flag);
        basePost(context, formBody, POSTDELMYROOM, netRecive);

    }

    public static void postCreateRoom(Context context, String name, String pwd, String type, String owner, String ownerid, NetRecive netRecive) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("name", name);
        formBody.add("password", pwd);
        formBody.add("type", type);
        formBody.add("owner", owner);
        formBody.add("ownerid", ownerid);
        basePost(context, formBody, POSTCREATEROOM, netRecive);
    }

    /**
     * The room id is sent under form key id.
     */
    public static void postDelRoom(Context context, String userid, String singleroomid, NetRecive netRecive) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userid", userid);
        formBody.add("id", singleroomid);
        basePost(context, formBody, POSTDELROOM, netRecive);
    }

    public static void postjoinRoomhistory(Context context, String userid, String roomid, NetRecive netRecive) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userid", userid);
        formBody.add("roomid", roomid);
        basePost(context, formBody, POSTHASJOINEDROOM, netRecive);
    }

    /**
     * The result is only logged and failures are dropped, so the caller never learns whether the
     * new name was stored.
     */
    public static void postchangepename(Context context, String ownerid, String pername) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("ownerid", ownerid);
        formBody.add("petname", pername);
        basePost(context, formBody, POSTCHANGENAME, new NetRecive() {
            @Override
            public void success(Object result) {
                LogUtils.e("postchangepename", result.toString());
            }

            @Override
            public void failed(String msg) {

            }
        });


    }

    /**
     * The chosen phone number goes under form key phone.
     */
    public static void postSetFreeMic(Context context, String channel, String selectphone, NetRecive netRecive) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("channel", channel);
        formBody.add("phone", selectphone);
        basePost(context, formBody, POSTSETFREEMIC, netRecive);
    }

    /**
     * Posts the channel under form key Channel (capital C) to POSTGETROOMPERNAME, not to the
     * GETROOMLIST path, and forwards the reply to the main activity's handler.
     */
    public static void GETROOMLIST(Context context, String channel) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("Channel", channel);
        basePost(context, formBody, POSTGETROOMPERNAME, new NetRecive() {
            @Override
            public void success(Object result) {
                if (result.toString() != null) {
                    // basePost calls success from an OkHttp worker thread. The raw reply is
                    // therefore passed to WalkieMainActivity.mainHandler as a Message whose what
                    // is 18, with the text under key PetName, and the handler tells it apart by
                    // that what value.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("PetName", result.toString());
                    message.setData(bundle);
                    message.what = 18;
                    WalkieMainActivity.mainHandler.sendMessage(message);

                    Log.e("-sssssssss-", "444444444" + result.toString());


                }
            }

            @Override
            public void failed(String msg) {
                LogUtils.e("postgetroompersonloco", msg);

            }
        });


    }

    /**
     * Makes the same network checks and request as basePost, but parses the reply into a
     * JSONObject and routes it by its code field. success receives the JSONObject, not the raw
     * string.
     */
    public static void startPost(Context context, FormBody.Builder formbody, String url, NetRecive netRecive) {

        // Both checks must pass before any request is built. Otherwise failed runs at once on the
        // caller's own thread, before this method returns, rather than later on a worker thread.
        if (NetWorkUtils.isky(context)) {
            if (NetWorkUtils.getapntype(context) != 0) {
                // A fresh client per call means requests share no connection pool or settings.
                OkHttpClient client = new OkHttpClient();
                FormBody body = formbody.build();

                Request request = new Request.Builder()
                        .url(BASEURL + url)
                        .post(body)
                        .build();
                LogUtils.e("allurl", request.url().toString() + "parm-==" + body.toString());
                // enqueue returns immediately, and onFailure or onResponse runs later on an OkHttp
                // worker thread. Any view updates made inside NetRecive callbacks have to be
                // posted to the main thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        e.printStackTrace();
                        LogUtils.e(BASEURL, url + "       startPost-BASE+url请求失败，请稍后再试" + e.getMessage());
                        netRecive.failed("请求失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            LogUtils.e(BASEURL, url + "请求成功" + res);
                            // The text null and an empty JSON array are both reported through
                            // failed with a no-data message instead of reaching success. The HTTP
                            // status code is never looked at.
                            if ("null".equals(res) || res == null || "[]".equals(res)) {
                                LogUtils.e("{BASE}", "请求成功当前没有数据");
                                netRecive.failed("当前没有数据");
                            } else {
                                JSONObject jsonobj = JSON.parseObject(res);
                                LogUtils.e(BASEURL, url + "请求成功" + jsonobj.toJSONString());

                                // "0" and "200" mean success, the other known codes carry an error message
                                switch (jsonobj.get("code").toString()) {
                                    // A numeric code also matches: get returns an Integer 200,
                                    // whose toString is "200".
                                    case "200":
                                    case "0":
                                        netRecive.success(jsonobj);
                                        break;
                                    // For codes 199 and 201 to 204, failed runs only when the
                                    // reply has a msg field. A reply such as {"code":"201"} with
                                    // no msg triggers neither callback.
                                    case "199":
                                    case "201":
                                    case "202":
                                    case "203":
                                    case "204":
                                        if (jsonobj.get("msg") != null) {
                                            netRecive.failed(jsonobj.get("msg").toString());
                                        }
                                        break;
                                    default:
                                        netRecive.failed("请求异常");
                                }

                            }
                        } catch (Exception e) {
                            // Catches unparseable JSON and a reply without a code field, where get
                            // returns null and toString throws. Exceptions thrown by
                            // netRecive.success are caught here too, so a throwing success handler
                            // is followed by a failed call for the same request.
                            netRecive.failed("请求失败");
                            LogUtils.e("StartPost", e.getMessage());
                        }
                    }
                });

            } else {
                netRecive.failed("网络已断开，请检查！");
            }
        } else {
            netRecive.failed("网络已断开，请检查！");
        }

    }

    /**
     * Every post helper in this class goes through this method. It never parses the body, so
     * success receives the response text as a String and callers parse it themselves.
     */
    public static void basePost(Context context, FormBody.Builder formbody, String url, NetRecive netRecive) {

        if (NetWorkUtils.isky(context)) {
            if (NetWorkUtils.getapntype(context) != 0) {
                OkHttpClient client = new OkHttpClient();
                FormBody body = formbody.build();

                Request request = new Request.Builder()
                        .url(BASEURL + url)
                        .post(body)
                        .build();
                LogUtils.e("allurl", request.url().toString() + "parm-==" + body.toString());
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        e.printStackTrace();
                        LogUtils.e(BASEURL, url + "       startPost-BASE+url请求失败，请稍后再试" + e.getMessage());
                        // Transport errors such as timeouts or unreachable hosts get this message,
                        // which is distinct from the no-data and exception messages below.
                        netRecive.failed("网络请求失败,请稍后再试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // string() reads the whole body into memory and closes it, so the body
                            // can be read only this once.
                            String res = response.body().string();
                            LogUtils.e(BASEURL, url + "请求成功" + res);
                            // Any other body, including an error page served with a failing HTTP
                            // status, reaches success unchanged.
                            if ("null".equals(res) || res == null || "[]".equals(res)) {
                                LogUtils.e("{BASE}", "请求成功当前没有数据");
                                netRecive.failed("当前没有数据");
                            } else {
                                netRecive.success(res);

                            }
                        } catch (Exception e) {
                            netRecive.failed("请求失败");
                            LogUtils.e("StartPost", e.getMessage());
                        }
                    }
                });

            } else {
                netRecive.failed("网络已断开，请检查！");
            }
        } else {
            netRecive.failed("网络已断开，请检查！");
        }

    }

    /**
     * Sends formbody as a raw request body typed application/json with UTF-8, so the caller must
     * pass JSON that is already serialized. Replies are routed by code as in startPost. There is
     * no check for empty replies, so those go straight to JSON parsing, and any exception there
     * ends in failed.
     */
    public static void jsonStartPost(Context context, String formbody, String url, NetRecive netRecive) {
        if (NetWorkUtils.isky(context)) {
            if (NetWorkUtils.getapntype(context) != 0) {
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        formbody);
                Request request = new Request.Builder()
                        .url(BASEURL + url)
                        .post(body)
                        .build();
                LogUtils.e("allurl", request.url().toString() + "parm-==" + formbody);
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        e.printStackTrace();
                        LogUtils.e(BASEURL, url + "             jsonStartPost-请求失败，请稍后再试" + e.getMessage());
                        netRecive.failed("请求失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String res = response.body().string();
                            JSONObject jsonobj = JSON.parseObject(res);
                            LogUtils.e(BASEURL, url + "请求成功" + jsonobj.toJSONString());

                            // The same code table as startPost applies: 0 and 200 succeed, and 199
                            // and 201 to 204 fail only when msg is present.
                            switch (jsonobj.get("code").toString()) {
                                case "0":
                                case "200":
                                    netRecive.success(jsonobj);
                                    break;
                                case "199":
                                case "201":
                                case "202":
                                case "203":
                                case "204":
                                    if (jsonobj.get("msg") != null) {
                                        netRecive.failed(jsonobj.get("msg").toString());
                                    }
                                    break;
                                default:
                                    netRecive.failed("请求异常");
                            }
                        } catch (Exception e) {
                            netRecive.failed("请求失败");
                            LogUtils.e("StartPost", e.getMessage());
                        }
                    }
                });

            } else {
                netRecive.failed("网络已断开，请检查！");
            }
        } else {
            netRecive.failed("网络已断开，请检查！");
        }

    }

    /**
     * Returns true when called less than FAST_CLICK_DELAY_TIME (1000 ms) after the previous call.
     * The timestamp is static, so every caller shares one window.
     */
    public static boolean isFastClick() {

        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }

        // Every call resets the timestamp, whether it was fast or slow. Taps at 0, 600 and 1200 ms
        // return false, true and true, because each gap is 600 ms, and the window never reopens
        // while tapping continues.
        lastClickTime = currentClickTime;
        return flag;
    }
}
