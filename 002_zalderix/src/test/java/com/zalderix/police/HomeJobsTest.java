package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Fragment.FragmentHomeLast;
import com.zalderix.police.Fragment.FragmentPointmall;
import com.zalderix.police.Fragment.FragmentProduct;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.mine.FragmentNewMore;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walkietalkie.fragment.FragmentDJmain;
import com.zalderix.server.Envelope;
import com.zalderix.server.HomeApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Issue 5: the main screen after a sign-in and the home tab's jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final String PHONE = "13800000005";
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private String savedMenu;

    @After
    public void tearDown() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        App.isShow = false;
        if (savedMenu != null) {
            ServerStandIn.get().state.menu = savedMenu;
        }
    }

    /**
     * The signed-in state a LOGIN_RESULT of a certified user leaves (prefs, session token, the
     * cached banners and notices the start screens fetch), then MainActivity as
     * WelcomeActivity.activitychoose starts it.
     */
    private MainActivity signedIn() {
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        State state = ServerStandIn.start().state;
        State.User user = state.addUser(PHONE);
        user.certification = State.CERTIFIED;
        user.name = "张警官";
        String token = state.newToken(user);
        JSONObject answer = JSON.parseObject("{\"code\":200,\"sf\":1,\"level\":\"0\",\"queue\":\"\"}");
        answer.put("phone", PHONE);
        answer.put("name", user.name);
        answer.put("wxid", user.openid());
        answer.put("menu", state.menu);
        answer.put("token", token);
        Sputils.put("requestCode", 200);
        Sputils.put("requestStatus", PHONE);
        Sputils.put("register_phone", PHONE);
        Sputils.put("level", "0");
        Sputils.put("role", 1);
        Sputils.put("name", user.name);
        Sputils.put("openid", user.openid());
        Sputils.put("phone", PHONE);
        Sputils.put("finalresult", state.menu);
        Sputils.put("singletoken", token);
        Sputils.put("isLogin", true);
        Sputils.put("yzm_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Sputils.put("offlineLogin", false);
        Constant.getBannerInfo();
        Constant.getnotifyInfo();
        Screens.waitFor(() -> !Sputils.get("bannerInfo", "").isEmpty() && !Sputils.get("notifyInfo", "").isEmpty(), 10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("finalresult", state.menu).putExtra("allData", answer.toJSONString())
                .putExtra("offlineLogin", false);
        return (MainActivity) start(intent);
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controllers.add(controller);
            controller.setup();
            Screens.idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the tile (or row) showing {@code text}: the nearest clickable view around the text. */
    private static void tapTile(Activity activity, String text, boolean longPress) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text + "\n" + Screens.describe(activity), view);
        while (!(longPress ? view.isLongClickable() : view.hasOnClickListeners())) {
            view = (View) view.getParent();
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
        Screens.idle();
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> grid(MainActivity main) {
        return Screens.texts(main.findViewById(R.id.editmenu));
    }

    private static Intent opened(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theFiveTabsShowTheirPages() {
        MainActivity main = signedIn();
        ViewPager pager = main.findViewById(R.id.view_pager);
        int[] tabs = {R.id.shouye, R.id.servel, R.id.product, R.id.message, R.id.more};
        Class<?>[] pages = {FragmentHomeLast.class, FragmentDJmain.class, FragmentProduct.class, FragmentPointmall.class, FragmentNewMore.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.onClickTab(main.findViewById(tabs[i]));
            Screens.idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            Class<?> shown = pages[i];
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass() == shown).findFirst().orElse(null);
            assertNotNull(pages[i].getSimpleName(), page);
            assertNotNull(page.getView());
        }
        // the news of the home page opens the fourth tab
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_TAB));
        Screens.idle();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void openingMenuEntriesOpensTheirWebPagesPluginsAndScreens() throws Exception {
        MainActivity main = signedIn();
        // a web page: the menu page of the entry's callUrl, sealed for the server
        tapTile(main, "警情通报", false);
        Intent web = opened(main);
        assertEquals(WxH5Activity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("key_url");
        assertTrue(url, url.startsWith(Constant.menuUrl + "?a="));
        String a = URLDecoder.decode(url.substring(url.indexOf("?a=") + 3, url.indexOf("&b=")), StandardCharsets.UTF_8);
        String b = URLDecoder.decode(url.substring(url.indexOf("&b=") + 3), StandardCharsets.UTF_8);
        JSONObject asked = JSON.parseObject(Envelope.open(a, b));
        assertEquals("jqtb", asked.getString("uid"));
        assertEquals(PHONE, asked.getString("userId"));
        // the token web page; leaving it reports the time spent there
        tapTile(main, "电子车牌", false);
        web = opened(main);
        assertTrue(web.getStringExtra("key_url").startsWith("https://police-app.example:28080/h5/carNumber?userId=" + PHONE + "&user=张警官&r="));
        start(web);
        controllers.get(controllers.size() - 1).pause();
        Screens.waitFor(() -> HomeApi.get().stays.stream().anyMatch(s -> "JUMP_CAR_NUMBER".equals(s.getString("moduleName"))), 10000);
        tapTile(main, "移动终端管控", false);
        assertEquals(Constant.warningCenter + PHONE, opened(main).getStringExtra("key_url"));
        // the built-in base-station query, and the plugin built into the app
        tapTile(main, "基站查询", false);
        assertEquals(JzQueryActivity1.class.getName(), opened(main).getComponent().getClassName());
        tapTile(main, "基站插件", false);
        assertEquals(JzQueryActivity1.class.getName(), opened(main).getComponent().getClassName());
        // a plugin that is not installed
        tapTile(main, "WIFI探针", false);
        assertNull(opened(main));
        assertEquals("该服务尚未安装", ShadowToast.getTextOfLatestToast());
        // the bill analysis screen needs the user's permission code
        tapTile(main, "账单分析", false);
        Screens.waitFor(() -> "您没有使用权限".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNull(opened(main));
        HomeApi.get().permissionCodes.put(PHONE, "QX01");
        tapTile(main, "账单分析", false);
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        assertEquals(OrderAnalyseActivity.class.getName(), opened(main).getComponent().getClassName());
        assertEquals("QX01", Sputils.get("qxm", ""));
    }

    @Test
    public void explore() {
        MainActivity main = signedIn();
        System.out.println(Screens.describe(main));
        System.out.println(grid(main));
    }
}
