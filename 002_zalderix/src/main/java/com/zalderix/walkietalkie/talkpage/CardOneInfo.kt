/*
 * Holds mutable, nullable fields describing one speaker entry and its room.
 */
package com.zalderix.walkietalkie.talkpage

data class CardOneInfo(
    var speackerName: String?,
    var time: String?,
    var speackState: String?,
    var roomName: String?,
    var roomId: String?
)
