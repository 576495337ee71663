/*
 * Runs when playback ends. It stops and hides the Lottie avatar and vibrates for 200 ms. It then
 * animates sendlayout with GlobalFun.setanimator from end to start, the reverse of the prepared
 * listener.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.VibrateUtils

class GlobalFunPlayWavCompletionListener(private val avatar: LottieAnimationView,private val sendlayout: LinearLayout,private val end: Int,private val start: Int): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        avatar.pauseAnimation()
        VibrateUtils.vibrate(200L)
        avatar.visibility = View.GONE
        GlobalFun.setanimator(sendlayout, end, start).start()
    }
}
