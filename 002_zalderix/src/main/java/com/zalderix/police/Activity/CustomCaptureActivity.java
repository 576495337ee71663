/*
 * Extends the XQRCode capture screen with its own layout, a torch toggle and a photo-album picker,
 * then routes each decoded text. URLs on APP_LINK_HOST that contain "xpage" go to openAppLink,
 * other http(s) text opens an in-app web page, and anything else is returned to the caller under
 * "codedContent" with RESULT_OK. A picture picked from the album comes back with request code 10,
 * is decoded from its file path, and is always returned the same way, without the link routing.
 * The start overloads launch the screen for a result, and two of them also pass a theme extra.
 * mIsOpen is the torch state; onCameraInitSuccess seeds it and the torch button flips it.
 */
package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.ui.CaptureActivity;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.xuexiang.xui.R;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.PathUtils;

/**
 * 自定义扫码界面
 *
 */
public class CustomCaptureActivity extends CaptureActivity implements View.OnClickListener {

    /**
     * 扫码主题
     */
    public static final String KEY_CAPTURE_THEME = "com.zalderix.police.KEY_CAPTURE_THEME";

    /**
     * 闪光灯调节器
     */
    private LinearLayout flashLightLayout;
    /**
     * Clicking this view opens the system image picker so a QR picture can be decoded instead of a
     * camera frame.
     */
    private View albumLayout;
    private AppCompatImageView flashLightIv;
    private TextView flashLightTv;
    /**
     * Local copy of the torch state. It is read from XQRCode once the camera is ready, and after
     * that it is flipped by switchFlashLight.
     */
    private boolean mIsOpen;//是否开启闪光灯
    /**
     * A scanned http(s) URL counts as an app link only if its host equals this value and the text
     * contains "xpage".
     */
    public static final String APP_LINK_HOST = "applink.example";
    /**
     * Custom intent action fired by openAppLink; the scanned URL travels as the intent data.
     */
    public static final String APP_LINK_ACTION = "com.zalderix.police.applink";
    /**
     * 启动
     * @param fragment
     * @param requestCode
     * @param theme       扫码界面主题风格
     */
    public static void start(final Fragment fragment, final int requestCode, int theme) {
        // The theme goes under KEY_CAPTURE_THEME, and requestCode comes back in the fragment's
        // onActivityResult.
        Intent intent = new Intent(fragment.getContext(), CustomCaptureActivity.class);
        intent.putExtra(KEY_CAPTURE_THEME, theme);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动
     * @param activity
     * @param requestCode
     * @param theme       扫码界面主题风格
     */
    public static void start(final Activity activity, final int requestCode, int theme) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        intent.putExtra(KEY_CAPTURE_THEME, theme);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动
     * @param fragment
     * @param requestCode
     */
    public static void start(final Fragment fragment, final int requestCode) {
        // Same launch as above, but without a theme extra.
        Intent intent = new Intent(fragment.getContext(), CustomCaptureActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动
     * @param activity
     * @param requestCode
     */
    public static void start(final Activity activity, final int requestCode) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void beforeCapture() {
        // Runs before capture starts. It styles the status bar, makes the title bar's back button
        // finish, and attaches this class as click listener to the torch and album views.
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        ((TitleBar) findViewById(R.id.titlebar)).setLeftClickListener(view -> finish());
        flashLightLayout = findViewById(com.zalderix.police.R.id.flashLightLayout);
        albumLayout=findViewById(com.zalderix.police.R.id.albumLayout);
        flashLightIv = findViewById(com.zalderix.police.R.id.flashLightIv);
        flashLightTv = findViewById(com.zalderix.police.R.id.flashLightTv);

        flashLightLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);

    }

    @Override
    protected int getCaptureLayoutId() {
        // The layout must contain flashLightLayout, albumLayout, flashLightIv, flashLightTv and
        // the XUI titlebar, because beforeCapture looks each of them up.
        return com.zalderix.police.R.layout.activity_custom_capture;
    }

    @Override
    protected void onCameraInitSuccess() {
        // The torch control is shown only after the camera is ready, and it starts from the
        // device's real torch state so the label matches.
        flashLightLayout.setVisibility(View.VISIBLE);
        mIsOpen = XQRCode.isFlashLightOpen();
        refreshFlashIcon();
    }

    @Override
    protected void onCameraInitFailed() {
        // If the camera failed, the torch control is hidden so it cannot be toggled.
        flashLightLayout.setVisibility(View.GONE);
    }

    /**
     * 刷新闪光灯按钮
     */
    private void refreshFlashIcon() {
        // Label and icon name the action the next tap will do: while the torch is on, they offer
        // to turn it off.
        if (mIsOpen) {
            flashLightTv.setText("关闭灯光");
            flashLightIv.setImageResource(com.zalderix.police.R.drawable.ic_flash_light_off);
        } else {
            flashLightIv.setImageResource(com.zalderix.police.R.drawable.ic_open);
            flashLightTv.setText("开启灯光");
        }
    }

    /**
     * 切换闪光灯
     */
    private void switchFlashLight() {
        // The state is flipped first and then applied. For example, false becomes true and the
        // call is switchFlashLight(true). A RuntimeException from the device shows a "flash not
        // supported" toast, and the icon is not refreshed.
        mIsOpen = !mIsOpen;
        try {
            XQRCode.switchFlashLight(mIsOpen);
            refreshFlashIcon();
        } catch (RuntimeException e) {
            e.printStackTrace();
            Xtoastutils.error("设备不支持闪光灯!");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zalderix.police.R.id.flashLightLayout) {
            switchFlashLight();
        } else if (id == com.zalderix.police.R.id.albumLayout) {
            Intent albumIntent = new Intent();
            albumIntent.setAction(Intent.ACTION_PICK);
            albumIntent.setType("image/*");
            // Request code 10 is the value onActivityResult matches to decode the picked image.
            startActivityForResult(albumIntent, 10);
        } else if (id == com.zalderix.police.R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
        if (isAppLink(result)) {
            openAppLink(this, result);
        } else if (isWeb(result)) {
            Utils.goWeb(CustomCaptureActivity.this, result, "测试");
        } else {
            // The result is written onto the intent that launched this screen and handed back as
            // the result data.
            Intent data = getIntent();
            data.putExtra("codedContent", result);
            setResult(RESULT_OK, data);
            finish();
        }
        finish();
    }
    /**
     * Three conditions must all hold: the parsed host is APP_LINK_HOST, the text starts with
     * "http", and the text contains "xpage".
     */
    private boolean isAppLink(String url) {
        Uri uri = Uri.parse(url);
        return uri != null && APP_LINK_HOST.equals(uri.getHost()) &&
                (url.startsWith("http") || url.startsWith("https")) && url.contains("xpage");
    }

    private boolean isWeb(String url) {
        // Any non-empty text beginning with "http" qualifies, which also covers "https".
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));

    }

    private void openAppLink(Context context, String url) {
        try {
            // Implicit intent with the custom action. If no installed app handles it,
            // startActivity throws and the toast says the app is not installed.
            Intent intent = new Intent(APP_LINK_ACTION);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Xtoastutils.error("您所打开的第三方App未安装！");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Decoding happens only for RESULT_OK with request code 10 and non-null data; a cancelled
        // pick leaves the scanner open.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        getAnalyzeQRCodeResult(selectedImage);
                    }
                    break;
            }
        }
    }


    /**
     * 解析二维码图片
     *
     * @param uri
     */
    private void getAnalyzeQRCodeResult(Uri uri) {
        // The content URI is turned into a file path before decoding. On success the text is
        // returned to the caller and the screen closes; on failure a long toast is shown and
        // scanning continues.
        XQRCode.analyzeQRCode(PathUtils.getFilePathByUri(this, uri), new QRCodeAnalyzeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Intent data = getIntent();
                data.putExtra("codedContent", result);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                Xtoastutils.toast("解析二维码失败", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    protected void onResume() {
        // Login status is checked again every time the screen returns to the foreground.
        super.onResume();
        // 权限检查
        Utils.checkIsloginUser(this);
    }
}
