/*
 * Keeps one shared websocket to a box server on the LAN, plus an HTTP route that asks the same box
 * to scan. startwebsocket starts a heartbeat Runnable on the main-thread Handler. Every 15 seconds
 * that Runnable sends a heartbeat, and if the send fails or no socket exists it rebuilds the
 * connection with creatDateChannerl. sendmsg reconnects the same way after a failed send, and a
 * closing socket restarts the loop through startwebsocket. stopWebSocket ends the loop and drops
 * the socket, while scanbox posts a SCAN request and hands the raw reply or a failure to its
 * callback.
 */
package com.zalderix.police.mine.boxhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.pointsmall.BasePointsNetworkinterface;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.mine.HeartBeatLog;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebsocketUtile {
    /** The box's LAN server (websocket :8765, http :7890): a setting, -Dbox.lan=HOST, by default this machine. */
    private static final String LAN = System.getProperty("box.lan", "127.0.0.1");
    /**
     * Shared by all callers; null means there is no connection, and creatDateChannerl replaces it
     * each time it runs.
     */
    public static WebSocket webSocket;
    /**
     * Stored by startwebsocket, but the connection itself is always built from LAN.
     */
    public static String webSocketurl;
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Removing any pending run first keeps a single heartbeat chain even when this is called
     * repeatedly, as onClosing does; the first run comes 3000 * 5 = 15000 ms (15 s) later.
     */
    public static void startwebsocket(String url){
        webSocketurl = url;
        handler.removeCallbacks(runnable);
        // 使用主线程的handler，回调线程中也可调用，且可被removeCallbacks移除
        handler.postDelayed(runnable, 3000 * 5);
    }

    public static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stays false when webSocket is null, so a missing socket leads to a reconnect just
            // like a rejected send; OkHttp's send returns false once the socket is closing, closed
            // or failed.
            boolean isSuccess = false;
            if (webSocket != null) {
                isSuccess = webSocket.send("HEART#app#" + GlobalFun.INSTANCE.getPhone() + "#20008");
            }
            if (!isSuccess) {//重连
                HeartBeatLog.e("WebSocket重连","*****WebSocket重连..............==");
                creatDateChannerl();
            }
            HeartBeatLog.e("WebSockethandler消息","*****仍在运行..............==");
            // Reposting itself keeps the 15 s period going after a reconnect as well; only
            // removeCallbacks, in startwebsocket or stopWebSocket, ends the chain.
            handler.postDelayed(this, 3000 * 5);
        }
    };

    public static void sendmsg(String msg){
        boolean isSuccess = false;
        if (webSocket != null) {
            isSuccess = webSocket.send(msg);
        }
        if (!isSuccess) {//重连
            webSocket = null;
            HeartBeatLog.e("WebSocket重连","*****WebSocket消息发送失败重连..............==");
            creatDateChannerl();
        }
    }

    public static void stopWebSocket() {
        try{
            // Removed first so the heartbeat stops even if webSocket is null and the next line
            // throws into the catch below.
            handler.removeCallbacks(runnable);
            webSocket.cancel();
            webSocket.close(1000, "Connection closed by client");
            webSocket=null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void creatDateChannerl() {
        // Nulled before building, so if building throws the field stays null and the next
        // heartbeat tries again.
        webSocket=null;
        try {

            HeartBeatLog.e("WebSocket开始初始化","WebSocket开始初始化");
            // With a ping interval set, OkHttp pings every 10 s and fails the socket when a pong
            // does not come back in time, after which the heartbeat's next send returns false and
            // triggers a reconnect.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .pingInterval(10, TimeUnit.SECONDS)//心跳间隔时间
                    .build();
            //搭建Request对象
            Request request = new Request.Builder()
                            .get()
                            .url("ws://" + LAN + ":8765")
                            .build();
              // newWebSocket returns at once and connects in the background, so the field is set
              // before onOpen or onFailure runs; these callbacks run on OkHttp's threads, not the
              // main thread.
              webSocket = okHttpClient.newWebSocket(request,new WebSocketListener()  {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    HeartBeatLog.e("WebSocket启动成功onOpen",response.body());
                }
                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    try {
                        // response can be null when the failure happens before any HTTP reply, so
                        // the log call sits in a try that swallows the resulting exception.
                        HeartBeatLog.e("WebSocket启动失败onFailure",response.body());

                    }catch (Exception e){

                    }
                }
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                    try {
                        HeartBeatLog.e("WebSocket收到消息3",text);
                    }catch (Exception e){

                    }

                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                    try {
                        HeartBeatLog.e("WebSocket收到消息4", bytes.toString());

                    }catch (Exception e){

                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                    HeartBeatLog.e("WebSocket收到消息1",reason);
                    try {
                        HeartBeatLog.e("WebSocket关闭onClosing",reason);
                        // Starts the 15 s heartbeat again; since this socket is closing, the next
                        // heartbeat send fails and the connection is rebuilt.
                        startwebsocket("");
                    }catch (Exception e){

                    }

                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    try {
                        HeartBeatLog.e("WebSocket关闭onClosing",reason);
                    }catch (Exception e){

                    }
                }
              });
        } catch (Exception ex) {
            HeartBeatLog.e("WebSocket收到消息异常",ex.getMessage());
        }
    }

    public static void scanbox(Context context, BasePointsNetworkinterface basePointsNetworkinterface){

        // The request is sent only when both NetWorkUtils checks pass; otherwise the callback
        // fails right away on the caller's thread.
        if (NetWorkUtils.isky(context) && NetWorkUtils.getapntype(context) != 0) {
            OkHttpClient client = new OkHttpClient();
            MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");

            // 创建请求对象
            RequestBody body = RequestBody.create(mediaType, "{\"opt\":\"SCAN\",\"devType\":\"app\",\"optId\":\"139*****\",\"devId\":\"2000\"}");
            Request request = new Request.Builder()
                    .url("http://" + LAN + ":7890/redBox/http-app.php")
                    .post(body)
                    .addHeader("Content-Type", "text/plain")
                    .build();

            // enqueue runs the call asynchronously, so both callbacks below run on an OkHttp
            // worker thread rather than the caller's.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    basePointsNetworkinterface.onFailure("请求失败，请稍后再试" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // If reading the body or the success callback throws, onFailure is called.
                    try {
                        // string() reads the whole body and closes it, and the reply is passed on
                        // unparsed under the "data" key.
                        String myresponse = response.body().string();
                        Map<String, Object> map = new HashMap<>();
                        map.put("data",myresponse);
                        basePointsNetworkinterface.onSuccess(map);
                        LogUtils.e("postdata" ,myresponse);
                    } catch (Exception exmessage) {
                        exmessage.printStackTrace();
                        basePointsNetworkinterface.onFailure("请求失败，请稍后再试" + exmessage.getMessage());
                    }
                }
            });
        } else {
            basePointsNetworkinterface.onFailure("网络已断开，请检查！");
        }
    }

}
