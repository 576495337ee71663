package com.zalderix.walkietalkie.mainpage.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Answer of the sign-in calls (SendVerifiCode, 2897, GetDeviceId). code is text here; jsonObject
 * carries the account data (code, yyb, dw, menu, phone, name, userId, queue, nickname, touxiang).
 */
data class CodeBackBean(
    var code: String? = null,
    var message: String? = null,
    @JsonAdapter(FastJsonObjectAdapter::class)
    var jsonObject: JSONObject = JSONObject()
)

/**
 * Reads a JSON object into a fastjson JSONObject, so whole numbers stay Integer/Long (Gson's own
 * map reading would make every number a Double).
 */
class FastJsonObjectAdapter : TypeAdapter<JSONObject>() {
    override fun write(out: JsonWriter, value: JSONObject?) {
        if (value == null) out.nullValue() else out.jsonValue(value.toJSONString())
    }

    override fun read(reader: JsonReader): JSONObject {
        val element = JsonParser.parseReader(reader)
        return if (element.isJsonObject) JSON.parseObject(element.toString()) else JSONObject()
    }
}
