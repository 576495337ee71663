package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.posthouse.LoginActivity;
import com.zalderix.posthouse.fragment.PingAnYiFragment;
import com.zalderix.posthouse.ui.CallPoliceActivity;
import com.zalderix.posthouse.ui.PayPublicActivity;
import com.zalderix.server.PosthouseApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The post-house flavour (com.zalderix.posthouse) against the server stand-in's
 * register and tracking endpoints (PosthouseApi). The camera is the test: it writes a picture where
 * the app asks, and the OCR stand-in reads the waybill text given in mlkit.text.
 */
@RunWith(RobolectricTestRunner.class)
public class PosthouseJobsTest {
    static final String PHONE = "13800000021";
    static final String WAYBILL = "顺丰速运 运单号 SF1234567890123 收件人 张三 13800001111";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.freshProcess();
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        ServerStandIn.start();
        App.isPOSTHOSE = true;
        App.isyjzs = false;
        GlobalViewModel.INSTANCE.setGlobalVariable(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty("location.lat", "39.915");
        System.setProperty("location.lng", "116.404");
        System.setProperty("location.province", "北京市");
        System.setProperty("location.city", "北京市");
        System.setProperty("location.district", "东城区");
        System.setProperty("location.street", "东长安街");
        PosthouseApi.get().scans.clear();
        PosthouseApi.get().alarms.clear();
        GlobalFun.INSTANCE.getdb().delete("scanbean", null, null);
    }

    @After
    public void tearDown() {
        Screens.close();
        for (String name : new String[]{"lat", "lng", "province", "city", "district", "street"}) {
            System.clearProperty("location." + name);
        }
        System.clearProperty("mlkit.text");
        App.isPOSTHOSE = false;
        App.isyjzs = true;
    }

    // ---------------------------------------------------------------- jobs

