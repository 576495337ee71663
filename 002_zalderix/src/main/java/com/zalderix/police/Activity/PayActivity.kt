/*
 * Runs a points top-up screen that pays through WeChat: it fetches the top-up packages, lets the
 * user pick one or type an amount, asks the server to prepare a WeChat payment and hands that to
 * the WeChat SDK. Both server calls run on OkHttp background threads, unwrap the reply with an
 * RSA-decrypted key and AES, and post the plain JSON through EventBus. onEventMainThread receives
 * that JSON on the main thread and builds either the package grid or the payment request. mList
 * and mSelectorPosition, filled by the PAYRULE branch and the grid's click listener, are what
 * getPreparePay reads, and orderId carries the prepared order through to the success event.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.zalderix.police.Adapter.PayWayAdapter
import com.zalderix.police.App
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.DecimalInputTextWatcher
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog

import java.io.IOException

import kotlinx.android.synthetic.main.activity_pay.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BaseActivity() {
    /**
     * Packages shown in the grid, minus the first server entry; null until a PAYRULE reply with
     * code 200 arrives.
     */
    private var mList: JSONArray? = null
    var mLoadingDialog: LoadingDialog? = null
    /**
     * Index into mList of the chosen package; starts at 0 to match the adapter's default
     * selection.
     */
    private var mSelectorPosition: Int = 0
    /**
     * Set from the preparePay reply and read again when the success event arrives.
     */
    private var orderId: String? = null
    /**
     * Sets up the title bar, a two-column package grid and the loading dialog, then starts the
     * package fetch, which needs the dialog to exist.
     */
    override fun initDatas() {
        titlebar.setTitle("积分充值")
        titlebar.setLeftClickListener(View.OnClickListener {
            finish()
        })
        val mLayoutManger = GridLayoutManager(this, 2)
        payList.layoutManager = mLayoutManger
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
            .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
            .setIconScale(0.4f)
            .setLoadingSpeed(8)
        postPayRule()
    }

    /**
     * Fetches the package list with an empty POST; the decrypted reply goes out as a PAYRULE event
     * rather than being handled here, because this callback is not on the main thread.
     */
    private fun postPayRule() {
        mLoadingDialog?.updateMessage("正在加载，请稍候...")
        mLoadingDialog?.show()
        val mOkHttpClient = OkHttpClient()
        val formBody = FormBody.Builder().build()
        val request = Request.Builder()
                .url(Constant.PayRule)
                .post(formBody)
                .build()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            // A network failure only closes the dialog, so the grid stays empty and no package can
            // be paid.
            override fun onFailure(call: Call, e: IOException) {
                try {
                    LogUtils.eTag("无感探测", e.message)
                    runOnUiThread {
                        if (mLoadingDialog!!.isShowing) {
                            mLoadingDialog!!.dismiss()
                        }
                    }
                } catch (a: Exception) {
                    a.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val jsonObject = JSON.parseObject(response.body!!.string())
                    // Field a holds the RSA-encrypted key; line breaks are stripped before
                    // decryption.
                    val keys = jsonObject.getString("a").replace(System.getProperty("line.separator").toRegex(), "")
                    // Trimming drops every leading or trailing character up to and including
                    // space, control characters among them.
                    val b = jsonObject.getString("b").trim { it <= ' ' }
                    // The key recovered from a with the public key is used to AES-decrypt b into
                    // the reply JSON.
                    val r = Aes.desEncrypt(b.replace(System.getProperty("line.separator").toRegex(), ""), Rsautils.decryptByPublicKey(keys)).trim { it <= ' ' }
                    // On success the dialog stays open here; the event handler closes it after a
                    // short delay.
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.PAYRULE, r))
                } catch (e: Exception) {
                    runOnUiThread {
                        if (mLoadingDialog!!.isShowing) {
                            mLoadingDialog!!.dismiss()
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this)
    }

    /**
     * A non-empty amount field means a typed amount, an empty one means the selected package; both
     * paths first require the WeChat box checked and WeChat installed.
     */
    override fun initListener() {
        //确认支付
        pay.setOnClickListener {
            val weChatPay = findViewById<CheckBox>(R.id.weChatPay)
            if (weChatPay.isChecked) {
                if (Utils.isWeChatAppInstalled(context)) {
                    val str = editText.text.toString()
                    if (!TextUtils.isEmpty(str) && str != "") {
                        getPreparePay(false)
                    } else {
                        getPreparePay(true)
                    }
                } else {
                    Xtoastutils.error("您还没有安装微信")
                }
            } else {
                Xtoastutils.info("请先勾选微信支付方式")
            }
        }
        //充值记录
        payRecode.setOnClickListener {
            startActivity(Intent(this@PayActivity, TaskRecodeActivity::class.java))
        }
        //金额输入监听
        val editText = findViewById<EditText>(R.id.editText)
        // Its three callbacks are empty; the decimal limit on this field is set in initView.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * isFlag true pays the package at mSelectorPosition; false pays the amount typed into editText
     * and sends an empty amount.
     */
    private fun getPreparePay(isFlag: Boolean) {
        mLoadingDialog?.updateMessage("正在支付，请稍候...")
        mLoadingDialog?.show()
        // The stored openid, or an empty string if none is saved, identifies the user to the
        // server.
        val userId = Sputils.get("openid", "")
        val mOkHttpClient = OkHttpClient()
        val params = JSONObject()
        params["userId"] = userId
        params["goods"] = "YJZS_JF"
        // A package can only be paid once PAYRULE has filled mList. The position is the last
        // tapped package, or 0.
        val `object` = mList?.get(mSelectorPosition) as JSONObject?
        if (isFlag) {
            // Returning early closes the dialog, so tapping pay before the list loads does nothing
            // visible.
            if (`object` == null) {
                mLoadingDialog?.dismiss()
                return
            }
            params["amount"] = `object`["integral"].toString()
            val totalFee = `object`["money"].toString()
            // money is read as whole units and sent in cents, e.g. a package with money "30" gives
            // totalFee 3000.
            params["totalFee"] = totalFee.toInt() * 100
        } else {
            val editText = findViewById<EditText>(R.id.editText)
            // the amount may carry up to two decimal places; convert to cents
            params["totalFee"] = Math.round(editText.text.toString().toDouble() * 100).toInt()
            params["amount"] = ""
        }
        params["tradeType"] = "APP"
        // The encoded result is used as two strings; the second element is sent as a and the first
        // as b, and this order must be kept.
        val branchPacket = Utils.commitDataEncode(this, params.toJSONString())
        val formBody = FormBody.Builder()
                .add("a", branchPacket[1].replace(System.getProperty("line.separator").toRegex(), ""))
                .add("b", branchPacket[0].replace(System.getProperty("line.separator").toRegex(), ""))
                .build()
        val request = Request.Builder().url(Constant.preparePay).post(formBody).build()
        val call = mOkHttpClient.newCall(request)
        // Mirrors the reply handling of postPayRule, but posts a preparePay event and shows a
        // failure toast whenever a step fails.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    runOnUiThread {
                        if (mLoadingDialog != null) {
                            if (mLoadingDialog!!.isShowing) {
                                mLoadingDialog!!.dismiss()
                            }
                        }
                        Xtoastutils.info("支付失败，请稍后重试")
                    }
                } catch (a: Exception) {
                    a.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val jsonObject = JSON.parseObject(response.body!!.string())
                    val keys = jsonObject.getString("a").replace(System.getProperty("line.separator").toRegex(), "")
                    val r = Aes.desEncrypt(jsonObject.getString("b").trim { it <= ' ' }.replace(System.getProperty("line.separator").toRegex(), ""), Rsautils.decryptByPublicKey(keys)).trim { it <= ' ' }
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.preparePay, r))
                } catch (e: Exception) {
                    runOnUiThread {
                        if (mLoadingDialog != null) {
                            if (mLoadingDialog!!.isShowing) {
                                mLoadingDialog!!.dismiss()
                            }
                        }
                        Xtoastutils.info("支付失败，请稍后重试")
                    }
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag asks BaseActivity for EventBus registration; onEventMainThread only receives
        // the events posted from the network callbacks while this activity is registered.
        setRegisteredEventBus(true)
        //控制整数长度整数位数和小数位数
        editText.addTextChangedListener(DecimalInputTextWatcher(editText, 15, 2))
    }

    /**
     * Runs on the main thread for every EventBusModel and switches on its type; the dialog is
     * always closed 500 ms later, whichever branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        Handler().postDelayed({
            if (mLoadingDialog != null) {
                if (mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.dismiss()
                }
            }
        }, 500)
        when (eventBusModel.type) {
            EventBusConfig.WXPAYSUCCESS -> {
                Xtoastutils.success("您已购买成功")
                // orderId is whatever the last preparePay reply stored, or null if none arrived
                // while this activity existed.
                startActivity(Intent(this@PayActivity, OrderInfoActivity::class.java).putExtra("orderId", orderId))
            }
            //微信支付取消
            EventBusConfig.WXPAYCANCEL -> {
                Xtoastutils.success("您已取消支付")
            }
            //微信支付失败
            EventBusConfig.WXPAYFAILURE -> {
                Xtoastutils.success("支付失败，请稍后重试")
            }
            EventBusConfig.preparePay -> {
                // Only a code of 200 with non-empty content leads to a WeChat request; any other
                // code shows the server's msg.
                if (!TextUtils.isEmpty(eventBusModel.content)) {
                    val jsonObject = JSON.parseObject(eventBusModel.content)
                    val code = jsonObject.getInteger("code")
                    val msg = jsonObject.getString("msg")
                    //判断是否获取到正确的数据，code为200返回正常
                    if (code == 200) {
                        val content = jsonObject.getString("content")
                        if (!TextUtils.isEmpty(content)) {
                            val object1 = JSON.parseObject(content)
                            val partnerid = object1.getString("partnerid")
                            val prepayid = object1.getString("prepayid")
                            val packageValue = object1.getString("package")
                            val timestamp = object1.getString("timestamp")
                            val noncestr = object1.getString("noncestr")
                            val sign = object1.getString("sign")
                            // orderId is kept in the field so the WXPAYSUCCESS branch can pass it
                            // to OrderInfoActivity.
                            orderId = object1.getString("orderId")
                            val request = PayReq()
                            request.appId = "YOUR_WECHAT_APP_ID"
                            // 商家ID
                            request.partnerId = partnerid
                            // 预支付订单
                            request.prepayId = prepayid
                            // 商家根据财付通文档填写的数据和签名
                            request.packageValue = packageValue
                            // 随机串，防重发
                            request.nonceStr = noncestr
                            // 时间戳，防重发
                            request.timeStamp = timestamp
                            // 商家根据微信开放平台文档对数据做的签名
                            request.sign = sign
                            // The order id also travels in extData, so it comes back with the
                            // WeChat result.
                            request.extData = orderId
                            // The SDK opens WeChat; the outcome arrives later as one of the WXPAY
                            // events handled above.
                            App.mWxApi.sendReq(request)
                        }
                    } else {
                        Xtoastutils.info("$msg")
                    }
                }
            }
            EventBusConfig.PAYRULE -> {
                if (!TextUtils.isEmpty(eventBusModel.content)) {
                    val jsonObject = JSON.parseObject(eventBusModel.content)
                    val code = jsonObject.getInteger("code")
                    //判断是否获取到正确的数据，code为200返回正常
                    if (code == 200) {
                        val content = jsonObject.getString("content")
                        if (!TextUtils.isEmpty(content)) {
                            val list = JSON.parseArray(content)
                            // The first server entry is dropped, so grid position 0 is the
                            // server's second entry, and mList and the adapter share the same
                            // order.
                            list.removeAt(0)
                            // Rebuilt on every PAYRULE reply, so mSelectorPosition always indexes
                            // the list currently shown.
                            mList = JSONArray()
                            mList!!.clear()
                            mList!!.addAll(list)
                            val adapter = PayWayAdapter(list, this@PayActivity)
                            payList.adapter = adapter
                            //设置该ViewGolder默认选中
                            adapter.setMPosition(0)
                            adapter.setOnItemClickListner(object : PayWayAdapter.OnItemClickListner {
                                override fun onItemClick(position: Int) {
                                    adapter.setMPosition(position)
                                    mSelectorPosition = position
                                    // Clearing the amount field puts the pay button back into
                                    // package mode for the tapped item.
                                    findViewById<EditText>(R.id.editText).setText("")
                                    adapter.notifyDataSetChanged()
                                }
                            })

                        }
                    }
                }
            }
            else -> {}
        }
    }


    override fun initLayout(): Int {
        return R.layout.activity_pay
    }
}
