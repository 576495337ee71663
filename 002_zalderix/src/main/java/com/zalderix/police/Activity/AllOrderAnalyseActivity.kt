/*
 * Shows a paged, searchable list of order records fetched from Constant.orderList and drawn by
 * AnalyseRecyAdapter. onResume, pull-to-refresh, load-more, search and clear each set currentPage
 * and keyWords first, then call postQuery. postQuery builds a GET URL from the stored qxm, the
 * page and an optional keyword. The OkHttp callback hands the body to the UI thread, where
 * getRequestData parses it into the jsonArray the adapter reads. The EventBus subscriber sends
 * ORFERLIST payloads through the same parser.
 */
package com.zalderix.police.Activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent
import com.zalderix.police.Adapter.AnalyseRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog

import kotlinx.android.synthetic.main.activity_order_all_analyse.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.IOException
import java.net.URLEncoder

/**
 * 账单分析
 */
class AllOrderAnalyseActivity : BaseActivity() {

    /**
     * The adapter holds this same instance, so it must only be changed in place (clear/addAll),
     * never reassigned.
     */
    private var jsonArray = JSONArray()
    private var analyseRecyAdapter: AnalyseRecyAdapter? = null
    internal var mLoadingDialog: LoadingDialog? = null
    /**
     * Page sent in the query; getRequestData replaces the list when this is 0 or 1 and appends
     * when it is 2 or more.
     */
    private var currentPage = 0
    /**
     * Null or empty means the URL carries no keyword parameter.
     */
    private var keyWords: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so onEventMainThread below receives EventBusModel posts.
        setRegisteredEventBus(true)
        //初始化Header
        refreshLayout!!.setRefreshHeader(ClassicsHeader(this))
        refreshLayout!!.setRefreshFooter(ClassicsFooter(this))
        //创建线性布局管理器
        val linearLayoutManager = LinearLayoutManager(this)
        //给RecyclerView对象设置布局管理器
        recyclerView!!.layoutManager = linearLayoutManager
        titlebar!!.setTitle("账单分析")
        //创建默认的Item动画
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.addDuration = 300
        itemAnimator.removeDuration = 1000
        //设置Item增加、移除动画
        recyclerView!!.itemAnimator = itemAnimator
        // Created here and shown by postQuery only when its isLoading argument is true.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8)
        mLoadingDialog?.updateMessage("数据加载中，请稍候...")
        analyseRecyAdapter = AnalyseRecyAdapter(jsonArray, this, 0)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = analyseRecyAdapter
        recyclerView!!.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        empty?.visibility = View.GONE
        this.setEmpty()
        // Runs with currentPage still 0; onResume then sets it to 1 and requests again.
        postQuery(true, false)
    }

    /**
     * Only dismisses the loading dialog, 500 ms later on the UI thread; no toast and the refresh
     * layout is not finished.
     */
    internal fun error() {
        runOnUiThread {
            Handler().postDelayed({
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog?.dismiss()
                }
            }, 500)
        }
    }
    /**
     * 加载数据
     */
    private fun postQuery(isLoading: Boolean, isInitQuery: Boolean) {
        // onResume passes false, so its reload runs without the dialog.
        if (isLoading) {
            mLoadingDialog?.show()
        }
        val client = OkHttpClient()
        //设置请求参数
        val qxm = Sputils.get("qxm", "")
        // For example, page 2 with no keyword gives orderList + "?qxm=<qxm>&page=2&pageSize=10"; a
        // keyword is URL-encoded as UTF-8 before it is appended.
        val url: String = if (keyWords != null && keyWords!!.isNotEmpty()) {
            Constant.orderList + "?qxm=" + qxm + "&page=" + currentPage +
                    "&pageSize=10&keyword=" + URLEncoder.encode(keyWords, "UTF-8")
        } else {
            Constant.orderList + "?qxm=" + qxm + "&page=" + currentPage +
                    "&pageSize=10"
        }
        val request = Request.Builder()
                .url(url)
                .get()
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                error()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read on OkHttp's background thread; if it is null, the toString call
                // below passes the text "null" on to the parser.
                val dataStr = response.body?.string()
                // Views and the adapter may only be touched on the UI thread.
                runOnUiThread {
                    Handler().postDelayed({
                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            mLoadingDialog?.dismiss()
                        }
                    }, 500)
                    if (refreshLayout != null) {
                        // Both are finished because the request may have come from either a
                        // refresh or a load-more.
                        refreshLayout!!.finishLoadmore(500)
                        refreshLayout!!.finishRefresh(500)
                    }
                    getRequestData(dataStr.toString())
                }
            }
        })
    }

    /**
     * Runs on the main thread and closes the same indicators as a network response does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        Handler().postDelayed({
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog?.dismiss()
            }
        }, 500)
        if (refreshLayout != null) {
            //在获取数据方法中关闭刷新事件
            refreshLayout!!.finishLoadmore(500)
            refreshLayout!!.finishRefresh(500)
        }
        when (eventBusModel.type) {
            // Other event types are ignored.
            EventBusConfig.ORFERLIST -> getRequestData(eventBusModel.content)
            else -> {}
        }
    }

    /**
     * Blank input or unparsable JSON shows a toast. A code other than 200 shows the server's msg.
     * Only code 200 with a non-empty data array changes the list.
     */
    internal fun getRequestData(content: String) {
        if (content.isNotEmpty() && !content.isBlank()) {
            // 解析JSON字符串
            val jsonObject: JSONObject? = try {
                JSON.parseObject(content)
            } catch (e: Exception) {
                null
            }
            if (jsonObject == null) {
                Xtoastutils.info("无数据，请稍后重试")
                return
            }
            // 获取code的值进行判断
            val code = jsonObject.getIntValue("code")
            val msg = jsonObject.getString("msg")
            if (code == 200) {
                //获取data的值进行json_array对象解析
                val data = jsonObject.getString("data")
                // An empty or "[]" data clears the list only on page 1, so a search with no hits
                // shows the empty view. On later pages the list is left as it is.
                if (!TextUtils.isEmpty(data) && data != "[]") {
                    var json_array = JSON.parseArray(data)
                    if (json_array != null && jsonObject.size > 0) {
                        // The adapter was given this same array, so it is changed in place with
                        // clear/addAll and never reassigned. A first page replaces the whole list,
                        // and later pages are appended to it.
                        if (currentPage <= 1) {
                            jsonArray.clear()
                        }
                        jsonArray.addAll(json_array)
                        analyseRecyAdapter?.notifyDataSetChanged()
                    } else {
                        Xtoastutils.info("无数据，请稍后重试")
                    }
                } else {
                    if (currentPage == 1) {
                        jsonArray.clear()
                        analyseRecyAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                //msg错误信息添加到Toast中
                Xtoastutils.info(msg)
            }

        } else {
            Xtoastutils.info("无数据，请稍后重试")
        }
    }

    /**
     * The RecyclerView shows the empty view when it has no items.
     */
    internal fun setEmpty() {
        recyclerView!!.setEmptyView(empty)
        val noData = findViewById<TextView>(R.id.noData)
        noData!!.text = "暂无数据"
    }

    override fun initListener() {
        refreshLayout!!.setOnLoadmoreListener {
            //执行加载更多网络请求代码
            currentPage += 1
            postQuery(true, false)
        }
        refreshLayout!!.setOnRefreshListener {
            // Resetting to page 1 makes the response replace the list.
            currentPage = 1
            postQuery(true, false)
        }
        titlebar!!.setLeftClickListener { finish() }
        search!!.setOnClickListener {
            // The current text becomes the filter; empty text sends no keyword.
            keyWords = searchtxt!!.text.toString()
            currentPage = 1
            postQuery(true, false)
        }
        searchtxt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // The clear button is visible only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    clear_lac.visibility = View.GONE
                } else {
                    clear_lac.visibility = View.VISIBLE
                }

            }
        })
        clear_lac!!.setOnClickListener {
            searchtxt!!.setText("")
            // keyWords becomes an empty string, which postQuery treats the same as null.
            keyWords = searchtxt!!.text.toString()
            currentPage = 1
            postQuery(true, false)
        }
    }

    override fun initDatas() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_order_all_analyse
    }


    override fun onResume() {
        super.onResume()
        // Only runs when connected. Every resume reloads page 1 silently, so rows loaded beyond
        // the first page are replaced.
        if (NetWorkUtils.isNetworkConnected(this)) {
            MobclickAgent.onResume(this) //统计时长
            Utils.checkIsloginUser(this)
            currentPage = 1
            postQuery(false, true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with MobclickAgent.onResume above for session timing.
        MobclickAgent.onPause(this)
    }

}
