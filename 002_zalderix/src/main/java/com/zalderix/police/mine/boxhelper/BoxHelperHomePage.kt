/*
 * Shows the user's devices as swipeable pages with a row of dot indicators, loads that list from a
 * server, binds a new device from a scanned QR code, and opens a work page for the device on
 * screen. getboxlist runs an asynchronous request; on success it replaces boxBeans and calls
 * setpage on the UI thread, which rebuilds fragments, the dots and the pager. The scan button
 * leads through the camera permission and scanner to onActivityResult, then bindboxwork, which
 * reloads the list afterwards, as does an EventBus refresh event. boxBeans, fragments and imgs
 * stay index-aligned: page i shows device i and dot i marks it.
 */
package com.zalderix.police.mine.boxhelper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.huawei.hms.ml.scan.HmsScan
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.RawPlayer
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.xuexiang.xui.adapter.FragmentAdapter

import java.io.IOException

import kotlinx.android.synthetic.main.box_home_pages.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zhangphil.iosdialog.widget.AlertDialog

class BoxHelperHomePage : BaseActivity() {

    /**
     * Assigned only in setpage; the pager itself is given the anonymous FragmentStatePagerAdapter
     * built there, not this one.
     */
    private lateinit var adapter: FragmentAdapter<Fragment>
    /**
     * One BoxitemFragment per BoxBean, in the same order, so a pager position indexes straight
     * into this list.
     */
    private var fragments: MutableList<Fragment> = arrayListOf()
    /**
     * Dot views, one per fragment, matched by index so setpointstate can recolor by page position.
     */
    private var imgs: MutableList<ImageView> = arrayListOf()
    /**
     * Replaced as a whole by getboxlist after each successful load, never edited in place.
     */
    private var boxBeans = mutableListOf<BoxBean>()
    override fun initView(savedInstanceState: Bundle?) {
        // Turns on EventBus registration in BaseActivity; onEventMainThread below receives events
        // only while this is enabled.
        setRegisteredEventBus(true)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun initDatas() {
        //获取设备列表
        getboxlist()
        // Runs before the list arrives, because getboxlist only queues its request and returns at
        // once.
        judgeIntent()
    }

    private fun judgeIntent() {
        titlebar.setTitle("我的盒子")
    }

    //在获取到盒子列表后判断是否存在设备绑定是否存在
    fun setpage() {
        // With no devices the dialog is shown but the method goes on, leaving zero fragments,
        // hidden dots and an empty pager.
        if (boxBeans.size <= 0) {
            //弹出提示框
            this.runOnUiThread {
                AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("暂无设备，请绑定设备")
                        .setPositiveButton("确定", View.OnClickListener {

                        }).show()
            }


        }
        //清除fragmentList
        if (fragments != null) {
            if (fragments!!.size > 0) {
                // Empties the list so fragments from an earlier load are not kept alongside the
                // rebuilt ones.
                fragments.removeAll(fragments)
            }
        }

        for (i in boxBeans) {
            val fragment = BoxitemFragment()
            // Each device is handed to its fragment as a JSON string; the confirm listener parses
            // it back into a BoxBean.
            val string = JSON.toJSONString(i)
            fragment.deviceInfo = string
            fragments?.add(fragment)
        }

        // Must run after the loop, since setpointimg reads fragments[i] for each dot.
        setpointimg(fragments.size)
        adapter = FragmentAdapter(supportFragmentManager, fragments)
        // getCount and getItem read the live fragments list, so the pager reflects whatever
        // setpage has just built.
        val fragmentPagerAdapter: FragmentStatePagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        viewpager.setAdapter(fragmentPagerAdapter)
        // Starts on page 0, matching setpointimg, which colors only the first dot blue.
        viewpager.setCurrentItem(0)
        // Clears old listeners so repeated setpage calls do not add one more dot-recoloring
        // listener each time.
        viewpager.clearOnPageChangeListeners()
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setpointstate(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        //判断登录问题
        Utils.checkIsloginUser(this, false)
    }


    override fun initListener() {

        titlebar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })

        payRecode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GlobalFun.Toast("新增")
                // If camera permission is granted, the scanner opens for this activity;
                // onActivityResult acts only on request code 1, so binding follows only when the
                // scan result comes back under that code.
                GlobalFun.askScan(this@BoxHelperHomePage, R.raw.scan, "扫一扫功能需要您授予相机权限才能正常运行！",
                        Manifest.permission.CAMERA, {
                    MainActivity.getInstance().qrscan(this@BoxHelperHomePage)
                }, {
                    LogUtils.e("ssssdasfaffasf", "99999999999999")
                    GlobalFun.Toast("请赋予相机权限后再使用")
                })

            }
        })

        confrim.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (fragments != null && fragments!!.size > 0) {
                    // The page on screen selects the fragment; the cast holds because setpage adds
                    // only BoxitemFragment instances.
                    val boxitemFragment = fragments!![viewpager.currentItem] as BoxitemFragment
                    // An empty device string counts as bad data and gets the same retry toast as a
                    // parse failure.
                    if ("" != boxitemFragment.deviceInfo) {
                        try {
                            val boxBean = JSONObject.parseObject(boxitemFragment.deviceInfo, BoxBean::class.java)
                            // Only state "1" may proceed; for example a device with state "0"
                            // shows the offline toast and nothing opens.
                            if (boxBean.state == "1") {
                                val startintent: Intent = Intent(this@BoxHelperHomePage, BoxHelperinstallworkPage::class.java)
                                // The whole device JSON is passed under the "deviceid" extra, not
                                // a bare id.
                                startintent.putExtra("deviceid", boxitemFragment.deviceInfo)
                                startActivity(startintent)
                            } else {
                                GlobalFun.Toast("设备不在线，暂无法操作。")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            GlobalFun.Toast("数据异常请退出后重试")
                        }

                    } else {
                        GlobalFun.Toast("数据异常请退出后重试")
                    }


                } else {
                    ToastUtils.showLong("暂无设备")
                }
            }

        })
    }

    //设置指示图的个数
    private fun setpointimg(size: Int) {
        // Example: one device hides the dot row, three devices show it with three dots.
        if (size <= 1) {
            pointlayout.visibility = View.GONE
        } else {
            pointlayout.visibility = View.VISIBLE
        }

        imgs.clear()
        pointlayout.removeAllViews()
        for (i in 0 until size) {
            val fragment = fragments!![i] as BoxitemFragment
            LogUtils.e("fragmentscoutent", fragment.deviceInfo)
            val imageView = ImageView(this)
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams = layoutParams
            imageView.setImageResource(R.drawable.dot_blue)
            // Dot 0 stays blue and all later dots turn gray, matching the pager being reset to
            // page 0.
            if (i > 0) {
                imageView.setImageResource(R.drawable.dot_gray1)
            }
            pointlayout.addView(imageView)
            imgs?.add(imageView)
        }
    }

    //小白点改变
    private fun setpointstate(position: Int) {
        // Grays every dot, then blues the selected one; for example swiping to position 2 of 3
        // leaves dots 0 and 1 gray and dot 2 blue.
        for (i in imgs.indices) {
            imgs[i].setImageResource(R.drawable.dot_gray1)
        }
        imgs[position].setImageResource(R.drawable.dot_blue)
    }
    //EVENTBUS事件监听
    @Subscribe(threadMode = ThreadMode.MAIN )
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // Only the list-refresh event is handled; any other event type is ignored.
        when (eventBusModel.type) {
            EventBusConfig.REFRESHBOXLIST -> //获取设备列表
                getboxlist()
            else -> {}
        }
    }

    override fun initLayout() = R.layout.box_home_pages

    private val REQUEST_CODE_SCAN_ONE = 1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Results under other request codes, cancelled scans and null data all fall through
            // with no message.
            if (requestCode == REQUEST_CODE_SCAN_ONE) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    RawPlayer(this).play(RawPlayer.Scan.CORRECT)
                    // If the extra is missing, the exception raised here is absorbed by the catch
                    // at the end of the method.
                    val obj = data.getParcelableExtra<HmsScan>("SCAN_RESULT")!!
                    LogUtils.eTag(TAG, "扫码信息 1-->" + obj.getOriginalValue())
                    // Only payloads whose text contains "devNo" are passed on; any other QR
                    // content gets the scan-error toast.
                    if (obj.getOriginalValue().contains("devNo")) {
                        //扫码成功获取信息
                        bindboxwork((obj.getOriginalValue()).trim { it <= ' ' }.replace("\n", "").replace("\r\n", ""))
                    } else {
                        ToastUtils.showLong("二维码扫码异常请稍后再试")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //进行绑定操作
    fun bindboxwork(devid: String) {
        LogUtils.e("boxbingd" + devid)
        //解析Json获取内容
        val devNo: String
        val jsonObject: JSONObject
        try {
            // Malformed JSON lands in the catch, which shows a toast and returns before any
            // request is made.
            jsonObject = JSONObject.parseObject(devid)
            devNo = jsonObject.getString("devNo")
            println("Device Number: $devNo")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("二维码扫码异常请稍后再试")
            LogUtils.e("boxbingd" + e.message)
            return
        }

        // The bind request carries the user's phone, the scanned device number and the app type as
        // query parameters, plus the stored token as a header.
        val boxbinderUrl = "https://api.example:19501/box/bind".toHttpUrl().newBuilder()
                .addQueryParameter("phone", GlobalFun.phone.toString())
                .addQueryParameter("devNo", devNo)
                .addQueryParameter("appName", GlobalViewModel.appUploadType.toString())
                .build()
        // A new client is created for each call, the same as in getboxlist.
        val client: OkHttpClient = OkHttpClient()
        val request = Request.Builder().addHeader("token", Sputils.get("singletoken", ""))
                .url(boxbinderUrl)
                .get()
                .build()
        val call: Call = client.newCall(request)
        //请求加入调度
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("boxbingd", "绑定失败")
                GlobalFun.Toast("绑定失败，请稍后再试")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody = response.body
                    val responseData = responseBody!!.string()
                    val jsonObj = JSON.parseObject(responseData) as MutableMap<String, *>
                    // The code is compared as text, so a numeric 200 and the string "200" are both
                    // treated as success.
                    if (jsonObj["code"].toString() != "200") {
                        LogUtils.e("boxbingd", "绑定失败")
                        GlobalFun.Toast("绑定失败，请稍后再试")
                    } else {
                        LogUtils.e("boxbingd", "绑定成功")
                    }
                    LogUtils.iTag("boxbingd", "res")
                    // The list is reloaded whether or not the bind succeeded, so the pages always
                    // show what the server reports.
                    getboxlist()
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.message
                    GlobalFun.Toast("绑定失败，请稍后再试")
                }
            }
        })
    }

    //获取盒子列表信息
    fun getboxlist() {
        LogUtils.e("getboxlistgetboxlist")
        val getboxlistUrl = "https://api.example:19501/box/getDevList".toHttpUrl().newBuilder()
                .addQueryParameter("userPhone", GlobalFun.phone.toString())
                .addQueryParameter("appName", GlobalViewModel.appUploadType.toString())
                .build()
        LogUtils.e("getboxlist", "获取" + getboxlistUrl)
        val client: OkHttpClient = OkHttpClient()
        val request = Request.Builder().addHeader("token", Sputils.get("singletoken", ""))
                .url(getboxlistUrl)
                .get()
                .build()
        val call: Call = client.newCall(request)
        //请求加入调度
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("getboxlist", "获取失败")
                GlobalFun.Toast("未获取到设备信息，请稍后再试")

            }

            override fun onResponse(call: Call, response: Response) {
                LogUtils.e("getboxlist", "获取成功")
                try {
                    val responseBody = response.body
                    val responseData = responseBody!!.string()
                    // An empty body returns silently and leaves the current pages as they are.
                    if (responseData == null || StringUtils.isEmpty(responseData)) {
                        return
                    }
                    //给设备信息赋值
                    val jsonObject = JSON.parseObject(responseData)
                    val jsonObj = jsonObject as MutableMap<String, *>
                    // A response code other than 200 also returns without touching boxBeans or the
                    // pages.
                    if (jsonObj["code"].toString() != "200") {
                        return
                    }
                    // The "data" array becomes the new device list; setpage then rebuilds the
                    // views on the UI thread, because this callback runs off it.
                    boxBeans = JSON.parseArray(jsonObj["data"].toString(), BoxBean::class.java)
                    runOnUiThread { setpage() }
                    LogUtils.e("getboxlist", responseData)
                } catch (e: Exception) {
                    // Any parse error, including a missing "data" field, ends here with a toast,
                    // and the previous list stays on screen.
                    GlobalFun.Toast("未获取到设备信息，请稍后再试")
                }
            }
        })
    }

}
