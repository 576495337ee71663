// Part of the server stand-in (see ServerStandIn): everything the server knows, in memory. Users and
// their sign-in, the SMS codes it issued (it sends no SMS: it prints each code and keeps it here for
// testers and tests), the devices the app reported, the home menu and banners it hands out, and the
// walkie-talkie rooms with their members and floor. Compound changes lock this object
// (synchronized methods, or synchronized (state) { ... } in the handlers); tests may read and change
// the public fields the same way.
package com.zalderix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class State {
    /** Certification states the app knows (police LOGIN/REGISTER answers): certified. */
    public static final int CERTIFIED = 200;
    /** Registered but not certified (also the answer for a phone that is not registered). */
    public static final int UNCERTIFIED = 204;
    /** Certification submitted, under review. */
    public static final int REVIEWING = 205;
    /** Certification refused. */
    public static final int REFUSED = 206;

    /** Rooms of the Java walkie-talkie (https://voice.server.example:8999, UDP relay 17999). */
    public static final String VOICE = "voice";
    /** Rooms of the Kotlin walkie-talkie (https://walkie.example:10058/). */
    public static final String WALKIE = "walkie";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account, keyed by phone. */
    public static final class User {
        public final String phone;
        public String name = "";
        /** WeChat id; empty for a phone-only account, whose open id is then the phone. */
        public String wxid = "";
        public int sf = 1;
        public String level = "0";
        public String area = "";
        /** 200 certified, 204 uncertified, 205 reviewing, 206 refused. */
        public int certification = UNCERTIFIED;
        /** The device the account last signed in on with an SMS code ("restart" log-ins must match it). */
        public String deviceId = "";
        /** Session token of the last sign-in (the app keeps it as "singletoken"). */
        public String token = "";
        /** The location queue settings (JSON text) handed out at sign-in; empty for none. */
        public String queue = "";
        /** App flavour the account registered from (REGISTER's source). */
        public String source = "";
        /** Post-house fields: business department and company. */
        public String yyb = "";
        public String company = "";
        /** Walkie-talkie profile: nickname (empty: the name) and avatar URL. */
        public String nickname = "";
        public String avatar = "";
        public long updated = System.currentTimeMillis();
        /** Membership facts of the certification-status answer. */
        public boolean isPro = false;
        public String proEndTime = "";
        public boolean isJzPro = false;
        public String jzEndTime = "";

        public User(String phone) {
            this.phone = phone;
        }

        /** The id the app keeps as "openid": the WeChat id, else the phone. */
        public String openid() {
            return wxid == null || wxid.isEmpty() ? phone : wxid;
        }

        public String nickname() {
            return nickname == null || nickname.isEmpty() ? (name == null || name.isEmpty() ? phone : name) : nickname;
        }
    }

    /** An SMS code the server issued. */
    public static final class SmsCode {
        public final String phone;
        public final String code;
        public final String type;
        public final long issued;

        SmsCode(String phone, String code, String type, long issued) {
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.issued = issued;
        }
    }

    /** A walkie-talkie room. {@code type} is in the form of the room's own server (see WalkieApi). */
    public static final class Room {
        public final int id;
        public final String server;
        public String name;
        /** The 7-digit number users search and join by. */
        public final String anothername;
        public String owner;
        public final String ownerid;
        public String type;
        public String password = "";
        public final long createtime = System.currentTimeMillis();
        /** Kotlin walkie: the app kind (usertype) the room belongs to. */
        public int roomtype;
        /** Kotlin walkie: 1 voice history off, 0 on. */
        public int voicehis;
        public String remark = "";
        public boolean dissolved;
        /** Users allowed in (the owner, and each one who entered with the password or freely). */
        public final Set<String> entered = new LinkedHashSet<>();
        /** Users whose own room list shows this room. */
        public final Set<String> listedBy = new LinkedHashSet<>();
        /** Users put out of the room. */
        public final Set<String> kicked = new LinkedHashSet<>();
        /** Users with free mic (no turn limit). */
        public final Set<String> freeMic = new LinkedHashSet<>();
        /** Who is in the room on the relay now, by phone. */
        public final Map<String, Member> members = new LinkedHashMap<>();
        /** Phone of the member holding the floor (mic), or null. */
        public String floor;

        Room(int id, String server, String name, String owner, String ownerid, String type) {
            this.id = id;
            this.server = server;
            this.name = name;
            this.anothername = String.valueOf(1000000 + id);
            this.owner = owner;
            this.ownerid = ownerid;
            this.type = type;
        }

        public String freeMicText(String none) {
            return freeMic.isEmpty() ? none : String.join(",", freeMic);
        }
    }

    /** A device in a room on the relay. */
    public static final class Member {
        public final String phone;
        public String petname;
        public InetSocketAddress address;
        /** The last heartbeat's "lat&lon&address&room", or "-" when not shared. */
        public String latlon = "-";
        public long lastSeen = System.currentTimeMillis();

        Member(String phone, String petname, InetSocketAddress address) {
            this.phone = phone;
            this.petname = petname;
            this.address = address;
        }

        /** "lat&lon" when the member shares its location, else null. */
        public String sharedLocation() {
            if (latlon == null || latlon.isEmpty() || "-".equals(latlon)) {
                return null;
            }
            String[] parts = latlon.split("&");
            return parts.length < 2 ? null : parts[0] + "&" + parts[1];
        }
    }

    /** How long an SMS code stays good. */
    public volatile long smsTtlMillis = 5 * 60 * 1000L;
    /** A relay member silent for this long is dropped (heartbeats come every 10 s). */
    public volatile long memberTimeoutMillis = 40 * 1000L;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The last code issued per phone. */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** Every code issued, in order. */
    public final List<SmsCode> smsLog = new ArrayList<>();
    /** Device reports (POSTDEVICE bodies), in order. */
    public final List<JSONObject> devices = new ArrayList<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** Kotlin walkie voice history: {today, roomid, phone, msgid, url, ptname, txurl, time, duration}. */
    public final List<JSONObject> voiceHistory = new ArrayList<>();
    /** Avatars uploaded through the Kotlin walkie (userInfo), by open id. */
    public final Map<String, byte[]> avatarFiles = new LinkedHashMap<>();
    private int nextRoomId = 1;

    /** The home menu every sign-in hands out ("menu", kept by the app as "finalresult"). */
    public volatile String menu = defaultMenu();
    /** The banner list bannerInfo hands out (BannerGbean entries). */
    public volatile JSONArray banners = defaultBanners();

    // ---------------------------------------------------------------- users

    public synchronized User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    /** The account with this open id (WeChat id, or phone for a phone-only account). */
    public synchronized User userByOpenid(String openid) {
        if (openid == null) {
            return null;
        }
        for (User user : users.values()) {
            if (openid.equals(user.openid())) {
                return user;
            }
        }
        return null;
    }

    /** Adds (or returns) the account of {@code phone}, uncertified until a test or review changes it. */
    public synchronized User addUser(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    public synchronized User removeUser(String phone) {
        return users.remove(phone);
    }

    /** A fresh session token for {@code user}. */
    public synchronized String newToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Issues a 6-digit code to {@code phone}, keeps it and prints it for a tester (no SMS is sent). */
    public synchronized String issueSmsCode(String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SmsCode sms = new SmsCode(phone, code, type, System.currentTimeMillis());
        smsCodes.put(phone, sms);
        smsLog.add(sms);
        System.out.println("[server stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code issued to {@code phone} that is still good, or null. */
    public synchronized String smsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null || expired(sms) ? null : sms.code;
    }

    /** True when {@code code} is the code last issued to {@code phone} and still good; it is then used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || code == null || expired(sms) || !sms.code.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private boolean expired(SmsCode sms) {
        return System.currentTimeMillis() - sms.issued > smsTtlMillis;
    }

    // ---------------------------------------------------------------- rooms

    public synchronized Room addRoom(String server, String name, String owner, String ownerid, String type) {
        Room room = new Room(nextRoomId++, server, name, owner, ownerid, type);
        room.entered.add(ownerid);
        room.listedBy.add(ownerid);
        rooms.put(room.id, room);
        return room;
    }

    /** The room with id {@code id} (text), or null. */
    public synchronized Room room(String id) {
        try {
            return id == null ? null : rooms.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The live (not dissolved) rooms of {@code server}, newest first. */
    public synchronized List<Room> rooms(String server) {
        List<Room> list = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.server.equals(server) && !room.dissolved) {
                list.add(0, room);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- defaults

    /**
     * Home menu: built-in functions (kind "shebeilei": native screens, web pages by callUrl, the
     * token web page, one visible but not usable "2") and plugins (kind "chajian": the base-station
     * query built into the app, one not installed, the box helper). 车辆查询 runs until its endTime
     * ("yyyy-MM-dd"; a test may set it to the past: the app then blocks it). The entries a tester
     * names in the setting menu.expired (separated by ",") ended yesterday.
     */
    static String defaultMenu() {
        JSONObject menu = new JSONObject(true);
        JSONArray list = new JSONArray();
        list.add(menuEntry("shebeilei", "1", "基站查询", "1", "", ""));
        list.add(menuEntry("shebeilei", "2", "账单分析", "1", "", ""));
        list.add(menuEntry("shebeilei", "3", "移动终端管控", "1", "", ""));
        list.add(menuEntry("shebeilei", "4", "警情通报", "1", "jqtb", ""));
        list.add(menuEntry("shebeilei", "5", "车辆查询", "1", "clcx", "2099-12-31"));
        list.add(menuEntry("shebeilei", "6", "电子车牌", "1", "https://police-app.example:28080/h5/carNumber", ""));
        list.add(menuEntry("shebeilei", "7", "人员预警", "2", "rdyj", ""));
        JSONObject plugin = menuEntry("chajian", "8", "基站插件", "1", "", "");
        plugin.put("activityName", "com.zalderix.jzcx.Activity.JzQueryActivity1");
        plugin.put("pluginName", "com.zalderix.jzcx");
        list.add(plugin);
        JSONObject absent = menuEntry("chajian", "9", "WIFI探针", "1", "", "");
        absent.put("activityName", "com.zalderix.wifiprobe.Activity.ProbeActivity");
        absent.put("pluginName", "com.zalderix.wifiprobe");
        list.add(absent);
        list.add(BoxApi.menuEntry());
        List<String> expired = Arrays.asList(System.getProperty("menu.expired", "").split(","));
        for (Object entry : list) {
            if (expired.contains(((JSONObject) entry).getString("name"))) {
                ((JSONObject) entry).put("endTime", LocalDate.now().minusDays(1).toString());
            }
        }
        menu.put("menuList", list);
        menu.put("GGimg", new JSONArray());
        // the two home icons: the points mall (the points tab's page) and the invitation page
        JSONArray icons = new JSONArray();
        icons.add(icon("积分商城", "https://police-app.example:28080/h5/mall/#/index?"));
        icons.add(icon("邀请有礼", "https://police-app.example:28080/h5/invite?"));
        menu.put("YBgg", icons);
        menu.put("numberList", "[1, 2, 3, 4, 5, 6, 8, 9, 10]");
        // the start-up ad, offered when a tester names its picture (ad.image, may be empty)
        String ad = System.getProperty("ad.image");
        JSONObject kjgg = new JSONObject(true);
        kjgg.put("url", ad == null ? "" : ad);
        kjgg.put("available", ad == null ? "0" : "1");
        menu.put("kjgg", kjgg);
        return menu.toJSONString();
    }

    private static JSONObject icon(String name, String callUrl) {
        JSONObject icon = new JSONObject(true);
        icon.put("count", 2);
        icon.put("type", "web");
        icon.put("name", name);
        icon.put("showName", name);
        icon.put("url", "");
        icon.put("callUrl", callUrl);
        icon.put("isAndroid", false);
        return icon;
    }

    private static JSONObject menuEntry(String kind, String number, String name, String available, String callUrl, String endTime) {
        JSONObject entry = new JSONObject(true);
        entry.put("kind", kind);
        entry.put("available", available);
        entry.put("name", name);
        entry.put("showName", name);
        entry.put("url", "");
        entry.put("callUrl", callUrl);
        entry.put("endTime", endTime);
        entry.put("number", number);
        entry.put("activityName", "");
        entry.put("pluginName", "");
        entry.put("pluginVer", "");
        entry.put("apkurl", "");
        entry.put("notAvailableImg", "");
        return entry;
    }

    static JSONArray defaultBanners() {
        JSONArray banners = new JSONArray();
        JSONObject banner = new JSONObject(true);
        banner.put("type", "banner");
        banner.put("activityName", "欢迎使用");
        banner.put("picUrl", "");
        banner.put("linkUrl", "https://police-app.example:28080/h5/activity/welcome");
        banner.put("showUrl", "");
        banner.put("isAndroid", 0);
        banner.put("activityId", 1);
        banner.put("checkFlag", 0);
        banners.add(banner);
        return banners;
    }
}
