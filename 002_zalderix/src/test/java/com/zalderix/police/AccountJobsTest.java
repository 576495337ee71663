package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.CertificationStep1Activity;
import com.zalderix.police.Activity.ChangePhoneActivity;
import com.zalderix.police.Activity.ChangePhoneConfirmActivity;
import com.zalderix.police.Activity.LogoutConfirmActivity;
import com.zalderix.police.Activity.LogoutstatActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.Activity.SplashActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.posthouse.LoginActivity;
import com.zalderix.server.HomeApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Signing in: Welcome's route (automatic log-in, ad screen), the SMS log-in, registration
 * up to certification, account removal (two screens) and the change of phone, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private final State state = ServerStandIn.start().state;
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    // ------------------------------------------------------------------ Welcome's route

    @Test
    public void welcomeSignsTheSavedUserInAgainAndOpensTheMainScreen() {
        State.User user = account("13700000001");
        user.queue = "{\"queue\":{\"topic\":\"T\"}}";
        Screens.logIn("13700000001");
        shadowOf(app).clearBroadcastIntents(); // the SMS log-in's own
        long reported = devices("13700000001");
        Activity welcome = Screens.restart();
        Intent main = waitForNext(welcome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getStringExtra("allData").contains("13700000001"));
        assertEquals(user.token, Sputils.get("singletoken", ""));
        assertEquals("张警官", Sputils.get("name", ""));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "com.zalderix.police.LocatiopnBroadcast".equals(i.getAction()) && user.queue.equals(i.getStringExtra("queue"))));
        waitFor(() -> devices("13700000001") > reported);
    }

    @Test
    public void welcomeSendsAnUnknownUserOrOneFromAnotherDeviceToLogIn() {
        account("13700000002");
        Screens.logIn("13700000002");
        state.removeUser("13700000002");
        Intent unknown = waitForNext(Screens.restart());
        assertEquals(LoginActivity.class.getName(), unknown.getComponent().getClassName());

        // another account logs in there, then signs in on another phone (the server's session moves there)
        State.User other = account("13700000003");
        Screens.logIn(Screens.start(unknown), "13700000003");
        synchronized (state) {
            other.deviceId = "another-phone";
        }
        Intent elsewhere = waitForNext(Screens.restart());
        assertEquals(LoginActivity.class.getName(), elsewhere.getComponent().getClassName());
        assertEquals("restart", elsewhere.getStringExtra("restart"));
    }

    @Test
    public void theAdScreenOpensWhenTheMenuOffersOneAndSignsInOnSkip() {
        account("13700000004");
        String menu = state.menu;
        JSONObject offer = JSON.parseObject(menu);
        offer.getJSONObject("kjgg").put("available", "1"); // the server's log-in menu offers a start-up ad
        state.menu = offer.toJSONString();
        try {
            Screens.logIn("13700000004");
        } finally {
            state.menu = menu;
        }
        Intent ad = waitForNext(Screens.restart());
        assertEquals(SplashActivity.class.getName(), ad.getComponent().getClassName());
        Activity splash = Screens.start(ad);
        Screens.tap(splash, "跳过");
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ SMS log-in

    @Test
    public void smsLogInFromTheStartOpensTheMainScreen() {
        String phone = "13700000011";
        State.User user = state.addUser(phone);
        user.certification = State.CERTIFIED;
        user.name = "李警官";
        Activity login = Screens.firstStart();
        assertTrue(login instanceof LoginActivity);

        type(login, R.id.phoneNum, phone);
        Screens.tap(login, "我已阅读并同意");
        type(login, R.id.code, requestCode(login, R.id.getCodeButton, phone));
        Screens.tap(login, "登录");
        Intent main = waitForNext(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getStringExtra("allData").contains("李警官"));
        assertEquals(Sputils.get("deviceId", ""), user.deviceId);
        assertTrue(Sputils.get("isLogin", false));
        assertFalse(Sputils.get("yzm_time", "").isEmpty());
        assertTrue(Screens.describe(Screens.start(main)).contains("李警官"));
        // the log-in's session: the home page's use is kept for the user's use history
        waitFor(() -> HomeApi.get().history(user.openid()).contains("云警首页"));
    }

    @Test
    public void smsLogInRefusesAWrongOrExpiredCodeAndAnUnregisteredPhone() {
        state.addUser("13700000012").certification = State.CERTIFIED;
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.tap(login, "我已阅读并同意");

        type(login, R.id.phoneNum, "13700000012");
        type(login, R.id.code, other(requestCode(login, R.id.getCodeButton, "13700000012")));
        Screens.tap(login, "登录");
        waitForToast("请稍后再试!");

        state.smsTtlMillis = -1;
        try {
            later();
            type(login, R.id.code, requestCode(login, R.id.getCodeButton, "13700000012"));
            Screens.tap(login, "登录");
            waitForToast("请稍后再试!");
        } finally {
            state.smsTtlMillis = 5 * 60 * 1000L;
        }

        later();
        type(login, R.id.phoneNum, "13700000013");
        type(login, R.id.code, requestCode(login, R.id.getCodeButton, "13700000013"));
        Screens.tap(login, "登录");
        waitForToast("未注册！");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    // ------------------------------------------------------------------ registration

    @Test
    public void aPhoneRegisteredFromTheLogInLogsInAndIsLedToCertification() {
        String phone = "13700000021";
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.tap(login, "注册");
        Activity register = Screens.start(waitForNext(login));
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.mobile, phone);
        type(register, R.id.code, requestCode(register, R.id.getCode, phone));
        ((CheckBox) register.findViewById(R.id.tv_upper)).setChecked(true);
        later();
        register.findViewById(R.id.btn_register).performClick();
        Intent certification = waitForNext(register);
        assertEquals(CertificationStep1Activity.class.getName(), certification.getComponent().getClassName());
        assertEquals(State.UNCERTIFIED, state.user(phone).certification);
        assertEquals(phone, Sputils.get("phone", ""));
        assertTrue(Screens.describe(Screens.start(certification)).contains(phone));

        // 暂不认证 and back to the log-in: the new account signs in, and a feature asks it to certify first
        Activity main = Screens.logIn(login, phone);
        Screens.tap(main, "我的");
        waitFor(() -> Screens.describe(main).contains("未认证"));
        later();
        Screens.tap(main, "用户反馈");
        Screens.tap(main, "去认证");
        Activity start = Screens.start(waitForNext(main));
        Screens.tap(start, "开始认证");
        assertEquals(CertificationStep1Activity.class.getName(), waitForNext(start).getComponent().getClassName());
    }

    @Test
    public void registrationRefusesAKnownPhoneAndAWrongCode() {
        state.addUser("13700000022").certification = State.CERTIFIED;
        Activity register = Screens.start(new Intent(app, RegisterActivity.class));
        type(register, R.id.mobile, "13700000022");
        register.findViewById(R.id.getCode).performClick();
        waitForToast("您已经注册过了，无需重复注册");
        assertNull(state.smsCode("13700000022"));

        type(register, R.id.mobile, "13700000023");
        later();
        type(register, R.id.code, other(requestCode(register, R.id.getCode, "13700000023")));
        ((CheckBox) register.findViewById(R.id.tv_upper)).setChecked(true);
        later();
        register.findViewById(R.id.btn_register).performClick();
        waitForToast("验证码错误或已过期");
        assertNull(state.user("13700000023"));
    }

    // ------------------------------------------------------------------ log-out

    @Test
    public void removingTheAccountFromSettingsLeadsToLogInAndTheNextStartAsksToLogIn() {
        account("13700000031");
        Screens.logIn("13700000031");
        Activity settings = Screens.start(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.logout).performClick();
        Activity logout = Screens.start(waitForNext(settings));
        Screens.tap(logout, "申请注销");
        Screens.tap(logout, "去意已决");
        assertEquals(LoginActivity.class.getName(), waitForNext(logout).getComponent().getClassName());
        assertNull(state.user("13700000031"));
        assertFalse(Sputils.get("isLogin", true));

        Intent next = waitForNext(Screens.restart());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void confirmingRemovalWithTheSmsCodeShowsTheRemovedStateThenLogIn() {
        account("13700000032");
        Screens.logIn("13700000032");
        Activity confirm = Screens.start(new Intent(app, LogoutConfirmActivity.class));
        String code = requestCode(confirm, R.id.bt_countdown1, "13700000032");
        waitForToast("验证码已发送，请注意查收");

        type(confirm, R.id.outcode, other(code));
        Screens.tap(confirm, "确认注销");
        Screens.tap(confirm, "去意已决");
        assertTrue(toasted("验证码错误！"));
        assertNotNull(state.user("13700000032"));

        type(confirm, R.id.outcode, code);
        Screens.tap(confirm, "确认注销");
        Screens.tap(confirm, "去意已决");
        Intent stat = waitForNext(confirm);
        assertEquals(LogoutstatActivity.class.getName(), stat.getComponent().getClassName());
        assertNull(state.user("13700000032"));
        assertEquals("", Sputils.get("phone", ""));
        Activity removed = Screens.start(stat);
        Screens.tap(removed, "返回登录");
        assertEquals(LoginActivity.class.getName(), Screens.nextName(removed));
    }

    // ------------------------------------------------------------------ change of phone

    @Test
    public void changingThePhoneChecksBothCodesAndRemovesTheOldAccount() {
        account("13700000041");
        Screens.logIn("13700000041");
        Activity change = Screens.start(new Intent(app, ChangePhoneActivity.class));
        String code = requestCode(change, R.id.bt_countdown1, "13700000041");
        waitForToast("验证码已发送，请注意查收");
        type(change, R.id.outcode, other(code));
        later();
        Screens.tap(change, "下一步");
        assertTrue(toasted("验证码错误！"));
        assertNull(Screens.nextName(change));
        type(change, R.id.outcode, code);
        later();
        Screens.tap(change, "下一步");

        Activity confirm = Screens.start(waitForNext(change));
        assertTrue(confirm instanceof ChangePhoneConfirmActivity);
        type(confirm, R.id.outphone, "13700000042");
        later();
        type(confirm, R.id.outcode, requestCode(confirm, R.id.bt_countdown1, "13700000042"));
        waitForToast("验证码已发送，请注意查收");
        Screens.tap(confirm, "确认更换");
        later();
        Screens.tap(confirm, "确认更换");
        assertEquals(LoginActivity.class.getName(), waitForNext(confirm).getComponent().getClassName());
        assertNull(state.user("13700000041"));
        assertFalse(Sputils.get("isLogin", true));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The JVM keeps the static event buses and view models (GlobalViewModel, EventBus,
     * LiveEventBus) across tests, and a screen left open would still react to the next test's events.
     */
    @After
    public void closeScreens() {
        Screens.close();
    }

    /** A certified account on the server. */
    private State.User account(String phone) {
        State.User user = state.addUser(phone);
        user.certification = State.CERTIFIED;
        user.name = "张警官";
        return user;
    }

    /** How many times this app reported its device for {@code phone}. */
    private long devices(String phone) {
        synchronized (state) {
            return state.devices.stream().filter(d -> phone.equals(d.getString("phone"))).count();
        }
    }

    /**
     * Lets time pass as between a user's taps: the app's click guards read the device clock
     * (Utils.isFastClick) or the wall clock (the Kotlin screens' 500 ms guard).
     */
    private static void later() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Screens.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A 6-digit code that is not {@code code}. */
    private static String other(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** Taps the get-code button {@code button} and returns the code the server then issued to {@code phone}. */
    private String requestCode(Activity activity, int button, String phone) {
        synchronized (state) {
            state.smsCodes.remove(phone);
        }
        activity.findViewById(button).performClick();
        waitFor(() -> {
            synchronized (state) {
                return state.smsCodes.containsKey(phone);
            }
        });
        synchronized (state) {
            return state.smsCodes.get(phone).code;
        }
    }

    /** The next activity the app starts (taken off the list of started ones). */
    private static Intent waitForNext(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** True when a toast with this text showed (made with makeText or with a view of its own). */
    private boolean toasted(String text) {
        return ShadowToast.showedToast(text) || shadowOf(app).getShownToasts().stream()
                .map(Toast::getView).anyMatch(v -> v != null && Screens.texts(v).contains(text));
    }

    /** Waits for a toast with this text, then forgets the toasts shown. */
    private void waitForToast(String text) {
        waitFor(() -> toasted(text));
        ShadowToast.reset();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        Screens.waitFor(done, 15000);
    }
}
