/*
 * Shows one box device as a fragment page. It parses the JSON text in deviceInfo into a BoxBean,
 * fills the name label and wires three actions: use history, share QR code and unbind after
 * confirmation. It also fetches the battery level over HTTP. Every request is sent asynchronously
 * with OkHttp, and its callbacks touch views only through runOnUiThread. The caller must set
 * deviceInfo before the view is created. The fragment registers with EventBus when its view is
 * built and unregisters in onDestroy.
 */
package com.zalderix.police.mine.boxhelper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.mine.HeartBeatLog
import com.zalderix.walkietalkie.base.global.GlobalFun

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zhangphil.iosdialog.widget.AlertDialog

/**
 * Each instance holds one device; deviceInfo drives everything shown, and box is only usable after
 * a successful parse.
 */
class BoxitemFragment : Fragment() {
    /**
     * Filled in onCreate from the "url" argument that newInstance stores.
     */
    var mImageUrl: String? = null
    lateinit var box: BoxBean
    /**
     * JSON text of a BoxBean, assigned by the owner before onCreateView and read again in
     * setUserVisibleHint.
     */
    var deviceInfo: String = "";
    var boxname: TextView? = null
    var ele: TextView? = null
    var onbox: LinearLayout? = null
    var offbox: LinearLayout? = null
    var historybox: LinearLayout? = null
    var count = 0
    var shearbox: LinearLayout? = null
    var unbindbox: LinearLayout? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when built through newInstance; a fragment created directly keeps
        // mImageUrl null.
        mImageUrl = if (arguments != null) requireArguments().getString(IMAGE_URL) else null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.box_home_page_itme, container, false)

        // If parsing throws, the bare layout is returned: box stays uninitialized, no listener is
        // attached, no battery request is sent and EventBus is not registered.
        try {
            box = JSONObject.parseObject(deviceInfo, BoxBean::class.java);
        } catch (e: Exception) {
            return view;
        }

        boxname = view.findViewById<View>(R.id.boxname) as TextView
        ele = view.findViewById<View>(R.id.ele) as TextView
        LogUtils.e("boxdevno111", box?.devNo)
        boxname!!.text = box?.devNo
        onbox = view.findViewById<View>(R.id.onbox) as LinearLayout
        // The on-box section is always hidden here and again in setUserVisibleHint.
        onbox!!.visibility = View.GONE
        offbox = view.findViewById<View>(R.id.offbox) as LinearLayout
        historybox = view.findViewById<View>(R.id.boxhistory) as LinearLayout
        shearbox = view.findViewById<View>(R.id.boxshear) as LinearLayout
        unbindbox = view.findViewById<View>(R.id.unbindbox) as LinearLayout
        // The history page receives the device number under the extra key "deviceid".
        historybox!!.setOnClickListener(View.OnClickListener {
            var intent = Intent(this.activity, BoxUseHistoryPage::class.java);
            intent.putExtra("deviceid", box.devNo);
            startActivity(intent);
        })
        shearbox!!.setOnClickListener(View.OnClickListener {
            shearboxwork(box.devNo)
        })
        // Unbinding runs only from the dialog's positive button; the negative button just closes
        // the dialog.
        unbindbox!!.setOnClickListener(View.OnClickListener {
            //确认解绑
            AlertDialog(activity).builder()
                .setTitle("温馨提示").setMsg("即将与${box.devNo}设备解除绑定！")
                .setPositiveButton(
                    "解绑"
                ) {
                    unbindboxwork(box.devNo)

                }.setNegativeButton(
                    "取消"
                ) {

                }.show();


        })
        setonoff()
        geteleenergay()

        // onCreateView can run again on the same instance when its view is recreated, and EventBus
        // rejects a second registration of a subscriber, so the check keeps registration to one.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().register(this);
        }

        return view
    }


    /**
     * Sends a GET with the stored "singletoken" header and puts the raw response body into the ele
     * label. Failures are only logged and leave the label as it was.
     */
    fun geteleenergay() {
        LogUtils.e("geteleipgeteleip")
        val url =
            "http://box.example:33680/redBox/getVbat.php?id=" + box.devNo

        val okHttpClient: OkHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .addHeader("token", Sputils.get(
                "singletoken",
                ""
            ))
            .url(url)
            .get()
            .build()
        val response = okHttpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogUtils.e("geteleip", "获取失败")
                }

                override fun onResponse(call: Call, response: Response) {
                    LogUtils.e("getboxip", "获取成功$response")
                    try {
                        // The body can be read only once, so the text is kept in s for both the
                        // log and the UI update.
                        val s: String? = response.body!!.string()
                        LogUtils.e("geteleip", "获取成功$s")
                        if (s != null) {
                            if (!StringUtils.isEmpty(s)) {

                                // OkHttp calls onResponse on a background thread, so the view
                                // change is posted to the main thread. If the fragment is
                                // detached, activity!! throws and the surrounding catch swallows
                                // it.
                                activity!!.runOnUiThread(object : Runnable {
                                    override fun run() {
                                        HeartBeatLog.e("SocketClientUtile", "获取到设备电量"+s)
                                        ele!!.visibility=View.VISIBLE
                                        ele!!.text="当前电量：$s"
                                    }
                                })
                                LogUtils.e("geteleip", s)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })
    }

    //接收EventBus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // SHOWCLOSEDIALOG is matched but has no action; every other type is ignored.
        val type = eventBusModel.type
        when (type) {
            EventBusConfig.SHOWCLOSEDIALOG -> {
            }
            else -> {}
        }
    }

    //销毁关闭
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()
            .unregister(this)
    }

    fun setonoff() {
    }

    /**
     * Sends the phone from GlobalFun together with the device number. On success it posts
     * REFRESHBOXLIST so whatever shows the box list can reload it.
     */
    fun unbindboxwork(devid: String) {
        val url = "https://box.example:19501/box/unBind?phone=" + GlobalFun.phone + "&devNo=" + devid;
        val okHttpClient: OkHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .addHeader("token", Sputils.get("singletoken", ""))
            .url(url)
            .get()
            .build()
        val response = okHttpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogUtils.e("boxbingd", "解绑定失败")
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val res: JSONObject = JSONObject.parseObject(response.body!!.string());
                        if (null != res) {
                            // The code is compared as text, so both {"code":200} and
                            // {"code":"200"} count as success, while any other value or a missing
                            // key is logged as a failure.
                            if (res.containsKey("code") && res.get("code").toString().equals("200")) {
                                LogUtils.e("boxbingd", "解绑成功");
                                EventBus.getDefault().post(
                                    EventBusModel(
                                        EventBusConfig.REFRESHBOXLIST, "刷新盒子列表"
                                    )
                                );
                            } else {
                                LogUtils.e("boxbingd", "解绑定失败");
                            }

                        }

                        LogUtils.iTag(
                            "boxbingd"!!,"res"
                        )
                    } catch (e: Exception) {
                        LogUtils.e("boxbingd", "解绑定失败")
                    }
                }
            })
    }

    /**
     * Requests a share QR code for the device and shows it in a dialog once the server answers
     * with code 200.
     */
    fun shearboxwork(devid: String) {
        val url ="https://box.example:19501/box/shareQr?devNo=$devid"
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .addHeader("token", Sputils.get("singletoken", ""))
            .url(url)
            .get()
            .build()
        val response = okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("boxbingd", "获取失败");
            }
            override fun onResponse(call: Call, response: Response) {
                LogUtils.e("boxbingd", "获取成功");
                try {
                    var res: JSONObject = JSONObject.parseObject(response.body!!.string())
                    if (null != res) {
                        // The code check, the parsing of data and the dialog all run later on the
                        // main thread, after this callback has returned.
                        activity!!.runOnUiThread(object : Runnable {
                            override fun run() {
                                if (res.containsKey("code") && res.get("code").toString().equals("200")) {
                                    // data arrives nested in the response; it is turned back into
                                    // text and parsed again so base64Image can be read from it.
                                    var data: JSONObject = JSONObject.parseObject(res.get("data").toString());
                                    LogUtils.e("boxbingd", "获取成功" + data.get("base64Image"));
                                    // The image is passed on as the base64 text taken from the
                                    // response.
                                    AlertDialogs(activity).showBoxcode(data.get("base64Image").toString());
                                } else {
                                    LogUtils.e("boxbingd", "获取失败");
                                }

                            }
                        })

                    }

                    LogUtils.iTag(
                        "boxbingd"!!, "res")
                } catch (e: Exception) {
                    LogUtils.e("boxbingd", "获取失败");
                }
            }
        })

    }

    /**
     * Re-parses deviceInfo each time visibility changes and refreshes the name. If this runs
     * before onCreateView, boxname is still null, and the exception from boxname!! is swallowed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            box = JSONObject.parseObject(deviceInfo, BoxBean::class.java);
            LogUtils.e("boxdevno111", box?.devNo)

            boxname!!.text = box?.devNo
            onbox!!.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val IMAGE_URL = "url"

        /**
         * Create a new instance of BoxitemFragment, providing "url"
         * as an argument.
         */
        fun newInstance(imageUrl: String?): BoxitemFragment {
            // Factory that stores imageUrl under IMAGE_URL, so it survives fragment recreation and
            // is read back in onCreate.
            val f = BoxitemFragment()
            val args = Bundle()
            args.putString(IMAGE_URL, imageUrl)
            f.arguments = args
            return f
        }
    }
}
