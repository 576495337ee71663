package com.zalderix.walkietalkie.base.audio.bean

/**
 * One UDP packet of the walkie-talkie protocol: "key:value\r\n" header lines, and for voice
 * (forward) the Opus bytes after the f line. a is the action code.
 */
class UdpTurnMsg {
    var a: String? = null
    var f: String? = null
    var m: String? = null
    var n: String? = null
    var number: String? = null
    var r: String? = null
    var errormsg: String? = null
    var channel: String? = null
    var csize: String? = null
    var latlon: String? = null
    var roomname: String? = null
    var roomid: String? = null
    var owner: String? = null
    var ownerid: String? = null
    var roomothid: String? = null
    var petname: String? = null
    var lastchannel: String? = null
    var deviceID: String? = null
    var role: Int = 0
    var account: String? = null
    var pwd: String? = null

    @get:JvmName("isForward")
    var forward: Boolean = false
    var byts: ByteArray = ByteArray(0)

    override fun toString(): String {
        return "UdpTurnMsg(a=$a, f=$f, r=$r, channel=$channel, deviceID=$deviceID, petname=$petname, " +
                "roomid=$roomid, roomname=$roomname, owner=$owner, ownerid=$ownerid, role=$role, " +
                "latlon=$latlon, number=$number, csize=$csize, forward=$forward, byts=${byts.size})"
    }
}
