package com.zalderix.police.Activity

import android.text.TextUtils
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.zalderix.police.R

/**
 * Shows the order that Constant.orderInfo answered ({code, msg, content{orderId, amount, totalFee
 * in cents, trade_state}}): trade_state 1 is paid, anything else is not.
 */
internal class ResultRunnable(val activity: OrderInfoActivity, private val result: String) : Runnable {
    override fun run() {
        if (TextUtils.isEmpty(result)) return
        val jsonObject = JSON.parseObject(result)
        if (jsonObject.getInteger("code") != 200 || TextUtils.isEmpty(jsonObject.getString("content"))) {
            activity.findViewById<TextView>(R.id.orderState).text = jsonObject.getString("msg")
            return
        }
        val content = JSON.parseObject(jsonObject.getString("content"))
        activity.findViewById<TextView>(R.id.orderState).text = if (content.getInteger("trade_state") == 1) "支付成功" else "未支付"
        activity.findViewById<TextView>(R.id.orderId).text = content.getString("orderId")
        activity.findViewById<TextView>(R.id.orderMoney).text = (content.getIntValue("totalFee") / 100.0).toString() + " 元"
        activity.findViewById<TextView>(R.id.orderIntegral).text = content.getString("amount")
    }
}
