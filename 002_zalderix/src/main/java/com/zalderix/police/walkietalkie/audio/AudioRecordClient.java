/*
 * Captures microphone audio, encodes it with Opus and sends it over one UDP socket to the host
 * from app.getServerIP(). On the same socket it receives server packets, plays voice from other
 * devices, and turns control replies into Handler messages for the UI and services. Calls run in
 * this order: initVoice, then startThread, which binds the socket and starts the send thread
 * before the receive thread, because both loops run while isSend is true and both use socket;
 * recorderStar and recorderEnd then switch capture on and off. Captured PCM flows from the capture
 * thread through PublicParameter.out_byte to UdpSendThread and out through encode; incoming voice
 * flows from TestReceiveThread through decoder into the "voice" queue of
 * PublicParameter.receiveDatas, and a ReceiveTask on the executor plays it on an AudioTrack.
 * Packets are text header lines of the form key:value ending in \r\n, and raw payload bytes may
 * follow an f, m or n line.
 */
package com.zalderix.police.walkietalkie.audio;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder.AudioSource;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices;
import com.zalderix.police.walkietalkie.fragment.FragmentDJmain;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.audio.bean.VoiceData;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.police.walkietalkie.utils.MyBase64;
import com.zalderix.police.walkietalkie.utils.StringUtil;
import com.zalderix.police.walkietalkie.utils.ToastUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.qiujuer.opus.OpusDecoder;
import net.qiujuer.opus.OpusEncoder;

import org.greenrobot.eventbus.EventBus;

//录音和udp发送数据类
public class AudioRecordClient {
    /**
     * Created in initVoice before startThread launches UdpSendThread, which is the only code here
     * that encodes with it.
     */
    public OpusEncoder encoder;
    /**
     * Replaced by findAudioRecord on each recorderStar call, read by the capture thread, and
     * released by recorderEnd.
     */
    private AudioRecord recorder;//录音机
    /**
     * Minimum buffer size from AudioRecord.getMinBufferSize; it also caps the 640-byte read chunk
     * in recorderStar.
     */
    private int bufferSize;
    /**
     * Loop flag for the capture thread; the "1012" branch also checks it to decide whether to
     * notify the UI.
     */
    public boolean isRecording = false;
    /**
     * Loop flag shared by UdpSendThread and TestReceiveThread, and the guard that stops sendData
     * from binding a second socket and starting a second send thread.
     */
    public boolean isSend = false;
    /**
     * One socket serves both directions: UdpSendThread and sendMsg send through it and
     * TestReceiveThread blocks on receive from it, so it must be bound before either thread
     * starts.
     */
    private DatagramSocket socket = null;
    /**
     * Decremented before every bind in initSocket, so the first socket binds 8888, the next 8887,
     * and so on.
     */
    private int localPort = 8889;
    private TestReceiveThread testReceiveThread;
    private int timenum = 0;
    /**
     * Holds only the key "time", the wall-clock time of the last decoded voice frame; ReceiveTask
     * writes it and the watchdog runnable reads and clears it.
     */
    private Map<String, Long> RoomState = new ConcurrentHashMap<>();
    private Map<String, Long> speackName = new ConcurrentHashMap<>();
    private UdpSendThread udpS;
    private Thread IOrecorder;
    /**
     * Time of the last heartbeat. It is set at construction, so the first heartbeat goes out about
     * ten seconds after the client is created, once the send queue is idle.
     */
    long sendHeartbeat = System.currentTimeMillis();
    long sendHeartbeat2 = System.currentTimeMillis();
    /**
     * Runs ReceiveTask instances with 10 core threads, up to 30 threads, a 200 ms idle keep-alive
     * for the extra threads, and a queue of 10; beyond that, execute throws and the receive loop's
     * catch prints the error.
     */
    private ThreadPoolExecutor executor;
    /**
     * Counts watchdog ticks that saw stale audio and goes back to zero after three; ReceiveTask
     * declares its own num, which shadows this one inside that class.
     */
    int num = 0;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object; that thread must have a Looper or construction throws. The watchdog
     * runnable runs on it.
     */
    Handler handler = new Handler();
    /**
     * Set by initVoice; it supplies the server IP, channel, petname, room info and the shared
     * audio queues used by every thread here.
     */
    private App app;
    /**
     * Reset to null by the watchdog, together with timenum, after three stale ticks.
     */
    private String tempName = null;

