package com.zalderix.walkietalkie.mainpage.bean

/**
 * Online count of one room, as the UDP 2000 answer lists it.
 */
data class RoomCount(var roomId: String? = null, var oCount: Int = 0)
