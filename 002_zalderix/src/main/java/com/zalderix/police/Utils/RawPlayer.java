package com.zalderix.police.Utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the short feedback sounds of a scan: an acknowledge tone for a good read, an error tone
 * for a bad one. The app ships no sound files, so the system's tone generator makes them.
 */
public class RawPlayer {

    public enum Scan {
        CORRECT, ERROR
    }

    private final Context context;

    public RawPlayer(Context context) {
        this.context = context;
    }

    public void play(Scan scan) {
        try {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            int type = scan == Scan.CORRECT ? ToneGenerator.TONE_PROP_ACK : ToneGenerator.TONE_PROP_NACK;
            tone.startTone(type, 200);
            new Handler(Looper.getMainLooper()).postDelayed(tone::release, 400);
        } catch (RuntimeException e) {
            // no audio device: the scan goes on silently
        }
    }
}
