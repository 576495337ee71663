/*
 * Exchanges messages with the voice server over UDP using CRLF-terminated key:value text lines.
 * init stores the App and calls startThread, which binds the shared socket through initSocket and
 * then starts TestReceiveThread on that same socket. sendMsg passes a UdpTurnMsg to sendUdpData on
 * a new thread, which encodes it and sends it to serverIP3:port, so replies come back to the bound
 * port. The receiver parses each reply with decoder and forwards those whose a is "2000" to
 * FragmentDJmain's static handler. The socket field and the isSend flag are shared between the
 * sending threads and the receiver.
 */
package com.zalderix.police.walkietalkie.audio;

import android.os.Bundle;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.walkietalkie.fragment.FragmentDJmain;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.police.walkietalkie.utils.StringUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

public class OutSendUDP {

    /**
     * Replies arrive on the same port the requests were sent from. The field is null until an
     * initSocket call succeeds.
     */
    private DatagramSocket socket = null;
    /**
     * Each initSocket call subtracts 2 before binding, so the first socket binds 8887 and a second
     * call binds 8885.
     */
    private int localPort = 8889;
    private App app;
    private TestReceiveThread testReceiveThread;
    /**
     * The receive loop checks this only between receives. A thread blocked in receive therefore
     * stops after its next packet or exception once this is cleared.
     */
    private volatile boolean isSend = true;

    public OutSendUDP() {
    }

