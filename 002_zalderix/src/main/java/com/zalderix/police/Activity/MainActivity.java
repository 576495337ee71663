package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zalderix.police.App;
import com.zalderix.police.Fragment.FragmentHomeLast;
import com.zalderix.police.Fragment.FragmentPointmall;
import com.zalderix.police.Fragment.FragmentProduct;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Mmcplugin;
import com.zalderix.police.Utils.MyActivityManager;
import com.zalderix.police.Utils.RawPlayer;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.NoScrollViewPager;
import com.zalderix.police.View.TabView;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.demon.utils.Util;
import com.zalderix.police.mine.FragmentNewMore;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walkietalkie.fragment.FragmentDJmain;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.posthouse.fragment.PingAnYiFragment;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;

import java.io.File;
import java.io.IOException;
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

/**
 * 主页面. Five tabs in a pager that does not swipe: home, walkie-talkie rooms, products, points
 * mall and the user's page. It opens what the home page asks for (menu web pages, plugins, a tab)
 * and starts the code scan for any screen.
 */
public class MainActivity extends AppCompatActivity {

    private static MainActivity instance;
    /** The user's menu (from the login's "finalresult"), shared by the home page, menu editor and search. */
    public static Sfutilsedit sfUtilsEdit;
    private static final int REQUEST_CODE_SCAN_ONE = 1;

    NoScrollViewPager viewPager;
    TabView shouye;
    TabView servel;
    TabView product;
    TabView message;
    TabView more;
    LinearLayout navigation;
    FrameLayout container;
    DragFloatActionButton chajianback;

    private Unbinder unbinder;
    private final List<Fragment> fragments = new ArrayList<>();
    private TabView[] tabs;
    private Root root;
    /** The plugin opened last; the floating button goes back into it. */
    private Chajian lastChajian;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        App.PHONE = Sputils.get("phone", "");

        Intent intent = getIntent();
        String finalresult = intent.getStringExtra("finalresult");
        if (TextUtils.isEmpty(finalresult)) {
            finalresult = Sputils.get(Sputils.get("offlineLogin", false) ? "finalresult_offline" : "finalresult", "");
        }
        String allData = intent.getStringExtra("allData");
        if (!TextUtils.isEmpty(allData)) {
            Sputils.put("loginData", allData);
            // the signed-in user of either log-in, for the screens behind it (what Welcome's automatic log-in stores)
            JSONObject login = JSON.parseObject(allData);
            String phone = login.getString("phone");
            MMKVUtil.put("userPhone", phone);
            MMKVUtil.put("userId", phone);
            MMKVUtil.put("petname", TextUtils.isEmpty(login.getString("name")) ? phone : login.getString("name"));
            ((App) getApplication()).setPetname(MMKVUtil.get("petname", ""));
            if (!TextUtils.isEmpty(login.getString("token"))) {
                Sputils.put("singletoken", login.getString("token"));
            }
        }
        root = Utils.initData(finalresult);
        sfUtilsEdit = new Sfutilsedit(this, root);

        tabs = new TabView[]{shouye, servel, product, message, more};
        fragments.add(App.isPOSTHOSE ? new PingAnYiFragment() : new FragmentHomeLast());
        fragments.add(App.isPAY ? new RoomListFragment() : new FragmentDJmain());
        fragments.add(new FragmentProduct());
        fragments.add(new FragmentPointmall());
        fragments.add(new FragmentNewMore());
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        selectTab(0);

        chajianback.setOnClickListener(v -> {
            chajianback.setVisibility(View.GONE);
            if (lastChajian != null) {
                openChajian(lastChajian, this);
            }
        });
        EventBus.getDefault().register(this);
        backFromPlugin(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        backFromPlugin(intent);
    }

