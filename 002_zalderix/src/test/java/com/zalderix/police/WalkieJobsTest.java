package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.walkietalkie.audio.PublicParameter;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingView;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;
import com.zalderix.police.walkietalkie.receiver.MediaButtonReceiver;
import com.zalderix.police.walkietalkie.service.VolumeChangeService;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;

/**
 * The Java walkie-talkie (police.walkietalkie) from the main screen's 对讲 tab, against the server
 * stand-in's rooms (WalkieApi) and UDP relay (WalkieRelay). Alice is the app; Bob, the other member,
 * is a plain client in the test speaking the same HTTP and UDP protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkieJobsTest {
    static final String ALICE = "13800000001";
    static final String BOB = "13900000002";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<Peer> peers = new ArrayList<>();
    /** The talk client's sockets (it binds a new one on each reconnect and closes none). */
    private final List<DatagramSocket> sockets = new ArrayList<>();

    /** Job 1: the 对讲 tab creates a room another user finds, joins a password room by its ID, lists both; settings. */
    @Test
    public void roomsTabCreatesJoinsListsAndSetsUp() throws Exception {
        Activity main = signedInMain();
        Screens.tap(main, "新建对讲");
        Activity create = Screens.next(main);
        ((EditText) create.findViewById(R.id.targetid_input)).setText("Patrol");
        create.findViewById(R.id.select_pub).performClick();
        Screens.tap(create, "创建房间");
        Screens.waitFor(() -> WalkieMainActivity.class.getName().equals(Screens.nextName(create)), 20000);
        State.Room patrol = server().rooms(State.VOICE).get(0);
        assertEquals(List.of("Patrol", ALICE, "1"), List.of(patrol.name, patrol.ownerid, patrol.type));
        assertTrue("Bob finds it by its number", post("/manage/getRoom", "ownerid", BOB, "key", patrol.anothername,
                "all", "null", "page", "1", "size", "20", "searchtype", "1").contains("\"name\":\"Patrol\""));

        // 加入对讲: Bob's password room, found by its ID, asks for the password and opens; the talk screen joins it.
        State.Room harbor = server().room(JSON.parseObject(post("/manage/createroom", "name", "Harbor",
                "password", "246810", "type", "0", "owner", "Bob", "ownerid", BOB)).getString("id"));
        Screens.tap(main, "加入对讲");
        Activity join = Screens.next(main);
        ((EditText) join.findViewById(R.id.searchkey)).setText(harbor.anothername);
        Screens.tap(join, "搜索");
        Screens.waitFor(() -> find(join.getWindow().getDecorView(), text("Harbor")) != null, 20000);
        tapRow(join, "Harbor");
        answerPassword(join, null, "246810");
        WalkieMainActivity talk = joined(join);
        assertTrue(harbor.members.containsKey(ALICE));
        assertEquals(String.valueOf(harbor.id), app.getChannel());
        assertEquals(List.of("Harbor", harbor.anothername), List.of(text(talk, R.id.title_text), text(talk, R.id.roomId)));
        assertNull("the joining spinner is gone", Screens.dialog());

        // Back on the tab, its list holds the room she made and the one she entered.
        main.findViewById(R.id.clearsearch).performClick();
        Screens.waitFor(() -> find(main.getWindow().getDecorView(), text("Patrol")) != null
                && find(main.getWindow().getDecorView(), text("Harbor")) != null, 20000);

        volumeKeyTalk(main);
        assertTrue(App.isopenVolumectrl && Sputils.get("dj_background_volumectrl", false));
    }

    /** Job 2: two members take turns on the mic; Opus voice reaches the other member only; leaving frees the mic. */
    @Test
    public void twoMembersTakeTurnsOnTheMic() throws Exception {
        State.Room room = server().addRoom(State.VOICE, "Dock", "Bob", BOB, "1");
        WalkieMainActivity talk = enter(signedInMain(), room);
        Peer bob = peer(room);
        assertEquals("2", bob.command("1002").get("csize"));

        // Alice holds the talk button: the mic is hers and Bob hears the microphone's tone as Opus frames.
        feedTone();
        press(talk, MotionEvent.ACTION_DOWN);
        byte[] packet = await(() -> bob.voice.isEmpty() ? null : bob.voice.get(0));
        String head = "f:" + ALICE + "#Alice\r\n";
        assertEquals(head, new String(packet, 0, head.length(), StandardCharsets.UTF_8));
        assertTrue("an Opus frame, far smaller than its 640 bytes of PCM", packet.length - head.length() < 320);
        assertTrue("the tone comes through", loudness(decode(Arrays.copyOfRange(packet, head.length(), packet.length))) > 1000);
        assertEquals("no", bob.command("1000").get("r"));
        press(talk, MotionEvent.ACTION_UP);
        Screens.waitFor(() -> room.floor == null, 20000);

        // Bob takes the mic: Alice plays his voice as his, Bob gets nothing back, and Alice has to wait.
        assertEquals("ok", bob.command("1000").get("r"));
        List<byte[]> played = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data.clone()));
        bob.voice.clear();
        for (int i = 0; i < 10; i++) {
            bob.send(voicePacket(BOB + "," + room.id + ",Bob", i));
        }
        await(() -> played.size() >= 5 ? played : null);
        assertEquals("Bob", app.getSpeakMan());
        assertTrue(loudness(toShorts(played.get(4))) > 1000);
        press(talk, MotionEvent.ACTION_DOWN);
        Screens.waitFor(() -> "排麦中，请稍后".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(BOB, room.floor);
        press(talk, MotionEvent.ACTION_UP);
        assertTrue("nothing came back to Bob", bob.voice.isEmpty());

        // Bob leaves: the mic is free and Alice takes it; her turn ends after 60 s.
        bob.send("1011");
        Screens.waitFor(() -> room.floor == null && !room.members.containsKey(BOB), 20000);
        press(talk, MotionEvent.ACTION_DOWN);
        Screens.waitFor(() -> ALICE.equals(room.floor) && WalkieTalkieService.ISSPEAK, 20000);
        later(60_000);
        Screens.waitFor(() -> room.floor == null && !WalkieTalkieService.ISSPEAK, 20000);
        press(talk, MotionEvent.ACTION_UP);

        // Alice leaves by 退出: she is out of the room and back on the main screen.
        pressView(talk.findViewById(R.id.leavelayout), MotionEvent.ACTION_DOWN);
        pressView(talk.findViewById(R.id.leavelayout), MotionEvent.ACTION_UP);
        Screens.tap(talk, "确定");
        Screens.waitFor(() -> room.members.isEmpty(), 20000);
        assertEquals("2147483647", app.getChannel());
        assertEquals(MainActivity.class.getName(), Screens.nextName(talk));
    }

    /** Job 3: with the room in the background, the floating button, a headset key and the volume key talk. */
    @Test
    public void floatingButtonHeadsetAndVolumeKeysTalkFromTheBackground() throws Exception {
        State.Room room = server().addRoom(State.VOICE, "Quay", "Bob", BOB, "1");
        Activity main = signedInMain();
        volumeKeyTalk(main);
        WalkieMainActivity talk = enter(main, room);
        Peer bob = peer(room);
        bob.command("1002");
        feedTone();

        // Back with the overlay permission: the main screen comes up, the room stays open under a floating button.
        ShadowSettings.setCanDrawOverlays(true);
        talk.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextName(talk));
        runServices();
        View floating = windowViews().stream().filter(view -> view instanceof VoiceFloatingView).findFirst().orElse(null);
        assertNotNull("the floating button shows", floating);
        talksAndStops(room, bob, () -> {
            pressView(floating, MotionEvent.ACTION_DOWN);
            later(300);
        }, () -> {
            pressView(floating, MotionEvent.ACTION_UP);
            later(200);
        });

        // A headset key, sent to the media-button receiver the app registered: one press talks, the next one stops.
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        talksAndStops(room, bob, () -> app.sendBroadcast(key), () -> app.sendBroadcast(key));

        // A Bluetooth headset connecting takes the sound off the speaker.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setSpeakerphoneOn(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
        Screens.idle();
        assertFalse(audio.isSpeakerphoneOn());

        // Screen locked: volume up talks, the next volume up stops (the service watches its stream's volume).
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Screens.idle();
        AudioManager volume = ((VolumeChangeService) services.get(VolumeChangeService.class).get()).mAudioManager;
        Action up = () -> volume.setStreamVolume(AudioManager.STREAM_MUSIC, volume.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
        talksAndStops(room, bob, up, up);
    }

    /** The tab asks for the password until it is right, and refuses a user put out of a room or a dissolved room. */
    @Test
    public void enteringNeedsThePasswordAndIsRefusedWhenPutOutOrDissolved() throws Exception {
        Activity main = signedInMain();
        State.Room vault = server().room(JSON.parseObject(post("/manage/createroom", "name", "Vault", "password", "123456",
                "type", "0", "owner", "Bob", "ownerid", BOB)).getString("id"));
        search(main, vault);
        tapRow(main, "Vault");
        answerPassword(main, answerPassword(main, null, "000000"), "123456");
        Screens.waitFor(() -> WalkieMainActivity.class.getName().equals(Screens.nextName(main)), 20000);
        assertTrue(vault.entered.contains(ALICE));

        State.Room yard = server().addRoom(State.VOICE, "Yard", "Bob", BOB, "1");
        assertEquals("true", post("/manage/getOutOfTheRoom", "ownerid", BOB, "roomid", yard.id + "", "outuserid", ALICE, "type", "0"));
        refused(main, yard, null, "您已被踢出房间");
        State.Room pier = server().addRoom(State.VOICE, "Pier", "Bob", BOB, "1");
        refused(main, pier, () -> post("/manage/deleteroom", "userid", BOB, "id", pier.id + ""), "该房间已被解散");
    }

    /** Waits for a password prompt other than {@code earlier}, types {@code password} and confirms; the prompt. */
    private static Dialog answerPassword(Activity activity, Dialog earlier, String password) {
        Dialog asked = await(() -> {
            Dialog dialog = Screens.dialog();
            return dialog != earlier && dialog != null && Screens.texts(dialog.getWindow().getDecorView()).contains("请输入房间密码") ? dialog : null;
        });
        ((EditText) find(asked.getWindow().getDecorView(), view -> view instanceof EditText && view.isShown())).setText(password);
        Screens.tap(activity, "确定");
        return asked;
    }

    /** The room is listed, {@code before} runs, then tapping the room shows {@code toast} and opens nothing. */
    private void refused(Activity main, State.Room room, Action before, String toast) throws Exception {
        shadowOf(main).clearNextStartedActivities();
        search(main, room);
        if (before != null) {
            before.run();
        }
        forget(NetUtils.class, "lastClickTime"); // the tab drops a tap within a second of the last
        tapRow(main, room.name);
        Screens.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertNull(Screens.nextName(main));
    }

    /** A new room needs a name that is not a 7-digit number and, with a password, one of 6 characters. */
    @Test
    public void newRoomNeedsAProperNameAndPassword() {
        Activity main = signedInMain();
        Screens.tap(main, "新建对讲");
        Activity create = Screens.next(main);
        EditText name = create.findViewById(R.id.targetid_input);
        EditText password = create.findViewById(R.id.pwd_input);
        String[][] cases = {{"", "", "房间名不能为空"}, {"1234567", "", "房间名不能为七位纯数字"}, {"Gate", "", "密码不能为空"},
                {"Gate", "12 3", "请设置6位密码"}};
        int rooms = server().rooms(State.VOICE).size();
        for (String[] c : cases) {
            name.setText(c[0]);
            password.setText(c[1]);
            Screens.tap(create, "创建房间");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(rooms, server().rooms(State.VOICE).size());
        password.setText("654321");
        Screens.tap(create, "创建房间");
        Screens.waitFor(() -> WalkieMainActivity.class.getName().equals(Screens.nextName(create)), 20000);
        State.Room gate = server().rooms(State.VOICE).get(0);
        assertEquals(List.of("Gate", "0", "654321"), List.of(gate.name, gate.type, gate.password));
    }

    /** The owner puts a member out (1007 reaches it, and it may not come back), then dissolves the room. */
    @Test
    public void ownerPutsAMemberOutAndDissolvesTheRoom() throws Exception {
        State.Room room = server().addRoom(State.VOICE, "Base", "Alice", ALICE, "1");
        WalkieMainActivity talk = enter(signedInMain(), room);
        Peer bob = peer(room);
        bob.command("1002");

        pressView(talk.findViewById(R.id.personlistlayout), MotionEvent.ACTION_DOWN);
        pressView(talk.findViewById(R.id.personlistlayout), MotionEvent.ACTION_UP);
        Screens.waitFor(() -> talk.popItemBeans.size() == 2, 20000);
        later(500);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).containsAll(List.of("房 主: Alice", "用 戶: Bob")));
        Screens.tap(talk, "踢出");
        Screens.tap(talk, "确定");
        await(() -> bob.answers.stream().filter(answer -> "1007".equals(answer.get("a"))).findFirst().orElse(null));
        Screens.waitFor(() -> !room.members.containsKey(BOB), 20000);
        assertEquals(0, JSON.parseObject(post("/manage/saveEntered", "userid", BOB, "roomid", room.id + "", "type", "1",
                "password", "", "ptname", "Bob")).getIntValue("type"));

        Screens.tap(talk, "设置");
        Screens.tap(talk, "解散群聊");
        Screens.tap(talk, "确定");
        later(1000);
        Screens.waitFor(talk::isFinishing, 20000);
        assertTrue(room.dissolved && room.members.isEmpty());
        assertFalse(post("/manage/getRoom", "ownerid", ALICE, "key", "Base", "all", "false", "page", "1", "size", "1000",
                "searchtype", "0").contains("Base"));
    }

    // ---------------------------------------------------------------- the app and the system

    @Before
    public void setUp() {
        Screens.freshProcess();
        // Players behave as on a device when used out of order (an error, not a crash), and any sound plays for a second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        ShadowAudioRecord.clearSource();
        for (Peer peer : peers) {
            peer.socket.close();
        }
        for (ServiceController<? extends Service> controller : services.values()) {
            if (controller.get() instanceof WalkieTalkieService) {
                // The talk client's threads and sockets outlive a destroyed service; end them so the next test can bind 8888.
                Object client = field(controller.get(), "audioRecordClient");
                client.getClass().getMethod("clearThread").invoke(client);
                keepSocket(controller.get());
            }
            controller.destroy();
        }
        for (DatagramSocket socket : sockets) {
            socket.close();
        }
        // A new test is a new app process: what the walkie-talkie keeps in statics goes with the old one.
        forget(WalkieTalkieService.class, "hand", "isInRoom", "ISSPEAK", "allinroom");
        forget(VolumeChangeService.class, "hand", "islock");
        forget(VoiceFloatingservices.class, "hand", "isStart", "mServiceVoice", "floatspeak");
        forget(WalkieMainActivity.class, "mainHandler", "joinin", "HasBeenOpenedFlag", "NotOpenFlag", "ReturnButtonStatus");
        forget(PublicParameter.class, "isMiOline");
        forget(App.class, "FROMACTIVITY", "isopenVolumectrl");
        forget(NetUtils.class, "lastClickTime");
        WalkieMainActivity.freeMic = "";
    }

    private static void forget(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : field.getType() == long.class ? (Object) 0L : null);
        }
    }

    private void keepSocket(Service service) throws Exception {
        if (service instanceof WalkieTalkieService) {
            DatagramSocket socket = (DatagramSocket) field(field(service, "audioRecordClient"), "socket");
            if (socket != null && !sockets.contains(socket)) {
                sockets.add(socket);
            }
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Does what the system does with the services the app starts: creates each once and hands it each start. */
    private void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> controller = services.get(type);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                services.put(type, controller);
                keepSocket(controller.get());
            }
            controller.withIntent(intent).startCommand(0, 1);
            keepSocket(controller.get());
        }
        Screens.idle();
    }

    private static State server() {
        return ServerStandIn.start().state;
    }

    /** 更多 → 对讲设置 on the 对讲 tab: turns volume-key talk on the locked screen on. */
    private void volumeKeyTalk(Activity main) throws Exception {
        forget(NetUtils.class, "lastClickTime"); // the tab drops a tap within a second of the last
        main.findViewById(R.id.title_right_btn).performClick();
        tapPopupItem("对讲设置");
        Activity settings = Screens.next(main);
        ((SuperTextView) settings.findViewById(R.id.dj_background_volumectrl)).setSwitchIsChecked(true);
    }

    /** Alice's account, logged in with an SMS code; the main screen on its 对讲 tab. */
    private Activity signedInMain() {
        server().addUser(ALICE).name = "Alice";
        Activity main = Screens.logIn(ALICE);
        main.findViewById(R.id.servel).performClick();
        Screens.idle();
        return main;
    }

    /** Searches the 对讲 tab for {@code room}'s number until the list shows it. */
    private static void search(Activity main, State.Room room) throws Exception {
        // the tab's own first load may answer after the search and replace the list: search again, as a user would
        for (int tries = 1; ; tries++) {
            forget(NetUtils.class, "lastClickTime"); // the tab drops a tap within a second of the last
            ((EditText) main.findViewById(R.id.searchkey)).setText(room.anothername);
            main.findViewById(R.id.searchbtn).performClick();
            try {
                Screens.waitFor(() -> find(main.getWindow().getDecorView(), text(room.name)) != null, 5000);
                return;
            } catch (AssertionError notYet) {
                if (tries == 4) {
                    throw notYet;
                }
            }
        }
    }

    /** Finds {@code room} on the 对讲 tab by its number and taps it; the talk screen opens and joins. */
    private WalkieMainActivity enter(Activity main, State.Room room) throws Exception {
        search(main, room);
        tapRow(main, room.name);
        return joined(main);
    }

    /** The talk screen {@code from} opened, with its service, joined on the relay (1001, 1002, 1005). */
    private WalkieMainActivity joined(Activity from) throws Exception {
        Screens.waitFor(() -> WalkieMainActivity.class.getName().equals(Screens.nextName(from)), 20000);
        WalkieMainActivity talk = (WalkieMainActivity) Screens.next(from);
        runServices();
        later(1600); // it asks the service to connect 1.5 s after it shows
        Screens.waitFor(() -> WalkieMainActivity.joinin, 20000);
        return talk;
    }

    /** After {@code start}, Alice holds the mic and Bob hears her; after {@code stop}, the mic is free. */
    private static void talksAndStops(State.Room room, Peer bob, Action start, Action stop) throws Exception {
        bob.command("1005"); // its answer comes after any voice of an earlier turn
        bob.voice.clear();
        start.run();
        await(() -> bob.voice.isEmpty() ? null : bob.voice);
        assertEquals(ALICE, room.floor);
        stop.run();
        Screens.waitFor(() -> room.floor == null, 20000);
    }

    interface Action {
        void run() throws Exception;
    }

    /** Lets {@code millis} pass on the main looper's clock. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (running the main looper) until {@code value} gives something. */
    static <T> T await(Supplier<T> value) {
        Object[] found = new Object[1];
        Screens.waitFor(() -> (found[0] = value.get()) != null, 20000);
        @SuppressWarnings("unchecked")
        T result = (T) found[0];
        return result;
    }

    /** The talk button (按住说话) goes down or up. */
    private static void press(Activity talk, int action) {
        pressView(talk.findViewById(R.id.audio_container), action);
    }

    private static void pressView(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        Screens.idle();
    }

    /** Taps the list row that shows {@code text}. */
    private static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text(text));
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no row shows " + text, view);
        view.performClick();
        Screens.idle();
    }

    /** Taps the item {@code text} of the list in a popup window. */
    private void tapPopupItem(String text) {
        for (View window : windowViews()) {
            ListView list = (ListView) find(window, view -> view instanceof ListView);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (text.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    Screens.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no popup shows " + text);
    }

    /** The views on the screen's windows (activities, popups, the floating button). */
    private List<View> windowViews() {
        WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    private static Predicate<View> text(String text) {
        return view -> view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    private static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- sound

    /** Tone frame {@code index}: 320 samples (20 ms at 16 kHz) of 440 Hz. */
    private static short[] tone(long index) {
        short[] samples = new short[320];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (index * 320 + i) / 16000.0));
        }
        return samples;
    }

    /** The microphone hears the tone, 20 ms per read as a real one delivers it. */
    private static void feedTone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long frames;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                short[] samples = tone(frames++);
                for (int i = 0; i + 1 < size && i / 2 < samples.length; i += 2) {
                    data[offset + i] = (byte) samples[i / 2];
                    data[offset + i + 1] = (byte) (samples[i / 2] >> 8);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** A voice packet as the client sends it: the f: line and one Opus frame of the tone. */
    private static byte[] voicePacket(String f, int index) throws Exception {
        OpusEncoder encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        byte[] frame = new byte[1024];
        int size = encoder.encode(tone(index), 0, 320, frame, 0, frame.length);
        byte[] head = ("f:" + f + "\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] packet = Arrays.copyOf(head, head.length + size);
        System.arraycopy(frame, 0, packet, head.length, size);
        return packet;
    }

    private static short[] decode(byte[] opus) throws Exception {
        short[] samples = new short[320];
        assertEquals(320, new OpusDecoder(16000, 1).decode(opus, 0, opus.length, samples, 0, 320, false));
        return samples;
    }

    private static short[] toShorts(byte[] pcm) {
        short[] samples = new short[pcm.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        return samples;
    }

    /** Root mean square of the samples. */
    private static double loudness(short[] samples) {
        double sum = 0;
        for (short sample : samples) {
            sum += sample * (double) sample;
        }
        return Math.sqrt(sum / samples.length);
    }

    // ---------------------------------------------------------------- Bob

    /** HTTPS form POST to the Java walkie-talkie's room server, as NetUtils sends it. */
    static String post(String path, String... pairs) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://voice.server.example:8999" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Bob in {@code room}, registered on the relay (1001); he joins with command("1002"). */
    private Peer peer(State.Room room) throws IOException {
        Peer peer = new Peer(room);
        peers.add(peer);
        peer.command("1001");
        return peer;
    }

    /** Bob: a plain UDP client speaking the relay's line protocol in one room. */
    static final class Peer {
        final State.Room room;
        final DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        /** Voice packets received (f: line and Opus frame) and command answers (key → value). */
        final List<byte[]> voice = new CopyOnWriteArrayList<>();
        final List<Map<String, String>> answers = new CopyOnWriteArrayList<>();

        Peer(State.Room room) throws IOException {
            this.room = room;
            Thread reader = new Thread(this::read, "peer-" + BOB);
            reader.setDaemon(true);
            reader.start();
        }

        private void read() {
            while (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    return;
                }
                byte[] data = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
                String text = new String(data, StandardCharsets.UTF_8);
                if (text.startsWith("f:")) {
                    voice.add(data);
                    continue;
                }
                Map<String, String> lines = new LinkedHashMap<>();
                for (String line : text.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        lines.put(line.substring(0, colon), line.substring(colon + 1));
                    }
                }
                answers.add(lines);
            }
        }

        void send(byte[] data) throws IOException {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 17999));
        }

        /** Sends command {@code a} for Bob in the room. */
        void send(String a) throws IOException {
            send(("a:" + a + "\r\ndeviceID:" + BOB + "\r\nchannel:" + room.id + "\r\npetname:Bob\r\n").getBytes(StandardCharsets.UTF_8));
        }

        /** Sends command {@code a} and waits for its answer. */
        Map<String, String> command(String a) throws IOException {
            answers.removeIf(answer -> a.equals(answer.get("a")));
            send(a);
            return await(() -> answers.stream().filter(answer -> a.equals(answer.get("a"))).findFirst().orElse(null));
        }
    }
}
