/*
 * Handles WeChat Pay results that the WeChat SDK delivers to this activity. Both onCreate and
 * onNewIntent hand the intent to App.mWxApi.handleIntent, which calls back into onResp. A cancel
 * or failure shows a toast and posts its EventBus event. A success sends the order id to the
 * server, decrypts the reply and posts WXPAYSUCCESS only when the trade state confirms payment.
 * The activity finishes after every pay response, while the server query finishes later on
 * OkHttp's thread.
 */
package com.zalderix.police.wxapi

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zalderix.police.App
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.mWxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity can be reused while already open, so the stored intent is replaced with the
        // new one before the SDK reads it.
        setIntent(intent)
        App.mWxApi.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        // This assumes every response the SDK sends here is a PayResp.
        val payResp = resp as PayResp
        if (payResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only 0 (success), -2 (cancel) and -3 (failure) are handled; any other code posts
            // nothing but still closes the activity.
            when (payResp.errCode) {
                0 -> {
                    //支付成功
                    posyQuest(payResp.extData)
                }
                -2 -> {
                    Xtoastutils.info("您已取消支付")
                    //支付取消
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYCANCEL))
                }
                -3 -> {
                    //支付失败
                    Xtoastutils.info("支付失败，请稍后重试")
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYFAILURE))
                }
            }
            finish()
        }
    }

    private fun posyQuest(wxapiPayrespExtdata: String?) {
        val client = OkHttpClient()
        val jsonObject = JSONObject()
        jsonObject["orderId"] = wxapiPayrespExtdata
        // The JSON payload is encoded by Utils.commitDataEncode. Element 1 is sent as "a" and
        // element 0 as "b", and both have line separators stripped first.
        val data = Utils.commitDataEncode(this, jsonObject.toJSONString())
        val build = FormBody.Builder()
        build.add("a", data[1].replace(System.getProperty("line.separator")!!.toRegex(), "") )
        build.add("b", data[0].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        val formBody = build.build()
        val intentRequest = Request.Builder().url(Constant.orderInfo).post(formBody).build()

        client.newCall(intentRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                try {
                    val jsonObject =JSON.parseObject(response.body!!.string())
                    // The reply uses the same two fields as the request. "a" holds a key that is
                    // recovered with Rsautils.decryptByPublicKey, and that key AES-decrypts "b".
                    val key = jsonObject.getString("a")
                    val trim=(key).replace(System.getProperty("line.separator")!!.toRegex(), "")
                    val data = jsonObject.getString("b")
                    val contents=  (Aes.desEncrypt(data.trim().replace(System.getProperty("line.separator")!!.toRegex(), ""), Rsautils.decryptByPublicKey(trim) )).trim()
                    val jsonObject1 =JSON.parseObject(contents)
                        // Success is posted only when the code is 200, the content is non-empty
                        // and trade_state is 1. The raw content string travels with the event.
                        when(jsonObject1.getInteger("code")){
                            200 -> {
                                val content = jsonObject1.getString("content")
                                if ( TextUtils.isEmpty(content)) return
                                val t = JSON.parseObject(content)
                                when(t.getInteger("trade_state")){
                                    1 -> {
                                        EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYSUCCESS,content))
                                    }
                                }
                            }
                        }
                } catch (e: Exception) {

                }

            }
        })
    }

    /**
     * Requests sent from WeChat to this app are not handled.
     */
    override fun onReq(req: BaseReq) {
    }

}
