// Part of the server stand-in (see ServerStandIn): one phone box, the device the box helper
// (police.mine.boxhelper.SocketTool) talks to over a TCP line socket on <its address>:6666.
// Phone -> box: "H<phone>" heartbeats, which the box echoes back as they came; "CLOSE_SYSTEM", which
// shuts the box down (it stops listening and the box list shows it off). Box -> phone: the state
// lines "-2" (battery low), "-1", "0" self-test done, "1" cable connected, "2" phone put in, "3" task
// running, "4" done, "5" phone taken out, "6" cable pulled.
// The box is driven by its own input: a test calls send(line); a tester gives the setting box.states
// ("0,1,2,3,4"), of which the box sends the next line after each heartbeat. The phone put in the
// box is the setting box.phone (or insert()); at "2" the box starts a task for it at the server
// (BoxApi), at "4" it ends the task, installed unless a test said otherwise.
package com.zalderix.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class BoxDevice {
    public static final int PORT = 6666;

    private final BoxApi api;
    public final BoxApi.Box box;
    /** Lines the phone sent, in order. */
    public final List<String> received = new ArrayList<>();
    /** State lines still to send, one after each heartbeat (setting box.states). */
    private final Deque<String> script = new ArrayDeque<>();
    /** The phone in the box and its system ("IOS" or another), and whether the install works. */
    public volatile String phoneInside = System.getProperty("box.phone", "13900000001");
    public volatile String osInside = "Android";
    public volatile boolean installs = true;
    private ServerSocket server;
    private Socket client;
    private PrintWriter out;
    /** The phone that sent the last heartbeat (the box helper's user). */
    private String user = "";

    BoxDevice(BoxApi api, BoxApi.Box box) {
        this.api = api;
        this.box = box;
        String states = System.getProperty("box.states", "");
        for (String line : states.split(",")) {
            if (!line.trim().isEmpty()) {
                script.add(line.trim());
            }
        }
    }

    /** Switches the box on: it listens on its address, port 6666. */
    public synchronized void powerOn() {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(box.ip), PORT));
        } catch (IOException e) {
            throw new IllegalStateException("box " + box.devNo + " can't listen on " + box.ip + ":" + PORT, e);
        }
        box.on = true;
        ServerSocket listening = server;
        Thread thread = new Thread(() -> accept(listening), "box-" + box.devNo);
        thread.setDaemon(true);
        thread.start();
    }

    /** Switches the box off: the phone's connection drops and nothing listens. */
    public synchronized void powerOff() {
        box.on = false;
        close(client);
        client = null;
        out = null;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            server = null;
        }
        notifyAll();
    }

    public synchronized boolean connected() {
        return out != null;
    }

    /** The phone put in the box. */
    public synchronized void insert(String phone, String os) {
        phoneInside = phone;
        osInside = os;
    }

    /** Sends one state line to the connected phone (waits up to 5 s for it to connect). */
    public synchronized void send(String line) {
        long end = System.currentTimeMillis() + 5000;
        while (out == null && System.currentTimeMillis() < end) {
            try {
                wait(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (out == null) {
            throw new IllegalStateException("no phone is connected to box " + box.devNo);
        }
        if ("2".equals(line)) {
            api.startTask(box, user, phoneInside, osInside);
        } else if ("4".equals(line)) {
            api.endTask(box, installs);
        }
        out.println(line);
    }

    private void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                synchronized (this) {
                    close(client);
                    client = socket;
                    out = new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
                    notifyAll();
                }
                read(socket);
            } catch (IOException e) {
                // closed by powerOff, or the phone went away
            }
        }
    }

    private void read(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String next = null;
            synchronized (this) {
                received.add(line);
                if (line.startsWith("H")) {
                    user = line.substring(1);
                    out.println(line);
                    next = script.poll();
                } else if (line.equals("CLOSE_SYSTEM")) {
                    powerOff();
                    return;
                }
            }
            if (next != null) {
                send(next);
            }
        }
        synchronized (this) {
            if (client == socket) {
                client = null;
                out = null;
            }
        }
    }

    private static void close(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
