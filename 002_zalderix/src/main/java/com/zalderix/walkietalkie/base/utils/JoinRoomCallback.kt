package com.zalderix.walkietalkie.base.utils

/**
 * Outcome of asking to enter a room.
 */
interface JoinRoomCallback {
    fun onSuccess()
    fun onFailure(message: String)
}
