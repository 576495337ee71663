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
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalderix.police.Activity.AcchiveDetailActivity;
import com.zalderix.police.Activity.OrderInfoActivity;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.Webview.IntentAlipay;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.mine.boxhelper.BoxHelperHomePage;
import com.zalderix.police.mine.boxhelper.BoxHelperResultPage;
import com.zalderix.police.mine.boxhelper.BoxHelperinstallworkPage;
import com.zalderix.police.mine.boxhelper.BoxUseHistoryPage;
import com.zalderix.police.mine.boxhelper.SettingWalletChangePwdPage;
import com.zalderix.police.mine.boxhelper.SettingWalletPwdPage;
import com.zalderix.police.mine.boxhelper.SettingWalletPwdResultPage;
import com.zalderix.police.wxapi.WXPayEntryActivity;
import com.zalderix.server.BoxApi;
import com.zalderix.server.BoxDevice;
import com.zalderix.server.PayApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The box helper (device list, binding by a scanned code, battery, share code, unbinding, history,
 * the install work with a box over its line socket), the wallet password pages, the points
 * recharge by WeChat pay and a web page's Alipay order, against the server stand-in (BoxApi, the
 * boxes' BoxDevice, PayApi).
 */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {
    /** How long a network answer or a line from a box may take (runs share the machine). */
    private static final long WAIT = 10000;
    private static final List<PayReq> PAY_REQUESTS = new CopyOnWriteArrayList<>();
    private final State state = ServerStandIn.start().state;
    private final BoxApi boxes = BoxApi.get();
    private final PayApi pay = PayApi.get();
    /** Screens that listen on EventBus, destroyed after the test so later tests' events don't reach them. */
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();
    /** The main screen the log-in opened. */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        Screens.close();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void boxHelperFromTheHomeMenuBindsTheScannedBoxAndShowsItsBattery() {
        signIn("13822220001");
        Activity home = boxHelper();
        Screens.waitFor(() -> Screens.dialog() != null, WAIT);
        assertTrue(Screens.describe(home).contains("暂无设备，请绑定设备"));
        Screens.tap(home, "确定");

        Screens.tap(home, "添加设备");
        scan(home, "{\"devNo\":\"BX001\"}");
        waitShows(home, "当前电量：80%");
        assertTrue(Screens.describe(home).contains("BX001"));
        assertEquals(Set.of("BX001"), boxes.bound.get("13822220001"));
    }

    @Test
    public void aBoxSharesItsCodeListsItsHistoryAndIsUnbound() {
        String me = signIn("13822220002");
        bind(me, "BX001", "BX002");
        BoxApi.Box box = boxes.boxes.get("BX001");
        boxes.startTask(box, me, "13955550002", "IOS");
        boxes.endTask(box, true);
        String id = box.tasks.get(0).getString("id");
        Activity home = boxHelper();
        waitShows(home, "当前电量：80%");

        tapRow(home, "分享设备");
        Screens.waitFor(() -> Screens.dialog() != null, WAIT);
        assertTrue(Screens.describe(home).contains("分享二维码"));
        Screens.tap(home, "关闭");

        tapRow(home, "安装历史");
        Activity history = Screens.next(home);
        assertTrue(history instanceof BoxUseHistoryPage);
        waitShows(history, "唯一编号：" + id);
        assertTrue(Screens.describe(history).contains("安装成功"));
        assertTrue(Screens.describe(history).contains("13955550002"));

        tapRow(home, "解除绑定");
        Screens.tap(home, "解绑");
        Screens.waitFor(() -> !boxes.bound.get(me).contains("BX001"), WAIT);
        waitFor(() -> !Screens.describe(home).contains("BX001"), "BX001 still shows");
        assertTrue(Screens.describe(home).contains("BX002"));
    }

    @Test
    public void installWorkFollowsTheStatesTheBoxReportsUpToItsResult() {
        String me = signIn("13822220003");
        BoxApi.Box box = boxes.add("BX101", 90);
        box.device.powerOn();
        box.device.insert("13955550003", "Android");
        bind(me, "BX101");
        BoxHelperinstallworkPage work = install(boxHelper()).get();
        BoxDevice device = box.device;
        heartbeat(device, me);
        device.send("0");
        waitToast("自检完成");
        device.send("1");
        waitToast("手机数据线连接ok");
        device.send("2");
        waitToast("已放入手机");
        device.send("3");
        waitToast("任务进行中ok");
        assertEquals(View.VISIBLE, work.findViewById(R.id.updatapwd).getVisibility());
        ((EditText) work.findViewById(R.id.workpwd)).setText("2580");
        Screens.tap(work, "提交");
        Screens.waitFor(() -> "2580".equals(box.tasks.get(0).getString("pwd")), WAIT);

        device.send("4");
        Screens.waitFor(() -> BoxHelperResultPage.class.getName().equals(Screens.nextName(work)), WAIT);
        Activity result = Screens.next(work);
        waitShows(result, "13955550003");
        assertEquals(View.VISIBLE, result.findViewById(R.id.successlayout).getVisibility());

        Screens.tap(result, "关闭盒子");
        Screens.tap(result, "确定关闭");
        Screens.waitFor(() -> !box.on, WAIT);
        assertTrue(device.received.contains("CLOSE_SYSTEM"));
    }

    @Test
    public void walletPasswordIsSetWithAnSmsCodeAndChanged() {
        String me = signIn("13822220004");
        Activity set = Screens.start(screen(SettingWalletPwdPage.class));
        Screens.tap(set, "获取验证码");
        Screens.waitFor(() -> state.smsCode(me) != null, WAIT);
        waitToast("验证码已发送，请注意查收");
        type(set, R.id.et_input_account, "135790");
        type(set, R.id.et_input_account1, "135790");
        type(set, R.id.et_input_password, state.smsCode(me));
        advance(1500);
        Screens.tap(set, "确定");
        assertTrue(set.isFinishing());
        Activity result = Screens.next(set);
        assertTrue(result instanceof SettingWalletPwdResultPage);
        assertEquals(View.VISIBLE, result.findViewById(R.id.successlayout).getVisibility());

        Activity change = Screens.start(screen(SettingWalletChangePwdPage.class));
        type(change, R.id.oldpwd, "135790");
        type(change, R.id.et_input_account, "246801");
        type(change, R.id.et_input_account1, "246801");
        advance(1500);
        Screens.tap(change, "确定");
        assertEquals(SettingWalletPwdResultPage.class.getName(), Screens.nextName(change));
    }

    @Test
    public void payForAPackageMakesAnOrderThatStaysUnpaidUntilTheServerHasItPaid() {
        String me = signIn("13822220005");
        wechatReady();
        Activity recharge = open(PayActivity.class, screen(PayActivity.class)).get();
        waitShows(recharge, "1000 积分");
        assertFalse(Screens.texts(recharge.getWindow().getDecorView()).contains("0 积分"));
        Screens.tap(recharge, "确认支付");
        Screens.waitFor(() -> orderOf(me) != null, WAIT);
        JSONObject order = orderOf(me);
        assertEquals(100, order.getIntValue("totalFee"));
        assertEquals("100", order.getString("amount"));

        // WeChat answers the pay request with success: the order check finds it unpaid
        wechatAnswers(0, order.getString("orderId"));
        Screens.waitFor(() -> checked(order.getString("orderId")) == 1, WAIT);
        assertNull(Screens.nextName(recharge));

        // only the server can have it paid: here the test marks it so
        order.put("trade_state", 1);
        wechatAnswers(0, order.getString("orderId"));
        Screens.waitFor(() -> Screens.nextName(recharge) != null, WAIT);
        Activity info = Screens.next(recharge);
        assertTrue(info instanceof OrderInfoActivity);
        waitShows(info, "支付成功");
        assertTrue(Screens.describe(info).contains(order.getString("orderId")));
        assertTrue(Screens.describe(info).contains("1.0 元"));
        assertNull(Screens.nextName(recharge));
    }

    @Test
    public void anAlipayOrderOfAWebPageGoesToAlipaysSdkAndEndsUnpaid() {
        signIn("13822220007");
        Activity centre = open(PointsnewCenterActivity.class, screen(PointsnewCenterActivity.class)).get();
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) centre.findViewById(R.id.mWebView)).getView();
        // the user pays a while after the page opened (the SDK refuses a pay within 3 s of the last)
        advance(5000);
        ((IntentAlipay) shadowOf(page).getJavascriptInterface("orderAlipay"))
                .orderAlipay("app_id=2021000000000001&method=alipay.trade.app.pay&biz_content=%7B%22out_trade_no%22%3A%22YJ1%22%7D&sign=x");
        waitFor(() -> "支付失败，请稍后重试".equals(Screens.toast()), "Alipay's answer is not said");
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void bindingNeedsACodeNamingAKnownBoxAndAnOffBoxCanNotStartTheInstall() {
        String me = signIn("13822220011");
        Activity home = boxHelper();
        Screens.waitFor(() -> Screens.dialog() != null, WAIT);
        Screens.tap(home, "确定");
        Screens.tap(home, "添加设备");
        scan(home, "https://wx.example/invite?id=1");
        assertEquals("二维码扫码异常请稍后再试", Screens.toast());

        android.app.Dialog before = Screens.dialog();
        Screens.tap(home, "添加设备");
        scan(home, "{\"devNo\":\"BX999\"}");
        waitFor(() -> Screens.dialog() != null && Screens.dialog() != before, "the list is not reloaded");
        assertNull(boxes.bound.get(me));
        Screens.tap(home, "确定");

        Screens.tap(home, "添加设备");
        scan(home, "{\"devNo\":\"BX003\"}");
        waitShows(home, "BX003");
        Screens.tap(home, "开始安装");
        assertEquals("设备不在线，暂无法操作。", Screens.toast());
        assertNull(Screens.nextName(home));
    }

    @Test
    public void aLowBatteryBoxWarnsAndAShortScreenPasswordIsNotSent() {
        String me = signIn("13822220012");
        BoxApi.Box box = boxes.add("BX102", 12);
        box.device.powerOn();
        bind(me, "BX102");
        BoxHelperinstallworkPage work = install(boxHelper()).get();
        waitFor(() -> Screens.dialog() != null, "no battery warning");
        assertTrue(Screens.describe(work).contains("当前电量12%，当前电量过低！请连接电源或充电后使用！"));
        Screens.tap(work, "确定");

        heartbeat(box.device, me);
        box.device.send("2");
        box.device.send("3");
        waitToast("任务进行中ok");
        ((EditText) work.findViewById(R.id.workpwd)).setText("258");
        Screens.tap(work, "提交");
        assertEquals("请正确填写密码后再提交", Screens.toast());
        assertEquals("", box.tasks.get(0).getString("pwd"));
    }

    @Test
    public void aBoxThatCanNotBeReachedEndsTheInstallAfterFourTries() {
        String me = signIn("13822220013");
        BoxApi.Box box = boxes.add("BX103", 70);
        box.on = true; // the server lists it on, but nothing answers at its address
        bind(me, "BX103");
        BoxHelperinstallworkPage work = install(boxHelper()).get();
        waitFor(() -> {
            advance(1000);
            return work.isFinishing();
        }, "the install page stays");
        assertEquals("连接失败，已断开连接，请退出后重试", Screens.toast());
    }

    @Test
    public void aFailedInstallShowsItsFailureAndAnArchivedPhoneOpensItsArchive() {
        String me = signIn("13822220014");
        BoxApi.Box box = boxes.add("BX104", 50);
        box.device.powerOn();
        box.device.insert("13955550014", "IOS");
        box.device.installs = false;
        bind(me, "BX104");
        BoxHelperinstallworkPage work = install(boxHelper()).get();
        heartbeat(box.device, me);
        box.device.send("2");
        box.device.send("4");
        Screens.waitFor(() -> BoxHelperResultPage.class.getName().equals(Screens.nextName(work)), WAIT);
        Activity result = Screens.next(work);
        waitShows(result, "13955550014");
        assertEquals(View.VISIBLE, result.findViewById(R.id.faillayout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.successlayout).getVisibility());

        JSONObject person = JSON.parseObject("{\"id\":\"5\",\"sname\":\"张三\",\"phone\":\"13955550014\",\"type\":\"1\",\"glrId\":\"1\"}");
        synchronized (com.zalderix.server.DetectApi.get()) {
            com.zalderix.server.DetectApi.get().archives.put(me, new java.util.ArrayList<>(List.of(person)));
        }
        Activity history = Screens.start(screen(BoxUseHistoryPage.class).putExtra("deviceid", "BX104"));
        waitShows(history, "安装失败");
        waitShows(history, "张三");
        history.findViewById(R.id.boxhistory1).performClick();
        assertEquals(AcchiveDetailActivity.class.getName(), Screens.nextName(history));
    }

    @Test
    public void walletPasswordFormsRefuseWrongEntries() {
        signIn("13822220015");
        Activity set = Screens.start(screen(SettingWalletPwdPage.class));
        String[][] cases = {{"12345", "12345", "1", "请正确填写密码！"}, {"123456", "654321", "1", "两次填写密码不一致"},
                {"123456", "123456", "", "验证码为空！"}};
        for (String[] c : cases) {
            type(set, R.id.et_input_account, c[0]);
            type(set, R.id.et_input_account1, c[1]);
            type(set, R.id.et_input_password, c[2]);
            advance(1500);
            Screens.tap(set, "确定");
            assertEquals(c[3], Screens.toast());
        }
        assertNull(Screens.nextName(set));

        Activity change = Screens.start(screen(SettingWalletChangePwdPage.class));
        String[][] changes = {{"12345", "246801", "246801", "请正确填写旧密码！"}, {"135790", "24680", "24680", "请正确填写新密码！"},
                {"135790", "246801", "246802", "两次填写密码不一致"}};
        for (String[] c : changes) {
            type(change, R.id.oldpwd, c[0]);
            type(change, R.id.et_input_account, c[1]);
            type(change, R.id.et_input_account1, c[2]);
            advance(1500);
            Screens.tap(change, "确定");
            assertEquals(c[3], Screens.toast());
        }
        Screens.tap(change, "忘记原密码？通过验证码设置");
        assertEquals(SettingWalletPwdPage.class.getName(), Screens.nextName(change));
    }

    @Test
    public void payNeedsWeChatAndItsChoiceAnOwnSumGoesInCentsAndACancelledPayIsSaid() {
        String me = signIn("13822220016");
        Activity recharge = open(PayActivity.class, screen(PayActivity.class)).get();
        waitShows(recharge, "1000 积分");
        Screens.tap(recharge, "确认支付");
        assertEquals("您还没有安装微信", Screens.toast());
        ((android.widget.CheckBox) recharge.findViewById(R.id.weChatPay)).setChecked(false);
        Screens.tap(recharge, "确认支付");
        assertEquals("请先勾选微信支付方式", Screens.toast());
        assertNull(orderOf(me));

        wechatReady();
        ((android.widget.CheckBox) recharge.findViewById(R.id.weChatPay)).setChecked(true);
        type(recharge, R.id.editText, "12.5");
        Screens.tap(recharge, "确认支付");
        Screens.waitFor(() -> orderOf(me) != null, WAIT);
        assertEquals(1250, orderOf(me).getIntValue("totalFee"));
        assertEquals("", orderOf(me).getString("amount"));

        wechatAnswers(-2, orderOf(me).getString("orderId"));
        advance(600);
        assertEquals("您已取消支付", Screens.toast());
        Activity info = Screens.start(screen(OrderInfoActivity.class).putExtra("orderId", orderOf(me).getString("orderId")));
        waitShows(info, "未支付");
        Activity unknown = Screens.start(screen(OrderInfoActivity.class).putExtra("orderId", "YJ99999999"));
        waitShows(unknown, "订单不存在");
    }

    // ---------------------------------------------------------------- helpers

    /** Logs {@code phone}'s account (a new one on the server) in with an SMS code; {@link #main} is the main screen it opens. */
    private String signIn(String phone) {
        state.addUser(phone);
        main = Screens.logIn(phone);
        return phone;
    }

    /** The box helper as the home menu's 盒子助手 entry opens it (a plugin entry MainActivity opens). */
    private Activity boxHelper() {
        tapRow(main, "盒子助手");
        Activity home = Screens.next(main);
        assertTrue(home instanceof BoxHelperHomePage);
        return home;
    }

    /** 开始安装 on the box page in front: the install page it starts. */
    private ActivityController<BoxHelperinstallworkPage> install(Activity home) {
        waitShows(home, "当前电量");
        Screens.tap(home, "开始安装");
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (!BoxHelperinstallworkPage.class.getName().equals(intent.getComponent().getClassName()));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // later starts are not followed; the test goes on from the install page
        }
        return open(BoxHelperinstallworkPage.class, intent);
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        Screens.idle();
        return controller;
    }

    /** The scan screen {@code from} opened reads {@code text} and answers it. */
    private static void scan(Activity from, String text) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        System.setProperty("hms.scan.result", text);
        try {
            Activity scanner = Screens.start(request.intent);
            shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        } finally {
            System.clearProperty("hms.scan.result");
        }
        Screens.idle();
    }

    /** WeChat is installed (the app's start made its WeChat link: WelcomeActivity). */
    private static void wechatReady() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0a0b0c")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        assertNotNull(App.mWxApi);
        // WeChat gets the pay requests the app sends through the SDK
        IWXAPI sdk = App.mWxApi;
        PAY_REQUESTS.clear();
        App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if ("sendReq".equals(method.getName()) && args[0] instanceof PayReq) {
                PAY_REQUESTS.add((PayReq) args[0]);
            }
            return method.invoke(sdk, args);
        });
    }

    /** WeChat's answer to the app's pay request for {@code orderId} (once the app has sent it), as it hands it to WXPayEntryActivity. */
    private static void wechatAnswers(int errCode, String orderId) {
        waitFor(() -> PAY_REQUESTS.stream().anyMatch(request -> orderId.equals(request.extData)), "the pay request never reaches WeChat");
        WXPayEntryActivity entry = (WXPayEntryActivity) Screens.start(screen(WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderId;
        entry.onResp(resp);
        Screens.idle();
        assertTrue(entry.isFinishing());
    }

    private JSONObject orderOf(String openid) {
        synchronized (pay) {
            for (JSONObject order : pay.orders.values()) {
                if (openid.equals(order.getString("userId"))) {
                    return order;
                }
            }
        }
        return null;
    }

    private int checked(String orderId) {
        synchronized (pay) {
            return java.util.Collections.frequency(pay.checked, orderId);
        }
    }

    /** The box's bindings of {@code phone}. */
    private void bind(String phone, String... devNos) {
        synchronized (boxes) {
            boxes.bound.put(phone, new java.util.LinkedHashSet<>(List.of(devNos)));
        }
    }

    /**
     * The install page is connected to the box once its first heartbeat reached it: 5 s after the
     * page's own side of the link is up, a moment after the box took the connection (time runs on until then).
     */
    private static void heartbeat(BoxDevice device, String phone) {
        Screens.waitFor(device::connected, WAIT);
        Screens.waitFor(() -> {
            advance(100);
            return received(device, "H" + phone);
        }, WAIT);
    }

    private static boolean received(BoxDevice device, String line) {
        synchronized (device) {
            return device.received.contains(line);
        }
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the row holding {@code text} (the row takes the tap, not its text). */
    private static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no row shows " + text, view);
        view.performClick();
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


    private static void waitToast(String text) {
        waitFor(() -> text.equals(Screens.toast()), "toast \"" + text + "\" (last: " + Screens.toast() + ")");
    }

    private static void waitShows(Activity activity, String text) {
        waitFor(() -> Screens.describe(activity).contains(text), "\"" + text + "\" never shows\n" + Screens.describe(activity));
    }

    private static void waitFor(BooleanSupplier done, String what) {
        try {
            Screens.waitFor(done, WAIT);
        } catch (AssertionError e) {
            throw new AssertionError(what, e);
        }
    }
}
