package com.zalderix.walkietalkie.mainpage.bean

/**
 * The first card of the home page: who speaks in which room, and the card's state image.
 */
data class HomeCardInfo(
    var speackerName: String?,
    var roomName: String?,
    var speackState: String?,
    var imgSrc: Int?
)
