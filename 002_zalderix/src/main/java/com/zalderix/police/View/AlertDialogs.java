package com.zalderix.police.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.InviteCerActivity;
import com.zalderix.posthouse.LoginActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * The app's small dialogs: certification prompts, logout/exit, picture source, pickers and the
 * web pages shown in a dialog. Each call shows one dialog on the screen given to the constructor.
 */
public class AlertDialogs {
    private static final String TITLE = "温馨提示";
    /** Height of a web page shown in a dialog, in dp, when the caller gives none. */
    private static final int WEB_HEIGHT = 420;

    private final Context context;

    public AlertDialogs(Context context) {
        this.context = context;
    }

    private AlertDialog.Builder builder() {
        return new AlertDialog.Builder(context).setTitle(TITLE);
    }

    /**
     * Tells a user who is not certified (requestCode 204 none yet, 205 under review, 206 refused)
     * that the function needs certification; for 204 and 206 it offers the certification page.
     */
    public void showCerDialog(int code, Context ctx) {
        AlertDialog.Builder builder = builder();
        switch (code) {
            case 204:
                builder.setMessage("您还未进行实名认证，认证通过后才能使用此功能")
                        .setPositiveButton("去认证", (dialog, which) -> openCertification(ctx, code))
                        .setNegativeButton("取消", null);
                break;
            case 205:
                builder.setMessage("您的认证正在审核中，请耐心等待")
                        .setPositiveButton("确定", null);
                break;
            case 206:
                builder.setMessage("您的认证未通过，请重新提交认证资料")
                        .setPositiveButton("重新认证", (dialog, which) -> openCertification(ctx, code))
                        .setNegativeButton("取消", null);
                break;
            default:
                builder.setMessage("请认证通过后再试")
                        .setPositiveButton("确定", null);
                break;
        }
        builder.show();
    }

    private static void openCertification(Context ctx, int code) {
        ctx.startActivity(new Intent(ctx, InviteCerActivity.class).putExtra("cerStatus", code));
    }

