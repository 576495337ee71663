/*
 * Measures a clip once its player is prepared. It converts the duration to whole seconds, releases
 * the player, and passes the seconds plus one to the callback.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.demon.utils.Utils

class GlobalFunWavLengthPreparedListener(private val callback: Utils.Callback) : MediaPlayer.OnPreparedListener{
    override fun onPrepared(mp: MediaPlayer) {
        // mp.getDuration() 返回的是毫秒
        val durationInSeconds = mp.duration / 1000
        LogUtils.e("Audio Duration", "Duration: $durationInSeconds seconds")
        mp.release()
        // Integer division truncates, so 2500 ms gives 2 and the callback gets 3; an exact 3000 ms
        // gives 3, and the callback gets 4.
        callback.onCall(durationInSeconds+1)
    }
}
