package com.zalderix.police.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.okhttp.Constant;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Log-in, registration, certification-status and app-update requests. Each sends an envelope made
 * by {@link Utils} (form fields a/b) and posts the opened answer (a JSON text) on EventBus for the
 * screen that waits for it.
 */
public class LoginUtils {

    private static final String TAG = "LoginUtils";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** What to do with an opened answer, or with a failure. */
    public interface Answer {
        void onAnswer(String json);

        void onFailure(String msg);
    }

    /**
     * Signs in with an envelope of {@link Utils#dataencode}. The answer is posted as
     * {@link EventBusConfig#LOGIN_RESULT_EDIT} for {@code type} 5 (a re-check started from a menu),
     * else as {@link EventBusConfig#LOGIN_RESULT}; a failure as {@link EventBusConfig#LOGIN_RESULT_F}
     * with its message.
     */
    public static void startlogin(Context context, List<String> envelope, int type) {
        EventBusConfig event = type == 5 ? EventBusConfig.LOGIN_RESULT_EDIT : EventBusConfig.LOGIN_RESULT;
        post(Constant.LOGIN, envelope, new Answer() {
            @Override
            public void onAnswer(String json) {
                try {
                    JSONObject answer = JSON.parseObject(json);
                    if (answer.getIntValue("code") == 200 && !TextUtils.isEmpty(answer.getString("token"))) {
                        Sputils.put("singletoken", answer.getString("token"));
                    }
                } catch (Exception e) {
                    Log.w(TAG, "login answer: " + e.getMessage());
                }
                EventBus.getDefault().post(new EventBusModel(event, json));
            }

            @Override
            public void onFailure(String msg) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.LOGIN_RESULT_F, msg));
            }
        });
    }

    /**
     * Registration with an envelope of {@link Utils#registerDataEncode}: {@code type} 2 checks the
     * number (answer as {@link EventBusConfig#CHECK_PHONE_NUM}), 1 registers (answer as
     * {@link EventBusConfig#REGISTER_RESULT}). A failure is posted the same way as an answer with
     * code -1, so the screen's own "failed" branch shows it.
     */
    public static void startRegister(Context context, List<String> envelope, int type) {
        EventBusConfig event = type == 2 ? EventBusConfig.CHECK_PHONE_NUM : EventBusConfig.REGISTER_RESULT;
        post(Constant.REGISTER, envelope, new Answer() {
            @Override
            public void onAnswer(String json) {
                EventBus.getDefault().post(new EventBusModel(event, json));
            }

            @Override
            public void onFailure(String msg) {
                JSONObject failed = new JSONObject();
                failed.put("code", -1);
                failed.put("msg", msg);
                failed.put("content", msg);
                EventBus.getDefault().post(new EventBusModel(event, failed.toJSONString()));
            }
        });
    }

    /**
     * Asks how far the user's certification is (envelope of {@link Utils#registerDataEncode} with
     * the stored phone); the answer is posted as {@link EventBusConfig#GETCERFICATIONSTATUS}. A
     * failure is only logged: the screens keep what they show.
     */
    public static void getRegisterStatus(Context context, List<String> envelope) {
        post(Constant.REGISTER_STATUS, envelope, new Answer() {
            @Override
            public void onAnswer(String json) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETCERFICATIONSTATUS, json));
            }

            @Override
            public void onFailure(String msg) {
                Log.w(TAG, "certification status: " + msg);
            }
        });
    }

    /**
     * Tells the festival gift service (the address the log-in menu gave, kept as
     * {@link SpConstant#NEWYEARURL}) the user's gift state: {@link SpConstant#NEWYEARCHECK} asks,
     * {@link SpConstant#NEWYEARRECEIVE} takes it.
     */
    public static void receiveRequest(Context context, String status) {
        String url = Sputils.get(SpConstant.NEWYEARURL, "");
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        JSONObject body = new JSONObject();
        body.put("userId", Sputils.get("openid", ""));
        body.put("phone", Sputils.get("phone", ""));
        body.put("status", status);
        post(url, Utils.commitDataEncode(context, body.toJSONString()), new Answer() {
            @Override
            public void onAnswer(String json) {
                // TODO: no screen in the tree takes this answer; it is only logged.
                Log.i(TAG, "gift state: " + json);
            }

            @Override
            public void onFailure(String msg) {
                Log.w(TAG, "gift state: " + msg);
            }
        });
    }

    /**
     * The "don't show the pop-up again" choices, per phone, kept under {@link SpConstant#ISNOTSHOW}.
     * With {@code save} the signed-in phone's choice becomes {@code notShow} first.
     */
    public static Map<String, Boolean> getNotShow(boolean save, boolean notShow) {
        Map<String, Boolean> choices = new HashMap<>();
        String stored = Sputils.get(SpConstant.ISNOTSHOW, "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                Map<String, Boolean> parsed = JSON.parseObject(stored, new TypeReference<Map<String, Boolean>>() {
                });
                if (parsed != null) {
                    choices.putAll(parsed);
                }
            } catch (Exception e) {
                Log.w(TAG, "bad isNotShow: " + e.getMessage());
            }
        }
        if (save) {
            choices.put(Sputils.get("phone", ""), notShow);
            Sputils.put(SpConstant.ISNOTSHOW, JSON.toJSONString(choices));
        }
        return choices;
    }

    /**
     * Asks the server for the newest app version. A newer one is posted as
     * {@link EventBusConfig#UPDATE2} with its update facts (JSON of UpdateInfo), else
     * {@link EventBusConfig#TOAST} ("already the newest").
     */
    public void postupdate1(Context context, String type) {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("versionCode", getVersionCode());
        body.put("versionName", Utils.getVersionName(App.getInstance()));
        body.put("source", App.appDetailInfo.getAppUploadType());
        post(Constant.APPUPDATE, Utils.commitDataEncode(context, body.toJSONString()), new Answer() {
            @Override
            public void onAnswer(String json) {
                try {
                    JSONObject answer = JSON.parseObject(json);
                    Object data = answer.get("data");
                    if (data instanceof JSONArray) {
                        data = ((JSONArray) data).isEmpty() ? null : ((JSONArray) data).get(0);
                    }
                    JSONObject info = data instanceof JSONObject ? (JSONObject) data : null;
                    if (answer.getIntValue("code") == 200 && info != null
                            && info.getIntValue("versionCode") > getVersionCode()) {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.UPDATE2, info.toJSONString()));
                    } else {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.TOAST, "已经是最新版"));
                    }
                } catch (Exception e) {
                    Log.w(TAG, "update answer: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.w(TAG, "update: " + msg);
            }
        });
    }

    /** This app's version code, 0 when unknown. */
    public int getVersionCode() {
        try {
            PackageInfo info = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** POSTs the envelope as form fields a/b (with the session token) and opens the {a, b} answer. */
    public static void post(String url, List<String> envelope, Answer answer) {
        String sep = System.getProperty("line.separator");
        FormBody body = new FormBody.Builder()
                .add("a", envelope.get(1).replaceAll(sep, ""))
                .add("b", envelope.get(0).replaceAll(sep, ""))
                .build();
        Request request = new Request.Builder().url(url)
                .addHeader("token", Sputils.get("singletoken", ""))
                .post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer.onFailure("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try {
                    JSONObject sealed = JSON.parseObject(response.body().string());
                    String key = Rsautils.decryptByPublicKey(sealed.getString("a").replaceAll(sep, ""));
                    json = Aes.desEncrypt(sealed.getString("b").trim().replaceAll(sep, ""), key).trim();
                } catch (Exception e) {
                    Log.w(TAG, url + ": unreadable answer " + e.getMessage());
                    answer.onFailure("请求失败，请稍后重试");
                    return;
                }
                answer.onAnswer(json);
            }
        });
    }
}