    /**
     * The flavour's home tab: it offers the server's newer app, its three tools open their pages, and
     * the city picker takes the location fix.
     */
    @Test
    public void homeTabOpensTheFlavourTools() {
        MainActivity main = (MainActivity) signedIn();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PingAnYiFragment));
        // the update check: the server's newer version is offered
        Screens.waitFor(() -> Screens.dialog() != null && Screens.describe(main).contains("发现新版本 1.1"), 10000);
        Screens.dialog().dismiss();

        click(main, R.id.scanhistory);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(PayPublicActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(0, history.getIntExtra("PageType", -1));
        click(main, R.id.miandanluru);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("PageType", -1));
        click(main, R.id.callthepolice);
        assertEquals(CallPoliceActivity.class.getName(), Screens.nextName(main));

        Screens.tap(main, "定位");
        assertEquals("北京市", ((android.widget.TextView) main.findViewById(R.id.location)).getText().toString());
        assertEquals("北京市", Sputils.get("lastcity", ""));
    }

    /**
     * Register from the log-in: the SMS code the server sent is checked in the app (a wrong one, or
     * one sent to another number, is refused), then the server keeps the post-house account, and
     * its log-in keeps its outlet.
     */
    @Test
    public void registerFromTheLogIn() throws Exception {
        Activity login = Screens.start(new Intent(app, LoginActivity.class));
        Screens.tap(login, "注册");
        Activity page = Screens.next(login);
        type(page, R.id.yingyebu, "东城区东长安街1号网点");
        type(page, R.id.ptname, "李四");
        type(page, R.id.phone, "13800000022");
        Screens.tap(page, "获取验证码");
        Screens.waitFor(() -> state().smsCode("13800000022") != null && App.tempCode != null, 10000);
        String code = state().smsCode("13800000022");
        type(page, R.id.code, code.equals("000000") ? "111111" : "000000");
        Screens.tap(page, "注册");
        assertEquals("验证码错误！", Screens.toast());
        assertTrue(state().user("13800000022") == null || state().user("13800000022").yyb.isEmpty());

        type(page, R.id.code, code);
        type(page, R.id.phone, "13800000023"); // the code was sent to another number
        Thread.sleep(600); // the button takes one tap in 500 ms
        Screens.tap(page, "注册");
        assertEquals("获取验证码手机号与当前手机号不一致！", Screens.toast());
        assertNull(state().user("13800000023"));

        type(page, R.id.phone, "13800000022");
        Thread.sleep(600);
        Screens.tap(page, "注册");
        Screens.waitFor(page::isFinishing, 10000);
        State.User user = state().user("13800000022");
        assertEquals("李四", user.name);
        assertEquals("东城区东长安街1号网点", user.yyb);
        assertEquals("顺丰速运", user.company);

        // certified by the server's review, the account logs in; the flavour keeps its outlet and courier
        user.certification = State.CERTIFIED;
        type(login, R.id.phoneNum, "13800000022");
        Screens.tap(login, "我已阅读并同意");
        Thread.sleep(600);
        Screens.tap(login, "获取验证码");
        Screens.waitFor(() -> !code.equals(state().smsCode("13800000022")), 10000);
        type(login, R.id.code, state().smsCode("13800000022"));
        Screens.tap(login, "登录");
        Screens.waitFor(() -> "顺丰速运".equals(Sputils.get("company", "")), 10000);
        assertEquals("东城区东长安街1号网点", Sputils.get("yyb", ""));
    }

    /**
     * 面单录入: a photo of a waybill is read, the parcel goes up with the place it was scanned at,
     * is listed and kept; the scan history lists it, and its report (一键报警) with a photo marks it
     * reported.
     */
    @Test
    public void scanParcelThenReportItFromTheHistory() throws Exception {
        signedIn();
        System.setProperty("mlkit.text", WAYBILL);
        FragmentActivity scan = (FragmentActivity) Screens.start(new Intent(app, PayPublicActivity.class).putExtra("PageType", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(scan, R.id.iv_avatar);
        photo(scan, 1002);
        Screens.waitFor(() -> shown(scan, "SF1234567890123"), 10000);
        JSONObject sent = PosthouseApi.get().scans.get(0);
        assertEquals("SF1234567890123", sent.getString("trackingNo"));
        assertEquals("SF", sent.getString("dw"));
        assertEquals(PHONE, sent.getString("phoneNum"));
        assertTrue(sent.getString("loc").startsWith("北京市,北京市,东城区"));
        assertEquals(116.398, sent.getDoubleValue("lon"), 0.01);
        assertEquals(1, PosthouseApi.get().scans.size());
        assertEquals(List.of("0"), column("type"));

        FragmentActivity history = (FragmentActivity) Screens.start(new Intent(app, PayPublicActivity.class).putExtra("PageType", 0));
        assertTrue(shown(history, "顺丰速运"));
        ((RecyclerView) history.findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.callploce).performClick();
        Screens.idle();
        FragmentActivity report = (FragmentActivity) Screens.next(history);
        assertEquals("SF1234567890123", ((EditText) report.findViewById(R.id.input)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        addPhoto(report);
        report.findViewById(R.id.upload).performClick();
        Screens.waitFor(report::isFinishing, 10000);
        JSONObject alarm = PosthouseApi.get().alarms.get(0);
        assertEquals("SF1234567890123", alarm.getString("trackingNo"));
        assertEquals(1, alarm.getJSONObject("files").size());
        assertEquals(List.of("1"), column("type"));
    }

    /**
     * 一键报警 on a new parcel: the empty number and a report without photos are refused in the app;
     * the photo's waybill fills courier and number, and the report goes up with the place and remark.
     */
    @Test
    public void callPoliceChecksItsFieldsThenReports() throws Exception {
        FragmentActivity report = (FragmentActivity) Screens.start(new Intent(app, CallPoliceActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View upload = report.findViewById(R.id.upload);
        upload.performClick();
        Screens.idle();
        assertEquals("请填写异常单号！", Screens.toast());

        System.setProperty("mlkit.text", WAYBILL);
        report.findViewById(R.id.scan).performClick();
        Screens.idle();
        photo(report, 1002);
        Screens.waitFor(() -> "顺丰速运".equals(text(report, R.id.conmany)), 10000);
        assertEquals("SF1234567890123", text(report, R.id.input));
        Thread.sleep(600);
        upload.performClick();
        Screens.idle();
        assertEquals("请上传异常单图片！", Screens.toast());

        addPhoto(report);
        type(report, R.id.inputdetail, "外包装破损");
        Thread.sleep(600);
        upload.performClick();
        Screens.waitFor(report::isFinishing, 10000);
        JSONObject alarm = PosthouseApi.get().alarms.get(0);
        assertEquals("SF", alarm.getString("dw"));
        assertEquals("外包装破损", alarm.getString("remark"));
        assertTrue(alarm.getString("loc").startsWith("北京市"));
        assertEquals(List.of("1"), column("type"));
    }

    // ---------------------------------------------------------------- helpers

    private static State state() {
        return ServerStandIn.start().state;
    }

    /** PHONE's account (certified by the server's review) logged in with an SMS code; the main screen it opens. */
    private static Activity signedIn() {
        state().addUser(PHONE).certification = State.CERTIFIED;
        return Screens.logIn(PHONE);
    }

    /** The camera the activity asked with {@code request}: writes a picture where it asked, returns OK. */
    private void photo(Activity activity, int request) throws Exception {
        Screens.idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera asked\n" + Screens.describe(activity), asked);
        assertEquals(request, asked.requestCode);
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Screens.idle();
    }

    /** The add tile of the report's photos, then the camera's picture; waits for it to be listed. */
    private void addPhoto(Activity report) throws Exception {
        RecyclerView photos = report.findViewById(R.id.recycle);
        int before = photos.getAdapter().getItemCount();
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.selectPhoto).performClick();
        photo(report, 1);
        Screens.waitFor(() -> photos.getAdapter().getItemCount() == before + 1, 10000);
    }

    private static List<String> column(String name) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = GlobalFun.INSTANCE.getdb().query("scanbean", new String[]{name}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).contains(text);
    }

}
