/*
 * Shows the invite-rewards screen: at start it sends an encrypted form request with the stored
 * user id, decrypts the reply on an OkHttp worker thread, and republishes the plain JSON through
 * EventBus so it is applied on the UI thread. initViewData then fills the point totals and styled
 * invite texts, saves several values to Sputils, splits the invitation records between two
 * fragments and ties them to the tab layout through a pager adapter. The invite button acts on the
 * requestCode stored in Sputils, the rule icon needs the rule link from the reply, and onResume
 * refreshes requestCode and runs the login check each time the screen returns.
 */
package com.zalderix.police.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.zalderix.police.Adapter.InviteBean;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.AlreadyFragment;
import com.zalderix.police.Fragment.CompleteFragment;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.CustomViewPager;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInviteActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.nowInvite)
    ImageView nowInvite;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    @BindView(R.id.inviteInfo)
    TextView inviteInfo;
    @BindView(R.id.inviteInfo1)
    TextView inviteInfo1;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.ruleIv)
    ImageView ruleIv;
    @BindView(R.id.inviteLayout)
    ConstraintLayout inviteLayout;


    /**
     * Placeholder tab titles used before the server reply; initViewData replaces them with the
     * real counts, and getPageTitle reads this array by the same index as mFragmentList.
     */
    private String[] tabs = {"已完成/5", "已邀请/3"};

    /**
     * Pager pages, filled in initViewData in fixed order: completed records at index 0, the rest
     * at index 1; it stays empty when the reply has no invitationInfo.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private LoadingDialog mLoadingDialog;
    private String ruleUrl;
    /**
     * Last requestCode read from Sputils; refreshed in onResume and again on each invite click.
     */
    private Integer certificateCode;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and lets the OkHttp callbacks close the dialog on the UI thread.
     */
    private Handler handler = new Handler();
    private String appDetail;

    @Override
    protected void initDatas() {
        titlebar.setTitle("邀请有礼");
        // The dialog must exist before requestinviteList runs, because that method shows it.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
        requestinviteList();
    }

    private void requestinviteList() {
        // Both network checks must pass to send; if either fails, only the toast appears and
        // neither the request nor the loading dialog starts.
        if (NetWorkUtils.isky(this)) {
            if (NetWorkUtils.getapntype(this) != 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userid", Sputils.get("openid", ""));
                jsonObject.put("sign", "YOUR_SIGN");
                // commitRequest reads entries 0 and 1 of this list, so commitDataEncode must
                // return at least two.
                List<String> mlist = Utils.commitDataEncode(this, jsonObject.toJSONString());
                mLoadingDialog.updateMessage("数据加载中，请稍候...");
                mLoadingDialog.show();
                commitRequest(mlist);
            } else {
                Xtoastutils.toast("请先检查网络是否通畅！");
            }
        } else {
            Xtoastutils.toast("请先检查网络是否通畅！");
        }

    }

    /**
     * Posts the two encoded values asynchronously to Constant.inviteUrl, entry 1 as field a and
     * entry 0 as field b, using a new client on each call.
     */
    private void commitRequest(List<String> mlist) {
        OkHttpClient mclient = new OkHttpClient();
        FormBody.Builder mbody = new FormBody.Builder();
        // Platform line separators are removed so each encoded value goes out as one unbroken form
        // value.
        mbody.add("a", mlist.get(1).replaceAll(System.getProperty("line.separator"), ""));
        mbody.add("b", mlist.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody build = mbody.build();
        Request request = new Request.Builder().url(Constant.inviteUrl).post(build).build();
        mclient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp worker thread and only logs and closes the dialog, so after a
                // network failure the screen keeps its placeholder values.
                try {
                    LogUtils.dTag("sasasdfsrgsrd+邀请", "onFailure:--------- ");
                    // The 300 ms delay goes through the main-looper handler, so the dialog is
                    // closed on the UI thread.
                    handler.postDelayed(() -> mLoadingDialog.dismiss(), 300);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Dismissal is scheduled first so the dialog still closes when parsing or
                    // decryption below throws.
                    handler.postDelayed(() -> mLoadingDialog.dismiss(), 300);
                    // The reply holds two strings: a is decrypted with the RSA public key to
                    // recover a key, and that key is passed with b to Aes.desEncrypt, whose
                    // trimmed output is the invite data as JSON text.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String keya = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String valueb = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String s = Rsautils.decryptByPublicKey(keya);
                    String s1 = Aes.desEncrypt(valueb, s).trim();
                    LogUtils.eTag("sasasdfsrgsrd+邀请", s1);
                    // Views cannot be touched from this worker thread, so the result is posted as
                    // an INVITELIST event and applied in onEventMainThread.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.INVITELIST, s1));
                } catch (Exception e) {
                    // Any failure here, including a missing a or b field, is only logged.
                    LogUtils.eTag("sasasdfsrgsrd+邀请", e);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)   //在ui线程执行
    public void onEventMainThread(EventBusModel model) {
        // Only INVITELIST events are handled; every other type is ignored.
        switch (model.getType()) {
            case INVITELIST:
                initViewData(JSON.parseObject(model.getContent()));
                break;
            default:
                break;
        }
    }

    /**
     * Applies the decrypted invite JSON to the screen; a missing key gives null from getString,
     * which the concatenations below show as the text null, and any exception stops the remaining
     * steps and is only logged.
     */
    private void initViewData(JSONObject jsonObject) {
        try {
            String totalIntegral = jsonObject.getString("integral");//总积分
            String todayIntegral = jsonObject.getString("integral_now");//今日新增
            String inviteCount = jsonObject.getString("inviteCount");//邀请人数
            String completeCount = jsonObject.getString("completeCount");//已完成人数
            String newIntegral = jsonObject.getString("newIntegral");//新用户下载获取的积分
            String oldIntegral = jsonObject.getString("oldIntegral");//老用户下载获取的积分

            String url = jsonObject.getString("url");//生成二维码链接
            String inviteId = jsonObject.getString("inviteId");
            ruleUrl = jsonObject.getString("activityRule");//活动规则链接
            appDetail = jsonObject.getString("appDetail");
            // These values are stored in Sputils so other screens can read them; codeUrl and
            // inviteCode are taken from url and inviteId.
            Sputils.put("appDetail", appDetail);
            Sputils.put("newIntegral", newIntegral);
            Sputils.put("codeUrl", url);
            Sputils.put("inviteCode", inviteId);//添加到用户信息中

            // newIntegral is appended as its own span so the amount shows in the highlight color
            // between white text.
            SpanUtils.with(inviteInfo)
                    .append("邀请好友安装").setForegroundColor(Color.WHITE)
                    .append("云警助手APP").setForegroundColor(getResources().getColor(R.color.yellow_tv))
                    .append("好友立得").setForegroundColor(Color.WHITE)
                    .append(newIntegral + "").setForegroundColor(getResources().getColor(R.color.yellow_tv))
                    .append("积分").setForegroundColor(Color.WHITE)
                    .create();
            SpanUtils.with(inviteInfo1)
                    .append("您得" + oldIntegral + "积分 ").setForegroundColor(getResources().getColor(R.color.white_yellow))
                    .append("多邀多得").setForegroundColor(getResources().getColor(R.color.yellow_tvs))
                    .create();

            // Loads the bundled font from assets on each call; only the second invite line uses
            // it.
            Typeface textstylke = Typeface.createFromAsset(getAssets(), "fonts/textstylke.ttf");
            inviteInfo1.setTypeface(textstylke);
            grandTotal.setText(totalIntegral + "");
            today.setText(todayIntegral + "");
            // Titles take the form label/count; for example completeCount 4 and inviteCount 7 give
            // 已完成/4 and 已邀请/7.
            tabs = new String[]{"已完成/" + completeCount, "已邀请/" + inviteCount};
            for (int i = 0; i < tabs.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
            }


            String invitationInfo = jsonObject.getString("invitationInfo");
            // Without invitationInfo no fragments are created, so the adapter below reports zero
            // pages.
            if (!TextUtils.isEmpty(invitationInfo)) {
                List<InviteBean> mlist = JSONArray.parseArray(invitationInfo, InviteBean.class);
                List<InviteBean> listA = new ArrayList<>();
                List<InviteBean> listB = new ArrayList<>();
                //遍历集合，根据state分类
                for (int i = 0; i < mlist.size(); i++) {
                    // State 2 puts a record on the completed list and every other state on the
                    // invited list; for example states 2, 1, 2 give two completed records and one
                    // invited.
                    if (mlist.get(i).getState() == 2) {
                        listA.add(mlist.get(i));
                    } else {
                        listB.add(mlist.get(i));
                    }
                }

                CompleteFragment aFragment = new CompleteFragment();
                Bundle bundle = new Bundle();
                // Both lists are ArrayLists, which are Serializable, so the cast holds; each
                // fragment gets its records under the mList key.
                bundle.putSerializable("mList", (Serializable) listA);//传递数据
                aFragment.setArguments(bundle);

                AlreadyFragment bFragment = new AlreadyFragment();
                Bundle bundleA = new Bundle();
                bundleA.putSerializable("mList", (Serializable) listB);//传递数据
                bFragment.setArguments(bundleA);

                mFragmentList.add(aFragment);
                mFragmentList.add(bFragment);
            }
            //viewpager加载adapter
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int i) {
                    return mFragmentList.get(i);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }

                //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
                @Override
                public CharSequence getPageTitle(int position) {
                    // tabs needs at least as many entries as mFragmentList; both hold two here.
                    return tabs[position];
                }
            });
            // setupWithViewPager rebuilds the tab strip from the adapter's page count and titles,
            // and false stops it from rebuilding again when the adapter's data changes.
            tabLayout.setupWithViewPager(viewPager, false);

        } catch (Exception e) {
            LogUtils.eTag("sasasdfsrgsrd+邀请", e);
        }

    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nowInvite.setOnClickListener(view -> {
            // isFastClick drops rapid repeat taps so only one dialog opens.
            if (Utils.isFastClick()) return;
            // Codes 204, 205 and 206 open the certificate dialog for that code, 200 opens the ad
            // dialog, and any other value, including the default 0, does nothing.
            certificateCode = Sputils.get("requestCode", 0);
            if (certificateCode == 204) {
                new AlertDialogs(MyInviteActivity.this)
                        .showCerDialog(certificateCode, MyInviteActivity.this);
            } else if (certificateCode == 205) {
                new AlertDialogs(MyInviteActivity.this)
                        .showCerDialog(certificateCode, MyInviteActivity.this);
            } else if (certificateCode == 206) {
                new AlertDialogs(MyInviteActivity.this)
                        .showCerDialog(certificateCode, MyInviteActivity.this);
            } else if (certificateCode == 200) {
                new AlertDialogs(MyInviteActivity.this)
                        .showAlertAdDialg();
            }
        });
        ruleIv.setOnClickListener(view -> {
            if (Utils.isFastClick()) return;
            // ruleUrl stays null until the server reply has been applied.
            new AlertDialogs(this).ruleDialog(ruleUrl);
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_my_invite;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, since the stored requestCode may have changed while the
        // screen was away.
        certificateCode = Sputils.get("requestCode", 0);
        Utils.checkIsloginUser(this);
    }

}
