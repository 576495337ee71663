package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import com.zalderix.walkietalkie.base.utils.Callback
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

// The steps TalkViewModel runs for its requests.

/**
 * Avatar from a file path; an unreadable or empty path changes only the nickname.
 */
suspend fun updateImgTask(talkViewModel: TalkViewModel, imgPtch: String, context: Context, ptName: String) {
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        if (imgPtch.isEmpty()) null else ImageUtils.getBitmap(imgPtch)
    }
    UpdateImgCoroutine(talkViewModel, bitmap, context, ptName)
}

suspend fun updateImgBitmapTask(talkViewModel: TalkViewModel, imgPtch: Bitmap, context: Context, ptName: String) {
    UpdateImgCoroutine(talkViewModel, imgPtch, context, ptName)
}

suspend fun updatePtnameImgTask(talkViewModel: TalkViewModel, tou: String, name: String, isShow: Boolean) {
    UpdatePtnameImg(talkViewModel, tou, name, isShow)
}

fun updatePtnameOnStart(): suspend FlowCollector<BaseResponse>.() -> Unit = { UpdatePtnameStart() }

fun updatePtnameCollect(): suspend (BaseResponse) -> Unit = { UpdatePtnameCollect(it) }

/** The avatar upload's answer: store the new avatar and pass it on with the nickname. */
fun UpdateImgUploadCollect(talkViewModel: TalkViewModel): suspend (BaseResponseImg) -> Unit =
    { talkViewModel.updateImgLambda(it) }

/** The nickname change's answer: store the new nickname and pass it on with the avatar. */
fun UpdateImgNameCollect(talkViewModel: TalkViewModel): suspend (BaseResponseImg) -> Unit =
    { talkViewModel.updateImgNicknameLambda(it) }

/**
 * The user's own and joined rooms: the list goes to roomItemList (an empty one when the call
 * fails, so the list stops refreshing), and their ids to homeRommItemState for the online counts.
 */
suspend fun getMyRoomAndJoinedTask(talkViewModel: TalkViewModel) {
    try {
        talkViewModel.resource.getMyRoomAndJoined().collectLatest { response ->
            if (response.code == 200 && response.data != null) {
                val type = object : TypeToken<List<RoomItem>>() {}.type
                val rooms: List<RoomItem> = Gson().fromJson(response.data.toString(), type) ?: emptyList()
                talkViewModel.templist = rooms
                talkViewModel.setRoomItems(rooms)
                GlobalViewModel.sethomeRommItemState(rooms.mapNotNull { it.id?.toLongOrNull() })
                LiveEventBus.get<String>("UpdateRoomNum2000").post("")
            } else {
                talkViewModel.setRoomItems(emptyList())
                GlobalFun.Toast(response.message)
            }
        }
    } catch (e: Exception) {
        LogUtils.e("getMyRoomAndJoined", e.message)
        talkViewModel.setRoomItems(emptyList())
    }
}

/**
 * Creates a room; the callback gets the new room (as JSON text) or the server's message.
 */
suspend fun createRoomTask(
    talkViewModel: TalkViewModel,
    roomName: String,
    isPrivate: Boolean,
    roomkey: String,
    callback: Callback
) {
    try {
        talkViewModel.resource.createRoom(roomName, isPrivate, roomkey)
            .onStart { GlobalViewModel.setLoading(true) }
            .collectLatest {
                GlobalViewModel.setLoading(false)
                if (it.code == 200) {
                    callback.onSuccess(it.data?.toString() ?: "")
                } else {
                    callback.onFailure(it.message ?: "创建失败,请稍后再试！")
                }
            }
    } catch (e: Exception) {
        GlobalViewModel.setLoading(false)
        callback.onFailure("系统繁忙,请稍后再试！")
    }
}

fun createmyRoomOnStart(): suspend FlowCollector<BaseResponse>.() -> Unit = {}

/**
 * Keeps the user's own push room as "MyRoomInfo", which the room list's push entry opens.
 */
fun createmyRoomCollect(): suspend (BaseResponse) -> Unit = {
    if (it.code == 200 && it.data != null) {
        Sputils.put("MyRoomInfo", it.data.toString())
    }
}

fun TalkViewModel.openVoiceHisOnStart(): suspend FlowCollector<BaseResponse>.() -> Unit = { openVoiceHisLambda() }

fun TalkViewModel.openVoiceHisCollect(): suspend (BaseResponse) -> Unit = { openVoiceHisResultLambda(it) }

fun TalkViewModel.getVoiceHisCollect(): suspend (BaseResponse) -> Unit = { getVoiceHisLambda(it) }

/**
 * A stored voice message as a chat row: 2 when this phone sent it, 3 otherwise (as for a live
 * 1004 message, whose id is its time as well).
 */
fun GetvoiceHisModel.toChatMessage(): ChatMessage {
    val style = if (phone == GlobalFun.phone) 2 else 3
    return ChatMessage(
        roomid ?: "", time.toString(), style, txurl ?: "", ptname, "${duration}s", "", url, time
    )
}
