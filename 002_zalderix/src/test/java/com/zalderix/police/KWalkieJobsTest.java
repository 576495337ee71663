package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;
import com.zalderix.server.WalkieKtRelay;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.service.GlobalService;
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom;
import com.zalderix.walkietalkie.mainpage.LoginActivity;
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity;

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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The Kotlin walkie-talkie (com.zalderix.walkietalkie) against the server stand-in's
 * rooms (WalkieApi) and its UDP relay (WalkieKtRelay). The other member of a room is a second
 * device speaking the client's UDP protocol from a plain socket (Device).
 */
@RunWith(RobolectricTestRunner.class)
public class KWalkieJobsTest {
    static final String PHONE = "13800000012";
    static final String OTHER = "13800000013";
    private final List<Device> devices = new ArrayList<>();

    @Before
    public void setUp() {
        // what AndroidUtilCode's provider does at launch (Robolectric creates no content providers):
        // Utils follows this App's activities (ActivityUtils.getTopActivity)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // a new process has taken no click yet (the clock starts again with each test)
        ReflectionHelpers.setStaticField(com.zalderix.police.Utils.Utils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    @After
    public void tearDown() throws Exception {
        Screens.close();
        // the talk clients' receive threads reopen their socket when it closes: end them first
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(thread.getStackTrace()).contains("AudioRecordClient$TestReceiveThread")) {
                thread.interrupt();
            }
        }
        if (GlobalService.Companion.getAudioRecordClient() != null) {
            GlobalService.Companion.getAudioRecordClient().clearThread();
        }
        freshProcess();
        synchronized (state()) {
            for (State.Room room : state().rooms(State.WALKIE)) {
                room.members.clear();
                room.floor = null;
            }
        }
        devices.forEach(Device::close);
        ShadowAudioRecord.clearSource();
        App.isPAY = false;
        App.isyjzs = true;
        App.canpush = false;
    }

