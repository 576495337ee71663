// Stand-in for XQRCode's QRCodeAnalyzeUtils (not served): holds the callback that a picture's analysis answers.
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

public class QRCodeAnalyzeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
