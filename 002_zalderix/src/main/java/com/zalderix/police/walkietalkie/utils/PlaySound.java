/*
 * Preloads three short clips (down, up and error) into a single-stream SoundPool routed to the
 * ring stream, then plays them on demand. initSoundPool must run before any play method, because
 * the play methods read soundPool and the sample ids it stores in soundPoolMap. Each clip is keyed
 * in the map by one of the three static constants.
 */
package com.zalderix.police.walkietalkie.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;

import java.util.HashMap;
import java.util.Map;

public class PlaySound {
    /**
     * DOWNBT is left at its default of 0, so the three map keys are 0, 1 and 2.
     */
    private static int DOWNBT;
    private static int UPBT = 1;
    private static int ERROR = 2;

    private Map<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
    public SoundPool soundPool;

    public void initSoundPool(Context context) {
        // Replaces the field's initial map, so calling initSoundPool again discards earlier sample
        // ids.
        soundPoolMap = new HashMap<Integer, Integer>(4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // With one stream, starting a new clip stops the one still playing.
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // The legacy ring stream type ties playback volume to the ringer volume.
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_RING);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
        }

        // The listener only logs the loaded sample id; play calls do not wait for loading to
        // finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
                LogUtils.i("Alert: " , ""+sampleId);
            }
        });

        // load is asynchronous and returns the sample id used later by play.
        soundPoolMap.put(DOWNBT, soundPool.load(context, R.raw.down, 1));
        soundPoolMap.put(UPBT, soundPool.load(context, R.raw.up, 1));
        soundPoolMap.put(ERROR, soundPool.load(context, R.raw.error, 1));
    }

    public void playDown() {
        // Arguments: left and right volume 1, priority 0, loop 0 (play once), rate 1 (normal
        // speed).
        soundPool.play(soundPoolMap.get(DOWNBT), 1, 1, 0, 0, 1);
    }

    public void playUp() {
        soundPool.play(soundPoolMap.get(UPBT), 1, 1, 0, 0, 1);
    }

    public void playError() {
        soundPool.play(soundPoolMap.get(ERROR), 1, 1, 0, 0, 1);
    }

}
