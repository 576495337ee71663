package com.zalderix.police.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain JSON requests whose answer is read into a bean and handed to a {@link HttpCallBack} on
 * the main thread.
 */
public class Httphelper2 {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * GETs {@code url} with {@code params} added to its query.
     *
     * @param token sent as the "token" header when not empty
     * @param type  the caller's tag, handed back to the callback
     */
    public static <T> void doGet(Context context, String token, int type, String url, Map<String, Object> params,
                                 Class<T> clazz, HttpCallBack<T> callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            MAIN.post(() -> callBack.onError(type, "bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build()).get();
        if (token != null && !token.isEmpty()) {
            request.addHeader("token", token);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onError(type, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    if (!response.isSuccessful()) {
                        MAIN.post(() -> callBack.onError(type, "HTTP " + response.code() + ": " + json));
                        return;
                    }
                    T bean = JSON.parseObject(json, clazz);
                    MAIN.post(() -> callBack.onSuccess(type, json, bean));
                } catch (Exception e) {
                    MAIN.post(() -> callBack.onError(type, String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
