// Part of the server stand-in (see ServerStandIn): another member's phone for the walkie-talkies, a
// device stand-in beside the relays. With the setting walkie.member ("<phone>[,<name>]") it watches the
// rooms: when someone else is in a room of either walkie-talkie (the Java one on WalkieRelay, 17999; the
// Kotlin one on WalkieKtRelay, 10059), it enters that room as a member its owner let in, joins it on the
// relay as the app's client does, and speaks one turn: it takes the mic, sends one second of voice (a
// 440 Hz tone, 20 ms Opus frames encoded with Concentus, at the pace of speech) and gives the mic back.
// It then stays in the room with its heartbeats, until the owner puts it out (the relay's 1007). What it
// does is printed as "[walkie member ...]".
package com.zalderix.server;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WalkieMember {
    private static WalkieMember running;

    private final State state;
    private final String phone;
    private final String name;
    /** Rooms it went into; it speaks once in each. */
    private final Set<State.Room> joined = new LinkedHashSet<>();
    /** The last answer the relay gave to each command ("a" → its lines). */
    private final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
    private DatagramSocket socket;

    private WalkieMember(State state, String setting) {
        this.state = state;
        String[] parts = setting.split(",", 2);
        this.phone = parts[0].trim();
        this.name = parts.length > 1 ? parts[1].trim() : phone;
    }

    /** Starts the member of the setting walkie.member (once per JVM), if it is set. */
    static synchronized void start(ServerStandIn server) {
        String setting = System.getProperty("walkie.member", "");
        if (running != null || setting.trim().isEmpty()) {
            return;
        }
        running = new WalkieMember(server.state, setting);
        State.User user = server.state.addUser(running.phone);
        if (user.name.isEmpty()) {
            user.name = running.name;
        }
        Thread thread = new Thread(running::watch, "walkie-member-" + running.phone);
        thread.setDaemon(true);
        thread.start();
    }

    private void watch() {
        while (true) {
            try {
                Thread.sleep(500);
                State.Room room = roomToJoin();
                if (room != null) {
                    speakIn(room);
                }
                for (State.Room in : joined) {
                    heartbeat(in);
                }
            } catch (Exception e) {
                System.out.println("[walkie member " + phone + "] " + e);
            }
        }
    }

    /** A live room someone else is in and it has not gone into yet; it is let in. */
    private State.Room roomToJoin() {
        synchronized (state) {
            for (State.Room room : state.rooms.values()) {
                boolean other = room.members.keySet().stream().anyMatch(p -> !p.equals(phone));
                if (!room.dissolved && other && !joined.contains(room) && !room.kicked.contains(phone)) {
                    room.entered.add(phone);
                    joined.add(room);
                    return room;
                }
            }
            return null;
        }
    }

    /** Joins {@code room} on its relay and speaks one turn of voice. */
    private void speakIn(State.Room room) throws Exception {
        boolean kotlin = State.WALKIE.equals(room.server);
        String channel = String.valueOf(room.id);
        if (socket == null) {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            Thread reader = new Thread(this::read, "walkie-member-reader");
            reader.setDaemon(true);
            reader.start();
        }
        String who = "deviceID:" + phone + "\r\nchannel:" + channel + "\r\npetname:" + name + "\r\n";
        if (!kotlin) {
            command(room, "a:1001\r\n" + who, "1001");
        }
        command(room, (kotlin ? "a:1001\r\n" : "a:1002\r\n") + who, kotlin ? "1001" : "1002");
        synchronized (state) {
            System.out.println("[walkie member " + phone + "] joined room " + room.name + " (" + channel + "), "
                    + room.members.size() + " members in it");
        }
        Thread.sleep(1000);
        Map<String, String> mic = null;
        for (int tries = 0; tries < 20 && (mic == null || !"ok".equals(mic.get("r"))); tries++) {
            mic = command(room, "a:1000\r\n" + who + "r:0\r\n", "1000");
            if (!"ok".equals(mic.get("r"))) {
                Thread.sleep(1000);
            }
        }
        OpusEncoder encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        byte[] head = ("f:" + phone + "," + channel + "," + name + (kotlin ? ",1" : "") + "\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] opus = new byte[1275];
        int frames = 50;
        for (int i = 0; i < frames; i++) {
            int length = encoder.encode(tone(i), 0, 320, opus, 0, opus.length);
            byte[] packet = Arrays.copyOf(head, head.length + length);
            System.arraycopy(opus, 0, packet, head.length, length);
            send(room, packet);
            Thread.sleep(20);
        }
        send(room, (kotlin ? "a:1000\r\n" + who + "r:1\r\n" : "a:1006\r\n" + who).getBytes(StandardCharsets.UTF_8));
        System.out.println("[walkie member " + phone + "] spoke in room " + room.name + ": " + frames * 20
                + " ms of Opus voice (440 Hz, 16 kHz mono, " + frames + " frames)");
    }

    /** Keeps it in the room (the relays drop members that go silent). */
    private void heartbeat(State.Room room) throws Exception {
        long now = System.currentTimeMillis();
        State.Member member;
        synchronized (state) {
            member = room.members.get(phone);
        }
        if (member != null && now - member.lastSeen > 5000) {
            send(room, ("a:1005\r\ndeviceID:" + phone + "\r\nchannel:" + room.id + "\r\npetname:" + name
                    + "\r\nlatlon:" + (State.WALKIE.equals(room.server) ? "-,-" : "-") + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Sends a command and waits (up to 5 s) for the relay's answer to it. */
    private Map<String, String> command(State.Room room, String text, String a) throws Exception {
        answers.remove(a);
        send(room, text.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 250 && !answers.containsKey(a); i++) {
            Thread.sleep(20);
        }
        return answers.getOrDefault(a, Map.of());
    }

    private void send(State.Room room, byte[] data) throws Exception {
        int port = State.WALKIE.equals(room.server) ? WalkieKtRelay.PORT : WalkieRelay.PORT;
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    private void read() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (text.startsWith("a:")) {
                    Map<String, String> lines = WalkieRelay.parse(text);
                    answers.put(lines.get("a"), lines);
                    if ("1007".equals(lines.get("a"))) {
                        System.out.println("[walkie member " + phone + "] put out of the room: it left it");
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /** Frame {@code index} of the voice: 320 samples (20 ms at 16 kHz) of a 440 Hz tone. */
    private static short[] tone(int index) {
        short[] samples = new short[320];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (index * 320 + i) / 16000.0));
        }
        return samples;
    }
}
