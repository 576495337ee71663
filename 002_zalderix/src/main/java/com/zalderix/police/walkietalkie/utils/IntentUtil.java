/*
 * Builds an Intent that opens a local APK file for installation, or returns null when no file
 * exists at the given path; the file is exposed through a content Uri obtained from FileUtil.
 */
package com.zalderix.police.walkietalkie.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class IntentUtil {
    public static Intent getInstallAppIntent(Context context, String apkFile) {
        File file = new File(apkFile);
        if (!file.exists()) {
            return null;
        }
        LogUtils.e("","====apkfile存在===");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The Uri comes from FileUtil rather than a plain file Uri, and it is logged before use.
        Uri contentUri = FileUtil.getUriForFile(context,file) ;
        LogUtils.e("","====contentUri="+contentUri.toString());
        // NEW_TASK lets the Intent be started from a non-Activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The package-archive MIME type routes the Intent to the system package installer.
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        return intent;
    }
}
