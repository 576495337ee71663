package com.zalderix.walkietalkie.mainpage.bean

/**
 * A talk room as the server lists it. Text fields are nullable because Gson leaves absent keys
 * null; role, voicehis and roomtype default to 0.
 */
data class RoomItem(
    var id: String? = null,
    var name: String? = null,
    var createtime: String? = null,
    // "1" marks a room with a password.
    var type: String? = null,
    var owner: String? = null,
    var password: String? = null,
    var ownerid: String? = null,
    var anothername: String? = null,
    // Avatar URLs of some members, shown as a pile in the room row.
    var images: List<String>? = null,
    var roomnum: String? = null,
    var remark: String? = null,
    var role: Int = 0,
    var voicehis: Int = 0,
    var roomtype: Int = 0
)
