/*
 * Error handler for a player used to measure a clip. It prints the what and extra codes, releases
 * the player and reports 1 to the callback. Returning true marks the error as handled.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer
import com.zalderix.police.demon.utils.Utils

class GlobalFunWavLengthErrorListener(private val mediaPlayer: MediaPlayer,private val callback: Utils.Callback) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        val errorMessage = "发生错误：$what, $extra"
        println(errorMessage)
        mediaPlayer.release()
        callback.onCall(1)
        return true
    }

}
