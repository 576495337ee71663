package com.zalderix.police.Fragment;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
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
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FragmentHome extends Fragment implements OnDownloadListener, OnButtonClickListener, View.OnClickListener {

    public Root root;
    private TextView tvSign;
    private Unbinder unbinder;

    /**
     * Starts as "festivalCode" and is changed only by the detect dialog's receive button.
     */
    private String queryType = "festivalCode";


    private void giftPostRequest(String giftUrl, BannerGbean bannerGbean,String checkFlag) {
        //1.创建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //2.创建Request
        Request request = new Request.Builder()
                .url(giftUrl)
                .get()
                .build();
        //3.创建Call对象
        Call call = okHttpClient.newCall(request);
        //4.入队
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.iTag("院校", "onFailure: " + e.toString());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String jsonData = response.body().string();
                    if (!TextUtils.isEmpty(jsonData)) {
                        JSONObject jsonlist = JSON.parseObject(jsonData);
                        if (jsonlist != null) {
                            Integer code = jsonlist.getInteger("code");
                            jsonlist.getString("msg");
                            // OkHttp delivers this callback on a background thread, so the dialog
                            // is built on the UI thread.
                            getActivity().runOnUiThread(() -> {
                                if (code != null) {
                                    // Only code 200 with data equal to 1 shows the popup. A null
                                    // or zero code, any other code, and any other data value all
                                    // do nothing.
                                    if (code != 0) {
                                        if (code == 200) {
                                            Integer data = jsonlist.getInteger("data");
                                            if (data != null) {
                                                if (data == 1) {
                                                    showaddialog(bannerGbean,checkFlag);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void postMenuClick(String menuName) {
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            JSONObject menuJson = new JSONObject();
            // The user id is the stored "openid"; source is always "YJZS".
            menuJson.put("userId", (String) Sputils.get("openid", ""));
            menuJson.put("moduleName", menuName);
            menuJson.put("source", "YJZS");
            List<String> menuList = Utils.commitDataEncode(getContext(), menuJson.toJSONString());
            FormBody.Builder mFromBodyBuilder = new FormBody.Builder();
            // The encoder returns two strings. Index 1 goes in field "a" and index 0 in field "b".
            // Line separators are stripped so each form value is sent as one line.
            mFromBodyBuilder.add("a", menuList.get(1).replaceAll(System.getProperty("line.separator"), ""));
            mFromBodyBuilder.add("b", menuList.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody fromBody  = mFromBodyBuilder.build();
            mOkHttpClient.newCall(
                    new Request.Builder()
                            .url(Constant.MENUCLICK)
                            .post(fromBody)
                            .build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        JSONObject json = JSON.parseObject(response.body().string());
                        // The reply uses the same two fields. "a" is decrypted with the public key
                        // to get the key bytes, and those bytes are passed to Aes.desEncrypt to
                        // read "b".
                        String aesStr = json.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String bmStr = json.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                        byte[] bm = Rsautils.decryptByPublicKey(aesStr);
                        String responseStr = Aes.desEncrypt(bmStr, bm).trim();
                        LogUtils.iTag("点击次数", responseStr);
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Only banner entries whose type is "popup" are handled. A popup with a showUrl is shown only
     * after the server check in giftPostRequest passes. Without a showUrl it is shown at once.
     */
    private void initinvitead() {
        String infoList = Sputils.get(SpConstant.bannerInfo, "");
        if (infoList != null && !TextUtils.isEmpty(infoList)) {
            List<BannerGbean> bannerGbeans = JSONArray.parseArray(infoList, BannerGbean.class);
            if (bannerGbeans.size() > 0) {
                for (BannerGbean gbean : bannerGbeans) {
                    String type = gbean.getType();
                    if (type.equals("popup")) {
                        String showUrl = gbean.getShowUrl();
                        String checkFlag = gbean.getCheckFlag().toString();
                        if (showUrl != null && !TextUtils.isEmpty(showUrl)) {
                            String phone = Sputils.get("phone", "");
                            String wxid = Sputils.get("openid", "");
                            // "?" is added only when showUrl has no query part yet. For example
                            // "page" becomes "page?wxid=W&phoneNum=P".
                            String ads = "?";
                            if (showUrl.contains("?")) {
                                ads = "";
                            }
                            String url = showUrl + ads + "wxid=" + wxid + "&phoneNum=" + phone;
                            giftPostRequest(url,gbean,checkFlag);
                        } else {
                            showaddialog(gbean,checkFlag);
                        }
                    }
                }
            }

        }
    }




    private void openMenu(String menuName, Context context) {

        List<MenuList> rootMenuList = root.getMenuList();

        // In this branch every plugin entry whose name matches is opened, whatever its
        // availability. Entries that are not plugins are ignored here.
        Boolean offlineLogin = Sputils.get("offlineLogin", true);

        if (offlineLogin) {

            if (rootMenuList.size() > 0) {

                for (MenuList menuList : rootMenuList) {

                    if (menuList.getKind().equals("chajian")) {

                        if (menuList.getName().equals(menuName)) {

                            Chajian chajian = new Chajian(menuList.getAvailable(), menuList.getName(), menuList.getShowName(), menuList.getActivityName(), menuList.getUrl(), menuList.getPluginName(), menuList.getPluginVer(), menuList.getApkurl(), menuList.getNotAvailableImg(),menuList.getEndTime());
                            FistViewUtils.openchajianList(chajian, context);
                        }
                    }
                }
            }
        } else {

            // Here entries with a null kind are skipped. Matching plugin entries are handled by
            // their availability: "1" opens the plugin and "2" starts the certification path. Any
            // other value does nothing.
            if (rootMenuList.size() > 0) {
                for (MenuList menuList : rootMenuList) {
                    if (menuList.getKind() != null) {
                        if (menuList.getKind().equals("chajian")) {

                            if (menuList.getName().equals(menuName)&& "1".equals(menuList.getAvailable())){
                                Chajian chajian = new Chajian(menuList.getAvailable(), menuList.getName(), menuList.getShowName(), menuList.getActivityName(), menuList.getUrl(), menuList.getPluginName(), menuList.getPluginVer(), menuList.getApkurl(), menuList.getNotAvailableImg(),menuList.getEndTime());

                                // A plugin is not opened while the voice floating service is
                                // running; a toast is shown instead.
                                if (!VoiceFloatingservices.Companion.isStart()) {
                                    FistViewUtils.openchajianList(chajian, context);
                                }else {
                                    Xtoastutils.info("语音对讲中，无法进行此操作");
                                }
                            }else if (menuList.getName().equals(menuName)&&"2".equals(menuList.getAvailable())){
                                // Level "6" only gets the dialog. Other levels restart login with
                                // the stored phone and set Utils.checkRZ, but only when a phone is
                                // stored.
                                String level1 = Sputils.get("level", "0");
                                if (level1.equals("6")){
                                    AlertDialogs alertDialogs = new AlertDialogs(context);
                                    alertDialogs.showPrePolice();
                                }else {
                                    String phone = Sputils.get("phone", "");
                                    if(!StringUtils.isEmpty(phone)){
                                        String  han = Utils.dataencode(context,phone,"","confirm");
                                        LoginUtils.startlogin(context,han,5);
                                        Utils.checkRZ = true;
                                    }
                                }
                            }
                        } else {
                            // Non-plugin entries open through openMenuList on a name match, with
                            // no availability check.
                            if (menuList.getName().equals(menuName)) {
                                FistViewUtils.openMenuList(getContext(), menuList);
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and the visible hint refresh the certificate status and post
        // REFRESHSERVEL. Only the visible-hint path also reports a "云警首页" menu click.
        checkCerStatus();
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkCerStatus();
            postMenuClick("云警首页");
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
        }
    }

    private void checkCerStatus() {
        String findRequestStatus = Sputils.get("requestStatus", "");
        // The stored requestStatus is encoded with the "confirm" mode before the register status
        // is requested.
        List<String> registerList = Utils.registerDataEncode(getActivity(), findRequestStatus, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), registerList);
    }


    private void checkStatus() {
        LoginUtils.receiveRequest(getContext(), "0");
    }


    private MyjzdataReceiver myjzdataReceiver;


    /**
     * Unbinds ButterKnife, drops the EventBus subscription and unregisters the receiver, so none
     * of them outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(myjzdataReceiver);
    }




    /**
     * The switch below matches by R.id. Any id bound here without a matching case falls to default
     * and does nothing.
     */
    @OnClick({2131297649, 2131297548, 2131298322, 2131296988, 2131297357})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inlayout:



                String WEB_TOOKEN = "?userId=" + (String) Sputils.get("openid", "") + "&user=" + (String) Sputils.get("name", "") + "&setType=05&functionType=03";

                // The "r" value lies in 100000–999999, so each open gives a different URL. For
                // example, a random 0.5 gives (0.5*9+1)*100000 = 550000.
                String WEB_URL = "https://app.example:8881/knowledge" + WEB_TOOKEN + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                LogUtils.eTag("留言版", "action OPEN_WEB_tooken :  " + "url= " + WEB_URL);

               // When App.isShow is set, QD_CANCEL is posted before the web page opens.
               if (App.isShow) {
                   EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
               }

                Utils.goWeb(getActivity(), Uri.parse(WEB_URL).toString(), "常见问题");


                break;
            case R.id.saoyisao:
                // Scanning is refused while offlineLogin is set, shown to the user as guest mode.
                if (Sputils.get("offlineLogin",false)) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    MainActivity.getInstance().qrscan(getActivity());
                }
                break;
            case R.id.newYearPack:
                AlertDialogs alertDialogs = new AlertDialogs(getContext());
                alertDialogs.showNewYearDialog(266);
                break;

            default:
                break;
        }
    }




    private void startUpdate(String url, int versionCode, String versionName, String fileKey, String updateLog, String md5, boolean constraint) {

        // The package is saved as a fixed name under a "YJZSAPP" folder in external storage.
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + "YJZSAPP" + File.separator;

        UpdateConfiguration Configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.mipmap.ic_dialog)
                //设置按钮的颜色
                .setDialogButtonColor(Color.parseColor("#7BAAFF"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置强制更新
                .setForcedUpgrade(constraint)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(getContext());
        manager.setApkName("ESFileExplorer.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置是否提示最新版本的toast
                .setShowNewerToast(true)
                .setConfiguration(Configuration)
                .setDownloadPath(path)
                .setApkVersionCode(versionCode)
                .setApkVersionName(versionName)
                .setApkSize(fileKey)
                .setApkDescription(updateLog)
                .setApkMD5(md5)
                .download();
    }

    private CustomProgressDialog dialog;

    @Override
    public void start() {
        Toast.makeText(MainActivity.getInstance(), "下载中...", Toast.LENGTH_LONG).show();
        dialog = new CustomProgressDialog(getActivity(), "下载中...", R.drawable.frame);
        // A transparent window background leaves only the dialog's own drawable visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);//设置进度条是否可以按退回键取消
        dialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
        dialog.show();
    }

    @Override
    public void downloading(int max, int progress) {
        // For example progress 512 of max 2048 gives 25%. If max is 0, Java float division gives
        // NaN (cast to 0) for progress 0, and Infinity (cast to Integer.MAX_VALUE) for progress
        // above 0.
        float v = ((float) progress / max) * 100;
        int num = (int) v;
        dialog.setContent("下载中..." + num + "%");
        LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----progress = " + progress + "----" + v);
    }

    /**
     * The progress dialog created in start() is dismissed by done, cancel and error alike.
     */
    @Override
    public void done(File apk) {
        dialog.dismiss();
        //APP下载完成,返回给你安装包的引用 File
    }

    @Override
    public void cancel() {
        //当用户在对话框点击取消按钮,或者在通知栏手动关闭通知时回调
        dialog.dismiss();
    }

    @Override
    public void error(Exception e) {
        //更新的过程中发生了异常
        dialog.dismiss();
    }

    private Dialog dialogs;

    public void showaddialog(BannerGbean bannerGbean, String checkFlag) {
        // The ad popup and the detect dialog share the dialogs field. Any dialog still showing is
        // dismissed before the field is replaced.
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_ad, null, false);
        ImageView ivAlertAdClose = contentView.findViewById(R.id.iv_alert_ad_close);
        ImageView ivAlertAd = contentView.findViewById(R.id.ivAlertAd);
        CheckBox checkShow = contentView.findViewById(R.id.notShow);

        // A non-zero isAndroid flag treats linkUrl as an in-app jump target. Zero opens it as a
        // web page with the user parameters appended.
        boolean isAndriod = bannerGbean.getIsAndroid() != 0;
        String picUrl = bannerGbean.getPicUrl();
        String module_name = bannerGbean.getActivityName();
        String linkUrl = bannerGbean.getLinkUrl();

        Glide.with(ivAlertAd)
                .load(picUrl)
                .into(ivAlertAd);

        ivAlertAdClose.setOnClickListener(v -> dialogs.dismiss());

        ivAlertAd.setOnClickListener(v -> {
            // An activity id of 0 means there is no click to count.
            int id = bannerGbean.getActivityId();

            //活动点击次数监测
            if (id != 0) {
                Utils utils = new Utils();
                utils.collectClick("2", id);
            }

            // requestCode is read at tap time, not when the popup was built.
            int requestCode = Sputils.get("requestCode", 0);

            // checkFlag "0" navigates straight away. "1" navigates only when requestCode is 200,
            // and 204, 205 or 206 show the certificate dialog instead. Any other flag or code just
            // closes the popup.
            if(checkFlag!=null&&checkFlag.equals("0")){
                String ads = "?";
                if (isAndriod){
                    if (linkUrl.isEmpty()){
                        Xtoastutils.info("参数异常，请稍后重试");
                        // Returning here skips the dismiss below, so the popup stays open after
                        // the toast.
                        return;
                    }
                    SpConstant.jumpIntent(getActivity(),linkUrl);
                }else {
                    String phone = Sputils.get("phone", "");
                    String wxid = Sputils.get("openid", "");
                    if (linkUrl.contains("?")) {
                        ads = "";
                    }
                    // "r" is the same 100000–999999 random suffix used for the help page URL.
                    String webUrl = linkUrl + ads + "wxid=" + wxid + "&phoneNum=" + phone + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                    Utils.goWeb(getContext(),webUrl,module_name);
                }

            }else if(checkFlag!=null&&checkFlag.equals("1")){
                if (requestCode == 204) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 205) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 206) {
                    new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
                } else if (requestCode == 200) {
                    if (isAndriod){
                        if (linkUrl.isEmpty()){
                            Xtoastutils.info("参数异常，请稍后重试");
                            return;
                        }
                        SpConstant.jumpIntent(getActivity(),linkUrl);
                    }else {
                        String phone = Sputils.get("phone", "");
                        String wxid = Sputils.get("openid", "");
                        String ads1 = "?";
                        if (linkUrl.contains("?")) {
                            ads1 = "";
                        }
                        String webUrl = linkUrl + ads1 + "wxid=" + wxid + "&phoneNum=" + phone + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                        Utils.goWeb(getContext(),webUrl,module_name);
                    }
                }
            }


            dialogs.dismiss();
        });

        checkShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each change of the box is stored through LoginUtils.getNotShow. The map it returns
            // is keyed by the stored phone and is only logged here.
            Map notShow = LoginUtils.getNotShow(true, isChecked);
            String phone = Sputils.get("phone", "");
            LogUtils.iTag("弹窗boolean", "showADDialog: " + (notShow.containsKey(phone) && (boolean) notShow.get(phone)) + notShow);
        });

        dialogs.setContentView(contentView);
        dialogs.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogs.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogs.getWindow().setAttributes(attributes);

        // Back and outside taps are ignored. The popup closes only through the close icon or a tap
        // on the image.
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }



    private void getWeather(String location) {
        QWeather.getWeatherNow(getActivity(), location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable e) {
                LogUtils.eTag("WeatherNowBean", "getWeather onError: " + e);
            }

            @Override
            public void onSuccess(WeatherNowBean weatherBean) {
                LogUtils.eTag("WeatherNowBean", "getWeather onSuccess: " + new Gson().toJson(weatherBean));
                String text = weatherBean.getNow().getText();
                String temp = weatherBean.getNow().getTemp();
                String windDir = weatherBean.getNow().getWindDir();
                String humidity = weatherBean.getNow().getHumidity();
                // The weather text is written only when tvSign exists; otherwise the result is
                // only logged.
                if (tvSign != null) {
                    String wealData = "天气  " + text + "   温度   " + temp + " ℃  风向  " + windDir + "   相对湿度  " + humidity;
                    tvSign.setText(wealData);
                    tvSign.setTextColor(getResources().getColor(R.color.white));
                }

                //先判断API是否请求成功
                if (!Code.OK.getCode().equalsIgnoreCase(String.valueOf(weatherBean.getCode()))) {
                    //在此查看返回数据失败的原因
                    Code code = Code.toEnum(String.valueOf(weatherBean.getCode()));
                    LogUtils.eTag("WeatherNowBean", "failed code: " + code);
                }
            }
        });
    }

    private void showDetectDialog() {
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);
        // isDetect stays true while this dialog is open. Both the close icon and the receive
        // button reset it to false.
        Sputils.put("isDetect", true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_detect_ad, null, false);
        ImageView ivAlertAdClose = contentView.findViewById(R.id.iv_alert_ad_close);
        ImageView ivAlertAd = contentView.findViewById(R.id.ivAlertAd);
        ImageView ivReceive = contentView.findViewById(R.id.receive);
        ivAlertAdClose.setOnClickListener(v -> {
            Sputils.put("isDetect", false);
            dialogs.dismiss();
        });

        ivReceive.setOnClickListener(v -> {
            int requestCode = Sputils.get("requestCode", 0);
            if (requestCode == 204) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 205) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 206) {
                new AlertDialogs(getActivity()).showCerDialog(requestCode, getContext());
            } else if (requestCode == 200) {
                // On a 200 code the query type changes from its "festivalCode" default to
                // "festival". It keeps that value for later calls.
                queryType = "festival";
                queryDetect(queryType);
            }

            Sputils.put("isDetect", false);
            dialogs.dismiss();
        });

        dialogs.setContentView(contentView);
        dialogs.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogs.getWindow().getAttributes();
        //相应宽高
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogs.getWindow().setAttributes(attributes);

        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
    }
}
