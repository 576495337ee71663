package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.Activity.AboutActivity;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.CertificationStep1Activity;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.InviteCerActivity;
import com.zalderix.police.Activity.MyInviteActivity;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.Activity.PointsCenterActivity;
import com.zalderix.police.Activity.RecordsInfoActivity;
import com.zalderix.police.Activity.TaskRecodeActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.Webview.IntentDatas;
import com.zalderix.police.Webview.InvitePage;
import com.zalderix.police.mine.AddressMng;
import com.zalderix.police.mine.FragmentNewMore;
import com.zalderix.police.mine.PointsnewCenterActivity;
import com.zalderix.police.mine.messagecenter.MessageCenterPage;
import com.zalderix.police.mine.questionfeedback.Questionfeedback;
import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walletpage.ui.ContactUsActivity;
import com.zalderix.posthouse.LoginActivity;
import com.zalderix.server.AuthApi;
import com.zalderix.server.MineApi;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The "more" tab and its pages, each from where the app starts it after a sign-in, against the
 * server stand-in (MineApi); then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private final MineApi api = server();
    /** The main screen the last log-in opened. */
    private Activity mainScreen;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
    }

    @After
    public void flavour() {
        Screens.close();
        App.isyjzs = true;
        App.isPAY = false;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void moreTabShowsTheSignInAndChangesTheAvatar() throws Exception {
        State.User me = signIn("13822220001");
        mainScreen = Screens.startAgain();
        Activity main = moreTab();
        waitShows(main, "立即签到");
        assertTrue(Screens.describe(main).contains("138****0001"));

        click(main, R.id.getPhoto);
        chooseItem(1);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(123, picker.requestCode);
        File picture = picture(main, "avatar.png");
        ArrayList<String> picked = new ArrayList<>(List.of(picture.getPath()));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        State state = ServerStandIn.start().state;
        Screens.waitFor(() -> me.avatar.contains("/touxiang/"), 5000);
        synchronized (state) {
            assertTrue(state.avatarFiles.get(me.openid()).length > 0);
        }

        click(main, R.id.zhaq);
        assertEquals(AccountsSafeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        api.addresses.put(me.openid(), "某市某区某路1号");
        click(main, R.id.addressmg);
        Screens.waitFor(() -> AddressMng.class.getName().equals(Screens.nextName(main)), 5000);
        Activity address = Screens.next(main);
        assertTrue(Screens.describe(address).contains("某市某区某路1号"));
    }

    @Test
    public void signInCentreSignsTodayAndItsPageOpensTheTaskCentre() {
        State.User me = signIn("13822220002");
        api.wallet(me.openid()).integral = 120;
        mainScreen = Screens.startAgain();
        Activity main = moreTab();
        waitShows(main, "立即签到");
        waitShows(main, "可用积分120");
        click(main, R.id.sign_img);
        Activity centre = Screens.next(main);
        assertTrue(centre instanceof PointsnewCenterActivity);
        waitShows(centre, "立即签到");
        waitShows(centre, "120");

        Screens.tap(centre, "立即签到");
        int reward = MineApi.REWARDS[LocalDate.now().getDayOfWeek().getValue() - 1];
        waitShows(centre, "积分 +" + reward);
        assertEquals(120 + reward, api.wallet(me.openid()).integral);
        waitShows(centre, String.valueOf(120 + reward));
        waitShows(main, "可用积分" + (120 + reward));

        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) centre.findViewById(R.id.mWebView)).getView();
        assertEquals(Constant.POINTCENTER + me.openid(), shadowOf(page).getLastLoadedUrl());
        ((IntentDatas) shadowOf(page).getJavascriptInterface("Android7")).intentDatas(SpConstant.JUMP_MISSION);
        Screens.idle();
        Activity tasks = Screens.next(centre);
        assertTrue(tasks instanceof PointsCenterActivity);
        waitShows(tasks, String.valueOf(120 + reward));
        waitShows(tasks, "累计签到 1 天");
    }

    @Test
    public void taskAndChargeRecordsListTheServersRecordsWithTheirDetailsAndDelete() {
        State.User me = signIn("13822220003");
        api.sign(me.openid(), LocalDate.now().minusDays(7));
        JSONObject task = api.wallet(me.openid()).tasks.get(0);
        api.addCharge(me.openid(), "会员充值", 1250);
        Activity tasks = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TaskRecodeActivity.class).putExtra("jumpType", "task"));
        waitShows(tasks, "每日签到");
        assertTrue(Screens.describe(tasks).contains("+" + task.getString("integral") + " 积分"));

        Activity details = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RecordsInfoActivity.class)
                .putExtra("requestId", task.getString("id")).putExtra("type", 0));
        waitShows(details, "签到 " + LocalDate.now().minusDays(7));

        Screens.tap(tasks, "删除");
        Screens.waitFor(() -> api.wallet(me.openid()).tasks.isEmpty(), 5000);
        waitGone(tasks, "每日签到");

        Activity charges = Screens.start(new Intent(RuntimeEnvironment.getApplication(), TaskRecodeActivity.class));
        waitShows(charges, "-12.5 元");
        assertTrue(Screens.describe(charges).contains("充值记录"));
    }

    @Test
    public void inviteScreenShowsTheFiguresAndBothTabs() {
        // the demo account invited 李四 (certified) and 13600000002, which now registers through 注册
        State state = ServerStandIn.start().state;
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Screens.tap(login, "注册");
        Activity register = Screens.next(login);
        ((EditText) register.findViewById(R.id.mobile)).setText("13600000002");
        register.findViewById(R.id.getCode).performClick();
        Screens.waitFor(() -> state.smsCode("13600000002") != null, 10000);
        ((EditText) register.findViewById(R.id.code)).setText(state.smsCode("13600000002"));
        ((CheckBox) register.findViewById(R.id.tv_upper)).setChecked(true);
        later();
        register.findViewById(R.id.btn_register).performClick();
        // the register screen has handled its answer (it goes on to certification); the user backs out of it
        Screens.waitFor(() -> CertificationStep1Activity.class.getName().equals(Screens.nextName(register)), 10000);
        shadowOf(register).getNextStartedActivity();
        register.onBackPressed();
        Screens.logIn(login, AuthApi.DEMO_PHONE);
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PointsnewCenterActivity.class));
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) centre.findViewById(R.id.mWebView)).getView();
        ((InvitePage) shadowOf(page).getJavascriptInterface("AndroidInvite")).invitePage();
        Activity invite = Screens.next(centre);
        assertTrue(invite instanceof MyInviteActivity);
        waitShows(invite, "已完成/1");
        TabLayout tabs = invite.findViewById(R.id.tab_layout);
        assertEquals("已邀请/2", tabs.getTabAt(1).getText().toString());
        ViewPager pages = invite.findViewById(R.id.view_pager);
        assertTrue(Screens.texts(pagerPage(pages, 0)).contains("李四"));
        tabs.getTabAt(1).select();
        Screens.idle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Screens.texts(pagerPage(pages, 1)).contains("136****0002"));
        assertFalse(Screens.texts(pagerPage(pages, 1)).contains("新用户"));
        assertFalse(Screens.texts(pagerPage(pages, 1)).contains("李四"));
        assertTrue(Screens.describe(invite).contains(String.valueOf(MineApi.OLD_INTEGRAL)));
    }

    @Test
    public void anUncertifiedUserCertifiesInFourStepsAndThePicturesReachTheServer() throws Exception {
        State.User me = signIn("13822220005", State.UNCERTIFIED);
        Activity main = moreTab();
        click(main, R.id.zhaq);
        Activity safe = Screens.next(main);
        // the row leads on once the server's certification status has come
        Screens.waitFor(() -> safe.findViewById(R.id.smrz).hasOnClickListeners(), 5000);
        safe.findViewById(R.id.smrz).performClick();
        Activity step1 = Screens.next(safe);
        assertTrue(step1 instanceof CertificationStep1Activity);
        assertTrue(Screens.describe(step1).contains(me.phone));
        ((EditText) step1.findViewById(R.id.realName)).setText("王五");
        Screens.tap(step1, "下一步");
        Activity step2 = Screens.next(step1);
        ((EditText) step2.findViewById(R.id.address)).setText("某市公安局");
        ((EditText) step2.findViewById(R.id.spinner)).setText("民警");
        Screens.waitFor(() -> {
            later();
            step2.findViewById(R.id.policeTypeT).performClick();
            return Screens.dialog() != null;
        }, 5000);
        chooseItem(api.policeTypes.indexOf("刑侦"));
        Screens.tap(step2, "下一步");
        Activity step3 = Screens.next(step2);
        ((EditText) step3.findViewById(R.id.area)).setText("某省某市");
        Screens.tap(step3, "下一步");
        Activity step4 = Screens.next(step3);
        assertTrue(step4 instanceof CertificationStep4Activity);
        tapRow(step4.findViewById(R.id.recycler), 0);
        ShadowActivity.IntentForResult picker = shadowOf(step4).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>(List.of(picture(step4, "card1.png").getPath(), picture(step4, "card2.png").getPath()));
        shadowOf(step4).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        later();
        step4.findViewById(R.id.complete).performClick();
        waitShows(step4, "您的认证资料已提交，请耐心等待审核");
        assertEquals(State.REVIEWING, me.certification);
        MineApi.Certification sent = api.certifications.get(api.certifications.size() - 1);
        assertEquals(2, sent.pictures.size());
        assertEquals("王五", sent.fields.getString("name"));
        assertEquals("刑侦", sent.fields.getString("policeType"));
        assertEquals("某省某市", sent.fields.getString("area"));
    }

    @Test
    public void messageCentreCountsTheUnreadAndACategorysListReadsThem() {
        State.User me = signIn("13822220006");
        api.send("2", "积分翻倍", "本周签到积分翻倍。", "");
        Activity main = moreTab();
        main.findViewById(R.id.line1).performClick();
        Activity centre = Screens.next(main);
        assertTrue(centre instanceof MessageCenterPage);
        waitShows(centre, "本周签到积分翻倍。");
        assertEquals(List.of("1", "2"), unread(centre));
        tapRow(centre.findViewById(R.id.rv22), 1);
        Activity list = Screens.next(centre);
        waitShows(list, "积分翻倍");
        assertTrue(Screens.describe(list).contains("签到有礼"));
        assertTrue(Screens.describe(list).contains("活动消息"));

        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MessageCenterPage.class));
        waitShows(again, "活动消息");
        assertEquals(List.of("1"), unread(again));
    }

    @Test
    public void feedbackWithTwoPicturesIsListedWithItsPictures() throws Exception {
        State.User me = signIn("13822220007");
        Activity main = moreTab();
        click(main, R.id.cjwt);
        Activity home = Screens.next(main);
        assertTrue(home instanceof QuestionfeedbackHome);
        waitShows(home, "如何修改头像？");
        assertFalse(Screens.describe(home).contains("我的反馈"));
        Screens.tap(home, "我要反馈");
        Activity form = Screens.next(home);
        // the phone's shared storage, which the form asks about before the picture dialog
        ShadowEnvironment.addExternalDir(new File(form.getCacheDir(), "sdcard").getPath());
        ((EditText) form.findViewById(R.id.question)).setText("签到后积分没有到账");
        ((EditText) form.findViewById(R.id.questionphone)).setText(me.phone);
        for (String name : List.of("shot1.png", "shot2.png")) {
            tapRow(form.findViewById(R.id.recycler), -1);
            chooseItem(1);
            ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
            shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture(form, name).getPath()))));
        }
        Screens.tap(form, "提交");
        Screens.waitFor(form::isFinishing, 5000);
        MineApi.Feedback sent = api.feedbacks.get(api.feedbacks.size() - 1);
        assertEquals(List.of("shot1.png", "shot2.png"), new ArrayList<>(sent.pictures.keySet()));
        assertEquals(me.phone, sent.phone);

        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), QuestionfeedbackHome.class));
        waitShows(again, "签到后积分没有到账");
        assertTrue(Screens.describe(again).contains("待解决"));
        tapRow(again.findViewById(R.id.historyrecyclerview), 0);
        Activity detail = Screens.next(again);
        assertTrue(Screens.describe(detail).contains("问题图片"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void commonQuestionsAreSearchedAndPagedFromTheFeedbackHome() {
        signIn("13822220010");
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), QuestionfeedbackHome.class));
        waitShows(home, "如何修改头像？");
        home.findViewById(R.id.searchhead).performClick();
        Activity search = Screens.next(home);
        ((EditText) search.findViewById(R.id.searchkey)).setText("积分");
        Screens.tap(search, "搜索");
        waitShows(search, "签到积分有什么用？");
        assertFalse(Screens.describe(search).contains("如何修改头像？"));
        later();
        ((EditText) search.findViewById(R.id.searchkey)).setText("退款");
        Screens.tap(search, "搜索");
        Screens.waitFor(() -> "未找到相关问题".equals(toast()), 5000);
        assertFalse(Screens.describe(search).contains("签到积分有什么用？"));

        home.findViewById(R.id.morequestion).performClick();
        Activity more = Screens.next(home);
        waitShows(more, "如何进行实名认证？");
        tapRow(more.findViewById(R.id.rv2), 2);
        Activity answer = Screens.next(more);
        assertTrue(Screens.describe(answer).contains("在“账号与安全”中点击实名认证，按步骤提交证件照片。"));
    }

    @Test
    public void settingsClearTheCacheSwitchNotificationsAndOpenThePrivacyPage() throws Exception {
        signIn("13822220008");
        Activity main = moreTab();
        File cached = new File(main.getCacheDir(), "page.cache");
        Files.write(cached.toPath(), new byte[4096]);
        click(main, R.id.szzx);
        Activity settings = Screens.next(main);
        assertFalse(Screens.describe(settings).contains("已清理"));
        settings.findViewById(R.id.clean).performClick();
        Screens.tap(settings, "确定");
        assertFalse(cached.exists());
        waitShows(settings, "已清理");

        Switch notices = find(settings.findViewById(R.id.super_switch_hd), Switch.class);
        assertTrue(notices.isChecked());
        notices.performClick();
        assertFalse(Sputils.get("hd_notifi", true));

        settings.findViewById(R.id.policy).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WxH5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("key_url").endsWith("/privacypolicy.html"));
    }

    @Test
    public void aboutOffersTheServersNewerVersionAndAFailedDownloadEndsInTheFailurePath() {
        signIn("13822220009");
        Activity main = moreTab();
        click(main, R.id.about);
        Activity about = Screens.next(main);
        assertTrue(about instanceof ContactUsActivity);
        assertTrue(Screens.describe(about).contains("当前版本:1.0"));
        later();
        about.findViewById(R.id.next).performClick();
        waitShows(about, "发现新版本 " + api.newestApp.getString("versionName"));
        Screens.tap(about, "升级");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDialog);
        Screens.waitFor(() -> !progress.isShowing(), 5000);
        assertFalse(new File(about.getExternalCacheDir(), "ESFileExplorer.apk").exists());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aDayIsSignedOnlyOnce() {
        State.User me = signIn("13822220011");
        api.sign(me.openid(), LocalDate.now());
        int points = api.wallet(me.openid()).integral;
        Activity centre = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PointsnewCenterActivity.class));
        waitShows(centre, "已签到");
        Screens.tap(centre, "已签到");
        Screens.waitFor(() -> "今日已签到.".equals(toast()), 5000);
        assertEquals(points, api.wallet(me.openid()).integral);
        assertEquals(1, api.wallet(me.openid()).tasks.size());
    }

    @Test
    public void thePayFlavoursMoreTabShowsTheWalletInYuan() {
        App.isyjzs = false;
        App.isPAY = true;
        State.User me = signIn("13822220012");
        MineApi.Wallet wallet = api.wallet(me.openid());
        wallet.balance = 1234;
        wallet.card = 1500;
        wallet.integral = 88;
        Activity main = moreTab();
        waitShows(main, "12.34");
        assertEquals("15", ((TextView) view(main, R.id.point_card)).getText().toString());
        assertEquals("88", ((TextView) view(main, R.id.point_po)).getText().toString());
        // the panel leads to the recharge, which lists the server's packages
        click(main, R.id.point_pay_layout);
        Activity recharge = Screens.next(main);
        assertTrue(recharge instanceof PayActivity);
        waitShows(recharge, "1000 积分");
    }

    @Test
    public void theCertificationStateDecidesWhereTheUserIsSent() {
        State.User me = signIn("13822220013", State.UNCERTIFIED);
        Activity main = moreTab();
        click(main, R.id.cjwt);
        assertNull(Screens.nextName(main));
        Screens.tap(main, "去认证");
        Activity start = Screens.next(main);
        assertTrue(start instanceof InviteCerActivity);
        assertTrue(Screens.describe(start).contains("开始认证"));

        // the server's review refuses the submitted certification
        api.refuse(me, "证件照片不清晰");
        Activity safe = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountsSafeActivity.class));
        Screens.waitFor(() -> safe.findViewById(R.id.smrz).hasOnClickListeners(), 5000);
        safe.findViewById(R.id.smrz).performClick();
        Activity why = Screens.next(safe);
        waitShows(why, "失败原因：证件照片不清晰");
        Screens.tap(why, "重新认证");
        assertEquals(CertificationStep1Activity.class.getName(), Screens.nextName(why));
    }

    @Test
    public void theSupplementRowIsForLevelSixAndItsPicturesGoToThePreRegistration() throws Exception {
        State.User me = signIn("13822220015");
        me.level = "6";
        mainScreen = Screens.startAgain(); // only the automatic log-in stores the level
        Activity main = moreTab();
        click(main, R.id.preInfo);
        Activity step4 = Screens.next(main);
        assertTrue(Screens.describe(step4).contains("补充证件"));
        tapRow(step4.findViewById(R.id.recycler), 0);
        ShadowActivity.IntentForResult picker = shadowOf(step4).getNextStartedActivityForResult();
        shadowOf(step4).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture(step4, "card.png").getPath()))));
        later();
        step4.findViewById(R.id.complete).performClick();
        waitShows(step4, "您的认证资料已提交，请耐心等待审核");
        assertEquals(me.openid(), api.prePolice.get(api.prePolice.size() - 1).userId);
        assertEquals(1, api.prePolice.get(api.prePolice.size() - 1).pictures.size());
        assertEquals(State.CERTIFIED, me.certification);
    }

    @Test
    public void theUpdateCheckAnswersFromTheServersVersion() {
        signIn("13822220016");
        int newest = api.newestApp.getIntValue("versionCode");
        try {
            api.newestApp.put("versionCode", 1);
            Activity about = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
            later();
            Screens.tap(about, "检查更新");
            Screens.waitFor(() -> "已经是最新版".equals(toast()), 5000);
            assertNull(Screens.dialog());

            api.newestApp.put("versionCode", 3);
            later();
            Screens.tap(about, "检查更新");
            waitShows(about, "发现新版本 " + api.newestApp.getString("versionName"));
        } finally {
            api.newestApp.put("versionCode", newest);
        }
    }

    @Test
    public void feedbackWithoutContentIsNotSent() {
        signIn("13822220017");
        int sent = api.feedbacks.size();
        Activity form = Screens.start(new Intent(RuntimeEnvironment.getApplication(), Questionfeedback.class));
        ((EditText) form.findViewById(R.id.question)).setText("   ");
        Screens.tap(form, "提交");
        assertEquals("请填写反馈内容", toast());
        assertFalse(form.isFinishing());
        assertEquals(sent, api.feedbacks.size());
    }

    // ---------------------------------------------------------------- helpers

    private static MineApi server() {
        ServerStandIn.start();
        return MineApi.get();
    }

    private State.User signIn(String phone) {
        return signIn(phone, State.CERTIFIED);
    }

    /**
     * {@code phone}'s account on the server (a member, in the certification state given), logged
     * in with an SMS code once the permissions the app asks for are granted; {@link #mainScreen} is the
     * main screen it opened, once the certification state has come.
     */
    private State.User signIn(String phone, int certification) {
        State.User user = ServerStandIn.start().state.addUser(phone);
        user.certification = certification;
        user.name = "张警官";
        user.isPro = true;
        user.proEndTime = "2099-12-31";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mainScreen = Screens.logIn(phone);
        Screens.waitFor(() -> Sputils.get("requestCode", 0) == certification, 10000);
        return user;
    }

    /** The main screen on its "more" tab. */
    private Activity moreTab() {
        mainScreen.findViewById(R.id.more).performClick();
        Screens.idle();
        return mainScreen;
    }

    /** The view {@code id} of the "more" page (the home page has views of the same ids). */
    private static View view(Activity main, int id) {
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentNewMore) {
                return page.getView().findViewById(id);
            }
        }
        throw new AssertionError("no more tab");
    }

    /** Taps the view {@code id} of the "more" page (the home page has views of the same ids). */
    private static void click(Activity main, int id) {
        later();
        view(main, id).performClick();
        Screens.idle();
    }

    /** The unread counts the message centre's rows show. */
    private static List<String> unread(Activity centre) {
        List<String> counts = new ArrayList<>();
        RecyclerView rows = centre.findViewById(R.id.rv22);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView badge = rows.getChildAt(i).findViewById(R.id.read);
            if (badge.getVisibility() == View.VISIBLE) {
                counts.add(badge.getText().toString());
            }
        }
        return counts;
    }

    /** The view of page {@code index} of a pager of fragments. */
    private static View pagerPage(ViewPager pages, int index) {
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** The first view of {@code type} in {@code root}. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks entry {@code index} of the list dialog in front. */
    private static void chooseItem(int index) {
        shadowOf((AlertDialog) Screens.dialog()).clickOnItem(index);
        Screens.idle();
    }

    /** Taps row {@code index} of a list that takes taps through a touch listener. */
    private static void tapRow(RecyclerView list, int index) {
        later();
        View row = list.getChildAt(index < 0 ? list.getChildCount() - 1 : index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    private static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The text of the last toast (utilcode's toasts show it in their own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join("", Screens.texts(toast.getView()));
    }

    private static void waitShows(Activity activity, String text) {
        try {
            Screens.waitFor(() -> Screens.describe(activity).contains(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never shows\n" + Screens.describe(activity), e);
        }
    }

    private static void waitGone(Activity activity, String text) {
        try {
            Screens.waitFor(() -> !Screens.describe(activity).contains(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" stays\n" + Screens.describe(activity), e);
        }
    }

    /** A second later, past the app's double-tap guard. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
