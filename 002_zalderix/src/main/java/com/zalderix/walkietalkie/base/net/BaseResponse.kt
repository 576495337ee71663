package com.zalderix.walkietalkie.base.net

import com.google.gson.annotations.JsonAdapter

/**
 * The walkie-talkie server's answer. data is a String, Double or Boolean for a plain value, and a
 * fastjson JSONObject/JSONArray for an object or list, whose toString() is the JSON text again.
 */
data class BaseResponse(
    var code: Int = 0,
    @JsonAdapter(ResponseDataAdapter::class)
    var data: Any? = null,
    var message: String? = null
)