    /**
     * A plain notice with one button.
     */
    public void showCerDialog1(boolean cancelable, String msg) {
        builder().setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * Asks before leaving: with logout the account is signed out and the login screen opens,
     * otherwise the app closes. phone is the account shown.
     */
    public void changeUser(Activity activity, boolean logout, String phone) {
        Dialog dialog = new Dialog(activity, R.style.AddDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_exit, null, false);
        TextView tips1 = view.findViewById(R.id.tips1);
        TextView inputPhone = view.findViewById(R.id.inputPhone);
        TextView confirm = view.findViewById(logout ? R.id.login_bt : R.id.exitApp);
        TextView cancel = view.findViewById(logout ? R.id.cancel_bt : R.id.back);
        view.findViewById(R.id.restart).setVisibility(View.GONE);
        confirm.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
        tips1.setText(logout ? "确定退出当前账号吗？" : "确定退出软件吗？");
        String shown = phone != null && phone.length() >= 11
                ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        inputPhone.setText(TextUtils.isEmpty(shown) ? "" : "当前账号：" + shown);
        confirm.setText(logout ? "退出登录" : "退出软件");
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (logout) {
                Sputils.put("isLogin", false);
                ActivityCollector.finishAll();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
                activity.finishAffinity();
            }
        });
        dialog.setContentView(view);
        fullScreen(dialog);
        dialog.show();
    }

    private static void fullScreen(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Lets the user pick a police type; the choice is posted as POSTPOLICETYPE.
     */
    public void PoliceTypeDialog(Activity activity, List<String> policeTypes) {
        String[] items = policeTypes.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle("请选择警种")
                .setItems(items, (dialog, which) ->
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.POSTPOLICETYPE, items[which])))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Says the certification papers were sent; its button closes the screen. Empty title or
     * message take the default texts.
     */
    public void showAddDialog(Activity activity, String title, boolean cancelable, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? "提交成功" : title)
                .setMessage(TextUtils.isEmpty(msg) ? "您的认证资料已提交，请耐心等待审核" : msg)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * Offers to share the user's invitation (link and code saved by the invite screen).
     */
    public void showAlertAdDialg() {
        String codeUrl = Sputils.get("codeUrl", "");
        String inviteCode = Sputils.get("inviteCode", "");
        String appDetail = Sputils.get("appDetail", "");
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(appDetail)) {
            text.append(appDetail).append('\n');
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            text.append("邀请码：").append(inviteCode).append('\n');
        }
        text.append(codeUrl);
        String shareText = text.toString().trim();
        new AlertDialog.Builder(context)
                .setTitle("邀请好友")
                .setMessage(shareText)
                .setPositiveButton("分享", (dialog, which) -> {
                    Intent share = new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, shareText);
                    context.startActivity(Intent.createChooser(share, "分享"));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows the activity rules page.
     */
    public void ruleDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            Xtoastutils.info("暂无活动规则");
            return;
        }
        showWebDialog("活动规则", url, WEB_HEIGHT);
    }

    /**
     * Shows the new-year activity page (stored as SpConstant.NEWYEARURL), heightDp tall.
     */
    public void showNewYearDialog(int heightDp) {
        String url = Sputils.get(SpConstant.NEWYEARURL, "");
        if (TextUtils.isEmpty(url)) {
            Xtoastutils.info("活动暂未开始");
            return;
        }
        showWebDialog(null, url, heightDp);
    }

    private void showWebDialog(String title, String url, int heightDp) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        int height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        webView.loadUrl(url);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> webView.destroy())
                .show();
    }

    /**
     * Asks before emptying the app's caches; when done, handler gets message 0.
     */
    public void cleanHc(Handler handler) {
        builder().setMessage("确定清除缓存吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteContents(context.getCacheDir());
                    deleteContents(context.getExternalCacheDir());
                    Xtoastutils.success("清理完成");
                    handler.sendEmptyMessage(0);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * Asks the user to turn the app's notifications on; the settings page is started for
     * requestCode.
     */
    public void showGpsPopWindow(Activity activity, int requestCode) {
        builder().setMessage("检测到通知权限未开启，开启后才能及时收到检测结果，是否去开启？")
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivityForResult(intent, requestCode);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Says the queries are used up and offers the points mall or membership; phone, when given, is
     * shown as the service number.
     */
    public void showLimitDialog(Activity activity, String msg, String phone) {
        builder().setMessage(TextUtils.isEmpty(phone) ? msg : msg + "\n客服电话：" + phone)
                .setPositiveButton("开通会员", (dialog, which) -> SpConstant.jumpIntent(activity, SpConstant.JUMP_VIP))
                .setNegativeButton("积分商城", (dialog, which) -> SpConstant.jumpIntent(activity, SpConstant.JUMP_MALL))
                .setNeutralButton("取消", null)
                .show();
    }

    /**
     * Opens the native page a web page asks for (a SpConstant.JUMP_ target); a user who is not
     * certified gets the certification prompt instead. Called from the page's script thread.
     */
    public void intentJsPage(String path) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(() -> {
            int code = Sputils.get("requestCode", 0);
            if (code == 200) {
                SpConstant.jumpIntent(activity, path);
            } else {
                showCerDialog(code, activity);
            }
        });
    }

    /**
     * Tells a pre-registered user (level 6) to send the missing papers, and offers that page.
     */
    public void showPrePolice() {
        builder().setMessage("您当前为预注册用户，补充证件并审核通过后才能使用此功能")
                .setPositiveButton("补充证件", (dialog, which) -> context.startActivity(
                        new Intent(context, CertificationStep4Activity.class).putExtra("intentFlag", "prepolice")))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Tells the user the sign-in worked and what it brought.
     */
    public void showSignCompile(String amount, String reward, JSONObject json) {
        StringBuilder msg = new StringBuilder("签到成功！");
        if (!TextUtils.isEmpty(reward)) {
            msg.append("\n积分 +").append(reward);
        }
        if (!TextUtils.isEmpty(amount)) {
            msg.append("\n奖励：").append(amount);
        }
        new AlertDialog.Builder(context)
                .setTitle("签到")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Shows a QR code sent as Base64 picture data (with or without a "data:image/...;base64,"
     * head).
     */
    public void showBoxcode(String base64Image) {
        String data = base64Image.contains(",") ? base64Image.substring(base64Image.indexOf(',') + 1) : base64Image;
        Bitmap bitmap;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Xtoastutils.info("二维码获取失败，请稍后重试");
            return;
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setAdjustViewBounds(true);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(context)
                .setTitle("分享二维码")
                .setView(imageView)
                .setPositiveButton("关闭", null)
                .show();
    }

    /**
     * Asks where the new head picture comes from: camera (PHOTO) or album (SELECT_PHOTO).
     */
    public void changePhoto() {
        choosePicture(EventBusConfig.PHOTO, EventBusConfig.SELECT_PHOTO);
    }

    /**
     * Asks where the feedback picture comes from: camera (PHOTO2) or album (SELECT_PHOTO2).
     */
    public void changePhoto2() {
        choosePicture(EventBusConfig.PHOTO2, EventBusConfig.SELECT_PHOTO2);
    }

    /**
     * Tells that the base-station query needs the location, storage and phone-state permissions
     * and offers the app's settings page to grant them.
     */
    public void checkPer(Activity activity) {
        builder().setMessage("基站查询需要位置、存储和手机状态权限，请在设置中授予后再使用")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Tells a Huawei/Honor or Reno user that the system may not hand 5G (NR) cell data to apps.
     */
    public void huawei5GNotice(Context ctx) {
        new AlertDialog.Builder(ctx).setTitle(TITLE)
                .setMessage("当前机型的系统可能不向应用提供5G小区信息，5G基站数据可能缺失")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * The target-cell alarm: shows title and msg until the user closes it.
     */
    public static void overcheckalarmDialog(Activity activity, String title, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    private void choosePicture(EventBusConfig camera, EventBusConfig album) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) ->
                        EventBus.getDefault().post(new EventBusModel(which == 0 ? camera : album)))
                .setNegativeButton("取消", null)
                .show();
    }
}
