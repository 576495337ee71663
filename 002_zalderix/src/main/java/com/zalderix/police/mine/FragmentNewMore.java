/*
 * Builds the account tab. It inflates the layout, binds views with ButterKnife, and shows guest,
 * certification, membership, sign-in, points and wallet state, read mostly from Sputils
 * preferences and the App flags. OkHttp and PointsNetworkutil callbacks run off the main thread
 * and reach the views in one of two ways: through getActivity().runOnUiThread, or as EventBus
 * events that onEventMainThread handles on the main thread. The fragment registers with EventBus
 * in onCreateView and unregisters in onDestroyView. The certificateCode field, loaded from the
 * stored "requestCode" or set by a GETCERFICATIONSTATUS event, picks the status badge, decides
 * whether points are shown, and decides whether a tap opens a page or a certification dialog.
 */
package com.zalderix.police.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.Activity.pointsmall.BasePointsNetworkinterface;
import com.zalderix.police.Activity.pointsmall.PointsNetworkutil;
import com.zalderix.police.Adapter.SignRecyAdapter;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileProvider;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walletpage.ui.ContactUsActivity;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class FragmentNewMore extends Fragment {

    private SignRecyAdapter signRecyAdapter;
    //拍照权限
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x00000012;

    /**
     * Passed to ImagePicker.start together with getActivity(), so the picked image comes back to
     * the host activity's result handler under this code, not to this fragment.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 123;
    /**
     * Today's sign-in entry from the last SIGNINFO event that carried a non-empty data array. It
     * is static, so other code can read it without a reference to this fragment. It stays null
     * until such an event arrives, and each later one replaces it.
     */
    public static JSONObject signjsonbean;
    private static final int REQUEST_IMAGE_CAPTURE = 0x00000463;
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.showname)
    TextView showname;
    @BindView(R.id.zhaq)
    SuperTextView zhaq;
    @BindView(R.id.szzx)
    SuperTextView szzx;
    @BindView(R.id.tcrj)
    SuperTextView tcrj;
    @BindView(R.id.cjwt)
    SuperTextView cjwt;
    @BindView(R.id.user_wallet)
    SuperTextView userMoney;
    @BindView(R.id.myorder)
    SuperTextView myorder;
    @BindView(R.id.jfsc)
    SuperTextView jfsc;
    @BindView(R.id.about)
    SuperTextView about;
    @BindView(R.id.addressmg)
    SuperTextView addressmg;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Shown only for an online user when App.isPAY is set; setOffLine and the non-PAY branch of
     * setUserInfo hide it.
     */
    @BindView(R.id.layout1)
    LinearLayout sharelayout;

    //选择图片
    private ArrayList<String> mImagePaths;
    @BindView(R.id.getPhoto)
    RadiusImageView getPhoto;

    /**
     * Despite its name, this shows the masked phone number that setUserInfo writes; it is hidden
     * whenever the number is shorter than 11 characters.
     */
    @BindView(R.id.tv_in_days)
    TextView daysIn;
    @BindView(R.id.invite)
    SuperTextView invite;
    @BindView(R.id.invite_pro)
    SuperTextView invitePro;
    @BindView(R.id.userzone)
    SuperTextView userzone;
    @BindView(R.id.statusShape)
    TextView statusShape;

    @BindView(R.id.statusShapeTips)
    TextView statusShapeTips;
    @BindView(R.id.yjzx)
    SuperTextView yjzx;
    /**
     * Taken from GlobalFun in onCreateView and used only to upload a newly selected avatar in the
     * SELECT_PHOTO_tx event.
     */
    private TalkViewModel talkViewModel;

    @BindView(R.id.preInfo)
    SuperTextView preInfo;

    @BindView(R.id.signLayout)
    LinearLayout signLayout;
    @BindView(R.id.uerInfoLayout)
    LinearLayout uerInfoLayout;
    @BindView(R.id.vipImageType)
    ImageView vipImageType;

    @BindView(R.id.tips4)
    TextView vipType;

    @BindView(R.id.proEndTime)
    TextView proEndTime;

    @BindView(R.id.releaseVip)
    LinearLayout releaseVip;

    @BindView(R.id.jumpVip)
    LinearLayout jumpVip;

    @BindView(R.id.signTv)
    TextView signTv;

    @BindView(R.id.signRecyLayout)
    ConstraintLayout signRecyLayout;

    @BindView(R.id.vipTipsLayout)
    ConstraintLayout vipTipsLayout;

    /**
     * Visible only when App.isyjzs is off, App.isPAY is on and App.isPOSTHOSE is off, because the
     * isPOSTHOSE check runs after the isPAY one and hides it again.
     */
    @BindView(R.id.point_pay_layout)
    ConstraintLayout pointPayLayout;

    //钱包信息
    @BindView(R.id.point_po)
    TextView point_in;
    /**
     * point_in, point_card and point_yue are filled only by getwallet's success path; lay1, lay2
     * and lay3 open the matching wallet web pages.
     */
    @BindView(R.id.point_card)
    TextView point_card;
    @BindView(R.id.point_yue)
    TextView point_yue;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;

    /**
     * Inflates the tab, binds the views, starts the history and sign-in requests and fetches the
     * shared TalkViewModel. The views bound here must exist before onViewCreated, which reads and
     * hides many of them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pagemine, group, false);
        // The Unbinder is kept so onDestroyView can release the bindings; after that the bound
        // fields are null, which is why some callbacks check a view for null before using it.
        unbinder = ButterKnife.bind(this, view);
        // Registration comes before getSignInfoQuest so that the SIGNINFO event that request posts
        // finds this subscriber.
        EventBus.getDefault().register(this);
        // With a zero delay, this still defers getHistoryList to a later message on the main
        // thread, so it runs after onCreateView has returned the view.
        new Handler().postDelayed(() -> {
            new Utils().getHistoryList(getContext());
        }, 0);
        // Also triggers getwallet when App.isPAY is set; the results arrive later, through
        // EventBus and runOnUiThread.
        getSignInfoQuest();
        talkViewModel = GlobalFun.INSTANCE.getTalkViewModel();
        return view;
    }

    //默认游客信息
    private void setOffLine() {
        // Guest layout: shows the name as a visitor, hides account security, the certification
        // badge, sharing, address, orders, wallet, invitations and every membership and payment
        // block. The exit row stays visible, so a guest can still log out.
        showname.setVisibility(View.VISIBLE);
        showname.setText("游客");
        zhaq.setVisibility(View.GONE);
        statusShape.setVisibility(View.GONE);
        statusShapeTips.setVisibility(View.GONE);
        sharelayout.setVisibility(View.GONE);
        addressmg.setVisibility(View.GONE);
        myorder.setVisibility(View.GONE);
        userMoney.setVisibility(View.GONE);
        tcrj.setVisibility(View.VISIBLE);
        invite.setVisibility(View.GONE);
        invitePro.setVisibility(View.GONE);

        signRecyLayout.setVisibility(View.GONE);
        vipTipsLayout.setVisibility(View.GONE);
        pointPayLayout.setVisibility(View.GONE);
    }

    /**
     * Chooses the layout for the app flags, then fills in user info, wires the click handlers and
     * starts observing the shared UserInfo. setUserInfo and setSuperTextViewClick both use bound
     * views, so they depend on onCreateView having bound them.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With App.isyjzs on, certificateCode is loaded from the stored "requestCode" before
        // setUserInfo runs, because setUserInfo picks its badge from that field. Otherwise the
        // field stays 0 until an event sets it.
        if (App.isyjzs) {
            pointPayLayout.setVisibility(View.GONE);
            certificateCode = Sputils.get("requestCode", 0);
            setVip();
        } else {
            signRecyLayout.setVisibility(View.GONE);
            vipTipsLayout.setVisibility(View.GONE);
            if (App.isPAY) {
                pointPayLayout.setVisibility(View.VISIBLE);
                setting.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
            }
            // This check runs after the isPAY one, so when both flags are on, the payment block
            // ends up hidden.
            if (App.isPOSTHOSE) {
                pointPayLayout.setVisibility(View.GONE);
            }
        }
        setUserInfo();

        isViewCreated = true;
        // Handlers are attached only after setUserInfo has set visibilities; several handlers read
        // certificateCode at tap time rather than capturing it now.
        setSuperTextViewClick();
        //用户信息变更
        GlobalViewModel.INSTANCE.getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                Log.e("333333aweqaMainAcddtivity", userInfo.getPtname() + " **onChanged*1*" + userInfo.getImagesrc());
                // The ObjectKey built from the update time becomes part of Glide's cache key, so a
                // new avatar saved under the same URL is loaded again instead of being served from
                // cache.
                Glide.with(getContext())
                        .load(userInfo.getImagesrc())
                        .placeholder(R.mipmap.icon_profile_default)
                        .signature(new ObjectKey(userInfo.getUpdatetime()))
                        .into(getPhoto);
                showname.setText(userInfo.getPtname());
            }
        });

        // Applied last, so for App.isPOSTHOSE these rows stay hidden even if setUserInfo or the
        // isPAY branch made some of them visible.
        if (App.isPOSTHOSE) {
            addressmg.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            invite.setVisibility(View.GONE);
            invitePro.setVisibility(View.GONE);
            userMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the membership badge from stored flags. Both memberships show the pro badge and the
     * pro end date. Neither hides the sign-in block and shows the join prompt. Exactly one shows
     * either the pro badge or the other badge with the upgrade link and that membership's end
     * date.
     */
    private void setVip() {
        // A stored "level" of "6" reveals the preInfo row, which opens CertificationStep4Activity
        // with the intentFlag extra "prepolice".
        if (Sputils.get("level", "").equals("6")) {
            preInfo.setVisibility(View.VISIBLE);
            preInfo.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), CertificationStep4Activity.class)
                        .putExtra("intentFlag", "prepolice"));
            });
        }

        Boolean isPro = Sputils.get(SpConstant.isPro, false);
        Boolean isJz = Sputils.get(SpConstant.isJzPro, false);
        String proTime = Sputils.get(SpConstant.proEndTime, "");
        String jzTime = Sputils.get(SpConstant.jzEndTime, "");

        // The non-short-circuit & unboxes both Booleans; the result is the same as && here, since
        // both values are read before the test.
        if (isPro & isJz) {
            signRecyLayout.setVisibility(View.VISIBLE);
            vipTipsLayout.setVisibility(View.GONE);
            vipImageType.setImageResource(R.mipmap.pro_vip);
            proEndTime.setBackgroundResource(R.mipmap.pro_viptextbg);
            releaseVip.setVisibility(View.GONE);
            setTime(proTime);
        } else if (!isPro && !isJz) {
            //正式会员和警工会都没开通就不展示签到
            signRecyLayout.setVisibility(View.GONE);
            vipTipsLayout.setVisibility(View.VISIBLE);
        } else {
            // Exactly one membership is active here. Only in this branch is the end-date text
            // colour set, with a different colour per membership.
            signRecyLayout.setVisibility(View.VISIBLE);
            vipTipsLayout.setVisibility(View.GONE);
            if (isPro) {
                vipImageType.setImageResource(R.mipmap.pro_vip);
                releaseVip.setVisibility(View.GONE);
                proEndTime.setBackgroundResource(R.mipmap.pro_viptextbg);
                proEndTime.setTextColor(getResources().getColor(R.color.protextcolor));
                setTime(proTime);
            } else if (isJz) {
                vipImageType.setImageResource(R.mipmap.yin_vip);
                releaseVip.setVisibility(View.VISIBLE);
                proEndTime.setBackgroundResource(R.mipmap.yin_viptextbg);
                proEndTime.setTextColor(getResources().getColor(R.color.viptextcolor));
                setTime(jzTime);
            }
        }
    }

    /**
     * Rewrites a "yyyy-MM-dd" string for display. parse reads only the leading date, so a value
     * followed by a time of day is cut to its date part, and single-digit months or days are
     * padded to two digits. An empty string leaves the label untouched, as does a parse failure,
     * which is only logged.
     */
    private void setTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dt = simpleDateFormat.parse(time);
                String endTime = simpleDateFormat.format(dt.getTime());
                proEndTime.setText("有效期至:" + endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void checkCerStatus() {
        String code = Sputils.get("requestStatus", "");//实名状态信息
        List<String> gs = Utils.registerDataEncode(getActivity(), code, null, "confirm");
        LoginUtils.getRegisterStatus(getActivity(), gs);
    }

    /**
     * Fills the header for the current login. Offline login, or an app detail asking for
     * certification (getGoRenZheng() == 1), gives the guest layout. Otherwise it shows the masked
     * phone, picks a certification badge from certificateCode and shows the warning-centre row.
     */
    private void setUserInfo() {
        daysIn.setVisibility(View.GONE);
        if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
            //离线登录就设置为游客信息
            setOffLine();
        } else {
            if (App.isPAY) {
                sharelayout.setVisibility(View.VISIBLE);
            } else {
                sharelayout.setVisibility(View.GONE);
            }
            //在线的情况下
            userPhone = GlobalFun.INSTANCE.getPhone();
            try {
                // Masking keeps the first three and last four characters: "13812345678" becomes
                // "138****5678". The length check keeps the substring calls within range.
                if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 10) {
                    daysIn.setVisibility(View.VISIBLE);
                    String startStr = userPhone.substring(0, 3);
                    String endStr = userPhone.substring(7);
                    String headerFormat = startStr + "****" + endStr;
                    daysIn.setText(headerFormat);
                }
                LogUtils.dTag("碎片3", "setUserInfo:onViewCreated " + certificateCode);
                // 204, 205 and 206 each show a badge with its own text and colour and remove the
                // arrow on the account-security row. The tip line appears for 204 and 206 but not
                // for 205.
                if (certificateCode == 204) {
                    statusShape.setVisibility(View.VISIBLE);
                    statusShapeTips.setVisibility(View.VISIBLE);
                    statusShape.setText("未认证");
                    statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dot_blue));
                    zhaq.setRightTvDrawableRight(null);
                } else if (certificateCode == 205) {
                    statusShape.setVisibility(View.VISIBLE);
                    statusShapeTips.setVisibility(View.GONE);
                    statusShape.setText("认证中");
                    statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_cer));
                    zhaq.setRightTvDrawableRight(null);
                } else if (certificateCode == 206) {
                    statusShape.setVisibility(View.VISIBLE);
                    statusShapeTips.setVisibility(View.VISIBLE);
                    statusShape.setText("认证失败");
                    statusShape.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red_cer));
                    zhaq.setRightTvDrawableRight(null);
                } else if (certificateCode != 200 && App.isyjzs) {
                    //非认证通过登录时
                    if (certificateCode == 201) {
                        // Among the other non-200 codes with App.isyjzs on, only 201 gives a
                        // message; the rest leave the badge as it was.
                        GlobalFun.INSTANCE.Toast("后台报错了，稍后重试");
                    }
                } else {
                    // Reached for code 200, or for any code when App.isyjzs is off. The badge is
                    // hidden and, for an online login, the points are fetched again.
                    statusShape.setVisibility(View.GONE);
                    statusShapeTips.setVisibility(View.GONE);
                    if (!Sputils.get("offlineLogin", false)) {
                        getcodenumber();
                        if (certificateCode != 200) {
                            // userName gets the masked form only for an 11-digit number starting
                            // with 1 and keeps the raw value otherwise. Any exception in this
                            // block is caught below, so the warning-centre settings after it still
                            // run.
                            if (isPhoneNumber(userPhone)) {
                                String startStr = userPhone.substring(0, 3);
                                String endStr = userPhone.substring(7);
                                userName = startStr + "****" + endStr;

                            } else {
                                userName = userPhone;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without App.isyjzs, the certification badge and the account-security right text are
            // always cleared, overriding whatever the branch above set.
            if (!App.isyjzs) {//预警中心
                statusShape.setVisibility(View.GONE);
                statusShapeTips.setVisibility(View.GONE);
                yjzx.setVisibility(View.VISIBLE);
                zhaq.setRightString("");
            } else {
                yjzx.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only for "1" followed by exactly ten digits, for 11 characters in all: "13812345678"
     * matches and "23812345678" or "1381234567" do not. The argument must not be null, since
     * matches is called on it.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * Refreshes points each time the tab resumes. An offline login instead stores "0" under both
     * integral keys and clears the points text, so no stale count is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!Sputils.get("offlineLogin", false)) {
                getcodenumber();

            } else {
                Sputils.put("integral", "0");
                Sputils.put("integralqq", "0");
                jfsc.setRightString("");
            }
        } catch (Exception e) {
            LogUtils.e("onResume", "Exception" + e.getMessage());
        }
    }

    /**
     * Writes the points count in red after the label, but only when certificateCode is 0 (not yet
     * known) or 200 (certified); any other code leaves the right text empty. The null check covers
     * a callback that arrives after the views were unbound.
     */
    private void setCode(String code) {//设置积分
        if (jfsc != null) {
            jfsc.setRightString("");
            if (certificateCode == 0) {
                jfsc.setRightString(Html.fromHtml("可用积分" + "<font color = \"#ff0000\">" + code + "</font>"));
            } else if (certificateCode == 200) {
                jfsc.setRightString(Html.fromHtml("可用积分" + "<font color = \"#ff0000\">" + code + "</font>"));
            }
        }
    }

    /**
     * Reloads sign-in data each time the tab becomes visible to the user, in addition to the load
     * started in onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getSignInfoQuest();//获取签到信息
        }
    }

    //获取今日签到信息
    private void getSignInfoQuest() {
        // Asks the server for today's sign-in state. The JSON body carries the stored openid and
        // an activity name. It is encoded by Utils.commitDataEncode and sent as form fields "a"
        // and "b". The decoded reply is posted as a SIGNINFO event, so the views are updated on
        // the main thread by onEventMainThread.
        LogUtils.e("getSignInfoQuest", "getSignInfoQuest");
        OkHttpClient okHttpClient = new OkHttpClient();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", Sputils.get("openid", ""));
        // Within a fixed window, from its first second to its last, the request names the holiday
        // sign-in activity; outside it, the seven-day one. The bounds come from
        // TimeUtils.string2Millis and are compared with the current time, both ends included.
        long signDateTime = TimeUtils.string2Millis("2021-9-19" + " 00:" + "00" + ":00");
        long endSignDateTime = TimeUtils.string2Millis("2021-10-10" + " 23:" + "59" + ":59");
        long currentTime = TimeUtils.getNowMills();
        if (currentTime >= signDateTime && currentTime <= endSignDateTime) {
            jsonObject.put("activityName", "国庆签到");
        } else {
            jsonObject.put("activityName", "7天签到");
        }
        // The encoder returns two strings: element 1 goes into field "a" and element 0 into "b".
        // Swapping them would send each value under the wrong name.
        List<String> gs = Utils.commitDataEncode(getContext(), jsonObject.toJSONString());
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Line separators are removed so each encoded value is sent as one unbroken line.
        formBuilder.add("a", gs.get(1).replaceAll(System.getProperty("line.separator"), ""));
        formBuilder.add("b", gs.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody formBody = formBuilder.build();
        // The stored "singletoken" goes in the "token" header; an absent token sends an empty
        // header value.
        Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.signInfo)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("getSignInfoQuest", "onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The reply carries "a" and "b". The value of "a" goes through
                    // Rsautils.decryptByPublicKey, and the result is the key Aes.desEncrypt uses
                    // on "b". Any failure in parsing or decoding is only logged, and no event is
                    // posted.
                    com.alibaba.fastjson.JSONObject responseJson = JSON.parseObject(response.body().string());
                    String a = responseJson.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = Aes.desEncrypt(responseJson.getString("b").trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(a)).trim();
                    // Posting instead of touching views keeps this background-thread callback away
                    // from the UI; the subscriber runs with ThreadMode.MAIN.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SIGNINFO, b));
                } catch (Exception e) {
                    LogUtils.e("getSignInfoQuest", "Exception" + e.getMessage());
                }
            }
        });
        // The wallet request rides along with every sign-in refresh, but only when App.isPAY is
        // set.
        if (App.isPAY) {
            getwallet();
        }
    }

    /**
     * Loads the wallet balances. It sends {"userId": openid} as JSON with the token header. On a
     * reply containing "code":200 with a non-null data object, it writes balance, card and usable
     * points on the UI thread; other outcomes show a failure toast.
     */
    private void getwallet() {
        OkHttpClient okHttpClient = new OkHttpClient();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        String openId = Sputils.get("openid", "");
        if (!Constant.getwallet().contains("https://")) {
            GlobalFun.INSTANCE.Toast("钱包信息同步失败，请退出后重试。");
            return;
        }
        Log.e("ssssssssssssaffa", Constant.getwallet());
        jsonObject.put("userId", openId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", "")).url(Constant.getwallet()).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("getwalletresponse" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseJson = response.body().string();
                    LogUtils.e("getwalletresponse" + responseJson);
                    // Success is judged by the raw text containing "code":200 with no space after
                    // the colon; a reply formatted differently counts as a failure.
                    if (responseJson != null && !StringUtils.isEmpty(responseJson) && responseJson.contains("\"code\":200")) {
                        try {
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(responseJson).getJSONObject("data");
                            if (obj != null) {
                                Map<String, Object> data = obj.getInnerMap();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the views were unbound before the reply arrived,
                                        // point_yue is null and nothing is written.
                                        if (point_yue == null) {
                                            return;
                                        }
                                        DecimalFormat df = new DecimalFormat("#.##");
                                        // Amounts arrive in hundredths. 12345 becomes 123.45 and
                                        // is shown as "123.45"; 5000 becomes 50.0, whose int value
                                        // equals it, so "50" is shown without decimals. "#.##"
                                        // keeps at most two decimals.
                                        float balance = Float.valueOf(data.get("balance").toString()) / 100;
                                        String balance_fn = (int) balance == balance ? ((int) balance) + "" : df.format(balance);
                                        point_yue.setText(balance_fn);
                                        float card = Float.valueOf(data.get("card").toString()) / 100;
                                        String point_card_fn = (int) card == card ? ((int) card) + "" : df.format(card);
                                        point_card.setText(point_card_fn);
                                        // The points value is shown as the raw string from the
                                        // reply, with no scaling.
                                        point_in.setText(data.get("usable_integral").toString());
                                    }
                                });
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlobalFun.INSTANCE.Toast("积分数据获取失败，请稍后再试");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlobalFun.INSTANCE.Toast("积分数据获取失败，请稍后再试");
                                }
                            });
                            e.printStackTrace();
                        }
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalFun.INSTANCE.Toast("积分数据获取失败，请稍后再试");
                            }
                        });
                    }
                    LogUtils.e("getwalletresponse" + responseJson);
                } catch (Exception e) {
                    GlobalFun.INSTANCE.Toast("积分数据获取失败，请稍后再试");
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Set from GlobalFun in setUserInfo and on GETCERFICATIONSTATUS; also passed to the exit
     * dialog so it can tell which account is logging out.
     */
    private String userPhone;
    /**
     * The masked or plain phone used as a display name; the certified case uses GlobalFun's name
     * and publishes it as GETUSERNAME.
     */
    private String userName;

    /**
     * Receives every EventBusModel posted app-wide while registered, always on the main thread,
     * and acts on its type. Types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case SELECT_PHOTO_tx:
                String path = eventBusModel.getContent();
                if (path != null) {
                    String wxId = Sputils.get("petname", "");
                    // The chosen avatar is uploaded with the stored "petname" as the id; a null
                    // path does nothing.
                    talkViewModel.updateImg(path, wxId, requireContext());
                }
                break;

            case PHOTO:
                // Opens the camera if permission is already held, otherwise asks for it; see
                // checkPermissionAndCamera.
                checkPermissionAndCamera();
                break;
            case SET_PHOTO:
                // Only sets a flag in Utils; this fragment does not reload the avatar here, which
                // happens through the UserInfo observer.
                Utils.changeHead = true;
                break;

            case SELECT_PHOTO:

                // Opens a single-image picker with no camera and no video; the choice returns to
                // the activity under REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(false)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(1)
                        .setImagePaths(mImagePaths)
                        .setImageLoader(new GlideLoader())
                        .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);
                break;

            // The content is the login reply. It is stored whole as "loginData", and its "code" is
            // stored as "requestCode" and copied into certificateCode, so later taps and setVip
            // see the same status.
            case GETCERFICATIONSTATUS://获取认证状态
                //获取全局的登录信息
                String data = eventBusModel.getContent();
                Sputils.put("loginData", data);
                com.alibaba.fastjson.JSONObject loginData = JSON.parseObject(data);
                // getInteger returns an Integer that is unboxed here, so the reply must contain
                // "code".
                int code = loginData.getInteger("code");
                Sputils.put("requestCode", code);
                LogUtils.e("certificateCode", code + "");
                certificateCode = code;
                userPhone = GlobalFun.INSTANCE.getPhone();
                userName = GlobalFun.INSTANCE.getPtName();
                // 200 publishes the account name and loads membership data from the reply. 204,
                // 205 and 206 publish the masked phone instead, for example "138****5678". Other
                // codes publish nothing.
                switch (certificateCode) {
                    case 200:
                        App.UserName = userName;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, userName));
                        //获取会员信息
                        Utils.getVipInfo(loginData);
                        break;
                    case 205:
                    case 206:
                    case 204:
                        // Unlike setUserInfo, no length check is made here, so the phone must be
                        // at least 7 characters for these substrings.
                        String maskedName = userPhone.substring(0, 3) + "****" + userPhone.substring(7);
                        App.UserName = maskedName;
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETUSERNAME, maskedName));
                        break;
                    default:

                        break;
                }
                // The reply's "wxid" is stored as "openid"; later requests read that key for the
                // user id.
                String token = loginData.getString("wxid");
                Sputils.put("phone", userPhone);
                Sputils.put("openid", token);
                // Rebuilds the header with the new certificateCode; this is the path that
                // refreshes the badge after login without recreating the fragment.
                setUserInfo();
                LogUtils.dTag("碎片3", "setUserInfo:GETCERFICATIONSTATUS " + certificateCode);
                break;

            case REFRESH_CERSTATUS://刷新认证信息
                LogUtils.iTag("刷新认证状态", "onEventMainThread: +刷新认证状态");
                break;

            // Handles the decoded sign-in reply from getSignInfoQuest. A code of 200 with
            // non-empty content is parsed again as JSON, and today's entry in its "data" array
            // sets the sign-in button text.
            case SIGNINFO:
                //签到信息
                String signInfo = eventBusModel.getContent();
                LogUtils.iTag("签到信息s", signInfo);
                com.alibaba.fastjson.JSONObject signInfoJson = JSON.parseObject(signInfo);
                int code1 = signInfoJson.getInteger("code");
                String signInfoContent = signInfoJson.getString("content");
                if (code1 == 200 && !TextUtils.isEmpty(signInfoContent)) {
                    com.alibaba.fastjson.JSONObject signDataJson = JSON.parseObject(signInfoContent);
                    signDataJson.getString("tmwReward");
                    signDataJson.getInteger("totalSignIn");
                    JSONArray jsonArray = signDataJson.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        //获取当前日期
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(new Date());
                        //获取当前日期在一周的位置
                        int week = cal.get(Calendar.DAY_OF_WEEK);
                        cal.getFirstDayOfWeek();
                        //根据位置获取当天签到信息
                        int days = week - 1;

                        Sputils.get("formattedDate", false);
                        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so index is Monday=0 through
                        // Saturday=5, and Sunday gives -1, which is moved to 6. The array is
                        // therefore read Monday-first and needs at least index+1 entries.
                        int index = days - 1;
                        if (index < 0) {
                            index = 6;
                        }
                        LogUtils.iTag("时间", index + "");

                        // The chosen entry is also kept in the static signjsonbean for use
                        // elsewhere.
                        JSONObject signData = (JSONObject) jsonArray.get(index);
                        signjsonbean = signData;
                        //已签到
                        boolean signIn = signData.getBooleanValue("signIn");
                        //可签到条件
                        boolean canSignIn = signData.getBooleanValue("canSignIn");

                        // Already signed in shows "see more" and records the state in Utils.
                        // Otherwise, if signing in is allowed, it shows "sign in now". When
                        // neither applies, the text is left as it was.
                        if (signIn) {//已签到
                            signTv.setText("查看更多");
                            Utils.setsigntoday(true);
                        } else if (canSignIn) {//可签到
                            signTv.setText("立即签到");
                        }
                    }
                }
                break;
            // After a successful sign-in (the sign-in centre posts REFRESHPOINT) the sign state and
            // the points are reloaded.
            case REFRESHPOINT:
            // Both refresh paths reload the sign-in state and the points count; each request
            // updates its own views when it returns.
            case SIGNSUCCESS:
                //签到成功刷新页面数据
                getSignInfoQuest();
                getcodenumber();
                break;
            // Repeats the flag-dependent membership layout of onViewCreated, reloading
            // certificateCode first, so membership changes show without recreating the tab. Unlike
            // onViewCreated, this does not hide the settings and share icons.
            case REFRESHVIPINFO:
                if (App.isyjzs) {
                    pointPayLayout.setVisibility(View.GONE);
                    certificateCode = Sputils.get("requestCode", 0);
                    setVip();
                } else {
                    signRecyLayout.setVisibility(View.GONE);
                    vipTipsLayout.setVisibility(View.GONE);
                    if (App.isPAY) {
                        pointPayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }


    private Boolean isViewCreated = false;

    /**
     * Certification status from the server: 200 certified, 204, 205 and 206 the uncertified states
     * with their own badges and dialogs, and 0 before any value is loaded.
     */
    private int certificateCode;//认证状态码

    //设置点击
    private void setSuperTextViewClick() {

        // Address management is refused for an offline or uncertified login. With App.isyjzs it
        // also needs status 200, and shows the certification dialog otherwise. It then fetches the
        // stored address before choosing a page.
        addressmg.setOnSuperTextViewClickListener(view13 -> {
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                //地址管理
                if (App.isyjzs) {
                    if (certificateCode != 200) {
                        new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                        return;
                    }
                }
                getaddressInfo();
            }
        });

        // Checks the network flag first, then the offline login, before opening account security;
        // no fast-click check is made here.
        zhaq.setOnSuperTextViewClickListener(view13 -> {//账户安全
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                //离线登录
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                startActivity(new Intent(getActivity(), AccountsSafeActivity.class));
            }
        });
        szzx.setOnSuperTextViewClickListener(view13 -> {//设置中心
            // isFastClick returns true for a tap that comes too soon after the previous one, so
            // repeated taps do not open the page twice.
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

        // Always available, including for guests: the dialog switches or exits the account for the
        // phone currently held.
        tcrj.setOnSuperTextViewClickListener(view13 -> {//退出软件
            if (Utils.isFastClick()) {
                return;
            }
            AlertDialogs alert = new AlertDialogs(getActivity());
            alert.changeUser(getActivity(), false, userPhone);

        });

        //常见问题
        cjwt.setOnSuperTextViewClickListener(view13 -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            // The certification dialog comes before the login check here, so an uncertified user
            // with App.isyjzs sees the dialog even when logged in offline.
            if (certificateCode != 200 && App.isyjzs) {
                new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                return;
            }
            try {
                if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("请登录个人账号后进行问题反馈");
                } else {
                    startActivity(new Intent(getActivity(), QuestionfeedbackHome.class));
                }
            } catch (Exception e) {
                LogUtils.eTag("留言版", "action OPEN_WEB_tooken :  url= " + e.getMessage());
            }
        });

        //用户钱包
        userMoney.setOnSuperTextViewClickListener(view13 -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                if (App.isyjzs) {
                    if (certificateCode != 200) {
                        new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                        return;
                    }
                }
                // Opens the wallet inside the points web app: "#/" is replaced with "#/wallet/",
                // so a stored URL ending in "#/index" opens "#/wallet/index". String.replace
                // changes every "#/" in the URL.
                String weburl = Sputils.get("integralLoadUrl", "");
                if (!TextUtils.isEmpty(weburl)) {
                    String url = weburl.replace("#/", "#/wallet/");
                    HeartBeatLog.e("weburl", url);
                    Utils.goPointWeb(getActivity(), url, "用户钱包");
                } else {
                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                }

            }
        });

        myorder.setOnSuperTextViewClickListener(view13 -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                if (App.isyjzs) {
                    if (certificateCode != 200) {
                        new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                        return;
                    }
                }
                String weburl = Sputils.get("integralLoadUrl", "");
                if (!TextUtils.isEmpty(weburl)) {
                    // Same scheme as the wallet row, with "#/order/" inserted after the hash
                    // instead.
                    String url = weburl.replace("#/", "#/order/");
                    HeartBeatLog.e("weburl", url);
                    Utils.goPointWeb(getActivity(), url, "我的订单");
                } else {
                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                }

            }
        });

        about.setOnSuperTextViewClickListener(view13 -> {//关于我
            if (Utils.isFastClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), ContactUsActivity.class));
        });

        // The points row only checks the network and then goes to the points centre through the
        // permission check in goCenter, with isNewPage false.
        jfsc.setOnSuperTextViewClickListener(view13 -> {//积分商城(签到)
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            goCenter(false);

        });
        //设置头像
        getPhoto.setOnClickListener(view13 -> {
            // Changing the avatar needs network, an online certified login and the storage and
            // camera permissions. With all three permissions held, the photo dialog opens at once;
            // otherwise an explanation is shown first and the permissions are requested from its
            // confirm callback.
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                RxPermissions rxPermissions = new RxPermissions(requireActivity());
                boolean storagePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean readExternalStoragePermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean cameraPermission = rxPermissions.isGranted(Manifest.permission.CAMERA);
                if (storagePermission && readExternalStoragePermission && cameraPermission) {
                    AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                    alertDialogs.changePhoto();
                    return;
                }
                GlobalFun.INSTANCE.description(
                        requireContext(),
                        R.raw.storage,
                        null,
                        "为了让您能够轻松地上传并保存新的头像，我们的应用需要访问您的相机和存储空间！",
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The permissions are requested together, and the result is true
                                // only if all three are granted; any refusal shows an error toast
                                // and no dialog.
                                new RxPermissions(requireActivity())
                                        .request(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                                                alertDialogs.changePhoto();
                                            } else {
                                                Xtoastutils.error("请允许存储权限，以便程序运行");
                                            }
                                        });
                                return null;
                            }
                        },
                        null
                );
            }
        });

        //邀请有礼
        invite.setOnSuperTextViewClickListener(view13 -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                if (App.isyjzs) {
                    if (certificateCode != 200) {
                        new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                        return;
                    }
                }
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                // Math.random() is in [0, 1), so d is in [100000, 1000000) and q is a six-digit
                // number from 100000 to 999999. It is sent as "r", so the invitation URL differs
                // on each tap.
                double d = (Math.random() * 9 + 1) * 100000;
                int q = (int) d;
                // The URL carries the stored openid and phone and the app's invite type; the
                // stored values are used, not the fields of this fragment.
                String inviteUrl = Constant.inviteUrlweb + "wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + q;
                HeartBeatLog.e("weburl", inviteUrl);
                Utils.goWeb(getActivity(), inviteUrl, "邀请有礼");
            }
        });

        //邀请进度
        invitePro.setOnSuperTextViewClickListener(view13 -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Utils.isFastClick()) {
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                if (App.isyjzs) {
                    if (certificateCode != 200) {
                        new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                        return;
                    }
                }
                String weburl = Sputils.get("integralLoadUrl", "");
                if (!TextUtils.isEmpty(weburl)) {
                    String url = weburl.replace("#/", "#/invite/");
                    HeartBeatLog.e("weburl", url);
                    Utils.goWeb(getActivity(), url, "邀请进度");
                } else {
                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                }
            }
        });

        // The four membership entry points share goToVip, which picks the URL and title from the
        // tapped view's id.
        signRecyLayout.setOnClickListener(view13 -> {
            goToVip(view13);
        });

        releaseVip.setOnClickListener(view13 -> {
            goToVip(view13);

        });
        jumpVip.setOnClickListener(view13 -> {
            goToVip(view13);

        });

        vipTipsLayout.setOnClickListener(view13 -> {
            goToVip(view13);
        });

        // Opens the payment screen with no network, login or certification check.
        pointPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PayActivity.class));
            }
        });

        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                String url = Sputils.get("integralLoadUrl", "");
                if (!TextUtils.isEmpty(url)) {
                    // Replaces "#/index" with "#/wallet/balance"; a stored URL without "#/index"
                    // is opened unchanged.
                    url = url.replace("#/index", "#/wallet/balance");
                    HeartBeatLog.e("weburl", url);
                    Utils.goPointWeb(getActivity(), url, "用户余额");
                } else {
                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                }
            }
        });
        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                String url = Sputils.get("integralLoadUrl", "");
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("#/index", "#/wallet/card");
                    HeartBeatLog.e("weburl", url);
                    Utils.goPointWeb(getActivity(), url, "平安卡");
                } else {
                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                }
            }
        });

        lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    return;
                }
                if (Utils.isFastClick()) {
                    return;
                }
                String url = Sputils.get("integralLoadUrl", "");
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("#/index", "#/wallet/integral");
                    HeartBeatLog.e("weburl", url);
                    Utils.goPointWeb(getActivity(), url, "剩余积分");
                } else {
                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                }
            }
        });

        yjzx.setOnSuperTextViewClickListener(view13 -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                if (App.isyjzs) {
                    // This local value, read fresh from storage, shadows the field, so the warning
                    // centre follows the last stored status even if the field is out of date.
                    int certificateCode = Sputils.get("requestCode", 0);
                    if (certificateCode != 200) {
                        new AlertDialogs(getActivity()).showCerDialog(certificateCode, getActivity());
                        return;
                    }
                }
                final String openid = Sputils.get("openid", "");
                String level = Sputils.get("level", "0");
                // The warning-centre page URL is the configured base with the stored openid
                // appended directly.
                String url = Constant.warningCenter + openid;
                LogUtils.iTag("预警中心", url);
                Utils.goWeb(getContext(), url, "预警中心");
            }
        });

        // Tapping the sign image opens the new points centre through goCenter(true) when the
        // stored status is 200, or when App.isPOSTHOSE is set. Otherwise, with App.isyjzs it shows
        // the certification dialog, and with neither flag nothing happens.
        signImg.setOnClickListener(view1 -> {
            if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                GlobalFun.INSTANCE.Toast("请认证通过后再试");
            } else {
                int reCode = Sputils.get("requestCode", 0);
                if (reCode != 200 && !App.isPOSTHOSE) {
                    //非认证通过的话弹窗
                    if (App.isyjzs) {
                        new AlertDialogs(getActivity()).showCerDialog(reCode, getActivity());
                        return;
                    }
                } else {
                    //签到
                    goCenter(true);
                }
            }
        });
        // The user-zone row is hidden before its handler is attached, so the handler runs only if
        // other code makes the row visible.
        userzone.setVisibility(View.GONE);
        userzone.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClick(SuperTextView superTextView) {
                Utils.gotozonecenter(getActivity(), null, false);
            }
        });
    }

    /**
     * Opens the membership web page after checking network and, with App.isyjzs, status 200. The
     * URL carries the stored openid and phone. The sign-in block titles it "member details" when
     * any membership is active, and "join" otherwise. The upgrade link adds goPro=1 with an
     * "upgrade" title. The other entries keep the default "join" title.
     */
    private void goToVip(View view) {
        if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
            GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
            return;
        }
        if (App.isyjzs) {
            int reCode = Sputils.get("requestCode", 0);
            if (reCode != 200) {
                //非认证通过的话弹窗
                new AlertDialogs(getActivity()).showCerDialog(reCode, getActivity());
                return;
            }
        }
        Boolean isPro = Sputils.get(SpConstant.isPro, false);
        Boolean isJz = Sputils.get(SpConstant.isJzPro, false);
        String openid = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        String url = Constant.VIPINFO + "?wxid=" + openid + "&phone=" + phone;
        LogUtils.iTag("kaitonghuiyuandi", openid, phone);
        String title = "开通会员";
        switch (view.getId()) {
            case R.id.signRecyLayout:
                if (isPro || isJz) {
                    title = "会员详情";
                }
                break;

            case R.id.releaseVip:
                url = Constant.VIPINFO + "?wxid=" + openid + "&phone=" + phone + "&goPro=1";
                title = "升级会员";
                break;

            case R.id.jumpVip:
                break;
        }
        Utils.goTBSWeb(getActivity(), url, title, false);
    }

    //检查权限后进入签到
    private void goCenter(boolean isNewPage) {
        // Gate before the points centre. It needs network and no fast repeat tap, and it refuses
        // only when the login is offline and getGoRenZheng() is not 1. It then requires the
        // phone-state and fine-location permissions, asking with an explanation if either is
        // missing.
        if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
            GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
            return;
        }
        if (Utils.isFastClick()) {
            return;
        }
        if (Sputils.get("offlineLogin", false) && App.appDetailInfo.getGoRenZheng() != 1) {
            GlobalFun.INSTANCE.Toast("请认证通过后再试");
        } else {
            RxPermissions rxPermissions = new RxPermissions(requireActivity());
            boolean readPhoneStatePermission = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
            boolean ACCESS_FINE_LOCATION = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            // Both permissions already granted skips the explanation and goes straight to qiandao.
            if (readPhoneStatePermission && ACCESS_FINE_LOCATION) {
                qiandao(isNewPage);
                return;
            }
            GlobalFun.INSTANCE.description(
                    requireActivity(),
                    R.raw.storage,
                    null,
                    "签到功能需要使用到位置和手机状态权限才能正常使用，以上权限用来同步手机状态和获取签到地点使用！",
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Requests both permissions together; the result is true only if both
                            // are granted, and any refusal shows a toast.
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            qiandao(isNewPage);
                                        } else {
                                            GlobalFun.INSTANCE.Toast("请您允许相关权限，以便正常使用此功能");
                                        }
                                    });
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        // Dismissing the explanation does nothing, so no permission request is
                        // made.
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    }
            );
        }
    }

    /**
     * Opens the points centre. With App.isyjzs it rereads the stored status: 200 opens the new
     * centre page or Utils.gotoCenter, depending on isNewPage; 204, 205 and 206 show their
     * certification dialog; any other code does nothing. Without App.isyjzs, either App.isPAY or
     * App.isPOSTHOSE opens the new centre page.
     */
    private void qiandao(boolean isNewPage) {
        if (App.isyjzs) {
            LogUtils.dTag("认证", "" + certificateCode + Utils.checkRZ);
            certificateCode = Sputils.get("requestCode", 0);
            if (certificateCode == 200) {
                // The points extra is finalIntergral, which is null until getcodenumber has
                // returned once.
                if (isNewPage) {
                    startActivity(new Intent(getActivity(), PointsnewCenterActivity.class)
                            .putExtra("points", finalIntergral));
                } else {
                    Utils.gotoCenter(getActivity());
                }
            } else if (certificateCode == 205) {
                new AlertDialogs(getActivity()).showCerDialog(205, getActivity());
            } else if (certificateCode == 206) {
                new AlertDialogs(getActivity()).showCerDialog(206, getActivity());
            } else if (certificateCode == 204) {
                LogUtils.dTag("认证", certificateCode + "此处应弹窗");
                new AlertDialogs(getActivity()).showCerDialog(204, getActivity());
            }
        } else if (App.isPAY || App.isPOSTHOSE) {
            startActivity(new Intent(getActivity(), PointsnewCenterActivity.class)
                    .putExtra("points", finalIntergral));
        }
    }

    /**
     * Last points count from getcodenumber, kept so qiandao can hand it to the points centre.
     */
    private String finalIntergral;


    /** The user's points (getPointNumber), kept as "integral" and shown on the points row. */
    public void getcodenumber() {
        // The request body is an empty map encoded by PointsNetworkutil. The success callback runs
        // off the main thread, so the field, the stored value and the row are updated inside
        // runOnUiThread.
        PointsNetworkutil.startpost(getActivity(), PointsNetworkutil.dataencode(getActivity(), new HashMap<>(16), true),
                Utils.getpointnumber, new BasePointsNetworkinterface() {
                    @Override
                    public void onSuccess(Map<String, ?> data) {
                        getActivity().runOnUiThread(() -> {
                            finalIntergral = String.valueOf(data.get("integral"));
                            Sputils.put("integral", finalIntergral);
                            setCode(finalIntergral);
                        });
                    }
                });
    }

    /**
     * Loads the saved shipping address for the stored openid with a GET and the token header.
     * Non-empty "data" is stored under SpConstant.addressInfo and AddressMng opens. An empty
     * string asks the user to add an address and opens the web address page. Any other reply, or a
     * failure, ends in a toast.
     */
    private void getaddressInfo() {
        String url = Constant.getaddressurl() + Sputils.get("openid", "");
        if (!url.contains("https://")) {
            GlobalFun.INSTANCE.Toast("地址信息同步失败，请退出后重试。");
            return;
        }
        final Request request = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken", ""))
                .url(url)
                .get()
                .build();
        final Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                GlobalFun.INSTANCE.Toast("获取数据失败请稍后再试。");

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responese = response.body().string();
                    LogUtils.iTag("fanhuisaoma", "地址消息" + responese);
                    // An empty body is treated as a failure without parsing.
                    if (responese.equals("") || responese.isEmpty()) {
                        errorback();
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(responese);
                        if (jsonObject != null) {
                            if (jsonObject.containsKey("code")) {
                                int codelist = jsonObject.getInteger("code");
                                // Every step of the check falls through to errorback except two:
                                // data present and non-empty, or data equal to the empty string. A
                                // "data" key whose value is null matches neither branch, so
                                // nothing is shown.
                                if (codelist == 200) {
                                    if (jsonObject.containsKey("data")) {
                                        final String sms = jsonObject.getString("data");
                                        if (sms != null && !TextUtils.isEmpty(sms)) {
                                            Sputils.put(SpConstant.addressInfo, sms);
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    startActivity(new Intent(getActivity(), AddressMng.class));
                                                }
                                            });
                                        } else if ("".equals(sms)) {
                                            // The toast and the web page are both UI work, so they
                                            // run on the main thread.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.showLong("请添加收货地址");
                                                    editaddress(null);
                                                }
                                            });

                                        }
                                    } else {
                                        errorback();
                                    }
                                } else {
                                    errorback();
                                }
                            } else {
                                errorback();
                            }
                        } else {
                            errorback();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorback();
                }
            }
        });
    }

    /**
     * Opens the address editor inside the points web app: "#/index" is replaced with
     * "#/order/address", then "&from=app" and "&addr=" plus the address are appended. A null
     * address leaves "&addr=" empty. For example, "...#/index?x=1" becomes
     * "...#/order/address?x=1&from=app&addr=". An empty stored URL shows a toast instead.
     */
    private void editaddress(String addr) {
        String weburl = Sputils.get("integralLoadUrl", "");
        if (!TextUtils.isEmpty(weburl)) {
            String url = weburl.replace("#/index", "#/order/address") + "&from=app";
            if (addr != null) {
                url += "&addr=" + addr;
            } else {
                url += "&addr=";
            }
            HeartBeatLog.e("weburl", url);
            Utils.goWeb(getActivity(), url, "地址管理");
        } else {
            GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
        }
    }

    /**
     * Shows the generic failure toast on the main thread, so the OkHttp callbacks above can call
     * it from their background thread.
     */
    private void errorback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlobalFun.INSTANCE.Toast("获取数据失败请稍后再试。");
            }
        });
    }


    /**
     * ButterKnife routes taps on the share and settings icons here; both need network and no fast
     * repeat tap. Settings is refused for an offline or uncertified login.
     */
    @OnClick({R.id.share, R.id.setting})
    public void onViewClicked(View view) {
        if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()) {
            GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
            return;
        }
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.setting:
                if (Sputils.get("offlineLogin", false) || App.appDetailInfo.getGoRenZheng() == 1) {
                    GlobalFun.INSTANCE.Toast("离线登录下不可设置");
                } else {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;
            case R.id.share:
                //分享软件
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("text/plain");//设置分享内容的类型
                // The shared text depends on the first app flag that is set, checked in the order
                // isyjzs, isPAY, isPOSTHOSE; with none set, the chooser opens with no text.
                if (App.isyjzs) {
                    share_intent.putExtra(Intent.EXTRA_TEXT, Constant.shareapk);//添加分享内容
                } else if (App.isPAY) {
                    share_intent.putExtra(Intent.EXTRA_TEXT, Constant.shareapkP);//添加分享内容
                } else if (App.isPOSTHOSE) {
                    share_intent.putExtra(Intent.EXTRA_TEXT, Constant.shareapkPayin);//添加分享内容
                }
                share_intent = Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
                break;
        }
    }

    ///打开相机
    @SuppressLint("NewApi")
    private void checkPermissionAndCamera() {
        //判断是否有拍照的权限
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        // With camera permission, it recreates an empty output_image.jpg in the app's files
        // directory and starts the camera to write into it. Without permission, it only asks for
        // it, so the user must trigger the action again after granting.
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            //有调起相机拍照
            File outputImage = new File(getActivity().getFilesDir().getAbsolutePath() + "/", "output_image.jpg");
            try {
                // Deleting first means the camera always writes into a new empty file rather than
                // over an older photo.
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                App.imageUri = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".provider", outputImage);
            } else {
                App.imageUri = Uri.fromFile(outputImage);
            }
            //启动相机程序
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, App.imageUri);
            // The URI is kept in App.imageUri, outside this fragment, and the camera is started
            // from the activity with request code 100, so the result reaches the activity's result
            // handler, not this fragment.
            getActivity().startActivityForResult(camera, 100);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);///动态添加权限
        }
    }

    /**
     * Undoes what onCreateView set up: the bound views become null and the fragment stops
     * receiving events, so no handler touches views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Set in onCreateView and released in onDestroyView; each bind must be matched by one unbind.
     */
    private Unbinder unbinder;

    private void initWaitDialog() {

    }

}
