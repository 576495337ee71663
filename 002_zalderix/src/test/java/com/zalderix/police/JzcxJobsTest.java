package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.CellInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zalderix.jzcx.Activity.JzHistoryActivity;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.jzcx.Activity.JzTaskActivity;
import com.zalderix.jzcx.Fragment.FragmentJzQuery;
import com.zalderix.jzcx.Fragment.FragmentJzcjnr;
import com.zalderix.jzcx.Fragment.FragmentPopLac;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.Fragment.FragmentPopLatLng;
import com.zalderix.police.Fragment.FragmentPopMobile;
import com.zalderix.police.Fragment.FragmentPopUnicom;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Webview.IntentJz;
import com.zalderix.server.HomeApi;
import com.zalderix.server.ServerStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The base-station query plugin (001_jzcx), opened from the home menu after a sign-in. */
@RunWith(RobolectricTestRunner.class)
public class JzcxJobsTest {
    static final String PHONE = "13800000006";
    private Application app;

    @Before
    public void setUp() {
        Screens.freshProcess();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        System.setProperty("location.lat", "39.9");
        System.setProperty("location.lng", "116.4");
        Utils.isInTask = false;
        Utils.taskName = "";
        FragmentJzcjnr.cids.clear();
        FragmentJzcjnr.macs.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        Screens.close();
    }

    /** PHONE logged in with an SMS code: its home screen (the server's menu has 基站查询). */
    private Activity signedIn() {
        ServerStandIn.start().state.addUser(PHONE);
        return Screens.logIn(PHONE);
    }

