// Part of the server stand-in (see ServerStandIn): the walkie-talkie rooms. The Java walkie-talkie's
// room endpoints (police.walkietalkie.okHttputil.NetUtils: form POSTs to
// https://voice.server.example:8999, plain-text answers; the talk itself goes over WalkieRelay) and
// the Kotlin walkie-talkie's room and profile endpoints (MainPageService, TalkService: POSTs with
// query parameters to https://walkie.example:10058/, answers {code, data, message}). Both keep their
// rooms in State (each server lists its own; users are shared). Room "type" is in each server's own
// form: Java "0" password / "1" public; Kotlin "1" password / "0" open / "3" the user's push room.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WalkieApi {
    /** Port of the Java walkie-talkie's room server (PublicParameter.port2). */
    public static final int VOICE_PORT = 8999;
    public static final int WALKIE_PORT = AuthApi.WALKIE_PORT;

    private final State state;

    private WalkieApi(State state) {
        this.state = state;
    }

    public static void register(ServerStandIn server) {
        WalkieApi api = new WalkieApi(server.state);
        int v = VOICE_PORT;
        server.route(v, true, "/manage/getRoom", api::getRoom);
        server.route(v, true, "/manage/createroom", api::createroom);
        server.route(v, true, "/manage/saveEntered", api::saveEntered);
        server.route(v, true, "/manage/whetherOrNotToEnter", api::whetherOrNotToEnter);
        server.route(v, true, "/manage/delMyHisRoom", api::delMyHisRoom);
        server.route(v, true, "/manage/deleteroom", api::deleteroom);
        server.route(v, true, "/manage/getOutOfTheRoom", api::getOutOfTheRoom);
        server.route(v, true, "/manage/settingFreeMic", api::settingFreeMic);
        server.route(v, true, "/getRoomPetName", api::getRoomPetName);
        int w = WALKIE_PORT;
        server.route(w, true, "/getAllRoom", api::getAllRoom);
        server.route(w, true, "/checkPassWord", api::checkPassWord);
        server.route(w, true, "/searchText", api::searchText);
        server.route(w, true, "/loginAndCreate", api::loginAndCreate);
        server.route(w, true, "/getMyRoomAndJoined", api::getMyRoomAndJoined);
        server.route(w, true, "/getMyRoomAndJoinedUserInfo", api::getMyRoomAndJoinedUserInfo);
        server.route(w, true, "/checkUser", api::checkUser);
        server.route(w, true, "/jsAndDestoryAllRoom", api::jsAndDestoryAllRoom);
        server.route(w, true, "/createUser2", api::createUser2);
        server.route(w, true, "/deleteMyRoomAndJoined", api::deleteMyRoomAndJoined);
        server.route(w, true, "/createRoom", api::createRoom);
        server.route(w, true, "/createMyRoom", api::createMyRoom);
        server.route(w, true, "/getRoomUserInfo", api::getRoomUserInfo);
        server.route(w, true, "/getOutTheRoomOffline", api::getOutTheRoomOffline);
        server.route(w, true, "/openVoiceHis", api::openVoiceHis);
        server.route(w, true, "/getVoiceHis", api::getVoiceHis);
        server.route(w, true, "/userInfo", api::userInfo);
        server.route(w, true, "/userInfo1", api::userInfo1);
        server.route(w, true, "/updateUserTxImage", api::updateUserTxImage);
    }

    /** True when joining the room takes a password (in the form of its server). */
    static boolean hasPassword(State.Room room) {
        return State.VOICE.equals(room.server) ? "0".equals(room.type) : "1".equals(room.type);
    }

    // ================================================================ Java walkie-talkie

    /**
     * getRoom {ownerid, key, all, page, size, searchtype}: searchtype "1" finds the room whose
     * 7-digit number is key; otherwise the user's own list, filtered by key (name or number).
     * Pages count from 1. A JSON array of rooms.
     */
    private String getRoom(Request r) {
        String key = text(r.param("key")).trim();
        String user = text(r.param("ownerid"));
        boolean byNumber = "1".equals(r.param("searchtype"));
        JSONArray list = new JSONArray();
        synchronized (state) {
            List<State.Room> found = new ArrayList<>();
            for (State.Room room : state.rooms(State.VOICE)) {
                if (byNumber ? room.anothername.equals(key)
                        : room.listedBy.contains(user)
                        && (key.isEmpty() || room.name.contains(key) || room.anothername.contains(key))) {
                    found.add(room);
                }
            }
            for (State.Room room : page(found, number(r.param("page"), 1) - 1, number(r.param("size"), 20))) {
                list.add(voiceRoom(room));
            }
        }
        return list.toJSONString();
    }

    /** createroom {name, password, type, owner, ownerid}: the new room, or "false". */
    private String createroom(Request r) {
        String name = text(r.param("name")).trim();
        String ownerid = text(r.param("ownerid"));
        String type = "0".equals(r.param("type")) ? "0" : "1";
        String password = text(r.param("password"));
        if (name.isEmpty() || ownerid.isEmpty() || ("0".equals(type) && password.isEmpty())) {
            return "false";
        }
        synchronized (state) {
            State.Room room = state.addRoom(State.VOICE, name, text(r.param("owner")), ownerid, type);
            room.password = "0".equals(type) ? password : "";
            return voiceRoom(room).toJSONString();
        }
    }

    /**
     * saveEntered {userid, roomid, type, password, ptname}: {type, msg, ps}; type 1 entered (msg the
     * free-mic ids, ps the password for the owner), 0 put out, 2 failed, 3 password wrong or
     * needed, 4 dissolved. An entered room shows in the user's list.
     */
    private String saveEntered(Request r) {
        String user = text(r.param("userid"));
        JSONObject answer = new JSONObject(true);
        synchronized (state) {
            State.Room room = state.room(r.param("roomid"));
            int type;
            if (room == null || room.dissolved || !State.VOICE.equals(room.server)) {
                type = 4;
            } else if (user.isEmpty()) {
                type = 2;
            } else if (room.kicked.contains(user)) {
                type = 0;
            } else if (hasPassword(room) && !room.entered.contains(user) && !room.password.equals(text(r.param("password")))) {
                type = 3;
            } else {
                type = 1;
                room.entered.add(user);
                room.listedBy.add(user);
            }
            answer.put("type", type);
            answer.put("msg", type == 1 ? room.freeMicText("") : "");
            answer.put("ps", type == 1 && user.equals(room.ownerid) ? room.password : "");
        }
        return answer.toJSONString();
    }

    /** whetherOrNotToEnter {userid, roomid}: "1" may enter, "0" put out, "4" dissolved, "2" password. */
    private String whetherOrNotToEnter(Request r) {
        String user = text(r.param("userid"));
        synchronized (state) {
            State.Room room = state.room(r.param("roomid"));
            if (room == null || room.dissolved) {
                return "4";
            }
            if (room.kicked.contains(user)) {
                return "0";
            }
            return room.entered.contains(user) ? "1" : "2";
        }
    }

    /** delMyHisRoom {item: [{id: phone, delroomid}]}: the rooms leave those users' lists; "true". */
    private String delMyHisRoom(Request r) {
        JSONArray items = JSON.parseArray(r.param("item"));
        synchronized (state) {
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                State.Room room = state.room(item.getString("delroomid"));
                if (room != null) {
                    room.listedBy.remove(item.getString("id"));
                }
            }
        }
        return "true";
    }

    /** deleteroom {userid, id}: the owner dissolves the room; "true", else "false". */
    private String deleteroom(Request r) {
        synchronized (state) {
            State.Room room = state.room(r.param("id"));
            if (room == null || !room.ownerid.equals(r.param("userid"))) {
                return "false";
            }
            room.dissolved = true;
            return "true";
        }
    }

    /**
     * getOutOfTheRoom {ownerid, roomid, outuserid, type}: the owner puts a user out (type "0":
     * it may not enter again; the client then sends UDP 1007) or forces its mic off (type "1":
     * UDP 1012 to it). "true", else "false".
     */
    private String getOutOfTheRoom(Request r) {
        String out = text(r.param("outuserid"));
        synchronized (state) {
            State.Room room = state.room(r.param("roomid"));
            if (room == null || !room.ownerid.equals(r.param("ownerid")) || out.equals(room.ownerid)) {
                return "false";
            }
            if ("1".equals(r.param("type"))) {
                WalkieRelay relay = WalkieRelay.get();
                if (relay != null) {
                    relay.forceMicOff(room, out);
                }
            } else {
                room.kicked.add(out);
                room.entered.remove(out);
                room.listedBy.remove(out);
                room.freeMic.remove(out);
            }
            return "true";
        }
    }

    /** settingFreeMic {channel, phone}: turns the user's free mic on or off; "true". */
    private String settingFreeMic(Request r) {
        String phone = text(r.param("phone"));
        synchronized (state) {
            State.Room room = state.room(r.param("channel"));
            if (room == null || phone.isEmpty()) {
                return "false";
            }
            if (!room.freeMic.remove(phone)) {
                room.freeMic.add(phone);
            }
            return "true";
        }
    }

    /** getRoomPetName {Channel}: the members in the room [{d: phone, p: petname, t: role, w: "lat&lon"}]. */
    private String getRoomPetName(Request r) {
        JSONArray list = new JSONArray();
        synchronized (state) {
            State.Room room = state.room(r.param("Channel"));
            if (room != null) {
                for (State.Member member : room.members.values()) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("d", member.phone);
                    entry.put("p", member.petname);
                    entry.put("t", member.phone.equals(room.ownerid) ? "2" : "0");
                    entry.put("w", member.sharedLocation());
                    list.add(entry);
                }
            }
        }
        return list.toJSONString();
    }

    /** A Java walkie-talkie room: {id, name, anothername, owner, ownerid, type, createtime, roomnum}. */
    private static JSONObject voiceRoom(State.Room room) {
        JSONObject json = new JSONObject(true);
        json.put("id", String.valueOf(room.id));
        json.put("name", room.name);
        json.put("anothername", room.anothername);
        json.put("owner", room.owner);
        json.put("ownerid", room.ownerid);
        json.put("type", room.type);
        json.put("createtime", String.valueOf(room.createtime));
        json.put("roomnum", String.valueOf(room.members.size()));
        return json;
    }

    // ================================================================ Kotlin walkie-talkie

    /** getAllRoom {roomtype[, page, size]}: the app kind's rooms, pages from 0. */
    private String getAllRoom(Request r) {
        int roomtype = number(r.param("roomtype"), 0);
        JSONArray list = new JSONArray();
        synchronized (state) {
            List<State.Room> found = new ArrayList<>();
            for (State.Room room : state.rooms(State.WALKIE)) {
                if (room.roomtype == roomtype) {
                    found.add(room);
                }
            }
            if (r.param("page") != null) {
                found = page(found, number(r.param("page"), 0), number(r.param("size"), 20));
            }
            for (State.Room room : found) {
                list.add(walkieRoom(room, ""));
            }
        }
        return ok(list);
    }

    /**
     * checkPassWord {password, roomid, tempName, type, roomtype}: type 0 checks the password to
     * join (and lets the user in), 1 renames the room to tempName, 2 sets the password.
     */
    private String checkPassWord(Request r) {
        synchronized (state) {
            State.Room room = walkieRoom(r.param("roomid"));
            if (room == null) {
                return fail("房间不存在");
            }
            String password = text(r.param("password"));
            switch (text(r.param("type"))) {
                case "1":
                    String name = text(r.param("tempName")).trim();
                    if (name.isEmpty()) {
                        return fail("房间名不能为空");
                    }
                    room.name = name;
                    return ok(walkieRoom(room, ""));
                case "2":
                    if (password.isEmpty()) {
                        return fail("密码不能为空");
                    }
                    room.password = password;
                    return ok(walkieRoom(room, ""));
                default:
                    if (!room.password.equals(password)) {
                        return fail("密码错误");
                    }
                    return ok(walkieRoom(room, ""));
            }
        }
    }

    /** searchText {text, state "my"/"all", phone, roomtype}: rooms whose name has text or whose number is text. */
    private String searchText(Request r) {
        String text = text(r.param("text")).trim();
        String phone = text(r.param("phone"));
        boolean mine = "my".equals(r.param("state"));
        int roomtype = number(r.param("roomtype"), 0);
        JSONArray list = new JSONArray();
        synchronized (state) {
            for (State.Room room : state.rooms(State.WALKIE)) {
                if (room.roomtype == roomtype && (!mine || room.listedBy.contains(phone))
                        && (room.name.contains(text) || room.anothername.equals(text))) {
                    list.add(walkieRoom(room, phone));
                }
            }
        }
        return ok(list);
    }

    /** loginAndCreate {phone, yjzsName, usertype, tx}: the user's walkie profile, made on first use. */
    private String loginAndCreate(Request r) {
        synchronized (state) {
            State.User user = state.addUser(text(r.param("phone")));
            profile(user, r.param("yjzsName"), r.param("tx"));
            return ok(userInfo(user));
        }
    }

    /** getMyRoomAndJoined {ownerid, page, size, usertype}: the user's own and joined rooms, pages from 0. */
    private String getMyRoomAndJoined(Request r) {
        String phone = text(r.param("ownerid"));
        int roomtype = number(r.param("usertype"), 0);
        JSONArray list = new JSONArray();
        synchronized (state) {
            List<State.Room> found = new ArrayList<>();
            for (State.Room room : state.rooms(State.WALKIE)) {
                if (room.roomtype == roomtype && room.listedBy.contains(phone)) {
                    found.add(room);
                }
            }
            for (State.Room room : page(found, number(r.param("page"), 0), number(r.param("size"), 100))) {
                list.add(walkieRoom(room, phone));
            }
        }
        return ok(list);
    }

    /** getMyRoomAndJoinedUserInfo {roomids (repeated), usertype}: {roomid: [avatar URLs of its users]}. */
    private String getMyRoomAndJoinedUserInfo(Request r) {
        JSONObject map = new JSONObject(true);
        synchronized (state) {
            for (String id : r.values("roomids")) {
                State.Room room = walkieRoom(id);
                if (room == null) {
                    continue;
                }
                JSONArray images = new JSONArray();
                for (String phone : room.entered) {
                    State.User user = state.user(phone);
                    if (user != null && !user.avatar.isEmpty()) {
                        images.add(user.avatar);
                    }
                }
                map.put(String.valueOf(room.id), images);
            }
        }
        return ok(map);
    }

    /** checkUser {userid, roomid, usertype}: data "no" for a user put out, else "yes" (and the room is his). */
    private String checkUser(Request r) {
        String phone = text(r.param("userid"));
        synchronized (state) {
            State.Room room = walkieRoom(r.param("roomid"));
            if (room == null) {
                return fail("房间不存在");
            }
            if (room.kicked.contains(phone)) {
                return ok("no");
            }
            room.entered.add(phone);
            room.listedBy.add(phone);
            return ok("yes");
        }
    }

    /** jsAndDestoryAllRoom {userid, roomtype}: dissolves the user's rooms; data = how many. */
    private String jsAndDestoryAllRoom(Request r) {
        String phone = text(r.param("userid"));
        int roomtype = number(r.param("roomtype"), 0);
        int count = 0;
        synchronized (state) {
            for (State.Room room : state.rooms(State.WALKIE)) {
                if (room.roomtype == roomtype && room.ownerid.equals(phone)) {
                    room.dissolved = true;
                    count++;
                }
            }
        }
        return ok(count);
    }

    /** createUser2 {phone, usertype, ptname}: sets the nickname; data = the profile. */
    private String createUser2(Request r) {
        synchronized (state) {
            State.User user = state.addUser(text(r.param("phone")));
            profile(user, r.param("ptname"), null);
            return ok(userInfo(user));
        }
    }

    /** deleteMyRoomAndJoined {roomid, userid, usertype}: the room leaves the user's list. */
    private String deleteMyRoomAndJoined(Request r) {
        synchronized (state) {
            State.Room room = walkieRoom(r.param("roomid"));
            if (room == null || !room.listedBy.remove(text(r.param("userid")))) {
                return fail("房间不在列表中");
            }
            return ok("true");
        }
    }

    /** createRoom {name, type "1" password / "0" open, password, ownerid, owner, roomtype}: data = the room. */
    private String createRoom(Request r) {
        String name = text(r.param("name")).trim();
        String type = "1".equals(r.param("type")) ? "1" : "0";
        String password = text(r.param("password"));
        String ownerid = text(r.param("ownerid"));
        if (name.isEmpty() || ownerid.isEmpty()) {
            return fail("创建失败,请稍后再试！");
        }
        if ("1".equals(type) && password.isEmpty()) {
            return fail("请给房间设置个密码吧");
        }
        synchronized (state) {
            State.Room room = state.addRoom(State.WALKIE, name, text(r.param("owner")), ownerid, type);
            room.password = "1".equals(type) ? password : "";
            room.roomtype = number(r.param("roomtype"), 0);
            return ok(walkieRoom(room, ownerid));
        }
    }

    /** createMyRoom {ownerid, owner, roomtype}: the user's own push room (type "3"), made once. */
    private String createMyRoom(Request r) {
        String ownerid = text(r.param("ownerid"));
        int roomtype = number(r.param("roomtype"), 0);
        if (ownerid.isEmpty()) {
            return fail("创建失败,请稍后再试！");
        }
        synchronized (state) {
            for (State.Room room : state.rooms(State.WALKIE)) {
                if ("3".equals(room.type) && room.ownerid.equals(ownerid) && room.roomtype == roomtype) {
                    return ok(walkieRoom(room, ownerid));
                }
            }
            String owner = text(r.param("owner"));
            State.Room room = state.addRoom(State.WALKIE, owner.isEmpty() ? ownerid : owner, owner, ownerid, "3");
            room.roomtype = roomtype;
            return ok(walkieRoom(room, ownerid));
        }
    }

    /** getRoomUserInfo {roomid, usertype}: the room's users [{phone, ptname, imagesrc, jystate, status, role, joindata}]. */
    private String getRoomUserInfo(Request r) {
        JSONArray list = new JSONArray();
        synchronized (state) {
            State.Room room = walkieRoom(r.param("roomid"));
            if (room == null) {
                return fail("房间不存在");
            }
            for (String phone : room.entered) {
                State.User user = state.user(phone);
                JSONObject entry = new JSONObject(true);
                entry.put("phone", phone);
                entry.put("ptname", user == null ? phone : user.nickname());
                entry.put("imagesrc", user == null ? "" : user.avatar);
                entry.put("jystate", WalkieKtRelay.muted(room, phone) ? 1 : phone.equals(room.floor) ? 2 : 0);
                entry.put("status", room.members.containsKey(phone) ? 2 : 0);
                entry.put("role", phone.equals(room.ownerid) ? 2 : 0);
                entry.put("joindata", "");
                list.add(entry);
            }
        }
        return ok(list);
    }

    /** getOutTheRoomOffline {roomid, userid, index}: the user is no longer in the room. */
    private String getOutTheRoomOffline(Request r) {
        synchronized (state) {
            State.Room room = walkieRoom(r.param("roomid"));
            if (room == null) {
                return fail("房间不存在");
            }
            String phone = text(r.param("userid"));
            room.members.remove(phone);
            if (phone.equals(room.floor)) {
                room.floor = null;
            }
            return ok("true");
        }
    }

    /** openVoiceHis {type, roomid}: type 0 keeps the room's voice history, 1 stops; data = 1 off / 0 on. */
    private String openVoiceHis(Request r) {
        synchronized (state) {
            State.Room room = walkieRoom(r.param("roomid"));
            if (room == null) {
                return fail("房间不存在");
            }
            room.voicehis = "1".equals(r.param("type")) ? 1 : 0;
            return ok(room.voicehis);
        }
    }

    /** getVoiceHis {roomids "id1,id2", time}: the rooms' voice messages since time (ms). */
    private String getVoiceHis(Request r) {
        List<String> ids = Arrays.asList(text(r.param("roomids")).split(","));
        long since = numberLong(r.param("time"));
        JSONArray list = new JSONArray();
        synchronized (state) {
            for (JSONObject entry : state.voiceHistory) {
                if (ids.contains(entry.getString("roomid")) && entry.getLongValue("time") > since) {
                    list.add(entry);
                }
            }
        }
        return ok(list);
    }

    /** userInfo (multipart part "touxiang"; openid, type): keeps the avatar; {code, msg, data: {touxiang}}. */
    private String userInfo(Request r) {
        byte[] picture = part(r, "touxiang");
        String openid = text(r.param("openid"));
        synchronized (state) {
            State.User user = state.userByOpenid(openid);
            if (user == null || picture == null) {
                return img(201, "修改失败,请稍后再试！", null);
            }
            state.avatarFiles.put(openid, picture);
            user.avatar = "https://walkie.example:" + WALKIE_PORT + "/touxiang/" + openid + "-" + System.currentTimeMillis() + ".png";
            user.updated = System.currentTimeMillis();
            JSONObject data = new JSONObject(true);
            data.put("touxiang", user.avatar);
            return img(200, "修改成功", data);
        }
    }

    /** userInfo1 {openid, type, nickname}: sets the nickname; {code, msg, data: {nickname}}. */
    private String userInfo1(Request r) {
        String nickname = text(r.param("nickname")).trim();
        synchronized (state) {
            State.User user = state.userByOpenid(r.param("openid"));
            if (user == null || nickname.isEmpty()) {
                return img(201, "修改失败,请稍后再试！", null);
            }
            profile(user, nickname, null);
            JSONObject data = new JSONObject(true);
            data.put("nickname", user.nickname);
            return img(200, "修改成功", data);
        }
    }

    /** updateUserTxImage {phone, ptname, imagesrc, usertype}: sets nickname and avatar; data = the profile. */
    private String updateUserTxImage(Request r) {
        synchronized (state) {
            State.User user = state.user(r.param("phone"));
            if (user == null) {
                return fail("用户不存在");
            }
            profile(user, r.param("ptname"), r.param("imagesrc"));
            return ok(userInfo(user));
        }
    }

    /** A Kotlin walkie-talkie room (RoomItem), with {@code phone}'s role in it (2 owner, 0 member). */
    private static JSONObject walkieRoom(State.Room room, String phone) {
        JSONObject json = new JSONObject(true);
        json.put("id", String.valueOf(room.id));
        json.put("name", room.name);
        json.put("createtime", String.valueOf(room.createtime));
        json.put("type", room.type);
        json.put("owner", room.owner);
        json.put("password", room.password);
        json.put("ownerid", room.ownerid);
        json.put("anothername", room.anothername);
        json.put("roomnum", String.valueOf(room.members.size()));
        json.put("remark", room.remark);
        json.put("role", room.ownerid.equals(phone) ? 2 : 0);
        json.put("voicehis", room.voicehis);
        json.put("roomtype", room.roomtype);
        return json;
    }

    /** The live Kotlin walkie-talkie room with this id, or null. */
    private State.Room walkieRoom(String id) {
        State.Room room = state.room(id);
        return room == null || room.dissolved || !State.WALKIE.equals(room.server) ? null : room;
    }

    private static void profile(State.User user, String nickname, String avatar) {
        if (nickname != null && !nickname.trim().isEmpty()) {
            user.nickname = nickname.trim();
        }
        if (avatar != null && !avatar.trim().isEmpty()) {
            user.avatar = avatar.trim();
        }
        user.updated = System.currentTimeMillis();
    }

    /** The walkie profile (UserInfo): {phone, ptname, imagesrc, updatetime}. */
    private static JSONObject userInfo(State.User user) {
        JSONObject json = new JSONObject(true);
        json.put("phone", user.phone);
        json.put("ptname", user.nickname());
        json.put("imagesrc", user.avatar);
        json.put("updatetime", String.valueOf(user.updated));
        return json;
    }

    // ================================================================ helpers

    private static String ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("data", data);
        answer.put("message", "ok");
        return answer.toJSONString();
    }

    private static String fail(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 201);
        answer.put("data", null);
        answer.put("message", message);
        return answer.toJSONString();
    }

    private static String img(int code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** Page {@code index} (from 0) of {@code size} rooms. */
    private static List<State.Room> page(List<State.Room> rooms, int index, int size) {
        int from = Math.max(0, index) * Math.max(1, size);
        return from >= rooms.size() ? new ArrayList<>()
                : new ArrayList<>(rooms.subList(from, Math.min(rooms.size(), from + Math.max(1, size))));
    }

    /** The bytes of multipart part {@code name}, or null. */
    static byte[] part(Request r, String name) {
        String type = r.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String section : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = section.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = section.substring(0, headEnd);
            if (head.contains("name=\"" + name + "\"")) {
                String content = section.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long numberLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
