package com.zalderix.police.demon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Small helpers of the background-service part: the download client, scanned-code handling and
 * the way to the system's start-up settings.
 */
public class Util {

    /** The OkHttp client downloads go through. */
    public static OkHttpClient createOkHttp() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Handles a scanned code that is not one of the app's own: a web address opens in the app's
     * web screen, other text is shown to the user. {@code dialog} is the caller's "parsing" dialog,
     * shown while this runs.
     */
    public static void qrcodeencode(String content, LoadingDialog dialog, Activity activity) {
        if (dialog != null) {
            dialog.show();
        }
        try {
            if (content == null || content.trim().isEmpty()) {
                Xtoastutils.error("未识别到内容");
            } else if (content.startsWith("http://") || content.startsWith("https://")) {
                Utils.goWeb(activity, content.trim(), "扫码结果");
            } else {
                Xtoastutils.info("扫码结果：" + content);
            }
        } finally {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /** Opens this app's system settings page, where starting on boot / in background is allowed. */
    public static void startToAutoStartSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
