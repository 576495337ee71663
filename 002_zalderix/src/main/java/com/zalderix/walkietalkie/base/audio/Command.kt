/*
 * Builds the byte messages sent to the server. Each function fills a new UdpTurnMsg with a code
 * string in a, fields from its arguments or from GlobalFun, GlobalViewModel and App, then encodes
 * it with a fresh AudioRecordClient. Room fields come from GlobalViewModel.roomItem when present
 * and are left null otherwise.
 */
package com.zalderix.walkietalkie.base.audio

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zalderix.police.App
import com.zalderix.police.mine.HeartBeatLog
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem

object Command {
    fun c1000(
        channel: String,
        type: String
    ): ByteArray {
        val homeRommItemState = GlobalViewModel.roomItem.value
        val msg = UdpTurnMsg()
        msg.a = "1000"
        msg.r = type
        msg.channel = channel
        msg.deviceID =  GlobalFun.phone
        msg.petname = GlobalFun.ptName
        msg.account = AppUtils.getAppVersionName()
        msg.lastchannel = channel
        msg.owner = homeRommItemState?.owner
        msg.ownerid = homeRommItemState?.ownerid
        msg.roomid = homeRommItemState?.id
        msg.roomname = homeRommItemState?.name
        msg.roomothid = homeRommItemState?.anothername
        // With no current room item, role falls back to 0 and the other room fields stay null.
        msg.role = homeRommItemState?.role ?: 0
        return AudioRecordClient().encode(msg)
    }

    fun c1001(
        item: RoomItem, lastchannel: String
    ): ByteArray {
        val msg = UdpTurnMsg()


        msg.a = "1001"
        msg.deviceID = GlobalFun.phone
        msg.channel = item.id.toString()
        msg.petname = GlobalFun.ptName
        msg.account = AppUtils.getAppVersionName()
        msg.lastchannel = lastchannel
        msg.owner = item.owner
        msg.ownerid = item.ownerid
        msg.roomid = item.id
        msg.roomname = item.name
        msg.roomothid = item.anothername
        msg.role = item.role
        // Unlike c1000, r carries the user type rather than a caller-supplied value.
        msg.r = App.appDetailInfo.dJusertype.toString()

        LogUtils.e("注册信息",msg.toString())
        HeartBeatLog.e(
            "setUserInfo注册信息",
            msg.petname + "---" + msg.deviceID
        )

        return AudioRecordClient().encode(msg)
    }

    /**
     * c1002 and c1003 differ only in their code string; r holds the index as decimal text.
     */
    fun c1002(
        plistBean: PlistBean, index: Int,roomid: String
    ): ByteArray {
        val msg = UdpTurnMsg()
        msg.a = "1002"
        msg.channel = roomid
        msg.deviceID = plistBean.phone
        msg.petname = plistBean.ptname
        msg.r = index.toString()
        return AudioRecordClient().encode(msg)
    }

    fun c1003(
        plistBean: PlistBean, index: Int,roomid: String
    ): ByteArray {
        val msg = UdpTurnMsg()
        msg.a = "1003"
        msg.channel = roomid
        msg.deviceID = plistBean.phone
        msg.petname = plistBean.ptname
        msg.r = index.toString()
        return AudioRecordClient().encode(msg)
    }

    fun c1005(channel: String?): ByteArray {
        val latLng = GlobalViewModel.latLng.value
        var lat = "-"
        var lon = "-"

        // Each coordinate stays "-" when there is no location value.
        if (latLng != null) {
            val latValue: Double? = latLng.latitude
            lat = latValue?.toString() ?: "-"
        }

        if (latLng != null) {
            val lonValue: Double? = latLng.longitude

            lon = lonValue?.toString() ?: "-"
        }

        // Any coordinate text with a letter, such as "NaN" or a Double printed as "1.0E-4", is
        // replaced by "-".
        lat = if (containsLetter(lat)) "-" else lat
        lon = if (containsLetter(lon)) "-" else lon

        val latLon = "$lat,$lon"

        var channelid = channel

        // Only an explicit false switches to the fixed channel id; a null value keeps the caller's
        // channel.
        if (GlobalViewModel.leaveTheRoom.value == false) {
            channelid = "2147483647"
        }
        // The marker "Alreadyexists" is first replaced by the stored current room id.
        if (channelid == "Alreadyexists"){
            channelid  = GlobalViewModel.currentRoomid
            LogUtils.e("当前房间号1", "$channelid")

        }
        // Runs only if the stored room id is itself the marker; the !! then throws if roomItem
        // holds no value.
        if (channelid == "Alreadyexists") {
            channelid  = GlobalViewModel.roomItem.value!!.id
            LogUtils.e("当前房间号2","$channelid")

        }

        val msg = UdpTurnMsg()

        msg.a = "1005"
        msg.channel = channelid
        msg.petname = GlobalFun.ptName

        val roomItem = GlobalViewModel.roomItem
        msg.roomname = roomItem.value?.name
        // Falls back to the same fixed id used for the channel when there is no room item.
        msg.roomid = roomItem.value?.id ?: "2147483647"

        msg.roomothid = roomItem.value?.anothername
        msg.owner = roomItem.value?.owner
        msg.ownerid = roomItem.value?.ownerid
        msg.latlon = latLon
        msg.deviceID = GlobalFun.phone
        msg.r = "true"

        return AudioRecordClient().encode(msg)
    }

    fun c2000(): ByteArray {
        val msg = UdpTurnMsg()
        msg.a = "2000"


        val gson = Gson()
        // The whole room state goes into r as JSON; Gson writes the text "null" when the state is
        // null.
        msg.r = gson.toJson(GlobalViewModel.homeRommItemState.value)

        return AudioRecordClient().encode(msg)
    }

    fun c1007(channel: String, tagerId: String): ByteArray {
        val msg = UdpTurnMsg()
        msg.a = "1007"

        msg.channel = channel
        // Here deviceID carries the target id passed in, not this device's phone.
        msg.deviceID = tagerId
        return AudioRecordClient().encode(msg)
    }

    fun c1008(channel: String): ByteArray {
        val msg = UdpTurnMsg()

        msg.a = "1008"
        msg.deviceID = GlobalFun.phone
        msg.channel = channel
        return AudioRecordClient().encode(msg)
    }

    fun c1011(roomid: String, type: String?): ByteArray {

        val msg = UdpTurnMsg()
        msg.a = "1011"
        msg.channel = roomid
        msg.petname = GlobalFun.ptName
        msg.deviceID = GlobalFun.phone
        msg.r = type
        msg.number = App.appDetailInfo.dJusertype.toString()
        return AudioRecordClient().encode(msg)
    }

    /**
     * Declared for Java callers; the message sets forward and no code string.
     */
    @Throws(Exception::class)
    fun voice(roomid: String,opus:ByteArray): ByteArray {

        val msg = UdpTurnMsg()
        msg.forward = true
        // Sender phone, room id, nickname and user type are joined with commas, so a comma inside
        // any of them would shift the fields.
        msg.f = "${GlobalFun.phone},${roomid},${GlobalFun.ptName},${App.appDetailInfo.dJusertype}"
        msg.byts = opus
        return AudioRecordClient().encode(msg)
    }

    /**
     * The Regex is compiled again on every call.
     */
    fun containsLetter(input: String): Boolean {
        val regex = Regex("[a-zA-Z]")
        return regex.containsMatchIn(input)
    }


}