    /** A plugin sends the user back here with back="jzcx"; the floating button then leads back into it. */
    private void backFromPlugin(Intent intent) {
        if ("jzcx".equals(intent.getStringExtra("back")) && lastChajian != null) {
            chajianback.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    public void onClickTab(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        viewPager.setCurrentItem(index, false);
    }

    /**
     * 扫一扫: opens the scan screen for {@code activity}; the scanned text comes back to its
     * onActivityResult as HmsScan "SCAN_RESULT" under request code 1.
     */
    public void qrscan(Activity activity) {
        ScanUtil.startScan(activity, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The more tab's avatar: its camera (100) wrote output_image.jpg, its picker (123) returns
        // "selectItems"; the path goes back to it as SELECT_PHOTO_tx.
        if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 123)) {
            List<String> picked = data == null ? null : data.getStringArrayListExtra("selectItems");
            String path = requestCode == 100 ? new File(getFilesDir(), "output_image.jpg").getPath()
                    : picked == null || picked.isEmpty() ? null : picked.get(0);
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECT_PHOTO_tx, path));
        }
        if (requestCode == REQUEST_CODE_SCAN_ONE && resultCode == RESULT_OK && data != null) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj == null) {
                return;
            }
            new RawPlayer(this).play(RawPlayer.Scan.CORRECT);
            String qrcodeinfo = obj.getOriginalValue();
            android.net.Uri qrUri = android.net.Uri.parse(qrcodeinfo);
            if ("https".equals(qrUri.getScheme()) && "wx.example".equals(qrUri.getHost())) {
                int requestCode1 = Sputils.get("requestCode", 0);
                if (requestCode1 == 204 || requestCode1 == 205 || requestCode1 == 206) {
                    new AlertDialogs(this).showCerDialog(requestCode1, this);
                } else if (requestCode1 == 200) {
                    Utils.goWeb(this, qrcodeinfo + "&from=app&wxid=" + Sputils.get("openid", ""), "快速扫码");
                }
            } else {
                Util.qrcodeencode(qrcodeinfo, null, this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case OPEN_TAB:
                //打开资讯
                selectTab(3);
                break;
            case OPEN_WEB: {
                // callUrl, name, icon url of a menu entry: its page is the menu page of that callUrl
                String callUrl = (String) event.getData(0);
                List<String> mc = Utils.getMenuContest(this, Sputils.get("openid", ""), callUrl);
                Utils.goWeb(this, Constant.menuUrl + "?a=" + mc.get(1) + "&b=" + mc.get(0), (String) event.getData(1));
                break;
            }
            case OPEN_WEB_USE_TOOKEN: {
                // 令牌+openid登录: the entry's page with the user's id and name
                String name = event.getContent();
                MenuList menu = findMenu(name);
                if (menu == null || TextUtils.isEmpty(menu.getCallUrl())) {
                    Xtoastutils.info("参数异常，请稍后重试");
                    break;
                }
                String url = menu.getCallUrl();
                String webUrl = url + (url.contains("?") ? "&" : "?") + "userId=" + Sputils.get("openid", "")
                        + "&user=" + Sputils.get("name", "") + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goWeb(this, webUrl, name);
                break;
            }
            case OPEN_WEBSENSITIVE:
                //移动终端管控
                Utils.goWeb(this, Constant.warningCenter + Sputils.get("openid", ""), "移动终端管控");
                break;
            case OPEN_CHAJIAN: {
                Object from = event.getData(1);
                openChajian((Chajian) event.getObject(), from instanceof Activity ? (Activity) from : this);
                break;
            }
            case REFRESHSERVEL: {
                Fragment servelPage = fragments.get(1);
                if (servelPage instanceof FragmentDJmain && servelPage.getView() != null) {
                    ((FragmentDJmain) servelPage).onRefresh(null);
                }
                break;
            }
            case STAYTIME:
                postStayTime(event.getContent(), event.getData(1));
                break;
            default:
                break;
        }
    }

    private MenuList findMenu(String name) {
        if (root == null || root.getMenuList() == null) {
            return null;
        }
        for (MenuList menu : root.getMenuList()) {
            if (TextUtils.equals(menu.getName(), name)) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Opens a plugin's screen: in its own package when that is installed, else the screen of that
     * name inside this app (the base-station query is built in).
     */
    private void openChajian(Chajian chajian, Activity from) {
        String activityName = chajian.getActivityName();
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(activityName)) {
            intent.setClassName(Mmcplugin.getInstance().checkapp(chajian.getPluginName()) ? chajian.getPluginName() : getPackageName(), activityName);
        }
        if (TextUtils.isEmpty(activityName) || getPackageManager().resolveActivity(intent, 0) == null) {
            Xtoastutils.warning("该服务尚未安装");
            return;
        }
        lastChajian = chajian;
        chajianback.setVisibility(View.GONE);
        from.startActivity(intent);
    }

    /** 埋点: how long the user stayed in a module. */
    private void postStayTime(String module, Object millis) {
        JSONObject body = new JSONObject();
        body.put("userId", Sputils.get("openid", ""));
        body.put("moduleName", module);
        body.put("stayTime", millis);
        body.put("source", "YJZS");
        List<String> list = Utils.commitDataEncode(this, body.toJSONString());
        FormBody form = new FormBody.Builder()
                .add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""))
                .add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""))
                .build();
        Request request = new Request.Builder().addHeader("token", Sputils.get("singletoken", ""))
                .url(Constant.STAYTIME).post(form).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("使用时长", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityCollector.removeActivity(this);
        unbinder.unbind();
        if (instance == this) {
            instance = null;
        }
    }
}
