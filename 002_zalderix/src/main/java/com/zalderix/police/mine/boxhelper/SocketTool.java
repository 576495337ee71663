/*
 * Keeps a line-based TCP link to host:port and posts each received line to EventBus as a
 * boxsocketmsg event. connect opens the socket on a worker thread. On success it starts a
 * heartbeat chain on the main-looper handler and a reader thread. On failure it retries through
 * reconnectRunnable, and the fourth failure in a row disconnects and posts an error message
 * instead. send and the reader mark the link down on errors and schedule reconnect, which acts
 * only when the link is neither connected nor connecting. isConnected, heartbeatGen and the
 * counters are shared by these threads.
 */
package com.zalderix.police.mine.boxhelper;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class SocketTool {
    private static final String TAG = "SocketTool";
    private String host;
    private int port;
    private Socket socket;
    private PrintWriter out;
    private BufferedReader in;
    private boolean isConnected;
    private Handler handler;
    private Runnable reconnectRunnable;
    /**
     * A compare-and-set guard so only one connect attempt runs at a time. The connect thread's
     * finally block clears it.
     */
    private final AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Incremented on each successful connect. A heartbeat chain started earlier sees a different
     * value and stops.
     */
    private volatile int heartbeatGen;
    /**
     * Counts connect failures in a row and resets to 0 after a successful connect.
     */
    public int connectfail = 0;
    /**
     * Counts send failures. It resets after a successful write and on each heartbeat tick.
     */
    public int issendsuccuess = 0;
    public boolean heart = true;

    public SocketTool(String host, int port) {
        this.host = host;
        this.port = port;
        this.isConnected = false;
        // Bound to the main looper, so the retry and heartbeat tasks all run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // Stored in a field so that disconnect can remove pending posts of it.
        this.reconnectRunnable = () -> reconnect();
    }

    public void connect() {
        LogUtils.d(TAG, "Connected to connect");
        // Returns at once if another connect attempt is still in flight.
        if (!connecting.compareAndSet(false, true)) return;
        new Thread(() -> {
            try {
                socket = new Socket();
                // The connect attempt gives up after 5000 ms and throws, which leads to the retry
                // branch below.
                socket.connect(new InetSocketAddress(host, port), 5000);
                out = new PrintWriter(socket.getOutputStream(), true);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                isConnected = true;
                LogUtils.d(TAG, "Connected to server");
                // Incremented before startHeartbeat, so the new chain captures the new value and
                // any older chain stops.
                heartbeatGen++;
                startHeartbeat();
                startReceive();
                connectfail=0;
            } catch (IOException e) {
                connectfail++;
                // Failures 1 to 3 schedule a retry after 5 s. The 4th failure skips the retry,
                // disconnects, and posts the failure message.
                if (connectfail > 3) {
                    disconnect();
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.boxsocketmsg,"连接失败，已断开连接，请退出后重试"));
                }else {
                    LogUtils.e(TAG, "无法连接到设备，正在重试，或者你可以退出后重试。");
                    LogUtils.e(TAG, "Error connecting to server: " + e.getMessage());
                    // 重连机制，延迟5秒
                    handler.postDelayed(reconnectRunnable, 5000);
                }
            } finally {
                // Runs on both success and failure, so a later reconnect can pass its check on the
                // connecting flag.
                connecting.set(false);
            }
        }).start();
    }

    public void send(String message) {
        new Thread(() -> {
            // Checked on the worker thread. When the link is down, nothing is written and only an
            // error is logged.
            if (isConnected) {
                out.println(message);
                try {
                    out.flush();
                    // PrintWriter swallows I/O errors, so checkError is the only signal. Throwing
                    // sends the failure into the counter below.
                    if (out.checkError()) throw new IOException("send failed");
                    issendsuccuess=0;
                } catch (Exception e) {
                    LogUtils.d(TAG, "Sent file: 发送失败" + e.getMessage());
                    issendsuccuess++;
                    // On the third failure with no success or heartbeat reset in between, the link
                    // is marked down and a reconnect is scheduled after 2 s.
                    if (issendsuccuess > 2) {
                        isConnected = false;
                        handler.postDelayed(reconnectRunnable, 2000);
                    }
                }
                LogUtils.d(TAG, "Sent message: " + message);
            } else {
                LogUtils.e(TAG, "Socket is not connected, cannot send message");
            }
        }).start();
    }

    /**
     * Fires every 5 s and reschedules itself, so it runs until disconnect clears the handler or a
     * later connect starts a new chain. Each
     * tick also schedules a check 15 s later that reconnects if the link is down.
     */
    private void startHeartbeat() {
        final int gen = heartbeatGen;
        // 每隔一定时间发送心跳包
        handler.postDelayed(() -> {
            // A chain whose captured generation no longer matches stops here and does not
            // reschedule.
            if (gen != heartbeatGen) return;
            heart = true;
            issendsuccuess = 0;
            heart = false;
            // The heartbeat line is "H" followed by the phone number from GlobalFun.
            send("H"+ GlobalFun.INSTANCE.getPhone());
            //超时后若连接已断开，则进行重连操作。
            handler.postDelayed(() -> {
                if (!isConnected) {
                    LogUtils.e(TAG, "Heartbeat timeout, reconnecting...");
                    reconnect();
                }
            }, 15000); // 心跳包超时时间
            startHeartbeat(); // 循环发送心跳包
        }, 5000); // 心跳包发送间隔时间
    }

    private void startReceive() {
        // 在新线程中循环读取消息并通过EventBus转发
        new Thread(() -> {
            // The loop ends once isConnected is false. The error path sets it false, so one read
            // error ends this thread.
            while (isConnected) {
                try {
                    String message = in.readLine();
                    // A null from readLine means the peer closed the stream. It is turned into an
                    // IOException so it takes the same reconnect path.
                    if (message == null) throw new IOException("end of stream");
                    if (message != null) {
                        LogUtils.d(TAG, "Received message: " + message);
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.boxsocketmsg,message));
                        // Any received line containing "H" counts as a heartbeat reply.
                        if (message.contains("H")) {
                            heart = true;
                            LogUtils.d(TAG, "Sent message: 心跳发送并被接受");
                        }
                    }
                } catch (IOException e) {
                    LogUtils.e(TAG, "Error receiving message: " + e.getMessage());
                    isConnected = false;
                    // 重连机制
                    handler.postDelayed(reconnectRunnable, 5000);
                }
            }
        }).start();
    }

    /**
     * Does nothing while connected or connecting. Otherwise it closes any old socket and calls connect 2 s
     * later. This always runs on the main thread, so new Handler() binds the main looper.
     */
    private void reconnect() {
        if (!isConnected && !connecting.get()) {
            try {
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            } catch (Exception ignored) {
            }
            socket = null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected) connect();
                }
            }, 2000);
        }
    }

    /**
     * 关闭连接
     */
    public void disconnect() {
        try {
            // 关闭 Socket
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // removeCallbacksAndMessages(null) also drops every pending heartbeat tick and timeout
            // check on this handler.
            if (handler != null) {
                // 清空延时任务和消息队列
                handler.removeCallbacks(reconnectRunnable);
                handler.removeCallbacksAndMessages(null);
            }

            // 清空变量引用
            reconnectRunnable = null;
            socket = null;
            isConnected = false;
            LogUtils.d(TAG, "Disconnected from server");
        } catch (Exception e) {
            LogUtils.e(TAG, "Error disconnecting from server: " + e.getMessage());
        }
    }

    /**
     * Sends "CLOSE_SYSTEM" only when a socket object exists. send still checks isConnected before
     * writing.
     */
    public void closeBox() {
        LogUtils.d(TAG, "CLOSE_SYSTEM");
        if (socket != null) {
            send("CLOSE_SYSTEM");
        }
    }

}
