package com.zalderix.police.Activity

import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * An OkHttp answer whose body is posted on EventBus as [type], for a screen that reads it in its
 * onEventMainThread; subclasses say what a failure does.
 */
abstract class PostEventCallback(private val type: EventBusConfig) : Callback {

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        EventBus.getDefault().post(EventBusModel(type, body))
    }
}
