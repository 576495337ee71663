/*
 * Shows the details of one order: on data initialisation it reads the order id from the launching
 * intent, posts it encrypted as two form fields to Constant.orderInfo, and decrypts the two-field
 * reply. The decrypted text is handed to ResultRunnable on the UI thread, while network or
 * decoding failures are logged and shown as a toast. The back and help buttons leave this screen,
 * and every resume re-runs the login check.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OrderInfoActivity : BaseActivity() {
    /**
     * Filled from the "orderId" intent extra in initDatas; it stays null when the extra is absent,
     * and null is passed on unchanged.
     */
    private var orderId: String? = null
    protected override fun initLayout(): Int {
        return R.layout.activity_order_info
    }

    protected override fun initView(savedInstanceState: Bundle?) {
        super.setRegisteredEventBus(false)

    }

    protected override fun initDatas() {
        (findViewById(R.id.titlebar) as MyTitleBar).setTitle("订单详情")
        (findViewById(R.id.titlebar) as MyTitleBar).setLeftClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                finish()
            }
        })
        orderId = getIntent().getStringExtra("orderId")
        posyQuest(orderId)
    }

    private fun posyQuest(wxapiPayrespExtdata: String?) {
        val client: OkHttpClient = OkHttpClient()
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("orderId", wxapiPayrespExtdata)
        // Element 1 of the encoded list is sent as field "a" and element 0 as field "b"; the list
        // needs at least two entries or get throws.
        val list: List<String> = Utils.commitDataEncode(this, jsonObject.toJSONString())
        val builder: FormBody.Builder = FormBody.Builder()
        // All platform line separators are stripped so each encoded value travels as a single
        // unbroken form value.
        builder.add("a", list.get(1).replace(System.getProperty("line.separator")!!.toRegex(), ""))
        builder.add("b", list.get(0).replace(System.getProperty("line.separator")!!.toRegex(), ""))
        val body: RequestBody = builder.build()
        val request: Request = Request.Builder().url(Constant.orderInfo).post(body).build()
        val call: Call = client.newCall(request)
        call.enqueue(object : Callback {
            // Network failures are logged and reported to the user.
            public override fun onFailure(call: Call, e: IOException) {
                showLoadError(e)
            }

            // This runs on an OkHttp background thread, so the result is passed to the UI thread;
            // any parse or decrypt exception is logged and reported to the user.
            public override fun onResponse(call: Call, response: Response) {
                try {
                    val jsonObject: JSONObject = JSON.parseObject(response.body!!.string())
                    // Field "a" of the reply is decrypted with Rsautils, and the result s is
                    // passed to Aes.desEncrypt together with the trimmed field "b" to recover the
                    // payload.
                    val s: String? = Rsautils.decryptByPublicKey(jsonObject.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), ""))
                    val s1: String? = Aes.desEncrypt(jsonObject.getString("b").trim { it <= ' ' }.replace(System.getProperty("line.separator")!!.toRegex(), ""), s)
                    // A null s1 makes the !! throw, which the catch below turns into the same
                    // error report.
                    this@OrderInfoActivity.runOnUiThread(ResultRunnable(this@OrderInfoActivity, s1!!.trim { it <= ' ' }))
                } catch (e: Exception) {
                    showLoadError(e)
                }
            }
        })
    }

    private fun showLoadError(e: Exception) {
        Log.e("OrderInfoActivity", "order info request failed", e)
        // Toasts must be shown on the main thread, and this method is reached from OkHttp's
        // callback thread.
        runOnUiThread { Toast.makeText(this, "订单详情加载失败", Toast.LENGTH_SHORT).show() }
    }

    protected override fun initListener() {
        (findViewById(R.id.back) as TextView).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // Going to the centre screen and then finishing removes this screen from the back
                // stack.
                Utils.gotoCenter(this@OrderInfoActivity)
                finish()
            }
        })
        (findViewById(R.id.help) as TextView).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                startActivity(Intent(this@OrderInfoActivity, HelpActivity::class.java))
                // The help screen replaces this one, so returning from it does not come back here.
                finish()
            }
        })
    }

    protected override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on first display.
        Utils.checkIsloginUser(this)
    }
}
