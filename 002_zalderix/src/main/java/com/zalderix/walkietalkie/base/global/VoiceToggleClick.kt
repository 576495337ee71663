/*
 * Toggles mute for the music stream, using GlobalFun.isvoice as the state. Muting saves the
 * current music volume under "vol" in Sputils and sets the volume to 0. Unmuting restores the
 * saved volume, or 7 if none was stored. Each path then shows a toast and swaps the button icon.
 */
package com.zalderix.walkietalkie.base.global

import android.media.AudioManager
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.VolumeUtils
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils

class VoiceToggleClick(private val changevoice: ImageView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (com.zalderix.walkietalkie.base.global.GlobalFun.isvoice) {
            com.zalderix.walkietalkie.base.global.GlobalFun.isvoice = false
            // The volume is saved before it is zeroed so the unmute branch can restore the earlier
            // level.
            Sputils.put("vol", VolumeUtils.getVolume(AudioManager.STREAM_MUSIC))
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
            com.zalderix.walkietalkie.base.global.GlobalFun.Toast("已静音")
            changevoice.setImageResource(R.mipmap.voiceclose)
        } else {
            com.zalderix.walkietalkie.base.global.GlobalFun.isvoice = true
            VolumeUtils.setVolume(
                AudioManager.STREAM_MUSIC,
                Sputils.get("vol", 7) as Int,
                AudioManager.FLAG_PLAY_SOUND
            )
            com.zalderix.walkietalkie.base.global.GlobalFun.Toast("取消静音")
            changevoice.setImageResource(R.mipmap.voiceopen)
        }
    }
}
