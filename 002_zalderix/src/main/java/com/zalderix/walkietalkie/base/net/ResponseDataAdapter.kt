package com.zalderix.walkietalkie.base.net

import com.alibaba.fastjson.JSON
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a response's data field: plain values as Gson reads them into Object (String, Double,
 * Boolean), objects and lists as fastjson JSONObject/JSONArray so that their text is JSON.
 */
class ResponseDataAdapter : TypeAdapter<Any?>() {
    override fun write(out: JsonWriter, value: Any?) {
        when (value) {
            null -> out.nullValue()
            is String -> out.value(value)
            is Number -> out.value(value)
            is Boolean -> out.value(value)
            else -> out.jsonValue(JSON.toJSONString(value))
        }
    }

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> reader.nextDouble()
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.BEGIN_ARRAY -> JSON.parseArray(JsonParser.parseReader(reader).toString())
            else -> JSON.parseObject(JsonParser.parseReader(reader).toString())
        }
    }
}
