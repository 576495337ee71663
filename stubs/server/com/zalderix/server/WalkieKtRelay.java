// Part of the server stand-in (see ServerStandIn): the UDP relay of the Kotlin walkie-talkie
// (walkietalkie.base.audio.AudioRecordClient / Command) on 127.0.0.1:10059, a later protocol than
// the Java one (WalkieRelay). A packet is UTF-8 "key:value\r\n" lines: a command ("a:<code>" with
// deviceID, channel, petname, latlon, r, number ...) or a voice frame
// ("f:<phone>,<roomid>,<petname>,<usertype>\r\n" + one Opus frame). The relay answers each packet's
// source address and keeps, for the Kotlin rooms in State, who is in the room, who holds the mic,
// who is muted and each member's shared location. The mic holder's voice goes to the room's other
// members as "f:<phone>#<petname>\r\n" + the frame, never back to the sender; when the room keeps
// its voice history, each finished turn becomes a history entry (State.voiceHistory) and is sent
// to the room as 1004.
package com.zalderix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WalkieKtRelay {
    public static final int PORT = 10059;

    private static WalkieKtRelay running;

    private final State state;
    private final DatagramSocket socket;
    /** Muted members (phones) per room id. */
    private final Map<Integer, Set<String>> muted = new LinkedHashMap<>();
    /** When the mic holder of each room took it, and how many frames it sent since. */
    private final Map<Integer, long[]> turns = new LinkedHashMap<>();

    private WalkieKtRelay(State state) throws IOException {
        this.state = state;
        this.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
    }

    /** Starts the relay of {@code server} (once per JVM) on 127.0.0.1:10059. */
    public static synchronized WalkieKtRelay start(ServerStandIn server) {
        if (running == null) {
            try {
                running = new WalkieKtRelay(server.state);
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in can't listen on UDP port " + PORT, e);
            }
            Thread thread = new Thread(running::loop, "server-stand-in-relay-" + PORT);
            thread.setDaemon(true);
            thread.start();
        }
        return running;
    }

    public static synchronized WalkieKtRelay get() {
        return running;
    }

    /** True when {@code phone} is muted in {@code room} (the member list shows it as jystate 1). */
    public static boolean muted(State.Room room, String phone) {
        WalkieKtRelay relay = get();
        if (relay == null) {
            return false;
        }
        synchronized (relay.state) {
            Set<String> set = relay.muted.get(room.id);
            return set != null && set.contains(phone);
        }
    }

    private void loop() {
        byte[] buffer = new byte[64 * 1024];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] data = new byte[packet.getLength()];
                System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
                handle(data, (InetSocketAddress) packet.getSocketAddress());
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    System.err.println("[server stand-in] kotlin relay: " + e);
                }
            }
        }
    }

    // ---------------------------------------------------------------- packets

    void handle(byte[] data, InetSocketAddress from) {
        int end = indexOfCrlf(data);
        String first = new String(data, 0, end < 0 ? data.length : end, StandardCharsets.UTF_8);
        synchronized (state) {
            dropSilentMembers();
            if (first.startsWith("f:")) {
                byte[] frame = new byte[end < 0 ? 0 : data.length - end - 2];
                System.arraycopy(data, data.length - frame.length, frame, 0, frame.length);
                voice(first.substring(2), frame, from);
                return;
            }
            Map<String, String> msg = WalkieRelay.parse(new String(data, StandardCharsets.UTF_8));
            String a = msg.get("a");
            if (a == null) {
                return;
            }
            switch (a) {
                case "1000":
                    mic(msg, from);
                    break;
                case "1001":
                    join(msg, from);
                    break;
                case "1002":
                case "1003":
                    mute(msg, from, "1002".equals(a));
                    break;
                case "1005":
                    heartbeat(msg, from);
                    break;
                case "1007":
                    kick(msg, from);
                    break;
                case "1008":
                    dissolve(msg, from);
                    break;
                case "1011":
                    leave(msg);
                    break;
                case "2000":
                    counts(msg, from);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 1000 r "0" takes the mic: a:1000 r:ok when the sender is in the room, not muted and the mic
     * is free (or already its), else r:no. r "1" gives it back: the room hears a:1000A.
     */
    private void mic(Map<String, String> msg, InetSocketAddress from) {
        State.Room room = room(msg.get("channel"));
        String phone = msg.getOrDefault("deviceID", "");
        State.Member member = room == null ? null : room.members.get(phone);
        if ("1".equals(msg.get("r"))) {
            if (member != null && phone.equals(room.floor)) {
                endTurn(room);
            }
            return;
        }
        boolean granted = member != null && !isMuted(room, phone) && (room.floor == null || room.floor.equals(phone));
        if (granted && room.floor == null) {
            room.floor = phone;
            turns.put(room.id, new long[]{System.currentTimeMillis(), 0});
        }
        if (member != null) {
            member.address = from;
            member.lastSeen = System.currentTimeMillis();
        }
        send(from, "a:1000\r\nchannel:" + msg.get("channel") + "\r\nr:" + (granted ? "ok" : "no") + "\r\n");
    }

    /**
     * 1001 join (deviceID, channel = room id, petname): a member of the room (checkUser let it in)
     * enters it, leaving any other Kotlin room: a:1001 channel:<id> ("Alreadyexists" when it was in
     * already), and the others hear a:1010 number:2. A user put out hears a:1007, a dissolved room
     * answers a:exit.
     */
    private void join(Map<String, String> msg, InetSocketAddress from) {
        String phone = msg.getOrDefault("deviceID", "");
        State.Room room = state.room(msg.get("channel"));
        if (room == null || !State.WALKIE.equals(room.server) || phone.isEmpty()) {
            return;
        }
        if (room.dissolved) {
            send(from, "a:exit\r\nchannel:" + room.id + "\r\n");
            return;
        }
        if (room.kicked.contains(phone)) {
            send(from, "a:1007\r\nr:" + room.id + "\r\n");
            return;
        }
        if (!room.entered.contains(phone)) {
            return;
        }
        for (State.Room other : state.rooms(State.WALKIE)) {
            if (other != room && other.members.containsKey(phone)) {
                removeMember(other, phone, "1");
            }
        }
        State.Member member = room.members.get(phone);
        boolean already = member != null;
        if (member == null) {
            member = new State.Member(phone, msg.getOrDefault("petname", phone), from);
            room.members.put(phone, member);
        }
        member.address = from;
        member.petname = msg.getOrDefault("petname", member.petname);
        member.lastSeen = System.currentTimeMillis();
        send(from, "a:1001\r\nchannel:" + (already ? "Alreadyexists" : String.valueOf(room.id)) + "\r\n");
        if (!already) {
            toOthers(room, phone, memberChange(room, member, "2"));
        }
    }

    /**
     * 1002 mute / 1003 unmute (channel, deviceID = the member, petname, r = its list row), from the
     * room's owner: the room hears a:1002 with r "-1" (muted) or the row (unmuted). A muted member
     * holding the mic loses it.
     */
    private void mute(Map<String, String> msg, InetSocketAddress from, boolean mute) {
        State.Room room = room(msg.get("channel"));
        String target = msg.getOrDefault("deviceID", "");
        if (room == null || !fromOwner(room, from) || !room.entered.contains(target)) {
            return;
        }
        Set<String> set = muted.computeIfAbsent(room.id, id -> new LinkedHashSet<>());
        if (mute) {
            set.add(target);
            if (target.equals(room.floor)) {
                endTurn(room);
            }
        } else {
            set.remove(target);
        }
        String r = mute ? "-1" : msg.getOrDefault("r", "0");
        toOthers(room, null, "a:1002\r\nchannel:" + room.id + "\r\ndeviceID:" + target
                + "\r\npetname:" + msg.getOrDefault("petname", target) + "\r\nr:" + r + "\r\n");
    }

    /**
     * 1005 heartbeat (channel, deviceID, latlon "lat,lon" or "-,-"): keeps the member's address and
     * location and answers a:1005 latlon:"phone,lat,lon#..." of the room's members that share it.
     * Outside a room (channel 2147483647) the answer has no locations; a device the room no longer
     * has (dropped, put out) gets no answer, so the client joins again.
     */
    private void heartbeat(Map<String, String> msg, InetSocketAddress from) {
        String channel = msg.getOrDefault("channel", WalkieRelay.NO_ROOM);
        if (WalkieRelay.NO_ROOM.equals(channel)) {
            send(from, "a:1005\r\nchannel:" + channel + "\r\n");
            return;
        }
        State.Room room = room(channel);
        State.Member member = room == null ? null : room.members.get(msg.getOrDefault("deviceID", ""));
        if (member == null) {
            return;
        }
        member.address = from;
        member.lastSeen = System.currentTimeMillis();
        String latlon = msg.getOrDefault("latlon", "-,-");
        member.latlon = latlon.startsWith("-") ? "-" : latlon;
        List<String> shared = new ArrayList<>();
        for (State.Member m : room.members.values()) {
            if (!"-".equals(m.latlon)) {
                shared.add(m.phone + "," + m.latlon);
            }
        }
        send(from, "a:1005\r\nchannel:" + room.id + "\r\n"
                + (shared.isEmpty() ? "" : "latlon:" + String.join("#", shared) + "\r\n"));
    }

    /**
     * 1007 kick (channel, deviceID = the member), from the room's owner: the member hears a:1007
     * r:<room id> and is put out for good (checkUser refuses it); the others hear a:1010.
     */
    private void kick(Map<String, String> msg, InetSocketAddress from) {
        State.Room room = room(msg.get("channel"));
        String target = msg.getOrDefault("deviceID", "");
        if (room == null || !fromOwner(room, from) || target.equals(room.ownerid) || !room.entered.contains(target)) {
            return;
        }
        State.Member member = room.members.get(target);
        if (member != null) {
            send(member.address, "a:1007\r\nr:" + room.id + "\r\n");
        }
        room.kicked.add(target);
        room.entered.remove(target);
        removeMember(room, target, "0");
    }

    /** 1008 dissolve (channel, deviceID = the owner): the room is gone; all its members hear a:1008. */
    private void dissolve(Map<String, String> msg, InetSocketAddress from) {
        State.Room room = room(msg.get("channel"));
        if (room == null || !room.ownerid.equals(msg.get("deviceID")) || !fromOwner(room, from)) {
            return;
        }
        room.dissolved = true;
        for (State.Member member : room.members.values()) {
            send(member.address, "a:1008\r\nchannel:" + room.id + "\r\n");
        }
        room.members.clear();
        room.floor = null;
        turns.remove(room.id);
    }

    /** 1011 leave (channel, deviceID): the member goes (its mic is freed); the others hear a:1010. */
    private void leave(Map<String, String> msg) {
        State.Room room = room(msg.get("channel"));
        String phone = msg.getOrDefault("deviceID", "");
        if (room != null && room.members.containsKey(phone)) {
            removeMember(room, phone, "1");
        }
    }

    /** 2000 (r = JSON array of room ids): a:2000 csize:<Base64 of [{roomId, oCount}]>. */
    private void counts(Map<String, String> msg, InetSocketAddress from) {
        JSONArray ids = JSON.parseArray(msg.getOrDefault("r", "[]"));
        JSONArray list = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            State.Room room = room(ids.getString(i));
            JSONObject count = new JSONObject(true);
            count.put("roomId", ids.getString(i));
            count.put("oCount", room == null ? 0 : room.members.size());
            list.add(count);
        }
        send(from, "a:2000\r\ncsize:" + base64(list.toJSONString()) + "\r\n");
    }

    /** A voice frame "phone,roomid,petname,usertype": the mic holder's frame goes to every other member. */
    private void voice(String f, byte[] frame, InetSocketAddress from) {
        String[] parts = f.split(",", 4);
        State.Room room = parts.length < 2 ? null : room(parts[1]);
        State.Member sender = room == null ? null : room.members.get(parts[0]);
        if (sender == null || !sender.phone.equals(room.floor)) {
            return;
        }
        sender.address = from;
        sender.lastSeen = System.currentTimeMillis();
        long[] turn = turns.get(room.id);
        if (turn != null) {
            turn[1]++;
        }
        byte[] head = ("f:" + sender.phone + "#" + sender.petname + "\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[head.length + frame.length];
        System.arraycopy(head, 0, packet, 0, head.length);
        System.arraycopy(frame, 0, packet, head.length, frame.length);
        for (State.Member member : room.members.values()) {
            if (member != sender) {
                send(member.address, packet);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Ends the mic holder's turn: the others hear a:1000A; when the room keeps its voice history
     * (voicehis 0) and the turn carried voice, it is kept and the room hears it as 1004.
     */
    private void endTurn(State.Room room) {
        String phone = room.floor;
        room.floor = null;
        long[] turn = turns.remove(room.id);
        toOthers(room, phone, "a:1000A\r\nchannel:" + room.id + "\r\n");
        if (room.voicehis != 0 || turn == null || turn[1] == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        State.User user = state.user(phone);
        State.Member member = room.members.get(phone);
        JSONObject entry = new JSONObject(true);
        entry.put("today", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        entry.put("roomid", String.valueOf(room.id));
        entry.put("phone", phone);
        entry.put("msgid", room.id + "-" + now);
        entry.put("url", "https://walkie.example:" + WalkieApi.WALKIE_PORT + "/voice/" + room.id + "-" + now + ".opus");
        entry.put("ptname", member != null ? member.petname : user != null ? user.nickname() : phone);
        entry.put("txurl", user == null ? "" : user.avatar);
        entry.put("time", now);
        entry.put("duration", String.valueOf(Math.max(1, (now - turn[0] + 500) / 1000)));
        state.voiceHistory.add(entry);
        toOthers(room, null, "a:1004\r\nr:" + base64(entry.toJSONString()) + "\r\n");
    }

    /** Takes {@code phone} out of the room (number "1" left, "0" put out); the others hear a:1010. */
    private void removeMember(State.Room room, String phone, String number) {
        State.Member member = room.members.remove(phone);
        if (member == null) {
            return;
        }
        if (phone.equals(room.floor)) {
            endTurn(room);
        }
        toOthers(room, phone, memberChange(room, member, number));
    }

    /** a:1010 number (2 in, 1 out, else put out) r:<phone> csize:<members> f:<petname>. */
    private static String memberChange(State.Room room, State.Member member, String number) {
        return "a:1010\r\nnumber:" + number + "\r\nr:" + member.phone + "\r\ncsize:" + room.members.size()
                + "\r\nf:" + member.petname + "\r\n";
    }

    private boolean isMuted(State.Room room, String phone) {
        Set<String> set = muted.get(room.id);
        return set != null && set.contains(phone);
    }

    /** True when the packet comes from the room's owner as a member of it. */
    private static boolean fromOwner(State.Room room, InetSocketAddress from) {
        State.Member owner = room.members.get(room.ownerid);
        return owner != null && owner.address.equals(from);
    }

    /** Sends {@code text} to every member but {@code except} (null: to all). */
    private void toOthers(State.Room room, String except, String text) {
        for (State.Member member : room.members.values()) {
            if (!member.phone.equals(except)) {
                send(member.address, text);
            }
        }
    }

    private void dropSilentMembers() {
        long now = System.currentTimeMillis();
        for (State.Room room : state.rooms(State.WALKIE)) {
            List<String> silent = new ArrayList<>();
            for (State.Member member : room.members.values()) {
                if (now - member.lastSeen > state.memberTimeoutMillis) {
                    silent.add(member.phone);
                }
            }
            for (String phone : silent) {
                removeMember(room, phone, "1");
            }
        }
    }

    /** The live Kotlin room with this id, or null. */
    private State.Room room(String id) {
        State.Room room = state.room(id);
        return room == null || room.dissolved || !State.WALKIE.equals(room.server) ? null : room;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(InetSocketAddress to, String text) {
        send(to, text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(InetSocketAddress to, byte[] data) {
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            System.err.println("[server stand-in] kotlin relay send to " + to + ": " + e);
        }
    }

    private static int indexOfCrlf(byte[] data) {
        for (int i = 0; i + 1 < data.length; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n') {
                return i;
            }
        }
        return -1;
    }
}
