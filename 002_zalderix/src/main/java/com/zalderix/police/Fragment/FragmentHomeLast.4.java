package com.zalderix.police.fragment;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.SharePreUtil;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.InstallUtils;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.police.mine.messagecenter.MessageCenterPage;
import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment. It also serves as the update dialog's button listener and the download
 * listener, so one instance owns the progress dialog and the patch state.
 */
public class FragmentHomeLast extends Fragment implements OnDownloadListener , OnButtonClickListener, View.OnClickListener {


    @BindView(R.id.inlayout)
    LinearLayout inlayout;
    @BindView(R.id.newYearPack)
    DragFloatActionButton newYearPack;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    private CustomProgressDialog dialog;
    private Dialog dialogs;
    private Unbinder unbinder;
    private MyjzdataReceiver myjzdataReceiver;
    private String md5 = "";
    /**
     * Set by startUpdate and read in done, so done acts on the url of the last update started on
     * this fragment.
     */
    private boolean isJump = true;

    /**
     * GET with the stored token; the popup is shown only if the server allows it for this banner.
     */
    private void giftPostRequest(String url, BannerGbean gbean, String checkFlag) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(url)
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.iTag("院校", "onFailure: " + e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String resdata = response.body().string();
                    LogUtils.d("popbanner", "3" + resdata);
                    if (TextUtils.isEmpty(resdata)) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(resdata);
                    if (object==null){
                        return;
                    }
                    Integer code = object.getInteger("code");
                    object.getString("msg");
                    // The callback runs on an OkHttp worker thread, so the dialog is posted to the
                    // UI thread. If getActivity() is null by then, the catch absorbs the exception
                    // and nothing is shown.
                    getActivity().runOnUiThread(() -> {
                        // Only code 200 with data equal to 1 shows the popup. A null or 0 code,
                        // any other code, or any other data leaves it hidden.
                        if (code == null || code == 0) {
                            return;
                        }
                        if (code == 200) {
                            Integer code1 = object.getInteger("data");
                            if (code1 != null && code1 == 1) {
                                showaddialog(gbean, checkFlag);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * 发送post请求
     *
     * @param menuName
     */
    private void postMenuClick(String menuName) {
        // Sends the usage report asynchronously; any exception while building or sending the
        // request is dropped.
        try {
            OkHttpClient client = new OkHttpClient();
            //构建请求体，
            JSONObject jsonObject = new JSONObject();
            LogUtils.e("使用模块", menuName);
            jsonObject.put("userId", Sputils.get("openid", ""));
            jsonObject.put("moduleName", menuName);
            jsonObject.put("source", "YJZS");
            List<String> list = Utils.commitDataEncode(getContext(), jsonObject.toJSONString());
            FormBody.Builder requestBody = new FormBody.Builder();
            //多个键值对
            requestBody.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));
            requestBody.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody build = requestBody.build();
            Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(Constant.MENUCLICK).post(build).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response)  {
                    try {
                        JSONObject jsondata = JSON.parseObject(response.body().string());
                        // Field a holds the key. It goes through Rsautils.decryptByPublicKey and
                        // is then used with Aes.desEncrypt to turn field b into readable text. The
                        // result is only logged, and every failure is dropped.
                        String aeskey = jsondata.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String data = jsondata.getString("b");
                        String decryptdata = Aes.desEncrypt(data.trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(aeskey));
                        LogUtils.iTag("点击次数", decryptdata.trim());

                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Reads the banner list saved under SpConstant.bannerInfo; nothing happens when it is empty.
     */
    private void initinvitead() {
        String bannerdetail = Sputils.get(SpConstant.bannerInfo, "");
        LogUtils.d("popbanner", "0");
        if (bannerdetail == null || TextUtils.isEmpty(bannerdetail)) {
            return;
        }
        List<BannerGbean> bannerGbeans = JSONArray.parseArray(bannerdetail, BannerGbean.class);
        // Each popup banner is handled on its own. One with a showUrl waits for the server to
        // allow it, and one without shows at once.
        for (BannerGbean banenrdata : bannerGbeans) {
            if (banenrdata.getType().equals("popup")) {
                String gotoUrl = banenrdata.getShowUrl();
                String checkFlag = banenrdata.getCheckFlag().toString();
                if (gotoUrl != null && !TextUtils.isEmpty(gotoUrl)) {
                    String phonenumber = Sputils.get("phone", "");
                    String openId = Sputils.get("openid", "");
                    // The query starts with "?" only when the url has none yet. Example: a showUrl
                    // of "/check" becomes "/check?wxid=ID&phoneNum=PHONE".
                    String linkString = "?";//拼接连接号
                    boolean contains = gotoUrl.contains("?");
                    if (contains) {
                        linkString = "";
                    }
                    String url = gotoUrl + linkString + "wxid=" + openId + "&phoneNum=" + phonenumber;
                    LogUtils.d("popbanner", "1");
                    giftPostRequest(url, banenrdata, checkFlag);
                } else {
                    LogUtils.d("popbanner", "2");
                    showaddialog(banenrdata, checkFlag);
                }

            }
        }
    }

    private String finalresult;
    public Root root;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes message center data every time the fragment resumes.
        Constant.getmessagecenterhomeinfo();
    }

    /**
     * @param userVisibleHint:true     显示 false 不显示
     */
    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // Each time the fragment becomes visible, it reports a visit to the home module and posts
        // REFRESHSERVEL.
        if (userVisibleHint) {
            postMenuClick("云警首页");
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
        }
    }

    private void checkCerStatus() {
        String registerStatus = Sputils.get("requestStatus", "");
        List<String> result = Utils.registerDataEncode(getActivity(), registerStatus, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), result);
    }

    private void checkStatus() {
        String status = "0";
        LoginUtils.receiveRequest(getContext(), status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // unregisterReceiver throws IllegalArgumentException if myjzdataReceiver was not
        // registered on this activity. Registration must therefore happen before the view can be
        // destroyed.
        getActivity().unregisterReceiver(myjzdataReceiver);
    }

    private void openMenu(String name, Context context) {
        // root is filled lazily from the stored offline result when nothing has set it.
        if (root == null) {
            finalresult = Sputils.get("finalresult_offline", "");
            root = JSON.parseObject(finalresult, new TypeReference<Root>() {
            });
        }
        LogUtils.e("openMenuroot", JSON.toJSONString(root));
        List<MenuList> menuLists = root.getMenuList();
        boolean aBooleanoffline = Sputils.get("offlineLogin", true);
        // A missing offlineLogin flag counts as offline here, while the scan handler treats it as
        // online. Offline entries are matched by getName, online ones by getShowName.
        if (aBooleanoffline) {
            // The stored offline result is parsed again on every offline call. menuLists still
            // refers to the list read before this reparse.
            finalresult = Sputils.get("finalresult_offline", "" + name);
            root = JSON.parseObject(finalresult, new TypeReference<Root>() {
            });
            if (root.getMenuList().size() > 0) {
                for (MenuList menudata : menuLists) {
                    if (menudata.getName().equals(name)) {
                        FistViewUtils.openchajianList(new Chajian(menudata.getAvailable(), menudata.getName(), menudata.getShowName(), menudata.getActivityName(), menudata.getUrl(), menudata.getPluginName(), menudata.getPluginVer(), menudata.getApkurl(), menudata.getNotAvailableImg(), menudata.getEndTime()), context);
                    }
                }
            }
        } else {
            // The four built-in pages are matched by display name and opened directly; any other
            // name is looked up in the menu list.
            int pos = -1;
            switch (name) {
                case "消息中心":
                    pos = 0;
                    break;
                case "问题反馈":
                    pos = 1;
                    break;
                case "签到中心":
                    pos = 2;
                    break;
                case "云警家园":
                    pos = 3;
                    break;
                default:
                    break;
            }
            if (pos == 0) {
                context.startActivity(new Intent(context, MessageCenterPage.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return;
            }
            if (pos == 1) {
                context.startActivity(new Intent(context, QuestionfeedbackHome.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (pos == 2) {
                String points = Sputils.get("integral", "");
                context.startActivity(new Intent(context, PointsnewCenterActivity.class).putExtra("points", points).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (pos == 3) {
                Utils.gotozonecenter(context, null, false);
            } else {
                if (menuLists.size() > 0) {
                    for (MenuList data : menuLists) {
                        // Entries without a kind are skipped. Plugin entries open only when
                        // available is "1". A value of "2" shows a dialog for level "6"; otherwise
                        // it starts login with the stored phone, if one exists, and sets
                        // Utils.checkRZ.
                        if (data.getKind() != null) {
                            if (data.getKind().equals("chajian")) {
                                if (data.getShowName().equals(name)) {
                                    if ("1".equals(data.getAvailable())) {
                                        FistViewUtils.openchajianList(new Chajian(data.getAvailable(), data.getName(), data.getShowName(), data.getActivityName(), data.getUrl(), data.getPluginName(), data.getPluginVer(), data.getApkurl(), data.getNotAvailableImg(), data.getEndTime()), context);
                                    } else if ("2".equals(data.getAvailable())) {
                                        String s = Sputils.get("level", "0");
                                        if (s.equals("6")) {
                                            new AlertDialogs(context).showPrePolice();
                                        } else {
                                            String muProofPhone = Sputils.get("phone", "");
                                            if (!StringUtils.isEmpty(muProofPhone)) {
                                                List<String> registerData = Utils.dataencode(context, muProofPhone, "", "confirm");
                                                LoginUtils.startlogin(context, registerData, 5);
                                                Utils.checkRZ = true;
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (data.getShowName().equals(name)) {
                                    FistViewUtils.openMenuList(getContext(), data);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.saoyisao, R.id.inlayout,R.id.newYearPack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newYearPack:
                new AlertDialogs(getContext()).showNewYearDialog(266);
                break;
            case R.id.saoyisao:
                // Scanning is refused while logged in offline or while getGoRenZheng() returns 1.
                if (Sputils.get("offlineLogin", false) ||
                        App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                    return;
                }
                RxPermissions rxPermission = new RxPermissions(requireActivity());
                boolean granted = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean granted1 = rxPermission.isGranted(Manifest.permission.CAMERA);
                boolean granted2 = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // Only storage and camera are checked, but the request below asks for
                            // five permissions. The explanation dialog appears first whenever any
                            // of the three checked permissions is missing.
                            if (!granted || !granted1 || !granted2) {
                                GlobalFun.INSTANCE.description(requireActivity(), R.raw.scan,
                                        "我已知晓", "扫一扫功能需要您授予相机和存储权限，以上权限用来拍摄二维码和读取本地图片二维码使用！",
                                        new Function0<Unit>() {
                                            public Unit invoke() {
                                                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                                                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA)
                                                        .subscribe(b -> {
                                                            if (b) {
                                                                MainActivity.getInstance().qrscan(getActivity());
                                                            } else {
                                                                GlobalFun.INSTANCE.Toast("请赋予相机和存储权限后再使用");
                                                            }
                                                        });
                                                return null;
                                            }
                                        }, new Function0<Unit>() {
                                            public Unit invoke() {
                                                GlobalFun.INSTANCE.Toast("请赋予相机和存储权限后再使用");
                                                return null;
                                            }
                                        });
                            }else{
                                MainActivity.getInstance().qrscan(getActivity());
                            }
                break;
            case R.id.inlayout:
                startActivity(new Intent(getActivity(), UseSearchPage.class));
                break;
        }
    }

    private void startUpdate(String url, int version, String shortapkversion, String apksize, String uplogs, String mMd5, boolean forceed) {
        // Unless the update is forced, a true flag stored with the version code as key suppresses
        // the prompt. For example, key "120" applies to version 120.
        if (!forceed) {
            Log.e("跳过版本", version + "-" + SharePreUtil.getBoolean(getActivity(), version + "", false));
            if (SharePreUtil.getBoolean(getActivity(), version + "", false)) {
                return;
            }
        }

        // A "patch" url delivers a diff package that is merged before installing
        isJump = !url.contains("patch");
        // Every download uses this fixed file name.
        String APK_Download = "ESFileExplorer.apk";
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(isJump)
                .setDialogImage(R.mipmap.ic_dialog)
                .setDialogButtonColor(Color.parseColor("#7BAAFF"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(forceed)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(getContext());
        int icon = App.appDetailInfo.getAppIcon();
        manager.setApkName(APK_Download)
                .setApkUrl(url)
                .setSmallIcon(icon)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(version)
                .setApkVersionName(shortapkversion)
                .setApkSize(apksize)
                .setApkDescription(uplogs)
                .setApkMD5(mMd5)
                .download();
    }

    @Override
    public void start() {
        Toast.makeText(MainActivity.getInstance(), "下载中...", Toast.LENGTH_LONG).show();
        // The progress dialog cannot be dismissed by the user; only done, cancel and error close
        // it.
        dialog = new CustomProgressDialog(getActivity(), "下载中...", R.drawable.frame);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void downloading(int max, int progress) {
        // Example: progress 512 of max 2048 gives 25%. With max 0 the float division yields NaN or
        // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        float per = ((float) progress / (float) max) * 100;
        // dialog is created in start, so this listener must not fire before start.
        dialog.setContent("下载中..." + (int) per + "%");
        LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----progress = " + progress + "----" + per);
    }

    @Override
    public void done(File apk) {
        try {
            if (apk != null) {
                String cachePath = App.getInstance().getApplicationContext().getCacheDir().getAbsolutePath();
                    // Only patch downloads are merged here; full packages go to the library's
                    // install page through setJumpInstallPage(true).
                    if (!isJump) {
                        String originPackage = cachePath + "/old.apk";
                        String mergedPackage = cachePath + "/hebing.apk";
                    if (InstallUtils.copyApk(getActivity(), cachePath)) {
                        // The merge takes cache/old.apk as the base and the downloaded file as the
                        // diff, and writes cache/hebing.apk. The same names are built from
                        // cachePath above and checked below, so all of them must stay in step.
                        GlobalFun.INSTANCE.mergePackage(originPackage,apk.getAbsolutePath(), mergedPackage, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean){
                                    String newmd5 =GlobalFun.INSTANCE.getMd5Checksum(cachePath+"/hebing.apk");
                                    // The merged file installs only when the merge reports success
                                    // and its MD5 equals md5. A failed merge does nothing here,
                                    // while an MD5 mismatch shows an install failure toast.
                                    if (newmd5.equals(md5)){

                                        Log.e("asdssadwae合并成功","合并成功");
                                        ApkUtil.installApk(getActivity(), com.azhon.appupdate.utils.Constant.AUTHORITIES, new File(mergedPackage));

                                    }else {
                                        Log.e("asdssadwae合并失败","MD5不一致");
                                        Xtoastutils.toast("安装失败");
                                    }

                                }
                                return null;
                            }
                        });
                    }

                }
            }

            // Dismissed for full and patch downloads alike, and also when apk is null.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Xtoastutils.toast("数据异常请稍后再试...");
        }

    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void error(Exception e) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showaddialog(BannerGbean banenrdata, String checkFlag) {
        LogUtils.d("popbanner", "4");
        // Checks the field dialogs, which is separate from the local dialog built below; only a
        // showing one is dismissed.
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        LogUtils.d("popbanner", "5");

        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_ad, null, false);
        ImageView iv_alert_close = view.findViewById(R.id.iv_alert_ad_close);
        ImageView iv_alert = view.findViewById(R.id.iv_alert_ad);
        CheckBox notShow = view.findViewById(R.id.notShow);
        // Any non-zero getIsAndroid counts as an Android banner.
        boolean androids = banenrdata.getIsAndroid() != 0;
        String picUrl = banenrdata.getPicUrl();
        String name = banenrdata.getActivityName();
        String adlinkurl = banenrdata.getLinkUrl();
        Glide.with(iv_alert).load(picUrl).into(iv_alert);
        iv_alert_close.setOnClickListener(v -> dialog.dismiss());
        iv_alert.setOnClickListener(v -> {
            dialog.dismiss();
            // Android banners open an in-app menu, others open their link
            if (androids) {
                openMenu(name, getContext());
            } else if (!TextUtils.isEmpty(adlinkurl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adlinkurl)));
            }
        });
        // Each check change is passed to LoginUtils.getNotShow. The returned map is keyed by phone
        // number, and its value here is only logged.
        notShow.setOnCheckedChangeListener((compoundButton, b) -> {
            Map<String, Boolean> notShow1 = LoginUtils.getNotShow(true, b);
            String phone = Sputils.get("phone", "");
            boolean aBoolean = notShow1.containsKey(phone) && notShow1.get(phone);
            LogUtils.iTag("弹窗boolean", "showADDialog: " + aBoolean + notShow1);
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        LogUtils.d("popbanner", "6");
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        // Full width and centered; the dialog closes only through the close button or a tap on the
        // image.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

}
