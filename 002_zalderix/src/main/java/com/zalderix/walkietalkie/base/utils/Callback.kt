package com.zalderix.walkietalkie.base.utils

/**
 * Outcome of a request: the server's data on success, its message on failure.
 */
interface Callback {
    fun onSuccess(data: String)
    fun onFailure(errorMessage: String)
}
