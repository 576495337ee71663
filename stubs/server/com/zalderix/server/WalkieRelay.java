// Part of the server stand-in (see ServerStandIn): the UDP relay of the Java walkie-talkie
// (police.walkietalkie, AudioRecordClient/OutSendUDP) on 127.0.0.1:17999. A packet is UTF-8
// "key:value\r\n" lines: a command ("a:<code>" then deviceID, channel, account, pwd, petname,
// latlon, ...) or a voice frame ("f:<phone>,<channel>,<petname>\r\n" + one Opus frame). The relay
// answers each packet's source address, keeps who is in which room and who holds the floor (State),
// and forwards the floor holder's voice to the room's other members as "f:<phone>#<petname>\r\n" +
// the frame, never back to the sender.
package com.zalderix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalkieRelay {
    public static final int PORT = 17999;
    /** The channel a client reports after leaving a room ("no room"). */
    static final String NO_ROOM = "2147483647";
    /** Forwarded voice packets stay below this size (the client's frames are far smaller). */
    private static final int MAX_VOICE_PACKET = 1024;

    private static WalkieRelay running;

    private final State state;
    private final DatagramSocket socket;
    /** Registration number per device (1001's "number"). */
    private final Map<String, Integer> registered = new LinkedHashMap<>();

    private WalkieRelay(State state) throws IOException {
        this.state = state;
        this.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
    }

    /** Starts the relay of {@code server} (once per JVM) on 127.0.0.1:17999. */
    public static synchronized WalkieRelay start(ServerStandIn server) {
        if (running == null) {
            try {
                running = new WalkieRelay(server.state);
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in can't listen on UDP port " + PORT, e);
            }
            Thread thread = new Thread(running::loop, "server-stand-in-relay-" + PORT);
            thread.setDaemon(true);
            thread.start();
        }
        return running;
    }

    public static synchronized WalkieRelay get() {
        return running;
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
                    System.err.println("[server stand-in] relay: " + e);
                }
            }
        }
    }

    // ---------------------------------------------------------------- packets

    void handle(byte[] data, InetSocketAddress from) {
        int end = indexOfCrlf(data, 0);
        String first = new String(data, 0, end < 0 ? data.length : end, StandardCharsets.UTF_8);
        synchronized (state) {
            dropSilentMembers();
            if (first.startsWith("f:")) {
                byte[] frame = new byte[end < 0 ? 0 : data.length - end - 2];
                System.arraycopy(data, data.length - frame.length, frame, 0, frame.length);
                voice(first.substring(2), frame, from);
                return;
            }
            Map<String, String> msg = parse(new String(data, StandardCharsets.UTF_8));
            String a = msg.get("a");
            if (a == null) {
                return;
            }
            switch (a) {
                case "1001":
                    register(msg, from);
                    break;
                case "1002":
                    join(msg, from);
                    break;
                case "1005":
                    heartbeat(msg, from);
                    break;
                case "2001":
                    sharedState(msg, from);
                    break;
                case "1000":
                    askMic(msg, from);
                    break;
                case "1006":
                    releaseMic(msg);
                    break;
                case "1007":
                    kick(msg);
                    break;
                case "1008":
                    dissolve(msg, from);
                    break;
                case "1011":
                    leave(msg);
                    break;
                case "2000":
                    roomCounts(msg, from);
                    break;
                default:
                    break;
            }
        }
    }

    /** 1001 register: a:1001 number:<registration number> csize:<members of the channel>. */
    private void register(Map<String, String> msg, InetSocketAddress from) {
        String device = msg.getOrDefault("deviceID", "");
        Integer number = registered.computeIfAbsent(device, d -> registered.size() + 1);
        send(from, "a:1001\r\nnumber:" + number + "\r\ncsize:" + count(msg.get("channel")) + "\r\n");
    }

    /**
     * 1002 join: the device enters the channel's room (leaving any other room) when the room is
     * live, it was not put out and, for a password room, it has entered it (saveEntered);
     * a:1002 r:1 channel csize, else r:0.
     */
    private void join(Map<String, String> msg, InetSocketAddress from) {
        String channel = msg.get("channel");
        String phone = msg.getOrDefault("deviceID", "");
        State.Room room = state.room(channel);
        boolean allowed = room != null && !room.dissolved && !phone.isEmpty() && !room.kicked.contains(phone)
                && (!WalkieApi.hasPassword(room) || room.entered.contains(phone));
        if (!allowed) {
            send(from, "a:1002\r\nr:0\r\nchannel:" + channel + "\r\ncsize:" + count(channel) + "\r\n");
            return;
        }
        for (State.Room other : state.rooms.values()) {
            if (other != room) {
                removeMember(other, phone);
            }
        }
        State.Member member = room.members.get(phone);
        if (member == null) {
            member = new State.Member(phone, msg.getOrDefault("petname", ""), from);
            room.members.put(phone, member);
        }
        member.address = from;
        member.petname = msg.getOrDefault("petname", member.petname);
        member.lastSeen = System.currentTimeMillis();
        send(from, "a:1002\r\nr:1\r\nchannel:" + room.id + "\r\ncsize:" + room.members.size() + "\r\n");
    }

    /** 1005 heartbeat: keeps the member's address and location; a:1005 csize r:<free-mic ids or ->. */
    private void heartbeat(Map<String, String> msg, InetSocketAddress from) {
        String channel = msg.get("channel");
        State.Room room = state.room(channel);
        State.Member member = room == null ? null : room.members.get(msg.getOrDefault("deviceID", ""));
        if (member != null) {
            member.address = from;
            member.lastSeen = System.currentTimeMillis();
            if (msg.containsKey("latlon")) {
                member.latlon = msg.get("latlon");
            }
        }
        send(from, "a:1005\r\ncsize:" + count(channel) + "\r\nr:" + (room == null ? "-" : room.freeMicText("-")) + "\r\n");
    }

    /**
     * 2001 (after each heartbeat): a sender that shares its location gets the room's shared
     * locations [{d, p, w}] (':' written '#', the line format has no room for it), any other
     * sender "roomId,count".
     */
    private void sharedState(Map<String, String> msg, InetSocketAddress from) {
        State.Room room = state.room(msg.get("channel"));
        if (room == null) {
            return;
        }
        State.Member sender = memberAt(room, from);
        String csize;
        if (sender != null && sender.sharedLocation() != null) {
            JSONArray shared = new JSONArray();
            for (State.Member member : room.members.values()) {
                if (member.sharedLocation() != null) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("d", member.phone);
                    entry.put("p", member.petname);
                    entry.put("w", member.sharedLocation());
                    shared.add(entry);
                }
            }
            csize = shared.toJSONString().replace(':', '#');
        } else {
            csize = room.id + "," + room.members.size();
        }
        send(from, "a:2001\r\ncsize:" + csize + "\r\n");
    }

    /** 1000 ask for the mic: granted (r:ok) when the floor is free or already the asker's, else r:no. */
    private void askMic(Map<String, String> msg, InetSocketAddress from) {
        State.Room room = state.room(msg.get("channel"));
        String phone = msg.getOrDefault("deviceID", "");
        boolean granted = room != null && room.members.containsKey(phone)
                && (room.floor == null || room.floor.equals(phone));
        if (granted) {
            room.floor = phone;
        }
        send(from, "a:1000\r\nr:" + (granted ? "ok" : "no") + "\r\n");
    }

    /** 1006 release the mic: frees the floor if the sender holds it and tells the room (a:1006 csize). */
    private void releaseMic(Map<String, String> msg) {
        State.Room room = state.room(msg.get("channel"));
        String phone = msg.getOrDefault("deviceID", "");
        if (room != null && phone.equals(room.floor)) {
            freeFloor(room);
        }
    }

    /** 1007 kick: tells the member (deviceID) a:1007 and takes it out of the room. */
    private void kick(Map<String, String> msg) {
        State.Room room = state.room(msg.get("channel"));
        State.Member member = room == null ? null : room.members.get(msg.getOrDefault("deviceID", ""));
        if (member != null) {
            send(member.address, "a:1007\r\n");
            removeMember(room, member.phone);
        }
    }

    /** 1008 dissolve: tells the room's other members a:1008 and empties the room. */
    private void dissolve(Map<String, String> msg, InetSocketAddress from) {
        State.Room room = state.room(msg.get("channel"));
        if (room == null) {
            return;
        }
        for (State.Member member : room.members.values()) {
            if (!member.address.equals(from)) {
                send(member.address, "a:1008\r\n");
            }
        }
        room.members.clear();
        room.floor = null;
    }

    /** 1011 leave: the member goes; a floor it held is freed. */
    private void leave(Map<String, String> msg) {
        State.Room room = state.room(msg.get("channel"));
        if (room != null) {
            removeMember(room, msg.getOrDefault("deviceID", ""));
        }
    }

    /** 2000 room list: a:2000 csize:<roomId>,<count> for each id of channel "id1,id2,". */
    private void roomCounts(Map<String, String> msg, InetSocketAddress from) {
        for (String id : msg.getOrDefault("channel", "").split(",")) {
            if (!id.trim().isEmpty()) {
                send(from, "a:2000\r\ncsize:" + id.trim() + "," + count(id) + "\r\n");
            }
        }
    }

    /** A voice frame "phone,channel,petname": the floor holder's frame goes to every other member. */
    private void voice(String f, byte[] frame, InetSocketAddress from) {
        String[] parts = f.split(",", 3);
        if (parts.length < 2) {
            return;
        }
        State.Room room = state.room(parts[1]);
        State.Member sender = room == null ? null : room.members.get(parts[0]);
        if (sender == null || !sender.phone.equals(room.floor)) {
            return;
        }
        sender.address = from;
        sender.lastSeen = System.currentTimeMillis();
        String petname = parts.length > 2 ? parts[2] : sender.petname;
        byte[] head = ("f:" + sender.phone + "#" + petname + "\r\n").getBytes(StandardCharsets.UTF_8);
        if (head.length + frame.length >= MAX_VOICE_PACKET) {
            return;
        }
        byte[] packet = new byte[head.length + frame.length];
        System.arraycopy(head, 0, packet, 0, head.length);
        System.arraycopy(frame, 0, packet, head.length, frame.length);
        for (State.Member member : room.members.values()) {
            if (member != sender) {
                send(member.address, packet);
            }
        }
    }

    // ---------------------------------------------------------------- used by WalkieApi

    /** Forces {@code phone}'s mic off in {@code room}: a:1012 to it, and the floor is freed. */
    void forceMicOff(State.Room room, String phone) {
        State.Member member = room.members.get(phone);
        if (member != null) {
            send(member.address, "a:1012\r\n");
        }
        if (phone.equals(room.floor)) {
            freeFloor(room);
        }
    }

    // ---------------------------------------------------------------- helpers

    private void removeMember(State.Room room, String phone) {
        if (room.members.remove(phone) != null && phone.equals(room.floor)) {
            freeFloor(room);
        }
    }

    private void freeFloor(State.Room room) {
        room.floor = null;
        for (State.Member member : room.members.values()) {
            send(member.address, "a:1006\r\ncsize:" + room.members.size() + "\r\n");
        }
    }

    private void dropSilentMembers() {
        long now = System.currentTimeMillis();
        for (State.Room room : state.rooms.values()) {
            List<String> silent = new ArrayList<>();
            for (State.Member member : room.members.values()) {
                if (now - member.lastSeen > state.memberTimeoutMillis) {
                    silent.add(member.phone);
                }
            }
            for (String phone : silent) {
                removeMember(room, phone);
            }
        }
    }

    private State.Member memberAt(State.Room room, InetSocketAddress address) {
        for (State.Member member : room.members.values()) {
            if (member.address.equals(address)) {
                return member;
            }
        }
        return null;
    }

    private int count(String channel) {
        State.Room room = state.room(channel);
        return room == null ? 0 : room.members.size();
    }

    private void send(InetSocketAddress to, String text) {
        send(to, text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(InetSocketAddress to, byte[] data) {
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            System.err.println("[server stand-in] relay send to " + to + ": " + e);
        }
    }

    /** The "key:value\r\n" lines of a command (value after the first ':'). */
    static Map<String, String> parse(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : text.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                map.put(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        return map;
    }

    private static int indexOfCrlf(byte[] data, int from) {
        for (int i = from; i + 1 < data.length; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n') {
                return i;
            }
        }
        return -1;
    }
}
