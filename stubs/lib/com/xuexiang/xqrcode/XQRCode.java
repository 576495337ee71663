// Stand-in for XQRCode's XQRCode (not served): keeps the flash light's on/off state; no QR decoder here, so a readable picture's text is the System property xqrcode.result.
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public class XQRCode {

    private static boolean sFlashLightOpen;

    public static boolean isFlashLightOpen() {
        return sFlashLightOpen;
    }

    public static void switchFlashLight(boolean open) {
        sFlashLightOpen = open;
    }

    /** Fails when the picture can't be read or no xqrcode.result is set. */
    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        String result = System.getProperty("xqrcode.result");
        if (bitmap == null || TextUtils.isEmpty(result)) {
            callback.onAnalyzeFailed();
        } else {
            callback.onAnalyzeSuccess(bitmap, result);
        }
    }
}