    /**
     * Must run first: it sets app, plus the executor and encoder that the threads started by
     * startThread depend on. Complexity 5 and the bitrate are passed to the encoder as given. Any
     * failure is only printed, which leaves the later fields unset.
     */
    public void initVoice(App app) {
        try {
            this.app = app;
            executor = new ThreadPoolExecutor(10, 30, 200L,
                    TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10));
            //opus编码
            encoder = new OpusEncoder(PublicParameter.SAMPLE_RATE,
                    PublicParameter.NUM_CHANNELS, 2048);
            //设置复杂度和比特率
            encoder.setComplexity(5);
            // The bitrate is in bits per second, so 24000 is about 3000 bytes of encoded voice per
            // second.
            encoder.setBitrate(24000);
            startThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These effect handles are static, so all instances share them, and each capture thread
     * started by recorderStar overwrites them.
     */
    private static AcousticEchoCanceler aec;
    private static AutomaticGainControl agc;
    private static NoiseSuppressor nc;

    //获取可用录音机
    private void findAudioRecord() {
        try {
            bufferSize = AudioRecord.getMinBufferSize(PublicParameter.SAMPLE_RATE,
                    PublicParameter.channelConfig, PublicParameter.audioFormat);
            recorder = new AudioRecord(AudioSource.VOICE_COMMUNICATION, PublicParameter.SAMPLE_RATE,
                    PublicParameter.channelConfig, PublicParameter.audioFormat, bufferSize);
            LogUtils.e("", "**********recorder=" + recorder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*发送声音*/
    public void sendData() {
        try {
            if (!isSend) {
                initSocket();
                udpS = new UdpSendThread();
                isSend = true;
                udpS.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: sendData binds socket and sets isSend first, because TestReceiveThread's loop
     * exits at once when isSend is false and it receives on socket. The 20 ms sleep only delays
     * the receiver's start.
     */
    public void startThread() {
        try {
            sendData();
            Thread.sleep(20);
            testReceiveThread = new TestReceiveThread();
            testReceiveThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing isSend lets both loops stop at their next check. Interrupting udpS wakes it from
     * its idle sleep; the InterruptedException is caught inside its loop, which then sees isSend
     * false and ends without waiting up to a second.
     */
    public void clearThread() {
        try {
            isSend = false;
            App.outSendUDP.setSend(true);
            Thread.sleep(100);
            udpS.interrupt();
            udpS = null;
            Thread.sleep(100);
            testReceiveThread.interrupt();
            udpS = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化UDP
    public void initSocket() {
        // Binds the next lower port on each call. If the bind fails, for example because the port
        // is taken, the error is printed and socket keeps its old value.
        try {
            localPort--;
            socket = new DatagramSocket(localPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing isRecording ends the capture loop after its current read. recorder must be non-null
     * here, so this assumes recorderStar has run.
     */
    public void recorderEnd() {
        isRecording = false;
        recorder.release();
    }

    //开始录音
    public void recorderStar() {
        findAudioRecord();
        if (!isRecording) {
            IOrecorder = new Thread(new Runnable() {
                @Override
                public void run() {
                    // With 16-bit mono samples, 640 bytes hold 320 samples, the frame size
                    // UdpSendThread passes to the encoder; if the minimum buffer is smaller,
                    // chunks shrink to its size.
                    int bufferReaded = 640;
                    if (bufferSize < bufferReaded)
                        bufferReaded = bufferSize;
                    byte[] buffer = new byte[bufferReaded];
                    LogUtils.e("", "**********buffer1=" + buffer);
                    if (AcousticEchoCanceler.isAvailable()) {
                        aec = AcousticEchoCanceler.create(recorder.getAudioSessionId());
                        if (aec != null) aec.setEnabled(true);
                    }
                    if (AutomaticGainControl.isAvailable()) {
                        agc = AutomaticGainControl.create(recorder.getAudioSessionId());
                        if (agc != null) agc.setEnabled(true);
                    }
                    if (NoiseSuppressor.isAvailable()) {
                        nc = NoiseSuppressor.create(recorder.getAudioSessionId());
                        if (nc != null) nc.setEnabled(true);
                    }
                    // A failure to start recording is only printed; the read loop below still
                    // runs.
                    try {
                        recorder.startRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    while (isRecording) {
                        //开始录音
                        int r;
                        try {
                            // read returns the number of bytes read or a negative error code. A
                            // negative count makes new byte[r] throw; the error is printed and the
                            // loop tries again.
                            r = recorder.read(buffer, 0, bufferReaded);
                            byte[] temp = new byte[r];
                            System.arraycopy(buffer, 0, temp, 0, temp.length);
                            // 放到一个全局队列里；
                            app.recordCaches.offer(temp);
                            PublicParameter.out_byte.offer(temp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
            // Set before start so the new thread's while test sees true; setting it afterwards
            // could let the thread finish before its first read.
            isRecording = true;
            IOrecorder.start();
        }
    }

    /**
     * Drains PublicParameter.out_byte, encoding each PCM chunk with Opus and sending it as a
     * forward packet. When the queue is empty it sends a heartbeat every ten seconds and otherwise
     * backs off with longer sleeps; k counts consecutive empty polls.
     */
    private class UdpSendThread extends Thread {

        @Override
        public void run() {
            isSend = true;
            int k = 0;
            while (isSend) {
                try {
                    byte[] data = PublicParameter.out_byte.poll();
                    if (data != null) {
                        k = 0;
                        byte[] eb = new byte[1024];
                        // Encodes one 320-sample frame into a 1024-byte scratch buffer; size is
                        // the encoded length, so temp holds exactly the packet payload.
                        int size = encoder.encode(data, eb, 320);
                        byte[] temp = new byte[size];
                        System.arraycopy(eb, 0, temp, 0, temp.length);
                        UdpTurnMsg msg = new UdpTurnMsg();
                        msg.setForward(true);
                        // The f header is userPhone, channel and petname joined by commas. A
                        // receiver compares the first comma field with its own userPhone to tell
                        // its own echoed frames from other devices' frames.
                        String f = MMKVUtil.get("userPhone", "") + "," + app.getChannel() + "," + app.getPetname();
                        msg.setF(f);
                        msg.setByts(temp);
                        sendUdpData(msg);
                        long sendTime = System.currentTimeMillis();
                        sendTime = sendHeartbeat2;
                        sendHeartbeat2 = System.currentTimeMillis();

                    } else {
                        k++;

                        //心跳时长
                        long hbTime = System.currentTimeMillis();
                        // A heartbeat goes out when the queue is idle and more than 10000 ms have
                        // passed since the last one. The stamp is updated before the message is
                        // built, so a failure such as a null getRoomInfos() is printed and only
                        // retried ten seconds later.
                        if (hbTime - sendHeartbeat > 1000 * 10) { /*定时心跳*/
                            sendHeartbeat = hbTime;
                            UdpTurnMsg msg = new UdpTurnMsg();
                            msg.setA("1005");
                            DjRoomInfos roomInfos = app.getRoomInfos();
                            msg.setRoomname(roomInfos.getName());
                            msg.setRoomid(app.getChannel());
                            msg.setRoomothid(roomInfos.getAnothername());
                            msg.setOwner(roomInfos.getOwner());
                            msg.setOwnerid(roomInfos.getOwnerid());
                            msg.setPetname(app.getPetname());
                            msg.setChannel(app.getChannel());
                            msg.setDeviceID(MMKVUtil.get("userPhone", ""));

                            // Location is sent only when sharing is on and a latitude is known, as
                            // newLAT&newLON&newADDRESS&ROOMNAME; otherwise the placeholder "-" is
                            // sent.
                            if (!"".equals(WalkieTalkieService.newLAT) && WalkieTalkieService.isshearloco) {
                                msg.setLatlon(WalkieTalkieService.newLAT + "&" + WalkieTalkieService.newLON + "&" + WalkieTalkieService.newADDRESS + "&" + App.ROOMNAME);
                            } else {
                                msg.setLatlon("-");
                            }

                            sendUdpData(msg);

                            // A second message, "2001", carrying petname and channel follows, but
                            // only when a channel is set.
                            if (app.getChannel() != null) {
                                msg = new UdpTurnMsg();
                                msg.setA("2001");
                                msg.setPetname(app.getPetname());
                                msg.setChannel(app.getChannel());
                                sendUdpData(msg);
                            }
                            app.keepAlive = true;

                            // Posts message 6 to the service handler half a second after each
                            // heartbeat.
                            WalkieTalkieService.getHandler().sendEmptyMessageDelayed(6, 500);
                        } else {
                            // Backoff: the sleep is 20 + 20k ms with k capped at 50. The first
                            // idle poll sleeps 40 ms, the tenth 220 ms, and the fiftieth and later
                            // 1020 ms, so a new chunk can wait about a second before it is sent; k
                            // is reset once a chunk goes out.
                            if (k > 50) k = 50;
                            Thread.sleep(20 + k * 20);
                        }

                    }
                } catch (Exception e) {
                    // Any failure in one pass, including an interrupt during the sleep, is printed
                    // and the loop checks isSend again.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serialises the message with encode and sends it to the server's resolved address on
     * PublicParameter.port; the host name is resolved on every send. Any error, including a null
     * socket or a failed lookup, is printed and the packet is dropped.
     */
    private void sendUdpData(UdpTurnMsg msg) {
        try {
            byte[] sendData = encode(msg);

            LogUtils.e("", "*********发送数据=" + getString(sendData));
            DatagramPacket outPacket = new DatagramPacket(sendData, sendData.length,
                    InetAddress.getByName(app.getServerIP()), PublicParameter.port);
            socket.send(outPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blocks on socket and handles one datagram per pass while isSend is true, skipping packets
     * that do not come from the server's addresses. A message without an a field is either a voice
     * frame (f set) or a text update (m set); otherwise its a value picks a switch branch that
     * updates App state and posts to the UI and service handlers. An exception in one pass is
     * printed and the loop continues.
     */
    public class TestReceiveThread extends Thread {
        @Override
        public void run() {
            while (isSend) {
                try {
                    // A new 100 KB buffer is allocated each pass; receive truncates any datagram
                    // longer than that.
                    byte[] inBuf = new byte[1024 * 100];
                    DatagramPacket inPacket = new DatagramPacket(inBuf, inBuf.length);
                    socket.receive(inPacket);
                    // Drops any packet whose sender is not one of the addresses the server host
                    // resolves to.
                    if (!isFromServer(inPacket.getAddress())) {
                        continue;
                    }
                    @SuppressWarnings("unused")
                    String fromIp = inPacket.getAddress().getHostAddress();
                    @SuppressWarnings("unused")
                    int fromPort = inPacket.getPort();
                    byte[] buf = inPacket.getData();
                    // getLength is the number of bytes received, so realBuf leaves out the unused
                    // tail of the buffer; empty datagrams are ignored.
                    int size = inPacket.getLength();
                    if (0 < size) {
                        byte[] realBuf = new byte[size];
                        System.arraycopy(buf, 0, realBuf, 0, size);
                        UdpTurnMsg udp = decoder(realBuf);
                        String f = udp.getF();
                        String m = udp.getM();
                        Log.e("ssssssssszhangsan", new String(realBuf));


                        // With no a field, the packet carries either an f header (a voice frame)
                        // or an m header (text in the payload).
                        if (StringUtil.checkNull(udp.getA())) {
                            if (!StringUtil.checkNull(f)) {
                                // Returning ends only this thread; isSend stays true, so the send
                                // thread keeps running.
                                if ("2147483647".equals(App.getInstance().getChannel())) {//无效通道，结束接收线程
                                    return;
                                }

                                // Removes any pending message 3 from the floating-window handler,
                                // so an arriving frame cancels it.
                                if (VoiceFloatingservices.getHandler() != null) {
                                    VoiceFloatingservices.getHandler().removeMessages(3);
                                }
                                // users[0] is the sender's userPhone field from f; it decides
                                // between playing the frame and only showing this device as the
                                // speaker.
                                String[] users = udp.getF().split(",");
                                Handler handler = WalkieMainActivity.mainHandler;


                                if (!users[0].equals(MMKVUtil.get("userPhone", ""))) {
                                    // A single queue under the key "voice" serves all senders. A
                                    // new queue and ReceiveTask are created only when none exists;
                                    // while that task runs, later frames simply join its queue.
                                    // ReceiveTask removes the key after about 2.5 s of silence, so
                                    // the next frame starts a new task.
                                    if (PublicParameter.receiveDatas.containsKey("voice")) {
                                        PublicParameter.receiveDatas.get("voice").offer(new VoiceData(udp.getByts(), f));
                                    } else {
                                        LinkedBlockingQueue<VoiceData> queue = new LinkedBlockingQueue<>();
                                        queue.offer(new VoiceData(udp.getByts(), f));
                                        PublicParameter.receiveDatas.put("voice", queue);
                                        ReceiveTask runnable = new ReceiveTask("voice");
                                        executor.execute(runnable);
                                    }
                                    if (VoiceFloatingservices.getHandler() != null) {
                                        VoiceFloatingservices.getHandler().sendEmptyMessage(2);
                                    }
                                } else if (users[0].equals(MMKVUtil.get("userPhone", ""))) {
                                    LogUtils.e("speakMan", "处理自己 " + f + " 发来的数据");
                                    if (handler != null) {
                                        Message msg = handler.obtainMessage();
                                        Bundle b = new Bundle();
                                        b.putString("speak", f.split("#")[1]);
                                        b.putString("speakid", f.split("#")[0]);
                                        msg.setData(b);
                                        msg.what = 8;
                                        handler.sendMessage(msg);
                                    }
                                    if (VoiceFloatingservices.getHandler() != null) {
                                        VoiceFloatingservices.getHandler().sendEmptyMessage(1);
                                    }
                                }
                            } else {
                                // With m set, the payload is text; it goes to the main handler as
                                // "PetName" with message 18, decoded by new String with the
                                // platform default charset.
                                if (!StringUtil.checkNull(m)) {
                                    Handler handler = WalkieMainActivity.mainHandler;
                                    if (handler != null) {
                                        LogUtils.e("NetUtils22", "popItemBeanssize:" + new String(udp.getByts()));
                                        Message msg = handler.obtainMessage();
                                        Bundle b = new Bundle();
                                        b.putString("PetName", new String(udp.getByts()));
                                        msg.setData(b);
                                        msg.what = 18;
                                        handler.sendMessage(msg);
                                        Log.e("-sssssssss-", "333333333333" + new String(udp.getByts()));
                                    }
                                }
                            }
                        } else {
                            // Each branch handles one server message type chosen by its a value;
                            // values not listed are ignored.
                            switch (udp.getA()) {
                                case "1000":/*上麦*/ {
                                    LogUtils.e("收到上麦反馈", "***********1000**********");
                                    Handler handler = WalkieMainActivity.mainHandler;
                                    if (handler != null) {
                                        Message msg;
                                        Log.e("FROMACTIVITY", "+" + App.FROMACTIVITY);
                                        // Records whether r equals "ok" before choosing the
                                        // target; a null r gives false.
                                        PublicParameter.isMiOline = "ok".equals(udp.getR());
                                        // The message is obtained from the main handler in both
                                        // branches, but sendMessage retargets it to the handler it
                                        // is sent through, so the service branch delivers 13 to
                                        // the service handler. Neither branch runs when
                                        // mainHandler is null.
                                        if (App.FROMACTIVITY) {
                                            LogUtils.e("收到上麦反馈", "***********activity**********");
                                            msg = handler.obtainMessage();
                                            Bundle b = new Bundle();
                                            b.putString("msg", udp.getR());
                                            LogUtils.e("GetTheMic", "***********key3**********" + udp.getR());
                                            msg.setData(b);
                                            msg.what = 15;
                                            handler.sendMessage(msg);
                                        } else {
                                            LogUtils.e("收到上麦反馈", "***********service**********");
                                            msg = handler.obtainMessage();
                                            Bundle b = new Bundle();
                                            b.putString("msg", udp.getR());
                                            msg.setData(b);
                                            msg.what = 13;
                                            WalkieTalkieService.getHandler().sendMessage(msg);
                                        }
                                    }
                                    break;
                                }


                                case "1001":/*注册*/ {
                                    LogUtils.e("", "*******收到注册返回Number=" + udp.getNumber());
                                    // Stores number as the device code and also stores csize, then
                                    // calls App.outSendUDP.setSend(false) and posts 1 to the main
                                    // handler; a null handler throws inside the inner try and is
                                    // only printed.
                                    app.setDeviceCode(udp.getNumber());
                                    app.setCsize(udp.getCsize());
                                    try {
                                        App.outSendUDP.setSend(false);
                                        WalkieMainActivity.mainHandler.sendEmptyMessage(1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }


                                case "1002":/*切换通道*/ {
                                    String reply = udp.getR();
                                    // Only a reply of "1" switches channel. The new channel and
                                    // csize are stored before the UI is told, and a 1005 message
                                    // with the new channel goes out right away rather than at the
                                    // next heartbeat.
                                    if ("1".equals(reply)) {
                                        String chid = udp.getChannel();
                                        String csize = udp.getCsize();
                                        app.setChannel(chid);
                                        app.setCsize(csize);
                                        LogUtils.e("", "*******收到切换通道返回 =" + chid);
                                        try {
                                            WalkieMainActivity.mainHandler.sendEmptyMessage(2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Carries the same fields as the heartbeat in
                                        // UdpSendThread. A null getRoomInfos() throws here and the
                                        // outer catch skips the send, while the channel switch
                                        // stays in place.
                                        UdpTurnMsg msg = new UdpTurnMsg();
                                        msg.setA("1005");
                                        msg.setChannel(app.getChannel());
                                        msg.setPetname(app.getPetname());
                                        DjRoomInfos roomInfos = app.getRoomInfos();
                                        msg.setRoomname(roomInfos.getName());
                                        msg.setRoomid(app.getChannel());
                                        msg.setRoomothid(roomInfos.getAnothername());
                                        msg.setOwner(roomInfos.getOwner());
                                        msg.setOwnerid(roomInfos.getOwnerid());
                                        if (!"".equals(WalkieTalkieService.newLAT) && WalkieTalkieService.isshearloco) {
                                            msg.setLatlon(WalkieTalkieService.newLAT + "&" + WalkieTalkieService.newLON + "&" + WalkieTalkieService.newADDRESS + "&" + App.ROOMNAME);
                                        } else {
                                            msg.setLatlon("-");
                                        }
                                        msg.setDeviceID(MMKVUtil.get("userPhone", ""));
                                        sendUdpData(msg);
                                    }
                                    break;
                                }


                                case "1003":/*切换通道*/
                                    String reply = udp.getR();
                                    // Same as "1002" except that only the channel is stored and no
                                    // 1005 message is sent.
                                    if ("1".equals(reply)) {
                                        String chid = udp.getChannel();
                                        app.setChannel(chid);
                                        try {
                                            WalkieMainActivity.mainHandler.sendEmptyMessage(2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case "1005":  {
                                    String csize = udp.getCsize();
                                    app.setCsize(csize);
                                    // An r of "-" keeps the previous freeMic, and any other r
                                    // replaces it. setFreeMic then gets whether getImei() occurs
                                    // as a substring of freeMic.
                                    if (!"-".equals(udp.getR())) {
                                        WalkieMainActivity.freeMic = udp.getR();
                                    }

                                    app.setFreeMic(WalkieMainActivity.freeMic.contains(app.getImei()));


                                    try {
                                        Message msg = new Message();
                                        msg.what = 6;
                                        Bundle b = new Bundle();
                                        b.putString("csize", csize);
                                        b.putString("inout", "");
                                        b.putString("userid", "");
                                        msg.setData(b);
                                        WalkieMainActivity.mainHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The service handler gets 7 after 10 ms and 6 after 1000 ms.
                                    // These calls sit outside the inner try, so a null service
                                    // handler throws to the outer catch after the main-handler
                                    // message has already gone out.
                                    WalkieTalkieService.getHandler().sendEmptyMessageDelayed(7, 10);
                                    WalkieTalkieService.getHandler().sendEmptyMessageDelayed(6, 1000);

                                    break;
                                }


                                case "1006":
                                    /*下麦广播*/ {
                                    // Stores csize, sends the main handler 6 (with empty inout and
                                    // userid) and then 11, and sends 3 to the floating window when
                                    // its handler exists.
                                    String csize = udp.getCsize();
                                    LogUtils.e("", "*****收到下麦广播====" + csize);
                                    app.setCsize(csize);
                                    try {
                                        Message msg = new Message();
                                        msg.what = 6;
                                        Bundle b = new Bundle();
                                        b.putString("csize", csize);
                                        b.putString("inout", "");
                                        b.putString("userid", "");
                                        msg.setData(b);
                                        WalkieMainActivity.mainHandler.sendMessage(msg);
                                        WalkieMainActivity.mainHandler.sendEmptyMessage(11);
                                        if (VoiceFloatingservices.getHandler() != null) {
                                            VoiceFloatingservices.getHandler().sendEmptyMessage(3);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }


                                case "1007":
                                    /*被踢出广播*/
                                    LogUtils.e("", "*****收到被踢出广播====");
                                    // Posts 12 to the main handler and an EventBus event asking
                                    // for the floating view to be dismissed.
                                    try {
                                        WalkieMainActivity.mainHandler.sendEmptyMessage(12);
                                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.dismissFloatingView, 1));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    break;
                                case "1008":
                                    /*解散广播*/
                                    LogUtils.e("", "*****收到解散广播====");
                                    try {
                                        // Without the floating window, only the main handler gets
                                        // 13. With it, this code shows a toast, clears both
                                        // WalkieMainActivity flags, sends the service 3 and then
                                        // 14 with the current channel as roomid, dismisses and
                                        // stops the floating service, and resets the room owner
                                        // fields before returning.
                                        if (!NetUtils.floatisshow) {
                                            WalkieMainActivity.mainHandler.sendEmptyMessage(13);
                                        }else {

                                            ToastUtil.showCenterShortsingleToast("房间被解散");
                                            WalkieMainActivity.HasBeenOpenedFlag=false;
                                            WalkieMainActivity.NotOpenFlag=false;
                                            WalkieTalkieService.getHandler().sendEmptyMessage(3);
                                            if (VoiceFloatingservices.Companion.isStart()) {
                                                //关闭悬浮窗
                                                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(new Intent("action_dismiss_floating"));

                                            }
                                            VoiceFloatingservices.Companion.stopSelf();
                                            Message msg = new Message();
                                            msg.what = 14;
                                            Bundle b = new Bundle();
                                            b.putString("roomid", app.getChannel());
                                            msg.setData(b);
                                            WalkieTalkieService.getHandler().sendMessage(msg);
                                            // The return after this ends only the receive thread.
                                            // isSend stays true, so the send thread keeps running,
                                            // and a later startThread skips sendData's setup and
                                            // only adds a new receiver.
                                            App.resetowneridroomname();
                                            //房间已解散，结束接收线程
                                            return;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "1010":
                                    /*进入离开广播*/
                                    String csize = udp.getCsize();
                                    // reply is the variable declared under case "1003": case
                                    // labels without braces share the switch block's scope. It is
                                    // assigned before use here, so no value carries over.
                                    reply = udp.getR();
                                    // A number of "1" picks the first label; any other value,
                                    // including null, picks the second.
                                    String inout = "1".equals(udp.getNumber()) ? "离开" : "进入";
                                    try {
                                        Message msg = new Message();
                                        msg.what = 6;
                                        Bundle b = new Bundle();
                                        b.putString("csize", csize);
                                        b.putString("inout", inout);
                                        b.putString("userid", reply);
                                        msg.setData(b);
                                        WalkieMainActivity.mainHandler.sendMessage(msg);
                                        msg = new Message();
                                        Bundle b3 = new Bundle();
                                        // After the message 6 count update, the payload goes to
                                        // the main handler as text under "PetName" with message
                                        // 18.
                                        b3.putString("PetName", new String(udp.getByts()));
                                        msg.setData(b3);
                                        msg.what = 18;
                                        WalkieMainActivity.mainHandler.sendMessage(msg);
                                        if (WalkieTalkieService.isshearloco) {//打开分享地址则动态更新地址数据
                                            String showsize1 = new String(udp.getByts());
                                            LogUtils.e("", "showsize*****用户popItemBeanssize:" + showsize1);
                                            // Each '#' becomes ':' in the shared location string,
                                            // so "x#y" becomes "x:y"; message 24 then asks the
                                            // main handler to refresh.
                                            NetUtils.ROOMLOCOSHEARSTRING = showsize1.replaceAll("#", ":");

                                            Message messagehy = WalkieMainActivity.mainHandler.obtainMessage();
                                            messagehy.what = 24;
                                            WalkieMainActivity.mainHandler.sendMessage(messagehy);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "1012":/*闭麦广播*/ {
                                    // Only a device that is currently recording reacts, by sending
                                    // message 25 to the main handler.
                                    if (isRecording) {
                                        Log.e("shoudaoxiaomai", "---------------");
                                        Message msg = WalkieMainActivity.mainHandler.obtainMessage();
                                        msg.what = 25;
                                        WalkieMainActivity.mainHandler.sendMessage(msg);
                                    }
                                    break;
                                }

                                case "1013"://广播空闲状态
                                    if (udp.getR() != null) {
                                        // r is Base64: its decoded bytes become the displayed
                                        // name, while freeMic keeps r in its encoded form.
                                        String name=new String(MyBase64.getDecodedBase64(udp.getR()));
                                        Log.e("-sssssssss-", "55555555555" + name);
                                        WalkieMainActivity.freeMic = udp.getR();
                                        Message msg = new Message();
                                        Bundle b = new Bundle();
                                        b.putString("PetName", name);
                                        msg.setData(b);
                                        msg.what = 18;
                                        WalkieMainActivity.mainHandler.sendMessage(msg);
                                    }

                                    break;
                                case "2000":
                                    /*服务器更新APP*/
                                    LogUtils.e("", "*******2000更新收到返回Number=" + udp.getCsize());
                                    try {
                                        Message msg = new Message();
                                        msg.what = FragmentDJmain.UPDATANUM;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("updata", udp.getCsize());
                                        msg.setData(bundle);
                                        FragmentDJmain.staticHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "2001":/*哨兵更新状态*/
                                    try {


                                        //处理分享房间地址更新数据
                                        if (WalkieTalkieService.isshearloco) {//打开分享地址则动态更新地址数据
                                            // The location update runs only while sharing is on
                                            // and csize is non-empty; the version message below
                                            // goes out either way with the same csize.
                                            String lac = udp.getCsize();

                                            if (lac != null && !"".equals(lac)) {
                                                NetUtils.ROOMLOCOSHEARSTRING = lac.replaceAll("#", ":");

                                                Message messagehy = WalkieMainActivity.mainHandler.obtainMessage();
                                                messagehy.what = 24;
                                                WalkieMainActivity.mainHandler.sendMessage(messagehy);
                                            }
                                        }

                                        //处理哨兵房间版本信息
                                        Message msg = new Message();
                                        msg.what = FragmentDJmain.UPDATANUM;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("updata", udp.getCsize());
                                        msg.setData(bundle);
                                        FragmentDJmain.staticHandler.sendMessage(msg);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves the server host on every call and compares each of its addresses with the sender. A
     * null sender or a failed lookup returns false, which drops the packet.
     */
    private boolean isFromServer(InetAddress from) {
        if (from == null) {
            return false;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(app.getServerIP())) {
                if (address.equals(from)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Network calls on the Android main thread throw NetworkOnMainThreadException, so each call
     * sends on a new thread; these sends have no ordering among themselves or with UdpSendThread's
     * sends.
     */
    public void sendMsg(UdpTurnMsg utm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("sendMsg", "***********utm.getA()" + utm.getA() + "  channal:" + utm.getChannel());
                LogUtils.e("sendMsg", "***********utm.getDeviceID()" + utm.getDeviceID());
                sendUdpData(utm);
            }
        }).start();
    }

    /**
     * Parses "key:value\r\n" header lines. Each ':' sets the key to the bytes since the last line
     * start, and each "\r\n" takes the value from after the ':' up to the '\r'. An f, m or n line
     * ends the header, and every byte after its "\r\n" becomes the payload. Unknown keys are
     * skipped, and null or empty input gives an empty message. Trace for "a:1005\r\ncsize:3\r\n":
     * ':' at 1 gives key "a"; '\r' at 6 gives "1005" and used becomes 8; ':' at 13 gives "csize";
     * '\r' at 15 gives "3".
     */
    public UdpTurnMsg decoder(byte[] data) {
        UdpTurnMsg UTM = new UdpTurnMsg();
        int used = 0;
        int len = data == null ? 0 : data.length;
        String line = "";
        for (int i = 0; i < len; i++) {
            // Any ':' resets the key, so a header value that contains ':' ends up under a
            // different key and is ignored. Payload bytes after f, m or n are never scanned.
            if (data[i] == ':') {// 1.":"前面的为key值
                byte[] buff = new byte[i - used];
                System.arraycopy(data, used, buff, 0, buff.length);
                line = getString(buff);
                used = i;
            } else if ((char) data[i] == '\r' && i + 1 < len && (char) data[i + 1] == '\n') {
                byte[] buff = new byte[i - used - 1];
                System.arraycopy(data, used + 1, buff, 0, buff.length);
                String value = getString(buff);
                if (line.equals("a"))
                    UTM.setA(value);
                else if (line.equals("f")) {
                    UTM.setF(value);
                    // The payload length is the total length minus the header through this "\r\n":
                    // with 20 bytes and the f line's '\r' at index 9, 20 - 9 - 2 = 9 bytes are
                    // taken from index 11.
                    byte[] bytes = new byte[len - i - 2];
                    System.arraycopy(data, i + 2, bytes, 0, bytes.length);
                    UTM.setByts(bytes);
                    return UTM;
                } else if (line.equals("m")) {
                    UTM.setM(value);
                    byte[] bytes = new byte[len - i - 2];
                    System.arraycopy(data, i + 2, bytes, 0, bytes.length);
                    UTM.setByts(bytes);
                    return UTM;
                } else if (line.equals("n")) {
                    UTM.setN(value);
                    byte[] bytes = new byte[len - i - 2];
                    System.arraycopy(data, i + 2, bytes, 0, bytes.length);
                    UTM.setByts(bytes);
                    return UTM;
                } else if (line.equals("number"))
                    UTM.setNumber(value);
                else if (line.equals("r"))
                    UTM.setR(value);
                else if (line.equals("errormsg"))
                    UTM.setErrormsg(value);
                else if (line.equals("channel"))
                    UTM.setChannel(value);
                else if (line.equals("csize"))
                    UTM.setCsize(value);
                else if (line.equals("latlon"))
                    UTM.setCsize(value);
                else if (line.equals("roomname"))
                    UTM.setRoomname(value);
                else if (line.equals("roomid"))
                    UTM.setRoomid(value);
                else if (line.equals("owner"))
                    UTM.setOwner(value);
                else if (line.equals("ownerid"))
                    UTM.setOwnerid(value);
                else if (line.equals("roomothid"))
                    UTM.setRoomothid(value);

                // Moves past the '\n' so the next key starts after the line break.
                used = i + 2;
            }

        }
        return UTM;
    }

    /**
     * Plays one queue from PublicParameter.receiveDatas: it decodes each Opus frame to PCM, writes
     * it to a streaming AudioTrack, feeds app.playDecibel, stamps RoomState and reports the
     * speaker. After about 2.5 s without frames it ends, frees the track and decoder, and removes
     * its queue so the next frame starts a new task.
     */
    class ReceiveTask implements Runnable {

        private String key;
        OpusDecoder decoder;
        private short audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        private short channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        private int rate = 16000;
        int num = 0;
        private AudioTrack player;
        int audioSession = 0;

        /**
         * Runs on the receive thread before execute, so the AudioTrack is already playing when run
         * starts; it also posts the watchdog runnable to handler after 500 ms.
         */
        public ReceiveTask(String key) {
            try {

                this.key = key;
                decoder = new OpusDecoder(PublicParameter.SAMPLE_RATE,
                        PublicParameter.NUM_CHANNELS);
                // Playback uses a fixed 16000 Hz, mono, 16-bit streaming track with the smallest
                // allowed buffer.
                int bufferSizePlayer = AudioTrack.getMinBufferSize(rate, channelConfig, audioFormat);
                LogUtils.e("", "***********ReceiveTask-bufferSizePlayer=" + bufferSizePlayer);
                player = new AudioTrack(AudioManager.STREAM_MUSIC, rate,
                        channelConfig, audioFormat, bufferSizePlayer, AudioTrack.MODE_STREAM);
                player.play();
                handler.postDelayed(runnable, 500);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            Handler handler = WalkieMainActivity.mainHandler;
            LinkedBlockingQueue<VoiceData> queue = PublicParameter.receiveDatas.get(key);
            // The first poll happens here. Later polls run at the end of the loop only while
            // alive, so no frame is taken once the task has decided to stop.
            VoiceData data = queue.poll();

            boolean alive = true;
            int k = 0;
            while (alive) {
                if (data != null) {
                    num++;
                    try {
                        byte[] eb = new byte[1024];
                        // Decodes into a 1024-byte buffer with a 320-sample frame; when size is 0
                        // or less, nothing is played or reported.
                        int size = decoder.decode(data.getBytes(), eb, 320);
                        if (size > 0) {
                            byte[] temp = new byte[size];
                            System.arraycopy(eb, 0, temp, 0, temp.length);
                            // In stream mode, write blocks until the track accepts the data, which
                            // holds this loop to playback speed.
                            player.write(temp, 0, temp.length);
                            // 放到一个全局队列里；
                            app.playDecibel.offer(temp);
                            RoomState.put("time", System.currentTimeMillis());
                            if (handler != null) {
                                // This local key shadows the field, and the field ("voice") is the
                                // one removed after the loop. The frame key is split on '#' into
                                // id and name for SendSpeackMan.
                                String key = data.getKey();
                                String[] Keysplit = key.split("#");
                                SendSpeackMan(Keysplit);
                            } else {
                                LogUtils.e("", "解码数据byts handler=null: " + new String(data.getBytes()));
                            }
                        }
                        k = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Idle backoff: the k-th empty poll sleeps 20 + 10k ms and the 21st stops the
                    // loop, so the task waits 20·20 + 10·(1+…+20) = 400 + 2100 = 2500 ms of
                    // silence before it exits; a successfully decoded frame resets k.
                    k++;
                    if (k > 20) alive = false;
                    if (alive) {
                        try {
                            Thread.sleep(20 + k * 10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (alive) {
                    data = queue.poll();
                }
            }

            // Stop and release are wrapped separately, so a failing stop still lets the track be
            // released.
            try {
                if (player != null) player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (player != null)  player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player = null;

            // Removing the key makes the receive thread create a new queue and task for the next
            // voice frame.
            PublicParameter.receiveDatas.remove(key);
            decoder.release();
        }
    }

    /**
     * Watchdog that runs on handler every 500 ms. Once the last frame is at least 1000 ms old
     * (integer division makes (now - time) / 1000 >= 1), it sends the main handler 9 with speaker
     * "--", clears the app's speaker and sends 3 to the floating window. After three such ticks,
     * for example about 1.0, 1.5 and 2.0 s after the last frame, it drops "time" and stays quiet
     * until audio resumes.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                if (RoomState.get("time") != null) {
                    long time = RoomState.get("time");
                    if ((System.currentTimeMillis() - time) / 1000 >= 1) {
                        Handler handler = WalkieMainActivity.mainHandler;
                        if (handler != null) {
                            Message msg = handler.obtainMessage();
                            Bundle b = new Bundle();
                            b.putString("speak", "--");
                            msg.setData(b);
                            msg.what = 9;

                            handler.sendMessage(msg);
                            app.setSpeakMan("");
                            if (VoiceFloatingservices.getHandler() != null) {
                                VoiceFloatingservices.getHandler().sendEmptyMessage(3);
                            }

                        }
                        // num counts stale ticks even when the main handler is null.
                        num++;
                        if (num >= 3) {
                            RoomState.remove("time");
                            num = 0;
                            tempName = null;
                            timenum = 0;
                        }
                    }
                }
                // Only this line keeps the cycle going; an exception before it ends the chain.
                handler.postDelayed(this, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * user[0] is the id and user[1] the name. Fewer than two parts throws, and the caller's catch
     * prints it after the frame has already played. Otherwise it sends 8 to the main handler and
     * records the name as the app's current speaker.
     */
    private void SendSpeackMan(String[] user) {
        Handler handler = WalkieMainActivity.mainHandler;
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("speak", user[1]);
        b.putString("speakid", user[0]);
        msg.setData(b);
        msg.what = 8;
        handler.sendMessage(msg);
        app.setSpeakMan(user[1]);
    }

    /**
     * Decodes as UTF-8 and returns "" only if decoding throws.
     */
    public String getString(byte[] data) {
        String key = "";
        try {
            key = new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Builds the wire form that decoder reads: an optional "f:" line first, then, when a is set,
     * "a:" and the optional fields, each as "key:value\r\n", all UTF-8 encoded; forward messages
     * get their raw byts appended. f must come first because decoder treats every byte after the f
     * line as payload. Example: f "p,c,n" with 60 payload bytes gives the 9-byte header
     * "f:p,c,n\r\n" plus 60 bytes, 69 in all.
     */
    public byte[] encode(UdpTurnMsg UTM) throws Exception {
        StringBuffer sb = new StringBuffer();
        boolean isF = UTM.isForward();
        byte[] bytes, bys = null;
        String F = UTM.getF();
        if (isF) {
            sb.append("f:" + F);
            sb.append("\r\n");
        }
        if (!StringUtil.checkNull(UTM.getA())) {
            sb.append("a:" + UTM.getA());
            sb.append("\r\n");
            // Each optional field is written only when StringUtil.checkNull returns false for it.
            if (!StringUtil.checkNull(UTM.getDeviceID())) {
                sb.append("deviceID:" + UTM.getDeviceID());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getChannel())) {
                sb.append("channel:" + UTM.getChannel());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getAccount())) {
                sb.append("account:" + UTM.getAccount());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getPwd())) {
                sb.append("pwd:" + UTM.getPwd());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getPetname())) {
                sb.append("petname:" + UTM.getPetname());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getLatlon())) {
                sb.append("latlon:" + UTM.getLatlon());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getLatlon())) {
                sb.append("roomname:" + UTM.getRoomname());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getLatlon())) {
                sb.append("roomid:" + UTM.getRoomid());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getLatlon())) {
                sb.append("owner:" + UTM.getOwner());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getLatlon())) {
                sb.append("ownerid:" + UTM.getOwnerid());
                sb.append("\r\n");
            }
            if (!StringUtil.checkNull(UTM.getLatlon())) {
                sb.append("roomothid:" + UTM.getRoomothid());
                sb.append("\r\n");
            }
        }

        // UTF-8 keeps multi-byte characters in petname and room names intact, matching getString
        // on the receiving side.
        bytes = sb.toString().getBytes("utf-8");
        if (isF) {
            // A forward message must carry byts; a null byts throws to sendUdpData, which prints
            // the error and sends nothing.
            bys = new byte[bytes.length + UTM.getByts().length];
            System.arraycopy(bytes, 0, bys, 0, bytes.length);
            System.arraycopy(UTM.getByts(), 0, bys, bytes.length, UTM.getByts().length);
            return bys;
        } else {
            return bytes;
        }
    }
}
