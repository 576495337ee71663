package com.zalderix.police.Activity.pointsmall;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * Requests of the points pages: the fields go out in the a/b envelope with the session token, and
 * the opened answer is handed on.
 */
public class PointsNetworkutil {

    /**
     * The envelope of the given fields; with {@code withUser} the signed-in user's openid is added as
     * userId.
     */
    public static List<String> dataencode(Context context, HashMap<String, String> map, boolean withUser) {
        JSONObject json = new JSONObject();
        json.putAll(map);
        if (withUser) {
            json.put("userId", Sputils.get("openid", ""));
        }
        return Utils.commitDataEncode(context, json.toJSONString());
    }

    /**
     * Posts the envelope to url. Code 200 hands the answer's data object to onSuccess, anything else
     * its msg to onFailure. Both run on the network thread.
     */
    public static void startpost(Context context, List<String> encode, String url, BasePointsNetworkinterface callback) {
        LoginUtils.post(url, encode, new LoginUtils.Answer() {
            @Override
            public void onAnswer(String json) {
                JSONObject answer;
                try {
                    answer = JSON.parseObject(json);
                } catch (Exception e) {
                    callback.onFailure("请求失败，请稍后重试");
                    return;
                }
                JSONObject data = answer.getJSONObject("data");
                if (answer.getIntValue("code") == 200 && data != null) {
                    callback.onSuccess(data.getInnerMap());
                } else {
                    callback.onFailure(answer.getString("msg"));
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