    /** The query screen as the home menu's 基站查询 entry opens it. */
    private FragmentActivity openQuery() {
        Activity main = signedIn();
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, "基站查询"));
        Screens.idle();
        assertEquals(JzQueryActivity1.class.getName(), Screens.nextName(main));
        return (FragmentActivity) Screens.next(main);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void seedCell(String lac, String ci, String operator, double lon, double lat) {
        SQLiteDatabase db = new Dbqhelper(app, "queue.db").getWritableDatabase();
        JzInfoDaoImpl.getInstance().insert(db, new JzInfo(lac, ci, "", "4G", operator, "-80", "1300", "7", lon, lat,
                "2024-05-01 10:00:00", "巡查", PHONE, "460", "00", "0", "长安街", "", "", "B3", "LTE", "手机卡1"));
        db.close();
    }

    private long count(String sql, String... args) {
        SQLiteDatabase db = new Dbqhelper(app, "queue.db").getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        } finally {
            db.close();
        }
    }

    /** The query form page of type on the map page, made the current one. */
    private static <T extends Fragment> T form(FragmentActivity query, int tab, Class<T> type) {
        ((TabLayout) query.findViewById(com.zalderix.jzcx.R.id.easy_indicator)).getTabAt(tab).select();
        Screens.idle();
        for (Fragment page : query.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentJzQuery) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no form " + type.getSimpleName());
    }

    private static void type(Fragment form, int id, String text) {
        ((EditText) form.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment form, int id) {
        form.getView().findViewById(id).performClick();
        Screens.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CellInfo lte(int tac, int ci, boolean registered) {
        return CellInfoLteBuilder.newBuilder().setRegistered(registered).setCellIdentity(CellIdentityLteBuilder.newBuilder()
                .setMcc("460").setMnc("00").setTac(tac).setCi(ci).setPci(7).setEarfcn(1300).build()).build();
    }

    /** SIM 1 (slot 0, 中国移动), with {@code twoSims} SIM 2 (slot 1, 中国联通) too; Robolectric gives all the same cells. */
    private TelephonyManager phone(List<CellInfo> cells, boolean twoSims) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460001234567890");
        shadowOf(tm).setImei(0, "860000000000001");
        shadowOf(tm).setAllCellInfo(cells);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(1, tm);
        SubscriptionInfo sim1 = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("中国移动")
                .setMcc("460").setMnc("00").buildSubscriptionInfo();
        SubscriptionManager sm = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (!twoSims) {
            shadowOf(sm).setActiveSubscriptionInfoList(Collections.singletonList(sim1));
            return tm;
        }
        TelephonyManager tm2 = ReflectionHelpers.callConstructor(TelephonyManager.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(int.class, 2));
        shadowOf(tm).setTelephonyManagerForSubscriptionId(2, tm2);
        shadowOf(sm).setActiveSubscriptionInfoList(Arrays.asList(sim1, SubscriptionInfoBuilder.newBuilder().setId(2)
                .setSimSlotIndex(1).setCarrierName("中国联通").setMcc("460").setMnc("01").buildSubscriptionInfo()));
        return tm;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeMenuOpensTheQueryScreenWhoseLacFormFindsCollectedCellsAndBackReturnsHome() {
        seedCell("12345", "67890", "中国移动", 116.400, 39.900);
        seedCell("12345", "67890", "中国移动", 116.402, 39.902);
        seedCell("12345", "11111", "中国联通", 116.500, 39.950);
        seedCell("54321", "22222", "中国移动", 116.400, 39.900);
        FragmentActivity query = openQuery();
        assertTrue(Screens.texts(query.getWindow().getDecorView()).contains("LAC/TAC"));

        FragmentPopLac lac = form(query, 5, FragmentPopLac.class);
        type(lac, com.zalderix.jzcx.R.id.lac_tac04, "12345");
        assertEquals("12345", Sputils.get("inputLac", ""));
        click(lac, com.zalderix.jzcx.R.id.query04);
        assertEquals("LAC/TAC:12345：共2个基站", text(query, com.zalderix.jzcx.R.id.resultInfo));
        query.findViewById(com.zalderix.jzcx.R.id.resultInfo).performClick();
        Screens.idle();
        List<String> detail = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(detail.toString(), detail.contains("中国移动 4G LAC:12345 CI:67890"));
        assertTrue("a cell's place is the mean of its sightings", detail.contains("经度:116.401000 纬度:39.901000 采集2次"));
        Screens.tap(query, "确定");

        // a form that the system recreates (a rotation) still queries
        FragmentActivity again = (FragmentActivity) Screens.controllerOf(query).recreate().get();
        FragmentPopLac restored = form(again, 5, FragmentPopLac.class);
        type(restored, com.zalderix.jzcx.R.id.lac_tac04, "54321");
        click(restored, com.zalderix.jzcx.R.id.query04);
        assertEquals("LAC/TAC:54321：共1个基站", text(again, com.zalderix.jzcx.R.id.resultInfo));
        query = again;

        int reported = HomeApi.get().stays.size();
        query.onBackPressed();
        // leaving reports the stay, as the app's own screens do when they pause
        Screens.waitFor(() -> HomeApi.get().stays.stream().skip(reported).anyMatch(s -> "JUMP_STATION".equals(s.getString("moduleName"))), 10000);
        assertEquals("", Sputils.get("inputLac", "x"));
        assertEquals("", Sputils.get("inputTac", "x"));
        Intent home = shadowOf(query).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("jzcx", home.getStringExtra("back"));
        assertTrue(query.isFinishing());
    }

    @Test
    public void h5QueryShowsTheCollectedCellsAroundItsPointAfterTwoAndAHalfSeconds() {
        seedCell("12345", "67890", "中国移动", 116.400, 39.900);
        seedCell("12345", "67891", "中国移动", 116.450, 39.900);
        seedCell("12345", "11111", "中国联通", 116.400, 39.900);
        Activity web = signedIn();
        new IntentJz(web).IntentJzQuery("中国移动", "4G", "1000", "undefined", 116.401, 39.901);
        assertTrue(web.isFinishing());
        Activity query = Screens.next(web);
        assertTrue(query instanceof JzQueryActivity1);
        assertEquals("H5Query", query.getIntent().getStringExtra("jumpType"));
        assertNull(Screens.dialog());

        advance(2500);
        List<String> around = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(around.toString(), around.contains("周边基站(1)"));
        assertTrue(around.contains("中国移动 4G LAC:12345 CI:67890"));
        assertEquals("周边1000米(116.401000,39.901000)：共1个基站", text(query, com.zalderix.jzcx.R.id.resultInfo));
    }

    @Test
    public void localTestShowsPhoneSimAndEachCardsCellsAndAlarmsOnEnteringTheTargetCell() {
        phone(Collections.singletonList(lte(12345, 67890, true)), true);
        FragmentActivity query = openQuery();
        Screens.tap(query, "本机路测");
        advance(1000);
        List<String> shown = Screens.texts(query.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("IMSI:460001234567890"));
        assertTrue(shown.contains("IMEI:860000000000001"));
        assertTrue(shown.contains("经度：116.4") && shown.contains("纬度：39.9"));
        int card1 = shown.indexOf("中国移动");
        assertTrue(shown.toString(), card1 > 0);
        assertEquals("【服务小区】4G LTE  TAC:12345 CI:67890 PCI:7", shown.get(card1 + 1));
        Screens.tap(query, "卡2"); // each card's cells are a page of their own
        shown = Screens.texts(query.getWindow().getDecorView());
        int card2 = shown.indexOf("中国联通");
        assertTrue(shown.toString(), card2 > 0);
        assertEquals("【服务小区】4G LTE  TAC:12345 CI:67890 PCI:7", shown.get(card2 + 1));

        ((EditText) query.findViewById(com.zalderix.jzcx.R.id.jzeditcheck)).setText("67890 99999");
        Screens.tap(query, "开始预警");
        assertEquals("停止预警", text(query, com.zalderix.jzcx.R.id.jzbtcheck));
        assertFalse(query.findViewById(com.zalderix.jzcx.R.id.jzeditcheck).isEnabled());
        advance(5000);
        List<String> alarm = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(alarm.toString(), alarm.contains("已进入目标基站"));
        assertTrue(alarm.contains("已进入目标小区号67890的基站"));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0);
        Intent speech = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            speech = "speech".equals(sent.getStringExtra("type")) ? sent : speech;
        }
        assertEquals("HAO_PENG2", speech.getAction());
        assertEquals("已进入目标小区号67890的基站", speech.getStringExtra("str"));
    }

    @Test
    public void historyListsTheCellQueriesAndThePointQueriesApart() {
        seedCell("12345", "67890", "中国移动", 116.400, 39.900);
        FragmentActivity query = openQuery();
        advance(5000);
        FragmentPopLac lac = form(query, 5, FragmentPopLac.class);
        type(lac, com.zalderix.jzcx.R.id.lac_tac04, "12345");
        click(lac, com.zalderix.jzcx.R.id.query04);
        query.findViewById(com.zalderix.jzcx.R.id.around).performClick();
        Screens.idle();
        Screens.tap(query, "确定");

        query.findViewById(com.zalderix.jzcx.R.id.history).performClick();
        Activity history = Screens.next(query);
        assertTrue(history instanceof JzHistoryActivity);
        List<String> shown = Screens.texts(history.getWindow().getDecorView());
        int cells = shown.indexOf("LAC/TAC:12345");
        assertTrue(shown.toString(), cells >= 0 && shown.get(cells + 1).endsWith("共1个基站"));
        assertFalse(shown.contains("周边1000米(116.400000,39.900000)"));
        Screens.tap(history, "经纬度查询");
        shown = Screens.texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("周边1000米(116.400000,39.900000)"));

        SpConstant.jumpIntent(history, SpConstant.JUMP_STATION_HISTORY);
        assertEquals(JzHistoryActivity.class.getName(), Screens.nextName(history));
    }

    @Test
    public void autoTaskCollectsTheServingCellsAndWifiIntoQueueDbAndKeepsTheTaskRowCurrent() {
        phone(Arrays.asList(lte(12345, 67890, true), lte(12345, 67899, false)), false);
        ScanResult office = new ScanResult();
        office.BSSID = "aa:bb:cc:dd:ee:ff";
        office.SSID = "office";
        office.level = -50;
        office.frequency = 2437;
        ScanResult hidden = new ScanResult();
        hidden.BSSID = "11:22:33:44:55:66";
        hidden.SSID = "";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(office, hidden));
        FragmentActivity query = openQuery();
        Screens.tap(query, "本机路测");
        Screens.tap(query, "自动任务");
        Activity task = Screens.next(query);
        assertTrue(task instanceof JzTaskActivity);
        ((EditText) task.findViewById(com.zalderix.jzcx.R.id.task_name)).setText("长安街巡查");
        Screens.tap(task, "开始任务");
        assertTrue(Utils.isInTask);

        advance(3000);
        assertEquals(1, count("select count(*) from station where task = ? and cjr = ? and cid = '67890' and lon = 116.4 and lat = 39.9",
                "长安街巡查", PHONE));
        assertEquals(1, count("select count(*) from station"));
        assertEquals(1, count("select count(*) from wifi where name = 'office' and task = ?", "长安街巡查"));
        assertEquals(1, count("select count(*) from wifi"));
        assertEquals(1, count("select jznum from task where name = ? and cjr = ?", "长安街巡查", PHONE));
        assertEquals("the task ends at its last pass", 1,
                count("select count(*) from task, station where task.name = station.task and task.endtime = station.inserttime"));

        Screens.tap(task, "结束任务");
        assertFalse(Utils.isInTask);
        assertTrue(Screens.texts(task.getWindow().getDecorView()).toString().contains("共1条基站记录"));
        FragmentJzcjnr.cids.clear();
        advance(6000);
        assertEquals("nothing is collected outside a task", 1, count("select count(*) from station"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void queryFormsMatchTheirOperatorAndRefuseEmptyOrImpossibleInput() {
        seedCell("12345", "67890", "中国移动", 116.400, 39.900);
        FragmentActivity query = openQuery();
        FragmentPopMobile mobile = form(query, 0, FragmentPopMobile.class);
        type(mobile, R.id.lac_tac, "12345");
        type(mobile, R.id.ci_ecgi, "67890");
        click(mobile, R.id.query);
        assertEquals("中国移动 LAC:12345 CI:67890：共1个基站", text(query, com.zalderix.jzcx.R.id.resultInfo));
        FragmentPopUnicom unicom = form(query, 1, FragmentPopUnicom.class);
        type(unicom, R.id.lac_tac, "12345");
        type(unicom, R.id.ci_ecgi, "67890");
        click(unicom, R.id.query);
        assertEquals("中国联通 LAC:12345 CI:67890：未查询到基站", text(query, com.zalderix.jzcx.R.id.resultInfo));

        FragmentPopLac lac = form(query, 5, FragmentPopLac.class);
        type(lac, com.zalderix.jzcx.R.id.lac_tac04, "");
        click(lac, com.zalderix.jzcx.R.id.query04);
        assertEquals("请输入查询条件", ShadowToast.getTextOfLatestToast());
        FragmentPopLatLng point = form(query, 4, FragmentPopLatLng.class);
        type(point, R.id.lac_tac, "216.4");
        type(point, R.id.ci_ecgi, "39.9");
        click(point, R.id.query);
        assertEquals("请输入正确的经纬度", ShadowToast.getTextOfLatestToast());
        assertEquals(2, FragmentJzQuery.loadHistory(FragmentJzQuery.HISTORY_JZ).size());
        assertEquals(0, FragmentJzQuery.loadHistory(FragmentJzQuery.HISTORY_JD).size());
    }

    @Test
    public void h5QueryWithIncompleteDataDoesNotOpenTheQueryScreen() {
        Activity web = signedIn();
        new IntentJz(web).IntentJzQuery("undefined", "4G", "1000", "", 116.4, 39.9);
        assertEquals("二维码运营商信息缺失，为您展示二维码基础信息", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        assertNull(Screens.nextName(web));
        Activity again = Screens.startAgain();
        new IntentJz(again).IntentJzQuery("中国移动", "4G", "1000", "", 0, 39.9);
        assertEquals("二维码经纬度信息缺失，为您展示二维码基础信息", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextName(again));
    }

    @Test
    public void alarmNeedsTargetsAndWarnsWhenTheTargetCellIsLeft() {
        TelephonyManager tm = phone(Collections.singletonList(lte(12345, 67890, true)), false);
        FragmentActivity query = openQuery();
        Screens.tap(query, "本机路测");
        Screens.tap(query, "开始预警");
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("开始预警", text(query, com.zalderix.jzcx.R.id.jzbtcheck));

        ((EditText) query.findViewById(com.zalderix.jzcx.R.id.jzeditcheck)).setText("67890");
        Screens.tap(query, "开始预警");
        advance(5000);
        Screens.tap(query, "确定");
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte(12345, 11111, true)));
        advance(5000);
        List<String> alarm = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(alarm.toString(), alarm.contains("已离开目标基站"));
        assertTrue(alarm.contains("已离开目标小区号67890的基站"));
    }

    @Test
    public void collectionWaitsForAFixStoresEachCellOnceAndAgainOnTheQuarterHourPass() {
        System.clearProperty("location.lat");
        phone(Collections.singletonList(lte(12345, 67890, true)), false);
        FragmentActivity query = openQuery();
        Screens.tap(query, "本机路测");
        Screens.tap(query, "自动任务");
        Activity task = Screens.next(query);
        Screens.tap(task, "开始任务");
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        ((EditText) task.findViewById(com.zalderix.jzcx.R.id.task_name)).setText("夜巡");
        Screens.tap(task, "开始任务");
        advance(6000);
        assertEquals("no fix, no rows", 0, count("select count(*) from station"));

        System.setProperty("location.lat", "39.9");
        advance(10000);
        assertEquals(1, count("select count(*) from station where task = '夜巡'"));
        advance(15 * 60 * 1000);
        assertEquals(2, count("select count(*) from station where task = '夜巡'"));
        assertEquals(2, count("select jznum from task where name = '夜巡'"));

        Screens.tap(task, "结束任务");
        Screens.tap(task, "开始任务");
        assertEquals("the same name continues its task", 1, count("select count(*) from task"));
    }
}
