package com.zalderix.police.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.smtt.sdk.WebView;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.GlideRoundTransform;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment: shows the banner, ad image, home menu and web view from cached data, saves
 * menu edits to the server and opens the city picker.
 */
public class FragmentHomeLast extends Fragment implements
        OnDownloadListener, OnButtonClickListener, View.OnClickListener {


    List<String> images = new ArrayList<>();
    private List<BannerGbean> bannerGbeans;

    @BindView(R.id.bl_horizontal_little)
    Banner blHorizontallittle;
    @BindView(R.id.ggimg)
    RadiusImageView ggimg;



    private boolean isChangeLocal = false;


    @BindView(R.id.lottie_layer_name)
    LottieAnimationView lottieLayerName;


    @BindView(R.id.guanggao)
    LinearLayout guanggao;
    @BindView(R.id.originLayout)
    LinearLayout originLayout;
    @BindView(R.id.integral)
    ImageView integral;
    @BindView(R.id.invite)
    ImageView invite;
    @BindView(R.id.policenw)
    LinearLayout policenw;
    @BindView(R.id.homeWebView)
    WebView mWebView;

    public Root root;
    private FistViewUtils fistViewUtils;

    public void saveMenu(List<String> menu) {
        // The default here is true, so if "offlineLogin" was never stored the menu edit is
        // refused.
        if (Sputils.get("offlineLogin", true)) {
            GlobalFun.INSTANCE.Toast("离线模式下无法修改菜单");
            return;
        }
        LogUtils.iTag("菜单测试事实上", "提交保存" + menu);
        // The local copy is updated before the request is sent and is not rolled back if the save
        // fails.
        root.setNumberList(String.valueOf(menu));
        OkHttpClient client = new OkHttpClient();
        JSONObject menuObj = new JSONObject();
        menuObj.put("phone", (String) Sputils.get("phone", ""));
        menuObj.put("menu", menu.toString());
        menuObj.put("appName", App.appDetailInfo.getAppNicknameType());
        menuObj.put("userId", (String) Sputils.get("openid", ""));

        // The encoded list's second entry is sent as "a" and its first as "b"; keep this order.
        // Line separators are removed so each form value is a single line.
        List<String> strings = Utils.commitDataEncode(getContext(),
                JSONObject.toJSONString(menuObj));

        FormBody.Builder requestBuilder = new FormBody.Builder();
        requestBuilder.add("a", strings.get(1).replaceAll(System.getProperty("line.separator"), ""));
        requestBuilder.add("b", strings.get(0).replaceAll(System.getProperty("line.separator"), ""));

        FormBody body = requestBuilder.build();
        Request.Builder saveMenuBuilder = new Request.Builder();
        Call call = client.newCall(saveMenuBuilder.addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.SAVEMENU)
                .post(body)
                .build());
        // Runs on an OkHttp worker thread, so neither callback touches views. A failure is only
        // logged.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.iTag("ddwdwd", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // The response mirrors the request: "a" is decrypted with the public key, and
                    // the result is the key used to decrypt "b".
                    String a = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String encryptData = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String s = Rsautils.decryptByPublicKey(a);
                    String b = Aes.desEncrypt(encryptData, s).trim();
                    if (!TextUtils.isEmpty(b) && !b.equals("")) {
                        JSON.parseObject(b).getInteger("code").intValue();
                    }
                } catch (Exception e) {
                }

            }
        });
    }



    //跳转到城市选择器

    private void showaddress() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        CityPicker.from(MainActivity.getInstance()) //activity或者fragment
                .enableAnimation(true) //启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerAnimation) //设置自定义动画
                .setLocatedCity(null)  //APP自身已定位的城市
                .setHotCities(hotCities)    //指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        setLocationText(city.getName());
                    }

                    @Override
                    public void onLocate() {
                        // Cleared before locating again, so the new fix is handled as a fresh
                        // location.
                        isChangeLocal = false;
                        initOnceLocation();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    //解析主页临时数据

    private void analysisdatajson(Root roots, View view) {
        // A null root does nothing, and OPEN_ADVERTISING is not posted either.
        if (roots != null) {
            try {


                String bannerinfo = Sputils.get(SpConstant.bannerInfo, "");
                // With no cached banner info, images keeps its earlier value, so initBanner still
                // runs with the last list or an empty one.
                if (bannerinfo != null && !TextUtils.isEmpty(bannerinfo)) {
                    bannerGbeans = JSONArray.parseArray(bannerinfo, BannerGbean.class);
                    //banner图
                    images = bannerGbeans.stream().filter(e -> e.getType().equals("banner")).map(BannerGbean::getPicUrl).collect(Collectors.toList());
                    fistViewUtils.initlbt(true, blHorizontallittle,bannerGbeans,getActivity());

                }
                initBanner(view, images);

                //首页菜单
                List<FunctionItem> selectFunctionItem = MainActivity.sfUtilsEdit.getSelectFunctionItem(GlobalFun.INSTANCE.getPhone());
                GlobalViewModel.INSTANCE.setHomeMenu(selectFunctionItem);

                //广告图
                fistViewUtils.initgg(roots.getGGimg(), ggimg, lottieLayerName);
                // Here the default is false, so a missing flag counts as online. The web view is
                // hidden offline or when getGoRenZheng() is 1, but it is configured whenever
                // online.
                Boolean offlineLogin = Sputils.get("offlineLogin", false);
                if (offlineLogin || App.appDetailInfo.getGoRenZheng() == 1) {
                    mWebView.setVisibility(View.GONE);
                }
                if (!offlineLogin) {
                    setWebViewSetting();
                }
                // These three sections are hidden in every case.
                policenw.setVisibility(View.GONE);
                originLayout.setVisibility(View.GONE);
                guanggao.setVisibility(View.GONE);

                List<YBgg> yBgg = roots.getYBgg();
                // Only the first two entries are used, and the first entry's count decides how
                // many are applied. A count above 2 applies neither and leaves both icons as they
                // were.
                if (yBgg!=null&&yBgg.size()>0){
                    YBgg yBgg1 = yBgg.get(0);
                    int count = yBgg1.getCount();
                    // Both icons are hidden in every branch.
                    if (count == 0) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                    } else if (count == 1) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(yBgg1);
                    } else if (count == 2) {
                        invite.setVisibility(View.GONE);
                        integral.setVisibility(View.GONE);
                        setYb1(yBgg1);
                        YBgg yBgg2 = yBgg.get(1);
                        String type = yBgg2.getType();
                        String callUrl = yBgg2.getCallUrl();
                        boolean android = yBgg2.getIsAndroid();
                        String showName = yBgg2.getShowName();
                        String url = yBgg2.getUrl();
                        String phone = (String) Sputils.get("phone", "");
                        // The r parameter is a six-digit number from 100000 to 999999. For
                        // example, a random value of 0.5 gives 5.5 × 100000 = 550000.
                        String call = callUrl + "wxid=" + (String) Sputils.get("openid", "") + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                        // The second entry's image goes into invite, and the first goes into
                        // integral through setYb1.
                        Glide.with(getContext())
                                .load(url)
                                .optionalFitCenter()
                                .placeholder(R.mipmap.menuload)
                                .error(R.mipmap.icon_image_error)
                                .into(invite);
                        // The second entry is matched by showName, while setYb1 matches the first
                        // by name. If both carry the same label, this entry's values overwrite the
                        // stored ones.
                        if (showName.equals("积分商城")) {
                            Sputils.put("integralRoot", android);
                            Sputils.put("integralCallUrl", callUrl);
                            Sputils.put("integralLoadUrl", call);
                            Sputils.put("integralShowName", showName);
                            LogUtils.e("sdasfaefafasdqadw", callUrl);
                        } else if (showName.equals("邀请有礼")) {
                            Sputils.put("inviteRoot", android);
                            Sputils.put("inviteCallUrl", callUrl);
                            Sputils.put("inviteLoadUrl", call);
                            Sputils.put("inviteShowName", showName);
                            LogUtils.e("sdasfaefafasdqadw", callUrl);
                        }

                    }


                }
                // Posted only after every step above has succeeded.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_ADVERTISING));
            } catch (Exception e) {
                LogUtils.eTag(EventBus.TAG, "analysisDataJSon--------" + e.getMessage());
            }
        }
    }

    /**
     * Loads the first ad entry's image into integral and stores its call and load URLs under the
     * integral or invite keys, chosen by its name.
     */
    private void setYb1(YBgg yBgg) {
        String type = yBgg.getType();
        String callUrl = yBgg.getCallUrl();
        boolean android = yBgg.getIsAndroid();
        String showName = yBgg.getShowName();
        String name = yBgg.getName();
        String url = yBgg.getUrl();
        String phone = (String) Sputils.get("phone", "");
        // Same URL format as the second entry: the user's openid, phone and invite type, plus a
        // six-digit random r.
        String call = callUrl + "wxid=" + (String) Sputils.get("openid", "") + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
        Glide.with(getContext())
                .load(url)
                .optionalFitCenter()
                .placeholder(R.mipmap.menuload)
                .error(R.mipmap.icon_image_error)
                .into(integral);
        if (name.equals("积分商城")) {
            Sputils.put("integralRoot", android);
            Sputils.put("integralCallUrl", callUrl);
            Sputils.put("integralLoadUrl", call);
            Sputils.put("integralShowName", showName);
            LogUtils.e("sdasfaefafasdqadw1", callUrl);
        } else if (name.equals("邀请有礼")) {
            Sputils.put("inviteRoot", android);
            Sputils.put("inviteCallUrl", callUrl);
            Sputils.put("inviteLoadUrl", call);
            Sputils.put("inviteShowName", showName);
            LogUtils.e("sdasfaefafasdqadw1", callUrl);
        }
    }


    //加载glide图片，使用圆角

    private void setGlidePic(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
        Glide.with(requireActivity()).load(url)
                .apply(options)
                .into(imageView);
    }

}
