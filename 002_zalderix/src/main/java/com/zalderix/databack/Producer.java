package com.zalderix.databack;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Sends messages of one topic to a message-queue host (ip:port): each message goes over its own
 * TCP connection as one line of JSON {"topic":…,"data":…}.
 */
public class Producer {
    private static final int TIMEOUT_MS = 10000;
    private final String topic;
    private final String ip;
    private final int port;
    /** The fourth constructor flag, kept as given. */
    private final boolean flag;

    public Producer(String topic, String ip, String port, boolean flag) {
        this.topic = topic;
        this.ip = ip;
        this.port = Integer.parseInt(port.trim());
        this.flag = flag;
    }

    public String getTopic() {
        return topic;
    }

    /** Sends one message; throws when the host cannot be reached. */
    public void send(String data) throws IOException {
        JSONObject line = new JSONObject();
        line.put("topic", topic);
        line.put("data", data);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write((line.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