    public void init(App app) {
        try {
            this.app = app;

            startThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startThread() {
        try {
            initSocket();
            Thread.sleep(20);
            // Each call starts another receiver. One started by an earlier call keeps running on
            // the shared socket while isSend stays true.
            testReceiveThread = new TestReceiveThread();
            testReceiveThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMsg(final UdpTurnMsg utm) {
        // A new thread per message keeps the name lookup and send off the caller's thread, because
        // Android rejects network I/O on the main thread. Messages sent close together may go out
        // in any order.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("OutSendUDP","***********utm.getA()"+utm.getA()+" channal="+utm.getChannel());

                LogUtils.e("OutSendUDP","***********utm.getDeviceID()"+utm.getDeviceID());
                sendUdpData(utm);
            }
        });

        th.start();

    }

    public void initSocket() {
        try {
            localPort = localPort - 2;
            DatagramSocket old = socket;
            // The new socket is bound before the old one is closed. If binding fails, localPort
            // has still moved down by 2 and the old socket stays in use. Closing the old socket
            // makes a receive blocked on it throw, which the loop catches before it reads the
            // field again.
            socket = new DatagramSocket(localPort);
            if (old != null) {
                old.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendUdpData(UdpTurnMsg bean) {
        try {
            byte[] data = encode(bean);
            LogUtils.e("", "*********发送数据=" + maskPwd(getString(data)));
            // The host name is resolved on every send. Without a prior initSocket, socket is null,
            // so the exception is printed, nothing is sent and the caller is not told.
            DatagramPacket packets = new DatagramPacket(data, data.length, InetAddress.getByName(PublicParameter.serverIP3), PublicParameter.port);
            socket.send(packets);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean isSend) {
        this.isSend = isSend;
    }

    /**
     * Lines come in a fixed order: f when forwarding, then a. Only when a is present do deviceID,
     * channel, account, pwd and petname follow, and empty fields are skipped. For example, a=1001
     * with channel=3 gives "a:1001\r\nchannel:3\r\n", encoded as UTF-8.
     */
    public byte[] encode(UdpTurnMsg bean) throws Exception {
        StringBuffer strBuf = new StringBuffer();

        //f
        if (bean.isForward()) {
            strBuf.append("f:" + bean.getF());
            strBuf.append("\r\n");
        }

        //a 功能号
        if (!StringUtil.checkNull(bean.getA())) {
            strBuf.append("a:" + bean.getA());
            strBuf.append("\r\n");
            if (!StringUtil.checkNull(bean.getDeviceID())) {
                strBuf.append("deviceID:" + bean.getDeviceID());
                strBuf.append("\r\n");
            }
            if (!StringUtil.checkNull(bean.getChannel())) {
                strBuf.append("channel:" + bean.getChannel());
                strBuf.append("\r\n");
            }
            if (!StringUtil.checkNull(bean.getAccount())) {
                strBuf.append("account:" + bean.getAccount());  //用户账号
                strBuf.append("\r\n");
            }
            if (!StringUtil.checkNull(bean.getPwd())) {
                strBuf.append("pwd:" + bean.getPwd());
                strBuf.append("\r\n");
            }
            if (!StringUtil.checkNull(bean.getPetname())) {
                strBuf.append("petname:" + bean.getPetname());
                strBuf.append("\r\n");
            }
        }

        LogUtils.e("", "*****strBuf=" + maskPwd(strBuf.toString()));

        byte[] byteArray = strBuf.toString().getBytes("utf-8");

        //附加字节数据 byts
        if (bean.isForward()) {
            // The raw byts payload follows the text unchanged, which matches decoder treating
            // every byte after the f line as payload.
            byte[] newbyts = new byte[byteArray.length + bean.getByts().length];
            System.arraycopy(byteArray, 0, newbyts, 0, byteArray.length);
            System.arraycopy(bean.getByts(), 0, newbyts, byteArray.length, bean.getByts().length);
            LogUtils.e("", "******byts=" + maskPwd(new String(newbyts)));
            return newbyts;
        } else {
            return byteArray;
        }


    }

    // 日志中隐藏密码
    private static String maskPwd(String s) {
        // Everything after pwd: up to the line end is replaced, so pwd:abc\r\n is logged as
        // pwd:***\r\n and the line break is kept.
        return s.replaceAll("pwd:[^\r\n]*", "pwd:***");
    }

    public class TestReceiveThread extends Thread {
        @Override
        public void run() {
            LogUtils.e("", "接收到数据：" + "12121212"+isSend);
            while (isSend) {
                try {
                    if (socket != null) {
                        // A fresh buffer of 102400 bytes is used on each pass, and a longer
                        // datagram is cut to that size by the socket.
                        byte[] data = new byte[102400];
                        DatagramPacket packet = new DatagramPacket(data, data.length);
                        socket.receive(packet);
                        String ipAddress = packet.getAddress().getHostAddress();// 获取发送端ip地址
                        int port = packet.getPort();// 获取发送过来的端口号
                        data = packet.getData();
                        int size = packet.getLength();
                        if (size > 0) {
                            // Only getLength bytes are copied, so decoder sees exactly the
                            // datagram and not the unused tail of the buffer.
                            byte[] newdata = new byte[size];
                            System.arraycopy(data, 0, newdata, 0, size);
                            UdpTurnMsg backDate = decoder(newdata);
                            if(!StringUtil.checkNull(backDate.getA())){
                                // Only replies with a equal to "2000" are passed on. Their csize
                                // goes to FragmentDJmain under "updata" with what=UPDATANUM, and all
                                // other replies are dropped.
                                if("2000".equals(backDate.getA())){

                                    try {

                                        Message msg=new Message();
                                        msg.what= FragmentDJmain.UPDATANUM;
                                        Bundle localBundle=new Bundle();
                                        localBundle.putString("updata", backDate.getCsize());
                                        msg.setData(localBundle);//mes利用Bundle传递数据
                                        FragmentDJmain.staticHandler.sendMessage(msg);//用FragmentDJmain中的handler发送消息
                                    } catch (Exception e) {

                                        LogUtils. e("aaaa", e.getMessage());

                                    }

                                }
                            }


                        }


                    }

                } catch (Exception e) {
                    // Any failure, including the exception from a closed socket, is printed, and
                    // the loop goes on while isSend is true.
                    e.printStackTrace();

                }
            }
        }
    }


    /**
     * 解析从服务器过来的数据
     *
     * @param byts 字节数组
     * @return 解析出的消息
     */
    public UdpTurnMsg decoder(byte[] byts) {
        UdpTurnMsg backDate = new UdpTurnMsg();
        int size = 0;
        if (byts != null) {
            size = byts.length;
        }

        String key = "";
        int length = 0;
        ByteBuffer bAll = ByteBuffer.allocate(1024 * 100);

        ByteBuffer inBuf = ByteBuffer.wrap(byts);
        int begin = 0;
        // A colon byte ends a key and CRLF ends its value. Trace a:2000\r\ncsize:5\r\n: the colon
        // at 1 gives key a and begin 1. The CR at 6 gives length 6-1-1=4, so value 2000 is read
        // from index 2 and begin becomes 8. The colon at 13 gives key csize, and the CR at 15
        // gives value 5.
        for (int i = 0; i < size; i++) {
            if (byts[i] == 0x3a) {
                length = i - begin;
                byte[] valueByte = new byte[length];
                System.arraycopy(byts, begin, valueByte, 0, length);
                key = getString(valueByte);

                // begin points at the colon itself, which is why the value copy starts at begin +
                // 1 and its length subtracts 1.
                begin = i;
            } else if ((char) byts[i] == '\r' && i + 1 < size && (char) byts[i + 1] == '\n') {
                length = i - begin - 1;
                byte[] valueByte = new byte[length];
                System.arraycopy(byts, begin + 1, valueByte, 0, length);
                String value = getString(valueByte);

                if (key.equals("a")) {
                    backDate.setA(value);
                }else if (key.equals("f")) {
                    // Keys f, m and n end parsing. Every byte after this line's CRLF becomes byts
                    // and is returned at once, so any text lines after it are not parsed.
                    backDate.setF(value);
                    length = size - i - 2;
                    byte[] valuebyte = new byte[length];
                    System.arraycopy(byts, i + 2, valuebyte, 0, length);
                    backDate.setByts(valuebyte);
                    return backDate;
                }else if (key.equals("m")) {
                    backDate.setM(value);
                    length = size - i - 2;
                    byte[] valuebyte = new byte[length];
                    System.arraycopy(byts, i + 2, valuebyte, 0, length);
                    backDate.setByts(valuebyte);
                    return backDate;
                }
                else if (key.equals("n")) {
                    backDate.setN(value);
                    length = size - i - 2;
                    byte[] valuebyte = new byte[length];
                    System.arraycopy(byts, i + 2, valuebyte, 0, length);
                    backDate.setByts(valuebyte);
                    return backDate;
                }

                else if (key.equals("number")) {
                    backDate.setNumber(value);

                }

                else if (key.equals("r")) {
                    backDate.setR(value);
                }else if (key.equals("errormsg")) {
                    backDate.setErrormsg(value);
                }else if (key.equals("channel")) {
                    backDate.setChannel(value);
                }else if (key.equals("csize")) {
                    backDate.setCsize(value);
                }

                // This skips the CR and LF so the next key starts after them. Keys not listed
                // above are dropped, and a last value with no trailing CRLF is never stored.
                begin = i + 2;

            }

        }

        return backDate;

    }



    /**
     * byte数组转String
     *
     * @param byts 字节数组
     * @return 字符串
     */
    public String getString(byte[] byts) {
        String datastr = "";
        try {
            // If UTF-8 decoding throws, the empty string is returned.
            datastr = new String(byts, "utf-8");
        } catch (Exception e) {

            e.printStackTrace();
        }
        return datastr;
    }



}
