/*
 * Shared static settings: audio capture at 16 kHz mono 16-bit PCM, the voice server host and
 * ports, and queues for outgoing byte frames and per-key incoming voice data. OutSendUDP reads
 * serverIP3 and port when sending.
 */
package com.zalderix.police.walkietalkie.audio;

import android.media.AudioFormat;

import com.zalderix.walkietalkie.base.audio.bean.VoiceData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class PublicParameter {
    public static int SAMPLE_RATE = 16000; // 采样率
    public static short audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static short channelConfig = AudioFormat.CHANNEL_IN_MONO;
    /**
     * At 16000 Hz, 160 samples make a 10 ms frame.
     */
    public static int FRAME_SIZE = 160; // opus帧大小
    public static int NUM_CHANNELS = 1; // 声道数
    public static LinkedBlockingQueue<byte[]> out_byte = new LinkedBlockingQueue<byte[]>();
    public static Map<String, LinkedBlockingQueue<VoiceData>> receiveDatas = new HashMap<String, LinkedBlockingQueue<VoiceData>>();
    public static String serverIP3= "voice.server.example";
    public static int port=17999;
    public static int port2=8999;

    public static int screen_w=0;

    public static boolean isMiOline=false;




}
