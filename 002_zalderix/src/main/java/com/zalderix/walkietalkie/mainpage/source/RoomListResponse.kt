package com.zalderix.walkietalkie.mainpage.source

import com.zalderix.walkietalkie.mainpage.bean.RoomItem

/**
 * One page of the room list (getAllRoom with page and size).
 */
data class RoomListResponse(
    var code: Int = 0,
    var message: String? = null,
    var data: List<RoomItem>? = null
)