    /**
     * What a new process starts without: the event bus and GlobalViewModel are process-wide and
     * keep the observers of this test's service and screens, and its room state.
     */
    private static void freshProcess() throws Exception {
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(LiveEventBusCore.get(), "bus")).clear();
        for (java.lang.reflect.Field field : GlobalViewModel.class.getDeclaredFields()) {
            if (androidx.lifecycle.LiveData.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) field.get(null);
                List<androidx.lifecycle.Observer> observers = new ArrayList<>();
                for (Object entry : (Iterable<?>) ReflectionHelpers.getField(data, "mObservers")) {
                    observers.add((androidx.lifecycle.Observer) ((java.util.Map.Entry<?, ?>) entry).getKey());
                }
                observers.forEach(data::removeObserver);
            }
        }
        GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
        GlobalViewModel.INSTANCE.setIsManger(false);
        Screens.idle();
        GlobalViewModel.INSTANCE.clearRoomItem();
        GlobalViewModel.INSTANCE.setCurrentRoomid(null);
        GlobalViewModel.INSTANCE.getJy_list().clear();
        com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment.Companion.setCurrentRoomItem(null);
        GlobalService.Companion.setAudioRecordClient(null);
        GlobalService.Companion.setLocService(null);
    }

    // ---------------------------------------------------------------- jobs

    /** PAY log-in (its own LoginActivity), then the talk tab lists my rooms; search; long-press removes one. */
    @Test
    public void payLogInListsMyRooms() {
        State.Room mine = room("一号房", PHONE, "");
        State.Room joined = room("二号房", OTHER, "");
        synchronized (state()) {
            joined.entered.add(PHONE);
            joined.listedBy.add(PHONE);
        }
        user(PHONE, "王五");
        pay();
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.phoneNum)).setText(PHONE);
        Screens.tap(login, "我已阅读并同意");
        Screens.tap(login, "获取验证码");
        Screens.waitFor(() -> state().smsCode(PHONE) != null, 10000);
        ((EditText) login.findViewById(R.id.code)).setText(state().smsCode(PHONE));
        Screens.tap(login, "登录");
        Screens.waitFor(() -> Screens.nextName(login) != null, 10000);
        MainActivity main = (MainActivity) Screens.start(shadowOf(login).getNextStartedActivity());
        tapTalkTab(main);
        waitShown(main, "二号房");
        assertTrue(shown(main, "一号房"));

        ((EditText) main.findViewById(R.id.search_text)).setText("二");
        Screens.waitFor(() -> !shown(main, "一号房"), 10000);
        ((EditText) main.findViewById(R.id.search_text)).setText("");
        waitShown(main, "一号房");

        row(main, "二号房").performLongClick();
        Screens.idle();
        Screens.tap(main, "确定");
        Screens.waitFor(() -> !shown(main, "二号房"), 10000);
        assertFalse(joined.listedBy.contains(PHONE));
        assertTrue(mine.listedBy.contains(PHONE));
    }

    /** Police app: 创建房间 on the search page creates an open room, and a password room only with a password. */
    @Test
    public void createRoomFromTheSearchPage() throws Exception {
        user(PHONE, "王五");
        MainActivity main = signedIn(PHONE, false);
        // the search page's entries open once the certification state has come
        Screens.waitFor(() -> Sputils.get("requestCode", 0) == 200, 10000);
        Activity search = Screens.start(new Intent(main, UseSearchPage.class));
        ((EditText) search.findViewById(R.id.searchkey)).setText("房间");
        Screens.idle();
        tapRow(search, "创建房间");
        Activity create = Screens.next(search);
        ((EditText) create.findViewById(R.id.create_room_set_name)).setText("巡逻一队");
        create.findViewById(R.id.createroombtn).performClick();
        Screens.waitFor(create::isFinishing, 10000);
        State.Room open = findRoom("巡逻一队");
        assertEquals("0", open.type);
        assertEquals(PHONE, open.ownerid);

        Activity create2 = Screens.start(new Intent(main, com.zalderix.walkietalkie.talkpage.ui.CreateRoomActivity.class));
        create2.findViewById(R.id.create_romm_state).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) create2.findViewById(R.id.create_room_set_name)).setText("巡逻二队");
        create2.findViewById(R.id.createroombtn).performClick();
        waitToast("请给房间设置个密码吧");
        ((EditText) create2.findViewById(R.id.create_room_set_key)).setText("123456");
        Thread.sleep(600); // the button takes one tap in 500 ms
        create2.findViewById(R.id.createroombtn).performClick();
        Screens.waitFor(create2::isFinishing, 10000);
        State.Room locked = findRoom("巡逻二队");
        assertEquals("1", locked.type);
        assertEquals("123456", locked.password);
    }

    /**
     * 加入房间 on the search page: all rooms paged (two pages), searched; a password room takes the
     * right password only, and the room list on the main screen enters it.
     */
    @Test
    public void joinAndSearchRooms() {
        for (int i = 1; i <= 22; i++) {
            room("公开房" + i, OTHER, "");
        }
        State.Room locked = room("密码房", OTHER, "8888");
        user(PHONE, "王五");
        MainActivity main = signedIn(PHONE, true);
        Activity search = Screens.start(new Intent(main, UseSearchPage.class));
        ((EditText) search.findViewById(R.id.searchkey)).setText("房间");
        Screens.idle();
        tapRow(search, "加入房间");
        Activity all = Screens.next(search);
        androidx.recyclerview.widget.RecyclerView list = all.findViewById(R.id.rv_list);
        long rooms = state().rooms(State.WALKIE).stream().filter(room -> room.roomtype == 1).count();
        assertTrue(rooms > 20);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == rooms, 10000);

        ((EditText) all.findViewById(R.id.search_text)).setText("密码");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000);
        tapRow(all, "密码房");
        typeInDialog("0000");
        waitToast("密码错误！");
        tapRow(all, "密码房");
        typeInDialog("8888");
        Screens.waitFor(all::isFinishing, 10000);
        Screens.waitFor(() -> Screens.nextName(main) != null, 10000);
        assertEquals(RoomActivity.class.getName(), Screens.nextName(main));
        assertTrue(locked.entered.contains(PHONE));
    }

    /**
     * The talk room: the stored voice history of the last three days, the heartbeat, the talk key
     * (Opus from the microphone to the other member and back to the speaker), a refused talk key
     * while the other member talks, and the new voice message in the history.
     */
    @Test
    public void talkRoom() throws Exception {
        user(PHONE, "王五");
        State.Room room = room("一号房", PHONE, "");
        history(room, OTHER, "孙七", 2);
        history(room, OTHER, "赵六", 1);
        history(room, OTHER, "赵六", 5);
        Device other = device(OTHER, room);
        ShadowAudioRecord.setSourceProvider(record -> new Tone());
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
        RoomActivity talk = enter(signedIn(PHONE, true), "一号房");
        Screens.waitFor(() -> history(talk).contains("赵六"), 10000);
        assertEquals(1, java.util.Collections.frequency(history(talk), "赵六"));
        assertTrue(history(talk).contains("3s"));
        List<String> shown = history(talk);
        assertTrue(shown.stream().filter(t -> t.matches("[上下]午 .*")).mapToInt(shown::indexOf).min().getAsInt()
                > shown.indexOf("赵六")); // the time label follows the newest voice
        androidx.recyclerview.widget.RecyclerView voices = talk.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalderix.walkietalkie.talkpage.fragment.ChatHistoryFragment)
                .findFirst().get().getView().findViewById(R.id.rv_list);
        voices.scrollToPosition(0);
        Screens.idle();
        assertTrue(history(talk).stream().anyMatch(t -> t.matches("\\d{4}/\\d\\d/\\d\\d .*"))); // the day between the two voices

        long joined = room.members.get(PHONE).lastSeen;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screens.waitFor(() -> room.members.get(PHONE).lastSeen > joined, 10000);
        BottomNavigationBarRoom bar = talk.findViewById(R.id.bnv_main_room);
        bar.getImgCenter().performLongClick();
        byte[] voice = other.next("f:");
        assertTrue(new String(voice, StandardCharsets.UTF_8).startsWith("f:" + PHONE + "#王五\r\n"));
        short[] pcm = other.decode(voice);
        assertTrue(pcm.length >= 160 && loud(pcm));
        bar.getImgCenter().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        other.next("a:1000A");
        other.next("a:1004");
        Screens.waitFor(() -> history(talk).contains("王五"), 10000);

        assertTrue(other.askMic(room).contains("r:ok"));
        for (int i = 0; i < 25; i++) {
            other.voice(room);
        }
        bar.getImgCenter().performLongClick();
        waitToast("排麦中...");
        Screens.waitFor(() -> played.size() >= 25 * 320, 10000);
        other.heartbeat(room, "-,-");
        assertFalse(other.seen("f:" + OTHER));
        assertTrue(loud(samples(played.toByteArray())));

        RoomActivity again = (RoomActivity) Screens.controllerOf(talk).recreate().get(); // as after a rotation
        Screens.waitFor(() -> history(again).contains("王五"), 10000); // the page still shows its room
    }


    /** The bar's leave button, confirmed: the others hear I left, and another room can be entered. */
    @Test
    public void leaveThroughTheBar() throws Exception {
        user(PHONE, "王五");
        State.Room room = room("一号房", PHONE, "");
        room("二号房", PHONE, "");
        MainActivity main = signedIn(PHONE, true);
        RoomActivity talk = enter(main, "一号房");
        Device other = device(OTHER, room);
        talk.onBackPressed(); // back asks first, and 取消 stays in the room
        Screens.idle();
        Screens.tap(talk, "取消");
        assertFalse(talk.isFinishing());
        click(talk.findViewById(R.id.bnv_room_exit));
        Screens.tap(talk, "确定");
        assertTrue(new String(other.next("a:1010"), StandardCharsets.UTF_8).contains("number:1"));
        assertFalse(room.members.containsKey(PHONE));
        assertTrue(talk.isFinishing());
        assertNotNull(enter(main, "二号房"));
    }

    /** Members: the owner mutes the other member (its talk key is refused), lets it talk again, and puts it out. */
    @Test
    public void membersMuteAndKick() throws Exception {
        user(PHONE, "王五");
        State.Room room = room("一号房", PHONE, "");
        RoomActivity talk = enter(signedIn(PHONE, true), "一号房");
        // the member list has come before the other member joins
        waitShown(talk, "王五");
        Device other = device(OTHER, room);
        waitToast("用户赵六加入房间");
        waitShown(talk, "赵六");

        click(memberButton(talk, "赵六", R.id.mic_img));
        Screens.tap(talk, "确定");
        assertTrue(new String(other.next("a:1002"), StandardCharsets.UTF_8).contains("r:-1"));
        waitToast("用户赵六已被管理员禁言");
        assertTrue(other.askMic(room).contains("r:no"));

        click(memberButton(talk, "赵六", R.id.mic_img));
        Screens.tap(talk, "确定");
        assertFalse(new String(other.next("a:1002"), StandardCharsets.UTF_8).contains("r:-1"));
        assertTrue(other.askMic(room).contains("r:ok"));

        click(memberButton(talk, "赵六", R.id.getout));
        Screens.tap(talk, "确定");
        assertTrue(new String(other.next("a:1007"), StandardCharsets.UTF_8).contains("r:" + room.id));
        waitToast("用户赵六被请出房间！");
        Screens.waitFor(() -> !shown(talk, "赵六"), 10000);
        assertTrue(room.kicked.contains(OTHER));
        assertFalse(room.members.containsKey(OTHER));
    }

    /**
     * Room details (owner): rename, new password, voice history off (a finished talk then leaves no
     * history), and dissolving, which sends everyone out.
     */
    @Test
    public void roomDetails() throws Exception {
        String owner = "13800000014"; // whose only room this is: dissolved, the list is left empty
        user(owner, "王五");
        State.Room room = room("一号房", owner, "123456");
        Device other = device(OTHER, room);
        MainActivity main = signedIn(owner, true);
        RoomActivity talk = enter(main, "一号房", "123456");
        talk.findViewById(R.id.room_details).performClick();
        Activity details = Screens.next(talk);

        details.findViewById(R.id.updateRoomName).performClick();
        typeInDialog("二号房");
        Screens.waitFor(() -> "二号房".equals(room.name), 10000);
        details.findViewById(R.id.updatePassword).performClick();
        typeInDialog("654321");
        Screens.waitFor(() -> "654321".equals(room.password), 10000);

        android.widget.Switch history = switchOf(details.findViewById(R.id.voice_switch));
        history.performClick();
        Screens.waitFor(() -> Sputils.get("VoicehistorySetting", false), 10000);
        history.performClick();
        Screens.waitFor(() -> room.voicehis == 1, 10000);
        ShadowAudioRecord.setSourceProvider(record -> new Tone());
        BottomNavigationBarRoom bar = talk.findViewById(R.id.bnv_main_room);
        bar.getImgCenter().performLongClick();
        other.next("f:");
        bar.getImgCenter().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        other.next("a:1000A");
        other.heartbeat(room, "-,-");
        assertFalse(other.seen("a:1004"));

        click(details.findViewById(R.id.dissolution));
        Screens.tap(details, "确定");
        other.next("a:1008");
        Screens.waitFor(details::isFinishing, 10000);
        assertTrue(room.dissolved);
        waitShown(main, "暂无数据");
    }

    /**
     * The location page: my fix (the location setting) goes out with the heartbeat, and the
     * other member's shared location comes back as a marker with its avatar.
     */
    @Test
    public void locationPage() throws Exception {
        System.setProperty("location.lat", "39.915");
        System.setProperty("location.lng", "116.404");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            user(PHONE, "王五");
            State.Room room = room("一号房", PHONE, "");
            Device other = device(OTHER, room);
            java.io.File avatar = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "zhao.png");
            android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(avatar));
            state().user(OTHER).avatar = avatar.getPath();
            RoomActivity talk = enter(signedIn(PHONE, true), "一号房");
            // a member's marker needs the member list, which has come
            waitShown(talk, "赵六");
            other.heartbeat(room, "39.916,116.405");
            BottomNavigationBarRoom bar = talk.findViewById(R.id.bnv_main_room);
            ((ViewGroup) bar).getChildAt(3).performClick();
            Screens.idle();
            com.baidu.mapapi.map.MapView map = talk.findViewById(R.id.bmapView);
            Screens.waitFor(() -> map.getMap().getLocationData() != null, 10000);
            assertEquals(39.915, map.getMap().getLocationData().latitude, 1e-6);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Screens.waitFor(() -> "39.915,116.404".equals(room.members.get(PHONE).latlon), 10000);
            assertTrue(other.heartbeat(room, "39.916,116.405").contains(PHONE + ",39.915,116.404"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Screens.waitFor(() -> overlays(map) == 1, 10000);
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
    }


    /**
     * Video push on (App.canpush): joining goes through GlobalService ("join_room", UDP 1001),
     * which opens PushTalkRoomActivity for a talk room and PushRoomActivity for the user's own
     * push room (type "3"); the push (stand-in) starts and the talk key works there too.
     */
    @Test
    public void pushRooms() throws Exception {
        App.canpush = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        user(PHONE, "王五");
        State.Room room = room("直播室", PHONE, "");
        synchronized (state()) {
            state().addRoom(State.WALKIE, "我的直播", PHONE, PHONE, "3").roomtype = 1;
        }
        Device other = device(OTHER, room);
        List<Object> counts = new ArrayList<>();
        com.jeremyliao.liveeventbus.LiveEventBus.get("updata_RoomCount").observeForever(counts::add);
        MainActivity main = signedIn(PHONE, true);
        Activity push = enterByService(main, "直播室");
        // the room list asked the relay for its rooms' member counts (UDP 2000)
        assertTrue(counts.toString(), counts.toString().contains("roomId=" + room.id + ", oCount=1"));
        assertTrue(push instanceof com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity);
        assertTrue(new String(other.next("a:1010"), StandardCharsets.UTF_8).contains("number:2"));
        BottomNavigationBarRoom bar = push.findViewById(R.id.bnv_main_room);
        click(((ViewGroup) bar).getChildAt(0));
        assertEquals(View.VISIBLE, push.findViewById(R.id.pushfloatlayout).getVisibility());
        assertNotNull(com.zalderix.walkietalkie.base.global.GlobalFun.INSTANCE.getNodePublisher());
        ShadowAudioRecord.setSourceProvider(record -> new Tone());
        bar.getImgCenter().performLongClick();
        assertTrue(loud(other.decode(other.next("f:"))));
        bar.getImgCenter().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        click(((ViewGroup) bar).getChildAt(4));
        Screens.tap(push, "确定");
        assertTrue(new String(other.next("a:1010"), StandardCharsets.UTF_8).contains("number:1"));

        Activity own = enterByService(main, "我的直播");
        assertTrue(own instanceof com.zalderix.walkietalkie.talkpage.ui.PushRoomActivity);
        assertEquals(View.VISIBLE, own.findViewById(R.id.pushfloatlayout).getVisibility());
    }

    /** FragmentNewMore (police app): a new avatar from the album is uploaded through the walkie view model. */
    @Test
    public void avatarUpload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        State.User user = user(PHONE, "王五");
        MainActivity main = signedIn(PHONE, false);
        click(main.findViewById(R.id.more));
        View more = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalderix.police.mine.FragmentNewMore).findFirst().get().getView();
        click(more.findViewById(R.id.getPhoto));
        android.app.AlertDialog choose = (android.app.AlertDialog) Screens.dialog();
        choose.getListView().performItemClick(null, 1, 1);
        Screens.idle();
        Intent picker = shadowOf(main).getNextStartedActivity();
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture.getPath()))));
        Screens.waitFor(() -> user.avatar.contains("/touxiang/"), 10000);
        assertTrue(state().avatarFiles.get(user.openid()).length > 0);
        Screens.waitFor(() -> user.avatar.equals(Sputils.get("touPic", "")), 10000);
    }

    /**
     * Rules a member meets (the other device owns the room): a turn ends by itself after 60 s,
     * a muted member's talk key is refused, and a member put out leaves the room and can't enter
     * it again.
     */
    @Test
    public void memberRules() throws Exception {
        user(PHONE, "王五");
        State.Room room = room("三号房", OTHER, "");
        synchronized (state()) {
            room.listedBy.add(PHONE);
        }
        Device owner = device(OTHER, room);
        ShadowAudioRecord.setSourceProvider(record -> new Tone());
        MainActivity main = signedIn(PHONE, true);
        RoomActivity talk = enter(main, "三号房");
        BottomNavigationBarRoom bar = talk.findViewById(R.id.bnv_main_room);
        bar.getImgCenter().performLongClick();
        owner.next("f:");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitToast("60s自动下麦");
        owner.next("a:1000A");

        owner.send("a:1002\r\nchannel:" + room.id + "\r\ndeviceID:" + PHONE + "\r\npetname:王五\r\nr:0\r\n");
        waitToast("您已被管理员禁言");
        bar.getImgCenter().performLongClick();
        waitToast("您已被禁言...");

        owner.send("a:1007\r\nchannel:" + room.id + "\r\ndeviceID:" + PHONE + "\r\n");
        waitToast("您已被请出房间！");
        Screens.waitFor(talk::isFinishing, 10000);
        tapRow(main, "三号房");
        waitToast("您无权进入此房间！请联系管理员");
    }

    // ---------------------------------------------------------------- helpers

    private static State state() {
        return ServerStandIn.start().state;
    }

    private static State.User user(String phone, String name) {
        State.User user = state().addUser(phone);
        user.name = name;
        user.certification = State.CERTIFIED;
        return user;
    }

    /** A Kotlin room of this app kind (usertype 1), with a password when one is given. */
    private static State.Room room(String name, String owner, String password) {
        synchronized (state()) {
            State.Room room = state().addRoom(State.WALKIE, name, owner, owner, password.isEmpty() ? "0" : "1");
            room.password = password;
            room.roomtype = 1;
            return room;
        }
    }

    private static State.Room findRoom(String name) {
        synchronized (state()) {
            for (State.Room room : state().rooms(State.WALKIE)) {
                if (room.name.equals(name)) {
                    return room;
                }
            }
        }
        throw new AssertionError("no room " + name);
    }

    /** A voice message the server keeps for the room, {@code days} days old. */
    private static void history(State.Room room, String phone, String name, int days) {
        long time = System.currentTimeMillis() - days * 24L * 3600 * 1000;
        com.alibaba.fastjson.JSONObject entry = new com.alibaba.fastjson.JSONObject(true);
        entry.put("today", "");
        entry.put("roomid", String.valueOf(room.id));
        entry.put("phone", phone);
        entry.put("msgid", "m" + time);
        entry.put("url", "");
        entry.put("ptname", name);
        entry.put("txurl", "");
        entry.put("time", time);
        entry.put("duration", "3");
        synchronized (state()) {
            state().voiceHistory.add(entry);
        }
    }

    private static void pay() {
        App.isPAY = true;
        App.isyjzs = false;
        // the network is up (App's network watch keeps this)
        GlobalViewModel.INSTANCE.setGlobalVariable(1);
    }


    /** The button {@code id} on the member row of {@code name}. */
    private static View memberButton(Activity activity, String name, int id) {
        View row = find(activity.getWindow().getDecorView(), name);
        assertNotNull(Screens.describe(activity), row);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static android.widget.Switch switchOf(View view) {
        if (view instanceof android.widget.Switch) {
            return (android.widget.Switch) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.Switch found = switchOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int overlays(com.baidu.mapapi.map.MapView map) {
        List<?> list = org.robolectric.util.ReflectionHelpers.getField(map.getMap(), "overlays");
        return list.size();
    }

    /** {@code phone} logged in with an SMS code (GlobalService, which the App starts, runs by then); the main screen it opens. */
    private MainActivity signedIn(String phone, boolean pay) {
        if (pay) {
            pay();
        } else {
            GlobalViewModel.INSTANCE.setGlobalVariable(1);
        }
        globalService();
        return (MainActivity) Screens.logIn(phone);
    }

    /** Runs the GlobalService the App started, as Android creates it. */
    private static void globalService() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (GlobalService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(GlobalService.class, intent).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("the App started no GlobalService");
    }

    /** From the PAY main screen's talk tab into {@code name}: the talk room, joined on the relay. */
    private RoomActivity enter(MainActivity main, String name) {
        return enter(main, name, "");
    }

    /** The same into a password room: its password is asked for first. */
    private RoomActivity enter(MainActivity main, String name, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tapTalkTab(main);
        waitShown(main, name);
        tapRow(main, name);
        if (!password.isEmpty()) {
            typeInDialog(password);
        }
        Screens.waitFor(() -> Screens.nextName(main) != null, 10000);
        RoomActivity talk = (RoomActivity) Screens.start(shadowOf(main).getNextStartedActivity());
        Screens.waitFor(() -> Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()), 10000);
        return talk;
    }


    /** With video push on: from the talk tab into {@code name}, opened by GlobalService. */
    private Activity enterByService(MainActivity main, String name) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tapTalkTab(main);
        waitShown(main, name);
        tapRow(main, name);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Activity room = Screens.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.waitFor(() -> Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()), 10000);
        return room;
    }

    private Device device(String phone, State.Room room) throws Exception {
        user(phone, "赵六");
        synchronized (state()) {
            room.entered.add(phone);
        }
        Device device = new Device(phone, "赵六");
        devices.add(device);
        device.send("a:1001\r\ndeviceID:" + phone + "\r\nchannel:" + room.id + "\r\npetname:赵六\r\n");
        device.next("a:1001");
        return device;
    }

    private static void tapTalkTab(MainActivity main) {
        main.findViewById(R.id.servel).performClick();
        Screens.idle();
    }

    private static void click(View view) {
        view.performClick();
        Screens.idle();
    }

    /** Types {@code text} into the input dialog in front and confirms it. */
    private static void typeInDialog(String text) {
        Screens.idle();
        View dialog = Screens.dialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.join_input)).setText(text);
        Screens.tap(null, "确定");
    }

    /** Waits for the toast {@code text} (AndroidUtilCode's toasts show their text in a view of their own). */
    private static String waitToast(String text) {
        Screens.waitFor(() -> text.equals(Screens.toast()), 10000);
        return text;
    }


    private static boolean shown(Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** What the room's voice history page shows. */
    private static List<String> history(RoomActivity talk) {
        return Screens.texts(talk.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalderix.walkietalkie.talkpage.fragment.ChatHistoryFragment)
                .findFirst().get().getView());
    }

    private static void waitShown(Activity activity, String text) {
        Screens.waitFor(() -> shown(activity, text), 10000);
    }

    /** Taps the row showing {@code text}: the nearest view around it that takes clicks. */
    private static void tapRow(Activity activity, String text) {
        row(activity, text).performClick();
        Screens.idle();
    }

    /** The nearest view around a text {@code text} that takes clicks. */
    private static View row(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        for (View view : found) {
            for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
                if (((View) v).hasOnClickListeners() || ((View) v).isLongClickable()) {
                    return (View) v;
                }
            }
        }
        throw new AssertionError("no row shows " + text + "\n" + Screens.describe(activity));
    }

    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View root, String text, List<View> found) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            find(((ViewGroup) root).getChildAt(i), text, found);
        }
    }

    private static short[] samples(byte[] pcm) {
        short[] out = new short[pcm.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        return out;
    }

    private static boolean loud(short[] pcm) {
        long sum = 0;
        for (short s : pcm) {
            sum += Math.abs(s);
        }
        return sum / Math.max(1, pcm.length) > 1000;
    }

    /** The microphone: a 440 Hz tone, 16 kHz mono PCM, at the pace it is spoken. */
    static final class Tone implements ShadowAudioRecord.AudioRecordSource {
        private int n;

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            try {
                Thread.sleep(size / 32);
            } catch (InterruptedException e) {
                return 0;
            }
            fill(data, offset, size);
            return size;
        }

        void fill(byte[] data, int offset, int size) {
            for (int i = 0; i + 1 < size; i += 2, n++) {
                short v = (short) (8000 * Math.sin(n * 2 * Math.PI * 440 / 16000));
                data[offset + i] = (byte) v;
                data[offset + i + 1] = (byte) (v >> 8);
            }
        }
    }

    /** The other member's device: the client's UDP protocol from a plain socket. */
    static final class Device implements AutoCloseable {
        final String phone;
        final String name;
        final DatagramSocket socket;
        final LinkedBlockingQueue<byte[]> in = new LinkedBlockingQueue<>();
        private final Tone tone = new Tone();
        private final List<String> skipped = new ArrayList<>();
        private OpusEncoder encoder;
        private OpusDecoder decoder;

        Device(String phone, String name) throws Exception {
            this.phone = phone;
            this.name = name;
            socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(() -> {
                byte[] buffer = new byte[2048];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        in.offer(Arrays.copyOf(packet.getData(), packet.getLength()));
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            thread.setDaemon(true);
            thread.start();
        }

        void send(String text) throws Exception {
            send(text.getBytes(StandardCharsets.UTF_8));
        }

        void send(byte[] data) throws Exception {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), WalkieKtRelay.PORT));
        }

        /** A heartbeat with this location ("lat,lon" or "-,-"); the answer. */
        String heartbeat(State.Room room, String latlon) throws Exception {
            send("a:1005\r\ndeviceID:" + phone + "\r\nchannel:" + room.id + "\r\npetname:" + name + "\r\nlatlon:" + latlon + "\r\nr:true\r\n");
            return new String(next("a:1005"), StandardCharsets.UTF_8);
        }

        /** One 20 ms frame of the tone, Opus-encoded, as the client sends voice. */
        void voice(State.Room room) throws Exception {
            if (encoder == null) {
                encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            }
            byte[] pcm = new byte[640];
            tone.fill(pcm, 0, pcm.length);
            byte[] opus = new byte[1275];
            int length = encoder.encode(samples(pcm), 0, 320, opus, 0, opus.length);
            byte[] head = ("f:" + phone + "," + room.id + "," + name + ",1\r\n").getBytes(StandardCharsets.UTF_8);
            byte[] packet = Arrays.copyOf(head, head.length + length);
            System.arraycopy(opus, 0, packet, head.length, length);
            send(packet);
        }

        /** The PCM of a voice packet's Opus frame. */
        short[] decode(byte[] packet) throws Exception {
            if (decoder == null) {
                decoder = new OpusDecoder(16000, 1);
            }
            int at = new String(packet, StandardCharsets.ISO_8859_1).indexOf("\r\n") + 2;
            short[] pcm = new short[960];
            int count = decoder.decode(packet, at, packet.length - at, pcm, 0, 960, false);
            return Arrays.copyOf(pcm, count);
        }


        /** Asks for the talk key; the answer. */
        String askMic(State.Room room) throws Exception {
            send("a:1000\r\ndeviceID:" + phone + "\r\nchannel:" + room.id + "\r\nr:0\r\n");
            return new String(next("a:1000\r\n"), StandardCharsets.UTF_8);
        }

        /** True when a packet starting with {@code head} came before the last one waited for. */
        boolean seen(String head) {
            return skipped.stream().anyMatch(p -> p.startsWith(head));
        }

        /** The next packet starting with {@code head}, skipping others. */
        byte[] next(String head) throws Exception {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                Screens.idle();
                byte[] packet = in.poll(20, TimeUnit.MILLISECONDS);
                if (packet == null) {
                    continue;
                }
                String text = new String(packet, StandardCharsets.ISO_8859_1);
                if (text.startsWith(head)) {
                    return packet;
                }
                skipped.add(text);
            }
            throw new AssertionError("no packet " + head + " for " + phone);
        }

        @Override
        public void close() {
            socket.close();
        }
    }
}
