package com.zalderix.walkietalkie.base.net

import com.google.gson.annotations.JsonAdapter

/**
 * Answer of the avatar and nickname uploads; data is the changed fields as JSON text when
 * printed.
 */
data class BaseResponseImg(
    var code: Int = 0,
    var msg: String? = null,
    @JsonAdapter(ResponseDataAdapter::class)
    var data: Any? = null
)
