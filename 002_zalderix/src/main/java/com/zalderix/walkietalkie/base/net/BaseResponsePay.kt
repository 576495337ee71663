package com.zalderix.walkietalkie.base.net

/**
 * The post-house server's answer: a code and its message.
 */
data class BaseResponsePay(var code: Int = 0, var msg: String? = null)
