package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.huawei.hms.ml.scan.HmsScan;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.zalderix.police.Activity.AcchiveDetailActivity;
import com.zalderix.police.Activity.ArchiveAddActivity;
import com.zalderix.police.Activity.ArchiveManagerActivity;
import com.zalderix.police.Activity.DetectActivity;
import com.zalderix.police.Activity.FullMapActivity;
import com.zalderix.police.Activity.HdzdCountActivity;
import com.zalderix.police.Activity.HelpActivity;
import com.zalderix.police.Activity.MobileInforDetailActivity;
import com.zalderix.police.Activity.OpenPhoneDetectActivity;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Activity.OrderInfoActivity;
import com.zalderix.police.Activity.PersionAddActivity;
import com.zalderix.police.Activity.PersionDetailActivity;
import com.zalderix.police.Activity.PointsCenterActivity;
import com.zalderix.police.Activity.SensitiveAddEditActivity;
import com.zalderix.police.Activity.SensitiveListActivity;
import com.zalderix.police.Activity.SensitiveOnePersonWarnActivity;
import com.zalderix.police.Activity.SensitivePersonActivity;
import com.zalderix.police.Activity.VideoViewActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Fragment.DirversInfoFragment;
import com.zalderix.police.Fragment.QueryFragment;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.Webview.ClosePage;
import com.zalderix.police.Webview.IntentTitle;
import com.zalderix.police.Webview.ShowDialog;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.server.AuthApi;
import com.zalderix.server.DetectApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Detection, bill analysis, sensitive persons, archives, the bill-trade and device pages and the
 * help, video, panorama and web screens, each from where the app starts it, against the server
 * stand-in (DetectApi); then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectJobsTest {
    private static final String BILL = "2021-03-01 10:00:00,赵六,6222001,6217001,收入,500\n"
            + "2021-03-02 11:00:00,赵六,6222001,6217001,支出,120.5\n"
            + "2021-03-05 09:30:00,钱七,6222002,6217001,支出,80\n";

    private final DetectApi api = DetectApi.get();

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @After
    public void closeScreens() {
        Screens.close();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void detectQueriesAPhoneAndItsRecordOpensTheDetails() {
        String me = signIn("13811110001");
        Activity detect = jump(SpConstant.JUMP_DETECT);
        assertTrue(detect instanceof DetectActivity);
        WebView web = detect.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(Constant.menuUrl + "?a="));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constant.menuUrl)); // the app's pages load here
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(detect).getNextStartedActivity().getAction()); // other sites open outside
        ShowDialog loading = (ShowDialog) shadowOf(web).getJavascriptInterface("Android");
        loading.showDialog("show");
        Screens.idle();
        assertTrue(Screens.dialog() instanceof LoadingDialog);
        loading.showDialog("close");
        Screens.idle();
        assertNull(Screens.dialog());

        Screens.tap(detect, "无感查询"); // the query page is the second tab
        waitShows(detect, "10积分/次");
        ((EditText) detect.findViewById(R.id.phone)).setText("13900000001");
        Screens.tap(detect, "查询");
        waitShows(detect, "探测成功");
        assertEquals(2, (int) api.queriesLeft.get(me));
        Screens.tap(detect, "详情");
        Activity details = Screens.next(detect);
        assertTrue(details instanceof MobileInforDetailActivity);
        assertTrue(Screens.describe(details).contains("转移至13900000002"));
    }

    @Test
    public void phoneOnListShowsTheWatchedPhonesAndDeletesARow() {
        String me = signIn("13811110002");
        api.watched.put(me, new LinkedHashSet<>(List.of("13900000001", "13900000003")));
        Activity detect = jump(SpConstant.JUMP_DETECT);
        Screens.tap(detect, "无感查询"); // the query page is the second tab
        waitShows(detect, "10积分/次");
        ((EditText) detect.findViewById(R.id.phone)).setText("13900000002");
        Screens.tap(detect, "开机提醒");
        // the typed number is no service phone (the server's answer names none)
        assertNull(shadowOf(detect).peekNextStartedActivity().getStringExtra("marketPhone"));
        Activity phones = Screens.next(detect);
        assertTrue(phones instanceof OpenPhoneDetectActivity);
        waitShows(phones, "关机");
        assertTrue(Screens.describe(phones).contains("13900000001"));

        Screens.tap(phones, "删除");
        Screens.waitFor(() -> !Screens.describe(phones).contains("13900000001"), 5000);
        assertEquals("gps", api.deletions.get(api.deletions.size() - 1).getString("name"));
        assertEquals(Set.of("13900000003"), api.watched.get(me)); // the chosen row went at the server too
    }

    @Test
    public void billAnalysisOpensFromTheMenuUploadsABillAndSearchesAllBills() throws Exception {
        String code = api.qxm.get(signIn(AuthApi.DEMO_PHONE));
        api.addBill(code, "旧账单", "");
        for (int i = 0; i < 10; i++) {
            api.addBill(code, "周账单" + i, "");
        }
        Activity bills = bills();
        waitShows(bills, "周账单9");

        Files.write(download("march.csv").toPath(), BILL.getBytes(StandardCharsets.UTF_8));
        pick(bills, "march.csv");
        ((EditText) Screens.dialog().findViewById(R.id.fileName)).setText("三月账单");
        Screens.tap(bills, "上传");
        waitShows(bills, "分析完成");
        later();
        assertNull(Screens.dialog());
        assertTrue(Screens.describe(bills).contains("三月账单"));
        assertEquals(3, api.bills.get(api.bills.size() - 1).trades.size());

        Screens.tap(bills, "查看全部");
        Activity all = Screens.next(bills);
        waitShows(all, "2021-03-01 至 2021-03-05");
        assertFalse(Screens.describe(all).contains("旧账单"));
        pullUp(all.findViewById(R.id.refreshLayout));
        RecyclerView rows = all.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 11, 5000); // page 2 follows page 1's 10 rows
        rows.scrollToPosition(11);
        waitShows(all, "旧账单");
        ((EditText) all.findViewById(R.id.searchtxt)).setText("旧");
        Screens.tap(all, "搜索");
        Screens.waitFor(() -> !Screens.describe(all).contains("周账单0"), 5000);
        assertTrue(Screens.describe(all).contains("旧账单"));
    }

    @Test
    public void controlShowsWarningsAndSignRecordsAndTheWatchListSearches() {
        String me = signIn(AuthApi.DEMO_PHONE);
        Activity control = jump(SpConstant.JUMP_CONTROL);
        assertTrue(control instanceof SensitivePersonActivity);
        waitShows(control, "出现在火车站");
        waitShows(control, "深夜出行");
        waitShows(control, "预警信息(2)");
        waitShows(control, "签收记录(2)");

        api.addPerson(me, "李四", "13700000002", "一般");
        Activity list = Screens.start(screen(SensitiveListActivity.class));
        waitShows(list, "李四");
        ((EditText) list.findViewById(R.id.edit)).setText("张");
        Screens.tap(list, "搜索");
        Screens.waitFor(() -> !Screens.describe(list).contains("李四"), 5000);
        assertTrue(Screens.describe(list).contains("张三"));
        ((EditText) list.findViewById(R.id.edit)).setText("王");
        Screens.tap(list, "搜索");
        Screens.waitFor(() -> !Screens.describe(list).contains("张三"), 5000);

        Activity add = Screens.start(screen(SensitiveAddEditActivity.class));
        Screens.tap(add, "新增");
        assertTrue(Screens.next(add) instanceof PersionAddActivity);
    }

    @Test
    public void archiveAddsAPersonAndOpensItsDetailsFiltersAndWarningsAndPersonDetailsEditIt() {
        String me = signIn("13811110005");
        Activity archive = Screens.start(screen(ArchiveManagerActivity.class));
        Screens.waitFor(() -> "未查询到数据".equals(Screens.toast()), 5000);
        Screens.tap(archive, "新增");
        Activity add = Screens.next(archive);
        assertTrue(add instanceof ArchiveAddActivity);
        ((EditText) add.findViewById(R.id.username)).setText("王五");
        ((EditText) add.findViewById(R.id.phone)).setText("13700000005");
        ((EditText) add.findViewById(R.id.type)).setText("重点");
        Screens.tap(add, "提交");
        Screens.waitFor(add::isFinishing, 5000);
        assertEquals("王五", api.archives.get(me).get(0).getString("sname"));

        later();
        Screens.tap(archive, "搜索");
        waitShows(archive, "当前可授权人数10人,已授权0人");
        tapRow(archive, "王五");
        Activity detail = Screens.next(archive);
        assertTrue(detail instanceof AcchiveDetailActivity);
        assertTrue(Screens.describe(detail).contains("13700000005"));

        api.warn(me, "13700000005", "深夜出行", "轨迹预警");
        Screens.tap(archive, "查看预警");
        Activity warnings = Screens.next(archive);
        assertTrue(warnings instanceof SensitiveOnePersonWarnActivity);
        waitShows(warnings, "深夜出行");

        later();
        tapRow(archive, "高级筛选");
        ShadowActivity.IntentForResult select = shadowOf(archive).getNextStartedActivityForResult();
        Activity params = Screens.start(select.intent);
        ((EditText) params.findViewById(R.id.type)).setText("一般");
        Screens.tap(params, "确定");
        shadowOf(archive).receiveResult(select.intent, shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
        later();
        Screens.tap(archive, "搜索");
        Screens.waitFor(() -> !Screens.describe(archive).contains("王五"), 5000);
        assertTrue(Screens.describe(archive).contains("一般;"));

        Activity person = Screens.start(screen(PersionDetailActivity.class));
        Screens.tap(person, "编辑");
        assertTrue(Screens.next(person) instanceof ArchiveAddActivity);
    }

    @Test
    public void billTradesFilterAndOpenTheTradesBetweenTwoAccounts() {
        signIn("13811110006");
        DetectApi.Bill bill = api.addBill("QX6", "六月账单", BILL);
        Bundle args = new Bundle();
        args.putString("billId", String.valueOf(bill.id));
        args.putInt("viewFlag", 0);
        args.putString("minDate", "2021-03-01");
        args.putString("maxDate", "2021-03-05");
        QueryFragment trades = new QueryFragment();
        trades.setArguments(args);
        FragmentActivity page = host(trades);
        waitShows(page, "钱七");
        Screens.tap(page, "筛选");
        Screens.tap(page, "支出");
        Screens.tap(page, "确定");
        Screens.waitFor(() -> !Screens.describe(page).contains("收入 500"), 5000);

        tapRow(page, "6222001");
        Activity between = Screens.next(page);
        assertTrue(between instanceof HdzdCountActivity);
        waitShows(between, "支出 120.5");
        assertFalse(Screens.describe(between).contains("收入 500"));
    }

    @Test
    public void deviceInfoShowsThisDevice() {
        FragmentActivity page = host(DirversInfoFragment.newInstance());
        later();
        later();
        String shown = Screens.describe(page);
        assertTrue(shown, shown.contains(page.getString(R.string.brand)) && shown.contains(android.os.Build.BRAND));
        assertTrue(shown.contains(page.getString(R.string.SDK_INT)));
    }

    @Test
    public void webScreensRegisterTheirBridgesAndActOnThem() {
        ServerStandIn.start().state.addUser("13811110007").certification = State.CERTIFIED;
        String me = signIn("13811110007");
        Screens.waitFor(() -> Sputils.get("requestCode", 0) == 200, 10000);
        Activity vip = jump(SpConstant.JUMP_VIP);
        assertTrue(vip instanceof WxH5Activity);
        WebView web = vip.findViewById(R.id.webview);
        assertEquals(Constant.VIPINFO + "?wxid=" + me + "&phone=" + me, shadowOf(web).getLastLoadedUrl());
        for (String bridge : new String[]{"Android", "AndroidWx", "AndroidScan", "Android4", "Android5", "Android6", "AndroidTitle", "AndroidCer", "AndroidSave"}) {
            assertNotNull(bridge, shadowOf(web).getJavascriptInterface(bridge));
        }
        ((IntentTitle) shadowOf(web).getJavascriptInterface("AndroidTitle")).intentTitle("会员续费");
        Screens.idle();
        assertTrue(Screens.describe(vip).contains("会员续费"));
        // a scanned app code opens in the web screen with the user's id
        ((WxH5Activity) vip).onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("https://wx.example/a?b=1")));
        Intent scanned = shadowOf(vip).getNextStartedActivity();
        assertEquals("https://wx.example/a?b=1&from=app&wxid=" + me, scanned.getStringExtra("key_url"));
        ((ClosePage) shadowOf(web).getJavascriptInterface("Android")).closePage();
        assertTrue(vip.isFinishing());

        Activity video = Screens.start(screen(VideoViewActivity.class).putExtra("key_url", Constant.HELPDOC + "video"));
        WebView player = video.findViewById(R.id.wv);
        assertNotNull(shadowOf(player).getJavascriptInterface("AndroidWx"));
        shadowOf(player).getWebChromeClient().onShowCustomView(new View(video), () -> { });
        assertEquals(View.GONE, video.findViewById(R.id.titlebar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        shadowOf(player).getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, video.findViewById(R.id.titlebar).getVisibility());
    }

    @Test
    public void panoramaAndHelpScreens() {
        Activity map = Screens.start(screen(FullMapActivity.class).putExtra("lont", 116.40).putExtra("lat", 39.91));
        PanoramaView panorama = map.findViewById(R.id.panorama);
        assertEquals(90f, panorama.getPanoramaPitch(), 0f);
        assertEquals(60f, panorama.getPanoramaHeading(), 0f);
        Screens.tap(map, "<");
        assertTrue(map.isFinishing());

        signIn("13811110008");
        Activity order = Screens.start(screen(OrderInfoActivity.class).putExtra("orderId", "1"));
        Screens.tap(order, "使用帮助");
        Activity help = Screens.next(order);
        assertTrue(help instanceof HelpActivity);
        Screens.tap(help, "返回积分中心");
        assertTrue(help.isFinishing());
        assertEquals(PointsCenterActivity.class.getName(), Screens.nextName(help));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void billAnalysisIsRefusedToAUserWithoutItsPermissionCode() {
        signIn("13811110011");
        Activity host = host();
        FistViewUtils.openMenuList(host, menuEntry("账单分析"));
        Screens.waitFor(() -> "您没有使用权限".equals(Screens.toast()), 5000);
        assertNull(Screens.nextName(host));
        assertEquals("", Sputils.get("qxm", "unset"));
    }

    @Test
    public void aQueryNeedsAFullNumberAndAQueryLeftAndASwitchedOffPhoneFails() {
        String me = signIn("13811110012");
        api.queriesLeft.put(me, 1);
        Activity detect = jump(SpConstant.JUMP_DETECT);
        Screens.tap(detect, "无感查询"); // the query page is the second tab
        waitShows(detect, "10积分/次");
        EditText number = detect.findViewById(R.id.phone);
        number.setText("1390000000");
        Screens.tap(detect, "查询");
        assertEquals("请输入正确的手机号码", Screens.toast());
        assertEquals(1, (int) api.queriesLeft.get(me));

        later();
        number.setText("13900000003");
        Screens.tap(detect, "查询");
        waitShows(detect, "探测失败");
        assertEquals(0, (int) api.queriesLeft.get(me));
        later();
        Screens.tap(detect, "号码查询");
        Screens.tap(detect, "查询");
        assertTrue(Screens.describe(detect).contains("您的查询次数不足"));
        assertEquals(1, api.history.get(me).size());
    }

    @Test
    public void anUnreadableBillFailsAndEmptyOrOversizedFilesAreNotUploaded() throws Exception {
        signIn(AuthApi.DEMO_PHONE);
        Activity bills = bills();
        assertTrue(download("empty.csv").createNewFile());
        pick(bills, "empty.csv");
        assertEquals("文件不可用", Screens.toast());
        File big = download("big.csv");
        try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
            sparse.setLength(50L * 1024 * 1024 + 1);
        }
        pick(bills, "big.csv");
        assertEquals("文件过大,超出50M限制", Screens.toast());
        assertTrue(big.delete());

        Files.write(download("notes.txt").toPath(), "no trades here".getBytes(StandardCharsets.UTF_8));
        pick(bills, "notes.txt");
        Screens.tap(bills, "上传");
        waitShows(bills, "分析失败");
        assertTrue(api.bills.get(api.bills.size() - 1).trades.isEmpty());
    }

    @Test
    public void theArchiveRefusesABadPhoneAndTheSamePersonTwice() {
        String me = signIn("13811110014");
        api.addPerson(me, "王五", "13700000009", "");
        Activity add = Screens.start(screen(ArchiveAddActivity.class));
        ((EditText) add.findViewById(R.id.username)).setText("王五");
        ((EditText) add.findViewById(R.id.phone)).setText("1370000");
        Screens.tap(add, "提交");
        assertEquals("请输入正确的手机号码", Screens.toast());

        later();
        ((EditText) add.findViewById(R.id.phone)).setText("13700000009");
        Screens.tap(add, "提交");
        Screens.waitFor(() -> "该人员已在档案中".equals(Screens.toast()), 5000);
        assertFalse(add.isFinishing());
        assertEquals(1, api.archives.get(me).size());
    }

    @Test
    public void signRecordsAreRefusedWithAnOldSignInToken() {
        State state = ServerStandIn.start().state;
        State.User me = state.user(signIn(AuthApi.DEMO_PHONE));
        synchronized (state) { // the account signs in on another phone: the server's session is that phone's now
            me.deviceId = "another-phone";
            state.newToken(me);
        }
        Activity control = jump(SpConstant.JUMP_CONTROL);
        waitShows(control, "出现在火车站");
        Screens.waitFor(() -> "暂无数据，稍后重试".equals(Screens.toast()), 5000);
        assertFalse(Screens.describe(control).contains("签收记录(2)"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs {@code phone}'s account (one the server has, else a new one) in with an SMS code. */
    private static String signIn(String phone) {
        ServerStandIn.start().state.addUser(phone);
        Screens.logIn(phone);
        return phone;
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A plain screen hosting {@code fragment}, as a host activity adds it. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.idle();
        return host;
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The screen SpConstant.jumpIntent opens for {@code target}. */
    private static Activity jump(String target) {
        Activity host = host();
        SpConstant.jumpIntent(host, target);
        return Screens.next(host);
    }

    /** The home menu's entry {@code name} as the server hands it out. */
    private static MenuList menuEntry(String name) {
        for (MenuList entry : JSON.parseObject(ServerStandIn.start().state.menu, Root.class).getMenuList()) {
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        throw new AssertionError(name);
    }

    /** The bill screen, as the home menu's 账单分析 opens it for the signed-in user. */
    private static Activity bills() {
        Activity host = host();
        FistViewUtils.openMenuList(host, menuEntry("账单分析"));
        Screens.waitFor(() -> Screens.nextName(host) != null, 5000);
        Activity bills = Screens.next(host);
        assertTrue(bills instanceof OrderAnalyseActivity);
        return bills;
    }

    /** The file {@code name} in the device's download folder, where the file selector looks. */
    private static File download(String name) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(folder.isDirectory() || folder.mkdirs());
        return new File(folder, name);
    }

    /** 上传账单, then {@code name} tapped in the file selector it opens, whose answer goes back to the bill screen. */
    private static void pick(Activity bills, String name) {
        later();
        Screens.tap(bills, "上传账单");
        ShadowActivity.IntentForResult asked = shadowOf(bills).getNextStartedActivityForResult();
        Activity picker = Screens.start(asked.intent);
        Screens.tap(picker, name);
        assertTrue(picker.isFinishing());
        shadowOf(bills).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }

    /** Taps the list row showing {@code text} (the row takes the tap, not its text). */
    private static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull("no row shows " + text, view);
        view.performClick();
        Screens.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    private static void waitShows(Activity activity, String text) {
        try {
            Screens.waitFor(() -> Screens.describe(activity).contains(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never shows\n" + Screens.describe(activity), e);
        }
    }

    /** The user pulls the list up past its end (load more). */
    private static void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 100, 0));
        Screens.idle();
    }

    /** A second later, past the app's double-tap guard. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
