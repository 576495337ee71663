/*
 * Counts the local user's talk time and shows it on the room card. Each tick rebuilds the shared
 * card in GlobalViewModel and refreshes the home card. When time runs out, the card resets and the
 * floor is released, unless isReceive is stored true.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.os.CountDownTimer
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.service.GlobalService
import com.zalderix.walkietalkie.talkpage.CardOneInfo

class RoomSpeackerDjsDownTimer(private val viewModel: TalkViewModel, private val count: Long, millisInFuture: Long, countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // count is the total in seconds, and subtracting the remaining seconds gives the elapsed
        // time; count 60 with 45000 ms left gives 15, shown as 00:15.
        val leftTime = (count - millisUntilFinished / 1000).toInt()
        val ms = leftTime % 3600 / 60
        val ms1 = leftTime % 60
        val m = String.format(
            "%02d:%02d",
            ms, ms1
        )
        GlobalViewModel.setCardOneInfo(CardOneInfo(
            GlobalViewModel.currentSpeackName,
            m, "正在讲话中", GlobalViewModel.roomItem.value?.name,
            GlobalViewModel.roomItem.value?.anothername
        ))
        viewModel.updateHomePageCardInfo()
    }

    override fun onFinish() {
        viewModel.countDownTimer?.cancel()
        if (!(Sputils.get("isReceive", false))) {
            GlobalViewModel.setCardOneInfo(CardOneInfo(
                "-", "00:00", "空闲中",
                GlobalViewModel.roomItem.value?.name, GlobalViewModel.roomItem.value?.anothername
            ))
            viewModel.setHomeCardDefault()
            //说话时间到了
            GlobalFun.Toast("自动下麦")
            GlobalService.soundPool?.playError()
            // Throws if no room item is set, since its id is force-unwrapped.
            GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!)
        }
    }
}
