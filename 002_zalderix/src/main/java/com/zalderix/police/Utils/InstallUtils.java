/*
 * Starts installation of an APK file, and copies the running app's own installed APK into a given
 * directory. installApk picks the URI scheme by API level: a FileProvider content URI from API 24
 * and a plain file URI below that. On API 26 and up it first checks the unknown-sources install
 * permission and, if that is missing, opens the setting instead of installing. copyApk finds the
 * app's own APK path through getApkPath and streams that file into old.apk.
 */
package com.zalderix.police.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class InstallUtils {

    public static void installApk(Activity context, File file) {
        // A missing file ends the call with no install and no feedback.
        if (!file.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer runs as its own task, and the read grant lets it open the content URI set
        // below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        /**
         * getUriForFile 的第二个参数须与 FileProvider 的 authorities 一致
         */
        if (Build.VERSION.SDK_INT >= 24) {
            /**
             * 7.0以上使用新安装方式
             */
            if(Build.VERSION.SDK_INT>=26 ) {
                // Without the permission, this opens the settings screen and returns. The caller
                // has to call installApk again once the user allows it.
                if (!isHasInstallPermissionWithO(context)) {
                    startInstallPermissionSettingActivity(context);
                    return;
                }

                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }else {
                Uri contentUri = FileProvider.getUriForFile(
                        context, context.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
        } else {
            /**
             * 7.0以下使用旧版安装方式
             */
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 在8.0以上手机，如果设置里没给未知应用安装权限，我们的应用启动Activity去设置里开启这个设置项
     */
    // 是否有安装未知来源应用权限
    @TargetApi(Build.VERSION_CODES.O)
    private static boolean isHasInstallPermissionWithO(Context context) {
        // A null context counts as having no permission.
        if (context == null) {
            return false;
        }
        return  context.getPackageManager().canRequestPackageInstalls();
    }
    //开启安装未知来源应用权限界面
    @TargetApi(Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        //注意这个是8.0新API
        ((Activity)context). startActivityForResult(intent, 200);
    }


    public static boolean copyApk(Context context, String path) {
        String oldApkPath = getApkPath(context);
        // When the path lookup failed, the method returns false without creating the directory.
        if (oldApkPath != null) {
            File sourceFile = new File(oldApkPath);
            File outputDirectory = new File(path);
            if (!outputDirectory.exists()) {
                outputDirectory.mkdirs();
            }
            // The fixed name means each copy overwrites the previous old.apk.
            File outputFile = new File(outputDirectory, "old.apk");

            try (FileInputStream inputStream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                // Copies in 1024-byte chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                Log.e("asdssadwae", "APK copied to: " + outputFile.getAbsolutePath());
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static String getApkPath(Context context) {
        String apkPath = null;
        try{
            // sourceDir is the path of the installed APK of this same package.
            apkPath = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.sourceDir;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return apkPath;
    }

}
