/*
 * Runs a push-to-talk voice session over one UDP socket to the server set in App.appDetailInfo,
 * where each datagram is a header of CR LF terminated "key:value" lines, optionally followed by a
 * raw body such as an Opus frame. startThread opens the socket and starts three workers: a send
 * thread that encodes recorded chunks from the global Out_byte queue while sending is allowed, a
 * receive thread that keeps only server packets and either queues voice frames or acts on the
 * command code in header a, and a playback loop that decodes queued frames and drives the
 * receiving indicator. A 30-second timer resends the room join when no 1005 reply has been seen
 * for over 20 seconds. The threads share the flags isSend, isStopped and isRecordingEnabled plus
 * GlobalViewModel state, and clearThread unregisters the event-bus observers, clears those flags
 * and closes the socket to stop them all.
 */
package com.zalderix.walkietalkie.base.audio;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.App;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.mine.HeartBeatLog;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.audio.bean.VoiceData;
import com.zalderix.walkietalkie.base.audio.bean.VoiceHistory;
import com.zalderix.walkietalkie.base.global.EventData;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.bean.RoomCount;
import com.zalderix.walkietalkie.mainpage.bean.RoomItem;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.net.util.Base64;

/**
 * initVoice must run before startThread and clearThread: the receive thread offers into the queue
 * it creates, and clearThread first touches its observers and audioManager, so an exception there
 * is caught and skips the rest of the teardown.
 */
public class AudioRecordClient {
    /**
     * Set lazily by getInstance and overwritten by initVoice, so whichever object last ran
     * initVoice is the one getInstance returns.
     */
    private static AudioRecordClient instance;
    private AudioManager audioManager;
    private DatagramSocket socket = null;
    private UdpSendThread udpS;
    private MyTask timerTask;
    /**
     * Replaced in clearThread after cancel, because a cancelled java.util.Timer refuses new tasks
     * and the next startThread schedules MyTask on it.
     */
    private Timer timer = new Timer();
    /**
     * Held as fields so clearThread can pass the very same observer objects to removeObserver.
     */
    private Observer clearThreadOb, send1005Observer, startVoiceOb;
    /**
     * Java Opus codecs used when SDK_INT is 28 or lower; the encoder is set in the UdpSendThread
     * constructor, the decoder in the ReceiveTask constructor.
     */
    private OpusEncoder opusEncoderByJava;
    private OpusDecoder opusDecoderByJava;
    int corePoolSize = 10;
    int maximumPoolSize = 10;
    long keepAliveTime = 0L;
    TimeUnit unit = TimeUnit.MILLISECONDS;

    /**
     * True while the send loop should run; set by both UdpSendThread.run and TestReceiveThread.run
     * and cleared by clearThread. sendData starts a new send thread only while it is false.
     */
    public boolean isSend = false;
    /**
     * Incoming voice frames: TestReceiveThread offers them and ReceiveTask polls them. Null until
     * initVoice creates it.
     */
    LinkedBlockingQueue<VoiceData> receiveDatas;
    /**
     * Set from the server's 1000 reply and read by UdpSendThread, which sends recorded audio only
     * while it is true; recordVoiceEND clears it.
     */
    public boolean isRecordingEnabled = false;
    /**
     * Both receive loops run while this is true; startThread sets it, and clearThread and
     * ReceiveTask.stop clear it.
     */
    private boolean isStopped = true;
    /**
     * isZero, flag1 and flag2 hold ReceiveTask's indicator state: flag1 true means idle and ready
     * to announce a new incoming talk, flag2 true means a talk is playing, and isZero true means
     * the queue ran dry and checkReceiveData is counting down to the reset. A 1000A command also
     * resets flag1 and isZero.
     */
    private boolean isZero = false;
    private boolean flag2 = false;
    private boolean flag1 = true;
    /**
     * Forgets the last 1005 reply time, so the next MyTask run stores a fresh baseline instead of
     * comparing with an old reply and resending the join.
     */
    public void canse1005State(){
        timeMap.clear();
    }
    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AudioRecordClient getInstance() {
        if (instance == null) {
            instance = new AudioRecordClient();
        }
        return instance;
    }

