// Stand-in for AppUpdate's DownloadManager (not served): asks in a dialog whether to upgrade to the given version, then downloads the apk URL with OkHttp into the download path and reports start/progress/done/error to the listener.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName;
    private String apkUrl;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String downloadPath;
    private int apkVersionCode;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";

    private DownloadManager() {
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context;
        Constant.AUTHORITIES = context.getPackageName() + ".fileprovider";
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The icon of a download notification; no notification is posted here. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Kept for the caller; the caller checks the checksum of what it merges itself. */
    public DownloadManager setApkMD5(String apkMD5) {
        return this;
    }

    /** Offers the upgrade when the given version code is newer than the installed one. */
    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            log("version " + apkVersionCode + " is not newer than the installed one");
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        boolean forced = configuration.isForcedUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage("新版本大小：" + apkSize + "\n\n" + apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("升级", (dialog, which) -> {
                    clicked(0);
                    startDownload();
                });
        if (configuration.getDialogImage() != 0) {
            builder.setIcon(configuration.getDialogImage());
        }
        if (!forced) {
            builder.setNegativeButton("取消", (dialog, which) -> clicked(1));
        }
        AlertDialog dialog = builder.show();
        Button upgrade = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (configuration.getDialogButtonColor() != 0) {
            upgrade.setBackgroundColor(configuration.getDialogButtonColor());
        }
        if (configuration.getDialogButtonTextColor() != 0) {
            upgrade.setTextColor(configuration.getDialogButtonTextColor());
        }
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void clicked(int id) {
        OnButtonClickListener listener = configuration.getButtonClickListener();
        if (listener != null) {
            listener.onButtonClick(id);
        }
    }

    private void startDownload() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final boolean jumpInstallPage = configuration.isJumpInstallPage();
        final Context appContext = context;
        File dir = downloadPath != null ? new File(downloadPath) : defaultDir();
        dir.mkdirs();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        if (listener != null) {
            listener.start();
        }
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本...", Toast.LENGTH_SHORT).show();
        }
        log("downloading " + url + " to " + apk);
        new Thread(() -> {
            try {
                fetch(url, apk, listener);
                log("downloaded " + apk);
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.done(apk);
                    }
                    if (jumpInstallPage) {
                        try {
                            ApkUtil.installApk(appContext, Constant.AUTHORITIES, apk);
                        } catch (RuntimeException e) {
                            if (listener != null) {
                                listener.error(e);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                log("download failed: " + e);
                if (listener != null) {
                    mainHandler.post(() -> listener.error(e));
                }
            }
        }, "AppUpdate-download").start();
    }

    private void fetch(String url, File apk, OnDownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            final int max = (int) body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = max > 0 ? (int) (done * 100 / max) : 0;
                    if (percent != lastPercent && listener != null) {
                        lastPercent = percent;
                        final int progress = (int) done;
                        mainHandler.post(() -> listener.downloading(max, progress));
                    }
                }
            }
        }
    }

    private File defaultDir() {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    private void log(String message) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, message);
        }
    }
}
