/*
 * Runs once the MediaPlayer is prepared. It starts and shows the Lottie avatar, vibrates for 200
 * ms, and animates sendlayout from start to end; the completion listener reverses this.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.VibrateUtils

class GlobalFunPlayWavPreparedListener(private val avatar: LottieAnimationView,private val sendlayout: LinearLayout,private val start: Int,private val end: Int): MediaPlayer.OnPreparedListener{
    override fun onPrepared(mp: MediaPlayer?) {
        avatar.playAnimation()
        VibrateUtils.vibrate(200L)
        avatar.visibility = View.VISIBLE
        GlobalFun.setanimator(sendlayout, start, end).start()
    }
}