    /**
     * Creates the audio manager and incoming queue, then subscribes to three event-bus keys:
     * startVoice begins capture, Send1005 sends a 1005 command for the current room, and
     * clearThread tears the session down.
     */
    public void initVoice(Context context) {
        instance = this;
        audioManager = new AudioManager(context);
        receiveDatas = new LinkedBlockingQueue<>();
        clearThreadOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.e("asfeaeeeeeeeee", "------*rrrrrrrrrrrrrrrr");
                clearThread();
            }
        };
        send1005Observer = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.e("asfeaeeeeeeeee", "------*1005");
                // LiveData observers are called on the main thread, and Android rejects network
                // I/O there, so the send runs on a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String currentRoomid = GlobalViewModel.INSTANCE.getCurrentRoomid();
                        byte[] sendInpfo = Command.INSTANCE.c1005(currentRoomid);
                        sendUdpData2(sendInpfo);
                    }
                }).start();

            }
        };
        startVoiceOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.e("asfeaeeeeeeeee", "------*wwwwwwwwwwwwwww");
                recordVoiceStart();
            }
        };

        // observeForever ties these observers to no lifecycle; they keep firing until clearThread
        // removes them.
        LiveEventBus.get("startVoice", String.class).observeForever(startVoiceOb);
        LiveEventBus.get("Send1005", String.class).observeForever(send1005Observer);
        LiveEventBus.get("clearThread", String.class).observeForever(clearThreadOb);
    }

    /**
     * Opens the socket and starts the send thread only while isSend is false. Any exception,
     * including one from the UdpSendThread constructor's Opus setup, is logged and no thread
     * starts.
     */
    public void sendData() {
        try {
            if (!isSend) {
                initSocket();
                udpS = new UdpSendThread();
                udpS.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field after closing makes the next send or receive iteration reopen a socket
     * through initSocket.
     */
    public void closeSocket() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public void startThread() {
        try {
            sendData();
            Thread.sleep(20);
            //  每30秒执行一次任务
            timerTask = new MyTask(); // 新建定时任务
            // A delay of 0 runs MyTask at once; when timeMap has no 1005 entry, that run only
            // stores the current time as the baseline.
            timer.schedule(timerTask, 0, 30000);// 从现在开始每30秒执行一次

            // Must be true before the two loops start, since each exits as soon as it reads false,
            // and clearThread leaves it false.
            isStopped = true;
            // TestReceiveThread is itself a Thread but is only used as a Runnable here, so its run
            // executes on this new thread.
            new Thread(new TestReceiveThread()).start();
            new Thread(new ReceiveTask()).start();

            // The join (c1001) goes out only when App.canpush is false and a room item with an id
            // exists; sendMsg2 checks the network and sends on its own thread.
            if (!App.canpush) {
                RoomItem value = GlobalViewModel.INSTANCE.getRoomItem().getValue();
                if (value != null) {
                    if (value.getId() != null) {
                        String owner = value.getId();
                        byte[] sendInpfo = Command.INSTANCE.c1001(value, owner);
                        sendMsg2(sendInpfo);
                    }
                }
            }
            Log.e("dasadwangyanan", "startThread");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters because each flag stops a different loop: isSend ends UdpSendThread,
     * isStopped ends both receive loops, and interrupting udpS wakes it from sleep so it reads its
     * flag promptly.
     */
    public void clearThread() {
        try {
            LiveEventBus.get("startVoice", String.class).removeObserver(startVoiceOb);
            LiveEventBus.get("Send1005", String.class).removeObserver(send1005Observer);
            LiveEventBus.get("clearThread", String.class).removeObserver(clearThreadOb);
            audioManager.stopRecording();
            // A cancelled Timer cannot be reused, so a new one is made for the next startThread.
            timer.cancel();
            timer = new Timer();
            GlobalFun.INSTANCE.closeOpus();
            // Dropping queued incoming and outgoing frames keeps stale audio from being played or
            // sent in a later session.
            receiveDatas.clear();
            GlobalViewModel.INSTANCE.getOut_byte().clear();
            isSend = false;
            isStopped = false;
            if (udpS != null) {
                udpS.interrupt();
                udpS = null;
            }
            // a send in flight (a room's leave message, sent as it is left) goes out before the socket closes
            synchronized (this) {
                // Closing the socket also makes a blocked socket.receive in TestReceiveThread
                // throw; that exception is caught, and the loop then ends because isStopped is
                // false.
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            }
            Log.e("dasadwangyanan", "clearThread");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds to the first free UDP port counting up from 8888: a BindException moves to the next
     * port, and any other I/O error stops the search. Example: with 8888 and 8889 taken, the
     * socket ends up on 8890. A port above 65535 makes the constructor throw
     * IllegalArgumentException, which leaves the loop through the outer catch.
     */
    public void initSocket() {
        int port = 8888;
        DatagramSocket socket = null;
        try {
            while (socket == null) {
                try {
                    // 尝试绑定到指定端口
                    socket = new DatagramSocket(port);
                } catch (BindException e) {
                    // 如果绑定失败，尝试下一个端口
                    port++;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // The field is replaced only on success; on failure it keeps its null or closed value,
            // and callers retry on their next check.
            if (socket != null) {
                this.socket = socket;
                System.out.println("Socket initialized on port: " + port);
            } else {
                System.out.println("Failed to initialize socket. No available port.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the local talk: stops capture, clears the speaking flag in memory and in Sputils, and
     * resets the room card; it leaves isRecordingEnabled alone. Failures are rethrown unchecked.
     */
    public void recorderEnd() {
        try {
            audioManager.stopRecording();
            GlobalViewModel.INSTANCE.setSpeacking(false);
            Sputils.put("Speacking", false);
            LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_Defalut");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The capture callback pushes each non-null chunk onto the global Out_byte queue, which
     * UdpSendThread drains, encodes and sends; nothing goes out unless isRecordingEnabled is also
     * true.
     */
    public void recordVoiceStart() {
        try {
            audioManager.startRecording(bytes -> {
                if (bytes != null) {
                    GlobalViewModel.INSTANCE.getOut_byte().offer(bytes);
                }
                return null;
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs on the receive thread after a granting 1000 reply: marks this phone and name as the
     * current speaker, posts the DJS room-card state and shows a toast.
     */
    public void recordVoiceState() {
        GlobalViewModel.INSTANCE.setSpeacking(true);
        Sputils.put("Speacking", true);
        GlobalViewModel.INSTANCE.setCurrentSpeackPhone(GlobalFun.INSTANCE.getPhone());
        GlobalViewModel.INSTANCE.setCurrentSpeackName(GlobalFun.INSTANCE.getPtName());
        LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_DJS");
        GlobalFun.INSTANCE.Toast("请讲话");
    }


    /**
     * Clearing Out_byte drops chunks that were captured but not yet sent, so they do not go out at
     * the next grant.
     */
    public void recordVoiceEND() {
        try {
            audioManager.stopRecording();
            isRecordingEnabled = false;
            GlobalViewModel.INSTANCE.setCurrentSpeackPhone("-");
            GlobalViewModel.INSTANCE.setCurrentSpeackName("-");
            GlobalViewModel.INSTANCE.getOut_byte().clear();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Encodes the message and sends it; every exception, including one from a null socket, is
     * dropped silently and no socket is reopened.
     */
    private void sendUdpData(UdpTurnMsg sendInpfo) {
        try {
            byte[] sendInfo = encode(sendInpfo);
            DatagramPacket sendPacket = new DatagramPacket(sendInfo,
                    sendInfo.length, InetAddress.getByName(App.appDetailInfo.getUdpServiceIP()), App.appDetailInfo.getUdpPort());
            socket.send(sendPacket);
        } catch (Exception e) {
        }
    }

    /**
     * Sends raw commands and voice frames. Being synchronized on this, it shares the lock
     * clearThread takes before closing, so the socket cannot be closed mid-send. A null or closed
     * socket is reopened first, so a send after clearThread opens a new socket.
     */
    private synchronized void sendUdpData2(byte[] sendInfo) {
        try {
            DatagramPacket sendPacket = new DatagramPacket(sendInfo,
                    sendInfo.length, InetAddress.getByName(App.appDetailInfo.getUdpServiceIP()), App.appDetailInfo.getUdpPort());
            LogUtils.e("收发数据---F", "*****发数据=" + getString(sendInfo).replaceAll("\\r|\\n", ""));
            if (socket == null || socket.isClosed()) {
                initSocket();
            }
            socket.send(sendPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The NetWortListen Boolean is unboxed, so it must hold a value before this runs. When it is
     * true the send runs on a new thread, which lets the main thread call this; when false the
     * message is dropped after a toast.
     */
    public void sendMsg2(byte[] send) {
        HeartBeatLog.e("发送消息", "ssssssssssdafsaf编码sendMsg2");
        Boolean value = GlobalViewModel.INSTANCE.getNetWortListen().getValue();
        if (value) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendUdpData2(send);
                }
            }).start();
        } else {
            GlobalFun.INSTANCE.Toast("请检查网络状态是否可用！");
        }
    }

    // 按 "key:value\r\n" 逐行解析；f、m、n 之后的剩余字节作为数据体
    public UdpTurnMsg decoder(byte[] bs) {
        // start marks where the current key or value begins: a ':' ends the key and moves start
        // onto the colon, and a CR LF pair ends the value, which is copied from just past that
        // colon. Example: for "a:1000\r\n" the colon at 1 gives key "a" and start 1; the CR at 6
        // gives valueSize 6 - 1 - 1 = 4 and value "1000", then start moves to 8. Null or empty
        // input yields an empty message.
        UdpTurnMsg msg = new UdpTurnMsg();
        int length = bs != null ? bs.length : 0;
        int start = 0;
        String key = "";
        for (int index = 0; index < length; index++) {
            // Every colon restarts the key, so a value must not contain ':'.
            if (bs[index] == ':') {
                int keySize = index - start;
                byte[] keyBytes = new byte[keySize];
                System.arraycopy(bs, start, keyBytes, 0, keySize);
                key = getString(keyBytes);
                start = index;
            } else if ((char) bs[index] == '\r' && index + 1 < length && (char) bs[index + 1] == '\n') {
                int valueSize = index - start - 1;
                byte[] valueBytes = new byte[valueSize];
                start++;
                System.arraycopy(bs, start, valueBytes, 0, valueSize);
                String value = getString(valueBytes);
                switch (key) {
                    case "a":
                        msg.setA(value);
                        break;
                    // A forward line ends the header: all bytes after its CR LF become the body
                    // and parsing stops, so f, m or n must be the last header line. Example:
                    // "f:x\r\n" followed by 40 voice bytes has length 45 and CR at 3, giving
                    // restSize 45 - 3 - 2 = 40.
                    case "f": {
                        msg.setF(value);
                        int restSize = length - index - 2;
                        byte[] rest = new byte[restSize];
                        System.arraycopy(bs, index + 2, rest, 0, restSize);
                        msg.setByts(rest);
                        return msg;
                    }
                    case "m": {
                        msg.setM(value);
                        int restSize = length - index - 2;
                        byte[] rest = new byte[restSize];
                        System.arraycopy(bs, index + 2, rest, 0, restSize);
                        msg.setByts(rest);
                        return msg;
                    }
                    case "n": {
                        msg.setN(value);
                        int restSize = length - index - 2;
                        byte[] rest = new byte[restSize];
                        System.arraycopy(bs, index + 2, rest, 0, restSize);
                        msg.setByts(rest);
                        return msg;
                    }
                    case "number":
                        msg.setNumber(value);
                        break;
                    case "r":
                        msg.setR(value);
                        break;
                    case "errormsg":
                        msg.setErrormsg(value);
                        break;
                    case "channel":
                        msg.setChannel(value);
                        break;
                    case "csize":
                        msg.setCsize(value);
                        break;
                    case "latlon":
                        msg.setLatlon(value);
                        break;
                    case "roomname":
                        msg.setRoomname(value);
                        break;
                    case "roomid":
                        msg.setRoomid(value);
                        break;
                    case "owner":
                        msg.setOwner(value);
                        break;
                    case "ownerid":
                        msg.setOwnerid(value);
                        break;
                    case "roomothid":
                        msg.setRoomothid(value);
                        break;
                    case "petname":
                        msg.setPetname(value);
                        break;
                    case "lastchannel":
                        msg.setLastchannel(value);
                        break;
                    case "deviceID":
                        msg.setDeviceID(value);
                        break;
                    case "role":
                        // A non-numeric role throws NumberFormatException out of decoder; the
                        // receive loop catches it and drops the packet.
                        msg.setRole(Integer.parseInt(value));
                        break;
                    // Keys not listed, such as account and pwd, are skipped.
                    default:
                        break;
                }
                start = index + 2;
            }
        }
        return msg;
    }

    /**
     * new String with a charset does not throw on malformed bytes, so the catch only handles a
     * null array, which gives an empty string.
     */
    public String getString(byte[] bs) {
        String result;
        try {
            result = new String(bs, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Builds the header as CR LF terminated "key:value" lines in UTF-8. A forward message puts its
     * f line first and appends getByts raw after the header, so getByts must be non-null then. The
     * other fields are written only when a is present, each skipped when checkNull finds it empty.
     */
    public byte[] encode(UdpTurnMsg msg) throws Exception {
        StringBuffer buffer = new StringBuffer();
        if (msg.isForward()) {
            buffer.append("f:" + msg.getF());
            buffer.append("\r\n");
        }
        if (!checkNull(msg.getA())) {
            buffer.append("a:" + msg.getA());
            buffer.append("\r\n");
            if (!checkNull(msg.getDeviceID())) {
                buffer.append("deviceID:" + msg.getDeviceID());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getChannel())) {
                buffer.append("channel:" + msg.getChannel());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getAccount())) {
                buffer.append("account:" + msg.getAccount());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getPwd())) {
                buffer.append("pwd:" + msg.getPwd());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getPetname())) {
                buffer.append("petname:" + msg.getPetname());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getLatlon())) {
                buffer.append("latlon:" + msg.getLatlon());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getRoomname())) {
                buffer.append("roomname:" + msg.getRoomname());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getRoomid())) {
                buffer.append("roomid:" + msg.getRoomid());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getOwner())) {
                buffer.append("owner:" + msg.getOwner());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getOwnerid())) {
                buffer.append("ownerid:" + msg.getOwnerid());
                buffer.append("\r\n");
            }
            if (!checkNull(msg.getRoomothid())) {
                buffer.append("roomothid:" + msg.getRoomothid());
                buffer.append("\r\n");
            }
            // For a null getter result String.valueOf gives the text "null", which checkNull
            // treats as absent, so that line is left out.
            if (!checkNull(String.valueOf(msg.getRole()))) {
                buffer.append("role:" + msg.getRole());
                buffer.append("\r\n");
            }
            if (!checkNull(String.valueOf(msg.getR()))) {
                buffer.append("r:" + msg.getR());
                buffer.append("\r\n");
            }
            if (!checkNull(String.valueOf(msg.getNumber()))) {
                buffer.append("number:" + msg.getNumber());
                buffer.append("\r\n");
            }
        }
        byte[] header = buffer.toString().getBytes(StandardCharsets.UTF_8);
        if (msg.isForward()) {
            byte[] result = new byte[header.length + msg.getByts().length];
            System.arraycopy(header, 0, result, 0, header.length);
            System.arraycopy(msg.getByts(), 0, result, header.length, msg.getByts().length);
            return result;
        }
        return header;
    }

    /**
     * Treats null, the empty string and the literal text "null" alike as missing; the last case
     * covers values that passed through String.valueOf or concatenation with null.
     */
    public static boolean checkNull(String s) {
        boolean isNull = false;
        try {
            if ("".equals(s) || s == null || "null".equals(s)) {
                isNull = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNull;
    }

    public void sendMsg(UdpTurnMsg send) {

    }

    /**
     * Accepts a datagram only if its source equals one of the addresses the configured server host
     * resolves to; a missing source or failed lookup rejects it, so packets from other hosts never
     * reach decoder.
     */
    private boolean isServerPacket(DatagramPacket packet) {
        InetAddress source = packet.getAddress();
        if (source == null) {
            return false;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(App.appDetailInfo.getUdpServiceIP())) {
                if (address.equals(source)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One blocking receive per iteration, then either a voice frame is queued or the command in
     * header a is acted on. Each packet is handled inside its own try, so a malformed one is
     * logged and the loop goes on.
     */
    public class TestReceiveThread extends Thread {
        @Override
        public void run() {
            try {
                // Datagrams longer than 1024 bytes are cut to this buffer's size by receive.
                int packageSize = 1024;
                byte[] receByt = new byte[packageSize];
                // Setting isSend here also makes sendData skip starting a send thread while this
                // loop runs.
                isSend = true;
                while (isStopped) {
                    Thread.sleep(1);
                    try {
                        try {
                            // After clearThread or a failed bind the socket is null or closed; it
                            // is reopened here and the next iteration receives.
                            if (socket == null || socket.isClosed()) {
                                initSocket();
                            } else {
                                int packetSize = receByt.length;
                                DatagramPacket recePack = new DatagramPacket(receByt, packetSize);
                                socket.receive(recePack);
                                receByt = recePack.getData();
                                int length = recePack.getLength();
                                if (length > 0 && isServerPacket(recePack)) {
                                    // Copying exactly length bytes keeps leftovers of a longer
                                    // earlier packet in the reused buffer out of the parse.
                                    byte[] receByt2 = new byte[length];
                                    System.arraycopy(receByt, 0, receByt2, 0, length);
                                    String s = new String(receByt2).replaceAll("[\\r\\n]", "");
                                    LogUtils.e("收发数据---S", "*****收数据==" + s + "数据大小：" + s.length());
                                    UdpTurnMsg decoder = decoder(receByt2);
                                    String f = decoder.getF();
                                    boolean noCommand = checkNull(decoder.getA());
                                    boolean noSender = checkNull(f);
                                    // No a header but an f header marks a voice frame; packets
                                    // with neither are ignored.
                                    if (noCommand) {
                                        if (!noSender) {
                                            // Frames are dropped while getLeaveTheRoom holds FALSE
                                            // and queued when it holds TRUE or null.
                                            if (Boolean.FALSE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())) {
                                            } else {
                                                // f carries the sender as phone#name; frames from
                                                // this device's own phone are skipped, so it does
                                                // not hear itself. An f without '#' throws on
                                                // split[1] and the frame is dropped.
                                                String[] split = decoder.getF().split("#");
                                                if (!split[0].equals(GlobalFun.INSTANCE.getPhone())) {
                                                    GlobalViewModel.INSTANCE.setCurrentReceiveSpeackName(split[1]);
                                                    GlobalViewModel.INSTANCE.setCurrentReceiveSpeackPhone(split[0]);
                                                    receiveDatas.offer(new VoiceData(decoder.getByts(), f));
                                                }
                                            }
                                        }
                                    } else {
                                        // Command codes not listed below are ignored.
                                        switch (decoder.getA()) {
                                            case "1000":
                                                // The 1000 reply decides whether this device may
                                                // send: an r containing "no" means refused and
                                                // capture is stopped; otherwise Touch_DOWN is
                                                // posted, recordVoiceState runs and
                                                // isRecordingEnabled lets UdpSendThread send. The
                                                // room flag is unboxed here, so a null value throws
                                                // and drops the packet.
                                                if (GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
                                                    isRecordingEnabled = !decoder.getR().contains("no");
                                                    if (isRecordingEnabled) {
                                                        LiveEventBus.get("Touch_DOWN").post("Touch_DOWN");
                                                        recordVoiceState();
                                                        HeartBeatLog.e("aaaaaaaasdsd", "开始录音");
                                                    } else {
                                                        LiveEventBus.get("ERROR").post("ERROR2");
                                                        HeartBeatLog.e("aaaaaaaasdsd", "上麦失败");
                                                        recorderEnd();
                                                    }
                                                }
                                                break;
                                            case "1000A":
                                                // Queued incoming frames are discarded and the
                                                // receive indicator is reset, including flag1 and
                                                // isZero, so the next incoming talk is announced
                                                // again.
                                                LogUtils.e("dasdassssadaf", "10000A");
                                                receiveDatas.clear();
                                                GlobalViewModel.INSTANCE.setIsReceive(false);
                                                Sputils.put("isReceive", false);
                                                GlobalViewModel.INSTANCE.setCurrentReceiveSpeackPhone("-");
                                                GlobalViewModel.INSTANCE.setCurrentReceiveSpeackName("-");
                                                LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_Defalut");
                                                LiveEventBus.get("RefreshRoomList").post("HomeCardDefault");
                                                flag1 = true;
                                                isZero = false;
                                                break;
                                            case "1001":
                                                HeartBeatLog.e("接收消息", "接收c1001" + System.currentTimeMillis());
                                                // Reply to c1001: the room flag ends up true whether
                                                // or not the channel reads Alreadyexists; only the
                                                // logging differs. Clearing timeMap restarts the
                                                // 1005 timeout, so MyTask does not resend the join
                                                // at once.
                                                if (decoder.getChannel().equals("Alreadyexists")) {
                                                    if (!GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
                                                        GlobalViewModel.INSTANCE.setLeaveTheRoom(true);
                                                        LogUtils.e("recordVoiceTest1001", "Alreadyexists--" + GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
                                                    }
                                                    HeartBeatLog.e("接收消息", "接收c1001强制跳转异常" + GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
                                                } else {
                                                    GlobalViewModel.INSTANCE.setLeaveTheRoom(true);
                                                }
                                                timeMap.clear();
                                                break;
                                            case "1002":
                                                String channel = decoder.getChannel();
                                                String deviceID = decoder.getDeviceID();
                                                // An r of -1 mutes deviceID and any other value
                                                // unmutes it; jy_back carries 1 for muted and 0 for
                                                // not. If the muted device is this phone, local
                                                // capture stops.
                                                if (decoder.getR().equals("-1")) {
                                                    if (Objects.requireNonNull(GlobalFun.INSTANCE.getPhone()).equals(deviceID)) {
                                                        recorderEnd();
                                                        GlobalFun.INSTANCE.Toast("您已被管理员禁言");
                                                    } else {
                                                        GlobalFun.INSTANCE.Toast("用户" + decoder.getPetname() + "已被管理员禁言");
                                                    }
                                                    GlobalViewModel.INSTANCE.getJy_list().add(deviceID);
                                                    LiveEventBus.get("jy_back", EventData.class).post(new EventData(channel, deviceID, 1));
                                                    LogUtils.e("afadfassssadasda", "2222222222222222222222");
                                                } else {
                                                    GlobalViewModel.INSTANCE.getJy_list().remove(deviceID);
                                                    LiveEventBus.get("jy_back", EventData.class).post(new EventData(channel, deviceID, 0));
                                                    LogUtils.e("afadfassssadasda", "111111111111111111111111");
                                                }
                                                break;
                                            case "1003":
                                                // Posts jy_back with flag 0, as the unmute branch of
                                                // 1002 does.
                                                LiveEventBus.get("jy_back", EventData.class).post(new EventData(decoder.getChannel(), decoder.getDeviceID(), 0));
                                                break;
                                            case "1004": {
                                                Log.e("afadfassssadasda", "3333333333333333333333");
                                                // r holds Base64 JSON for a VoiceHistory; the
                                                // message style is 2 when it came from this phone
                                                // and 3 otherwise, and the duration gets an "s"
                                                // suffix.
                                                byte[] bytes = Base64.decodeBase64(decoder.getR());
                                                VoiceHistory message = GsonUtils.fromJson(new String(bytes), VoiceHistory.class);
                                                int style = 0;//语音类型
                                                if (GlobalFun.INSTANCE.getPhone().equals(message.getPhone())) {
                                                    style = 2;
                                                } else {
                                                    style = 3;
                                                }
                                                ChatMessage chatMessage = new ChatMessage(message.getRoomid(), String.valueOf(message.getTime()), style, message.getTxurl(), message.getPtname(), message.getDuration() + "s", "", message.getUrl(),message.getTime());
                                                LiveEventBus.get("VoicehistorySetting", ChatMessage.class).post(chatMessage);
                                                break;
                                            }
                                            case "1004A":
                                                try {
                                                    Log.e("sdfsdgsgteherw", "**********1004A*****");
                                                    String f1 = decoder.getF();
                                                    // The owner field carries the creation time as a
                                                    // number; it is parsed and formatted, and a bad
                                                    // value is caught here so only this entry is lost.
                                                    // The entry uses style 5 with f in the name
                                                    // position.
                                                    String createtime1 = decoder.getOwner();
                                                    String roomid = decoder.getRoomid();
                                                    String formattedTime = GlobalFun.INSTANCE.getTime(Long.parseLong(createtime1), "yyyy/MM/dd HH:mm:ss");
                                                    long time = Long.parseLong(createtime1);
                                                    ChatMessage chatMessage = new ChatMessage(roomid, createtime1, 5, "", f1, formattedTime, "", "", time);
                                                    LiveEventBus.get("VoicehistorySetting", ChatMessage.class).post(chatMessage);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case "1005":
                                                // Records the arrival time of the 1005 reply, which
                                                // MyTask compares with its 20-second limit; latlon
                                                // is posted for display only when present.
                                                String latlon = decoder.getLatlon();
                                                if (latlon != null) {
                                                    LiveEventBus.get("Show_locations").post(latlon);
                                                }
                                                timeMap.put("1005", System.currentTimeMillis());
                                                HeartBeatLog.e("接收消息", "接收c1005" + System.currentTimeMillis());
                                                break;
                                            case "1007":
                                                // The toast says this user was put out of the room:
                                                // the room flag goes false, so both voice loops
                                                // idle, and the c1011 reply is sent directly since
                                                // this is already a background thread.
                                                App.IsA1007 = true;
                                                GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                                byte[] out = Command.INSTANCE.c1011(decoder.getR(), "0");
                                                sendUdpData2(out);
                                                LiveEventBus.get("Get_out_of_the_room").post("");
                                                GlobalFun.INSTANCE.Toast("您已被请出房间！");
                                                break;
                                            case "1007c":
                                                LiveEventBus.get("Refresh_UserList").post("");
                                                break;
                                            // exit and 1008 are handled identically: the dissolve
                                            // event is posted and the page leaves the room.
                                            case "exit":
                                                LiveEventBus.get("ldissolution_room_1008_back").post("");
                                                GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                                LiveEventBus.get("Get_out_of_the_room").post("");
                                                GlobalFun.INSTANCE.Toast("房间已解散！");
                                                break;
                                            case "1008":
                                                Log.e("dsdhfjyfjdrgs", "*******");
                                                LiveEventBus.get("ldissolution_room_1008_back").post("");
                                                GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
                                                LiveEventBus.get("Get_out_of_the_room").post("");
                                                GlobalFun.INSTANCE.Toast("房间已解散！");
                                                break;
                                            case "1010":
                                                try {
                                                    // number 2 means joined, 1 left, and anything else
                                                    // put out; the posted string is r, then in, out or
                                                    // getout, then csize, joined by commas. A missing
                                                    // number throws and is caught here.
                                                    if (decoder.getNumber().equals("2")) {
                                                        String rs = decoder.getR() + ",in," + decoder.getCsize();
                                                        GlobalFun.INSTANCE.Toast("用户" + decoder.getF() + "加入房间");
                                                        LiveEventBus.get("Refresh_UserList_item").post(rs);
                                                    } else if (decoder.getNumber().equals("1")) {
                                                        GlobalFun.INSTANCE.Toast("用户" + decoder.getF() + "离开房间");
                                                        String rs = decoder.getR() + ",out," + decoder.getCsize();
                                                        LiveEventBus.get("Refresh_UserList_item").post(rs);
                                                    } else {
                                                        GlobalFun.INSTANCE.Toast("用户" + decoder.getF() + "被请出房间！");
                                                        String rs = decoder.getR() + ",getout," + decoder.getCsize();
                                                        LiveEventBus.get("Refresh_UserList_item").post(rs);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case "2000":
                                                try {
                                                    // csize holds a Base64 JSON array of RoomCount
                                                    // entries, parsed with Gson into a list and posted.
                                                    byte[] bytes = Base64.decodeBase64(decoder.getCsize());
                                                    String s1 = new String(bytes);
                                                    Type roomCount = new TypeToken<List<RoomCount>>() {
                                                    }.getType();
                                                    if (roomCount != null) {// 将JSON数组转换为List对象
                                                        List<RoomCount> list = new Gson().fromJson(s1, roomCount);
                                                        LiveEventBus.get("updata_RoomCount").post(list);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Polls recorded chunks from Out_byte, Opus-encodes each, wraps it with the room id through
     * Command.voice and sends it, but only while the room flag is true and isRecordingEnabled is
     * set.
     */
    private class UdpSendThread extends Thread {
        opustest opusEncoder;

        UdpSendThread() {
            try {
                // SDK_INT above 28 (API 29 and later) uses the Opus path set up by
                // GlobalFun.initOpus; older versions use the Java encoder. A setup failure is
                // rethrown and reaches sendData's catch.
                if (Build.VERSION.SDK_INT > 28) {
                    GlobalFun.INSTANCE.initOpus();
                    opusEncoder = new opustest();
                } else {
                    opusEncoderByJava = GlobalFun.INSTANCE.opusEncodeByJavaInit();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void run() {
            isSend = true;
            int waitTime = 0;
            // clearThread ends this loop by clearing isSend and interrupting the thread; the
            // interrupt turns a pending sleep into an exception, caught below, after which the
            // loop test reads false.
            while (isSend) {
                try {
                    if (GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
                        if (isRecordingEnabled) {
                            Thread.sleep(1);
                            byte[] bytes = GlobalViewModel.INSTANCE.getOut_byte().poll();
                            if (bytes == null) {
                                // Idle backoff: each empty poll sleeps waitTime * 20 + 20 ms with
                                // waitTime capped at 50. Example: the first empty poll sleeps 40
                                // ms, the second 60 ms, and from the fiftieth on 1020 ms; the next
                                // chunk resets waitTime to 0.
                                if (++waitTime > 50) {
                                    waitTime = 50;
                                }
                                Thread.sleep(waitTime * 20 + 20);
                            } else {
                                waitTime = 0;
                                byte[] encoded;
                                if (Build.VERSION.SDK_INT > 28) {
                                    encoded = GlobalFun.INSTANCE.encoderOpus(bytes);
                                } else {
                                    encoded = GlobalFun.INSTANCE.opusEncodeByJava(bytes, opusEncoderByJava);
                                }
                                // A null or empty encoder result is skipped.
                                if (encoded != null && encoded.length > 0) {
                                    int length2 = encoded.length;
                                    String currentRoomid = GlobalViewModel.INSTANCE.getCurrentRoomid();
                                    byte[] sendInpfo = Command.INSTANCE.voice(currentRoomid, encoded);
                                    //发送数据
                                    if (App.getphonestat() == 0) {
                                        sendUdpData2(sendInpfo);
                                    }
                                }
                            }
                        } else {
                            // Without permission to send, or outside the room, the loop checks
                            // again every 200 ms.
                            Thread.sleep(200);
                        }
                    } else {
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs every 30 seconds on the Timer thread; only while the room flag is TRUE does it resend
     * the join (c1001) when the last 1005 reply is more than 20 seconds old.
     */
    public class MyTask extends TimerTask {
        @Override
        public void run() {
            if (Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())) {
                HeartBeatLog.e("MyTask", "*****1005..............==");
                Long lastReplyTime = timeMap.get("1005");
                if (lastReplyTime != null) {
                    long elapsed = System.currentTimeMillis() - lastReplyTime;
                    // Example: a reply stored at t = 0 and a run at t = 30 s give elapsed 30000 >
                    // 20000, so the join is resent. The resend does not refresh the stored time,
                    // so each later run repeats it until a 1005 reply updates or a 1001 reply
                    // clears timeMap.
                    if (elapsed > 20 * 1000) {
                        RoomItem value = RoomListFragment.Companion.getCurrentRoomItem();
                        if (value != null) {
                            byte[] sendInpfo = Command.INSTANCE.c1001(value, Objects.requireNonNull(value.getId()));
                            sendMsg2(sendInpfo);
                        }
                    }
                }
                // With no reply time yet, the current time becomes the baseline, so the limit is
                // measured from now.
                if (lastReplyTime == null) {
                    timeMap.put("1005", System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * A concurrent map, because the receive thread writes the 1005 time while the Timer thread
     * reads it.
     */
    Map<String, Long> timeMap = new ConcurrentHashMap<>();

    /**
     * Polls incoming frames every 10 ms, Opus-decodes them and writes the audio to an AudioPlayer,
     * and drives the receiving indicator through flag1, flag2 and isZero.
     */
    public class ReceiveTask implements Runnable {
        private AudioPlayer audioPlayer;
        /**
         * new Handler() binds to the Looper of the thread that constructs ReceiveTask, the caller
         * of startThread; on a thread without a Looper it throws, and as a field initializer it is
         * outside the constructor's catch.
         */
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkReceiveData(1);
                handler.postDelayed(this, 220);
            }
        };

        /**
         * The GlobalFun Opus setup and the Java decoder are both initialised whatever the SDK
         * level; a failure is only logged, which can leave audioPlayer null.
         */
        public ReceiveTask() {
            try {
                audioPlayer = new AudioPlayer();
                audioPlayer.startPlaying();
                GlobalFun.INSTANCE.initOpus();
                opusDecoderByJava = GlobalFun.INSTANCE.opusDecodeByJavaInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called when the queue is empty. While isZero is set it rechecks up to 30 times about 20
         * ms apart, recursing with count + 1: if the queue stays empty through the 30th check,
         * after 30 × 10 + 29 × 10 = 590 ms of sleeps, it resets the indicator and flags; if a
         * frame arrives first it returns with isZero still set. When isZero is false it returns at
         * once.
         */
        private void checkReceiveData(int count) {
            if (isZero) {
                SystemClock.sleep(10);
                if (receiveDatas.size() == 0) {
                    if (count == 30) {
                        flag1 = true;
                        isZero = false;
                        GlobalViewModel.INSTANCE.setIsReceive(false);
                        Sputils.put("isReceive", false);
                        GlobalViewModel.INSTANCE.setCurrentReceiveSpeackPhone("-");
                        GlobalViewModel.INSTANCE.setCurrentReceiveSpeackName("-");
                        LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_Defalut");
                        LiveEventBus.get("RefreshRoomList").post("HomeCardDefault");
                    } else {
                        SystemClock.sleep(10);
                        checkReceiveData(count + 1);
                    }
                }
            }
        }

        @Override
        public void run() {
            try {
                while (isStopped) {
                    Thread.sleep(10);
                    VoiceData voiceData = receiveDatas.poll();
                    if (voiceData != null) {
                        byte[] decoded;
                        byte[]过滤;
                        // Both decoders read the same frame bytes: SDK_INT above 28 uses
                        // GlobalFun.decodeOpus, older versions the Java decoder.
                        if (Build.VERSION.SDK_INT > 28) {
                            过滤 = voiceData.getBytes();
                            decoded = GlobalFun.INSTANCE.decodeOpus(过滤);
                        } else {
                            过滤 = voiceData.getBytes();
                            decoded = GlobalFun.INSTANCE.opusDecodeByJava(过滤, opusDecoderByJava);
                        }
                        audioPlayer.writeData(decoded);
                    }
                    // Checked after the poll, so the indicator switches on only when another frame
                    // is already waiting behind the one just played; flag1 limits this to once per
                    // talk.
                    if (receiveDatas.size() > 0) {
                        if (flag1) {
                            flag1 = false;
                            flag2 = true;
                            Sputils.put("isReceive", true);
                            GlobalViewModel.INSTANCE.setIsReceive(true);
                            LiveEventBus.get("Room_Card_One_Info").post("Room_Card_One_Info_DJS");
                        }
                    } else {
                        // On the first empty queue after a talk isZero is set, so checkReceiveData
                        // starts its countdown and blocks this loop for up to about 590 ms while
                        // the queue stays empty.
                        if (flag2) {
                            flag2 = false;
                            isZero = true;
                        }
                        checkReceiveData(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stops both receive loops, since they share isStopped.
         */
        public void stop() {
            isStopped = false;
        }
    }


}
