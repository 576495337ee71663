// Stand-in for XQRCode's CaptureActivity (not served): shows the subclass's layout with a stand-in camera that is always ready; the scanned text is the System property xqrcode.result, handed on once when set.
package com.xuexiang.xqrcode.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {

    private boolean mScanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getCaptureLayoutId());
        beforeCapture();
        onCameraInitSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String result = System.getProperty("xqrcode.result");
        if (!mScanned && !TextUtils.isEmpty(result)) {
            mScanned = true;
            handleAnalyzeSuccess(null, result);
        }
    }

    protected abstract int getCaptureLayoutId();

    protected abstract void beforeCapture();

    protected abstract void onCameraInitSuccess();

    protected abstract void onCameraInitFailed();

    protected abstract void handleAnalyzeSuccess(Bitmap bitmap, String result);
}
