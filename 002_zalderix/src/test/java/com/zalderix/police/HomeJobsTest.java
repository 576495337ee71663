package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.police.Activity.CustomCaptureActivity;
import com.zalderix.police.Activity.EditMenuActivity3;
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
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walkietalkie.fragment.FragmentDJmain;
import com.zalderix.server.Envelope;
import com.zalderix.server.DetectApi;
import com.zalderix.server.HomeApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The main screen after a sign-in and the home tab's jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final String PHONE = "13800000005";
    private String savedMenu;

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @After
    public void tearDown() {
        Screens.close();
        App.isShow = false;
        if (savedMenu != null) {
            ServerStandIn.get().state.menu = savedMenu;
        }
    }

    /** The certified user PHONE logged in with an SMS code; the main screen, once the certification state has come. */
    private MainActivity signedIn() {
        State.User user = ServerStandIn.start().state.addUser(PHONE);
        user.certification = State.CERTIFIED;
        user.name = "张警官";
        MainActivity main = (MainActivity) Screens.logIn(PHONE);
        Screens.waitFor(() -> Sputils.get("requestCode", 0) == 200, 10000);
        return main;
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
        Fragment product = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentProduct).findFirst().get();
        WebView web = product.getView().findViewById(R.id.wv);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction()); // other sites open outside
        assertFalse(shadowOf(web).getLastLoadedUrl().startsWith("https://other.example"));
        Screens.controllerOf(main).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(product)); // the product page leaves the bus with its view
    }

    @Test
    public void openingMenuEntriesOpensTheirWebPagesPluginsAndScreens() {
        DetectApi.get().qxm.remove(PHONE);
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
        Screens.controllerOf(Screens.start(web)).pause();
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
        DetectApi.get().qxm.put(PHONE, "QX01");
        tapTile(main, "账单分析", false);
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        assertEquals(OrderAnalyseActivity.class.getName(), opened(main).getComponent().getClassName());
        assertEquals("QX01", Sputils.get("qxm", ""));
    }

    /** Sets the server menu's entry {@code name} to end {@code days} from today. */
    private void endsIn(String name, int days) {
        State state = ServerStandIn.start().state;
        if (savedMenu == null) {
            savedMenu = state.menu;
        }
        JSONObject menu = JSON.parseObject(state.menu);
        for (Object entry : menu.getJSONArray("menuList")) {
            if (name.equals(((JSONObject) entry).getString("name"))) {
                ((JSONObject) entry).put("endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
            }
        }
        state.menu = menu.toJSONString();
    }

    @Test
    public void anEntryWhoseEndTimeHasPassedIsBlockedButOpensOnItsLastDay() {
        endsIn("车辆查询", -1);
        endsIn("基站插件", -1);
        endsIn("警情通报", 0);
        MainActivity main = signedIn();
        tapTile(main, "车辆查询", false);
        assertNull(opened(main));
        assertEquals("菜单已过期，不可用", ShadowToast.getTextOfLatestToast());
        tapTile(main, "基站插件", false);
        assertNull(opened(main));
        assertEquals("菜单已过期，不可用", ShadowToast.getTextOfLatestToast());
        tapTile(main, "警情通报", false);
        assertEquals(WxH5Activity.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void backFromThePluginShowsTheButtonThatLeadsBackIntoIt() {
        MainActivity main = signedIn();
        View back = main.findViewById(R.id.chajianback);
        tapTile(main, "基站插件", false);
        Activity plugin = Screens.start(opened(main));
        plugin.onBackPressed();
        Intent toMain = opened(plugin);
        assertEquals("jzcx", toMain.getStringExtra("back"));
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        Screens.controllerOf(main).newIntent(toMain);
        Screens.idle();
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        Screens.idle();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(JzQueryActivity1.class.getName(), opened(main).getComponent().getClassName());
    }

    /** Plays the scan started from {@code main}: the code comes from the setting, else it is typed. */
    private void scan(MainActivity main, String setting, String typed) {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        shadowOf(main).clearNextStartedActivities();
        if (setting != null) {
            System.setProperty("hms.scan.result", setting);
        }
        try {
            Activity scanner = Screens.start(asked.intent);
            if (typed != null) {
                ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
                ((EditText) form.getChildAt(0)).setText(typed);
                Screens.tap(scanner, "确定");
            }
            assertTrue(scanner.isFinishing());
            shadowOf(main).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            Screens.idle();
        } finally {
            System.clearProperty("hms.scan.result");
        }
    }

    @Test
    public void scanningFromTheHomePageOpensTheCodesPageForACertifiedUser() {
        MainActivity main = signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.saoyisao).performClick();
        scan(main, "https://wx.example/sign?id=7", null);
        assertEquals("https://wx.example/sign?id=7&from=app&wxid=" + PHONE, opened(main).getStringExtra("key_url"));
        // a typed code that is no link is shown
        MainActivity.getInstance().qrscan(main);
        scan(main, null, "ZX-2024-001");
        assertNull(opened(main));
        assertEquals("扫码结果：ZX-2024-001", ShadowToast.getTextOfLatestToast());
        // the codes page is for certified users only: the server withdraws the certification, seen from the next start
        ServerStandIn.get().state.user(PHONE).certification = State.UNCERTIFIED;
        main = (MainActivity) Screens.startAgain();
        Screens.waitFor(() -> Sputils.get("requestCode", 0) == State.UNCERTIFIED, 10000);
        MainActivity.getInstance().qrscan(main);
        scan(main, "https://wx.example/sign?id=8", null);
        assertNull(opened(main));
        assertTrue(Screens.describe(main).contains("您还未进行实名认证，认证通过后才能使用此功能"));
    }

    @Test
    public void theCaptureScreenHandsBackATextCodeAndOpensALink() {
        MainActivity main = signedIn();
        try {
            System.setProperty("xqrcode.result", "ZX-2024-002");
            CustomCaptureActivity.start(main, 7);
            ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            Activity capture = Screens.start(asked.intent);
            assertTrue(capture.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
            assertEquals("ZX-2024-002", shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
            System.setProperty("xqrcode.result", "https://police-app.example:28080/h5/notice?id=3");
            capture = Screens.start(new Intent(main, CustomCaptureActivity.class));
            assertTrue(capture.isFinishing());
            assertEquals("https://police-app.example:28080/h5/notice?id=3", opened(capture).getStringExtra("key_url"));
        } finally {
            System.clearProperty("xqrcode.result");
        }
    }

    @Test
    public void theBannerOpensItsPageAndIsCountedAndTheMarqueeShowsTheNotices() {
        JSONObject notice = new JSONObject();
        notice.put("content", "请及时更新至最新版本");
        HomeApi.get().notices.add(0, notice);
        try {
            MainActivity main = signedIn();
            ViewGroup marquee = main.findViewById(R.id.marqueeViewvv);
            assertEquals(2, marquee.getChildCount());
            assertEquals(List.of("请及时更新至最新版本"), Screens.texts(marquee));
            Integer before = HomeApi.get().promotionClicks.getOrDefault("1:1", 0);
            View banner = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bl_horizontal_little)).getChildAt(0)).getChildAt(0);
            banner.performClick();
            Screens.idle();
            String url = opened(main).getStringExtra("key_url");
            assertTrue(url, url.startsWith("https://police-app.example:28080/h5/activity/welcome?wxid=" + PHONE + "&phoneNum=" + PHONE + "&r="));
            Screens.waitFor(() -> HomeApi.get().promotionClicks.getOrDefault("1:1", 0) == before + 1, 10000);
        } finally {
            HomeApi.get().notices.remove(0);
        }
    }

    /** Taps the delete button of the tile (or row) of {@code list} showing {@code text}. */
    private static void delete(View list, String text) {
        View tile = find(list, text);
        while (tile.findViewById(R.id.btn) == null) {
            tile = (View) tile.getParent();
        }
        View delete = tile.findViewById(R.id.btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Screens.idle();
    }

    @Test
    public void editingTheHomeMenuKeepsItForThePhoneAndSavesItOnTheServer() {
        MainActivity main = signedIn();
        tapTile(main, "车辆查询", true);
        assertTrue(App.isShow);
        assertEquals("点击“更多”保存菜单", ShadowToast.getTextOfLatestToast());
        delete(main.findViewById(R.id.editmenu), "车辆查询");
        tapTile(main, "更多", false);
        assertFalse(App.isShow);
        List<String> shown = List.of("基站查询", "账单分析", "移动终端管控", "警情通报", "电子车牌", "基站插件", "WIFI探针", "盒子助手", "更多");
        assertEquals(shown, grid(main));
        Screens.waitFor(() -> HomeApi.get().savedMenus.containsKey(PHONE), 10000);
        List<String> numbers = List.of(HomeApi.get().savedMenus.get(PHONE).getString("menu").replaceAll("[\\[\\] ]", "").split(","));
        assertEquals(List.of("1", "2", "3", "4", "6", "8", "9", "10"), numbers.stream().filter(n -> !n.isEmpty()).collect(Collectors.toList()));
        // the next start shows the phone's own menu
        assertEquals(shown, grid((MainActivity) Screens.startAgain()));
    }

    @Test
    public void theMenuEditorSavesTheChoiceAndTheHomeGridFollows() {
        MainActivity main = signedIn();
        tapTile(main, "警情通报", true);
        Activity editor = Screens.start(new Intent(main, EditMenuActivity3.class));
        delete(editor.findViewById(R.id.editmenu), "账单分析");
        Screens.tap(editor, "保存");
        assertEquals("已保存！", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertFalse(App.isShow);
        List<String> shown = List.of("基站查询", "移动终端管控", "警情通报", "车辆查询", "电子车牌", "基站插件", "WIFI探针", "盒子助手", "更多");
        assertEquals(shown.subList(0, 8), MainActivity.sfUtilsEdit.getSelectFunctionItem(PHONE).stream().map(f -> f.name).collect(Collectors.toList()));
        assertEquals(shown, grid(main));
    }

    @Test
    public void searchFindsMenuEntriesAndTheUseHistoryComesFromTheServersRecords() {
        HomeApi home = HomeApi.get();
        synchronized (home) {
            home.uses.add(new HomeApi.Use(PHONE, "基站查询", "YJZS"));
            home.uses.add(new HomeApi.Use(PHONE, "警情通报", "YJZS"));
        }
        MainActivity main = signedIn();
        // the home page reports its own use; the "more" tab fetched the history
        Screens.waitFor(() -> home.history(PHONE).contains("云警首页"), 10000);
        Screens.waitFor(() -> Sputils.get("useHistory", "").contains("警情通报"), 10000);
        tapTile(main, "更多", false);
        Activity search = Screens.start(opened(main));
        ((EditText) search.findViewById(R.id.searchkey)).setText("基站");
        Screens.idle();
        assertEquals(List.of("基站查询", "基站插件"), Screens.texts(search.findViewById(R.id.searchrecyclerview)));
        tapTile(search, "基站查询", false);
        assertTrue(search.isFinishing());
        assertEquals(JzQueryActivity1.class.getName(), opened(main).getComponent().getClassName());

        search = Screens.start(new Intent(main, UseSearchPage.class));
        ((EditText) search.findViewById(R.id.searchkey)).setText("最近");
        Screens.idle();
        tapTile(search, "最近使用", false);
        Activity history = Screens.start(opened(search));
        List<String> names = Screens.texts(history.findViewById(R.id.historylist));
        assertTrue(names.toString(), names.indexOf("警情通报") >= 0 && names.indexOf("警情通报") < names.indexOf("基站查询"));
        tapTile(history, "警情通报", false);
        assertTrue(history.isFinishing());
        assertEquals(WxH5Activity.class.getName(), opened(main).getComponent().getClassName());
    }
}
