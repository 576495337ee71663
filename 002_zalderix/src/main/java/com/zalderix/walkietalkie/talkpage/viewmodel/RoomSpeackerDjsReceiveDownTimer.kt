/*
 * Shows on the room card how long another member has been talking. Ticks update the shared card
 * only while the local user is not speaking, so the user's own talk display is never overwritten.
 * On finish the card resets to idle, unless Speacking is stored true.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.os.CountDownTimer
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.talkpage.CardOneInfo

class RoomSpeackerDjsReceiveDownTimer(
    private val viewModel: TalkViewModel,
    private val count: Long,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Elapsed seconds, as in the sending timer: count 30 with 10000 ms left yields 20,
        // formatted as 00:20.
        val leftTime = (count - millisUntilFinished / 1000).toInt()
        val ms = leftTime % 3600 / 60
        val ms1 = leftTime % 60
        val m = String.format(
            "%02d:%02d",
            ms, ms1
        )
        //有人正在讲话
        val cardOneInfo = CardOneInfo(
            GlobalViewModel.currentReceiveSpeackName,
            m, "正在讲话中", GlobalViewModel.roomItem.value?.name,
            GlobalViewModel.roomItem.value?.anothername
        )
        if (GlobalViewModel.speacking.value == false) {
            GlobalViewModel.setCardOneInfo(cardOneInfo)
            viewModel.updateHomePageCardInfo()
        }
    }

    override fun onFinish() {
        viewModel.countDownTimer_Receive?.cancel()
        // This check reads the stored Speacking flag, not the GlobalViewModel.speacking value used
        // in onTick.
        if (!(Sputils.get("Speacking", false))) {
            GlobalViewModel.setCardOneInfo(CardOneInfo(
                "-", "00:00", "空闲中",
                GlobalViewModel.roomItem.value?.name, GlobalViewModel.roomItem.value?.anothername
            ))
            viewModel.setHomeCardDefault()
        }
    }
}
