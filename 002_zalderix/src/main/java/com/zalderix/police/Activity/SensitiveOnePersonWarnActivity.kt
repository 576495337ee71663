package com.zalderix.police.Activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog
import com.zalderix.police.Adapter.SensitiveRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.walkietalkie.utils.MMKVUtil
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.EmptyRecyclerView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The warnings (Constant.wraningList) and sign records (Constant.signList) of one archived
 * person, by phone, one tab each, 10 rows a page. Extras: "name", "phone", "id", and
 * "intentFlag" ("warning" opens the warnings tab, anything else the sign records).
 */
class SensitiveOnePersonWarnActivity : BaseActivity() {
    var mLoadingDialog: LoadingDialog? = null
    var currentPage = 1
    private val mList = JSONArray()
    private var adapter: SensitiveRecyAdapter? = null
    private var phone: String? = null
    /** true: the warnings tab, false: the sign records tab. */
    private var isWarn = true

    override fun initLayout(): Int {
        return R.layout.activity_sensitive_one_person_warn
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(false)
        phone = intent.getStringExtra("phone")
        val name = intent.getStringExtra("name")
        findViewById<MyTitleBar>(R.id.titlebar).setTitle((name ?: "") + "的预警")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { finish() }
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
            .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
            .setIconScale(0.4f)
            .setLoadingSpeed(8)
        mLoadingDialog?.updateMessage("数据加载中，请稍候...")
        val recy = findViewById<EmptyRecyclerView>(R.id.Recy)
        recy.layoutManager = LinearLayoutManager(this)
        adapter = SensitiveRecyAdapter(this, mList)
        recy.adapter = adapter
        recy.setEmptyView(findViewById<FrameLayout>(R.id.empty))
        findViewById<TextView>(R.id.noData).text = "暂无数据"
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
    }

    override fun initDatas() {
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.addTab(tabLayout.newTab().setText("预警记录"))
        tabLayout.addTab(tabLayout.newTab().setText("签收记录"))
        isWarn = "warning" == intent.getStringExtra("intentFlag")
        tabLayout.getTabAt(if (isWarn) 0 else 1)?.select()
        load()
    }

    override fun initListener() {
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                isWarn = tab.position == 0
                mList.clear()
                adapter?.notifyDataSetChanged()
                load()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { load() }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener {
            currentPage += 1
            if (isWarn) postQuery() else postSignList2()
        }
    }

    /** Page 1 of the open tab. */
    private fun load() {
        currentPage = 1
        mLoadingDialog?.show()
        if (isWarn) postQuery() else postSignList()
    }

    private fun postQuery() {
        val body = FormBody.Builder()
            .add("userPhone", Sputils.get("phone", ""))
            .add("page", currentPage.toString())
            .add("rows", 10.toString())
            .add("warnUserPhone", phone ?: "")
            .add("selectWarnType", "")
            .add("clientType", "app")
            .build()
        val request = Request.Builder().url(Constant.wraningList).post(body).build()
        OkHttpClient().newCall(request).enqueue(SensitiveOnePersonWarnPostQueryCallback(this))
    }

    private fun signListRequest(): Request {
        val body = FormBody.Builder()
            .add("userId", MMKVUtil.get("userId", "") as String)
            .add("page", currentPage.toString())
            .add("rows", 10.toString())
            .add("warnUserPhone", phone ?: "")
            .build()
        return Request.Builder()
            .addHeader("token", Sputils.get("singletoken", ""))
            .url(Constant.signList)
            .post(body)
            .build()
    }

    /** Page 1 of the sign records. */
    private fun postSignList() {
        OkHttpClient().newCall(signListRequest()).enqueue(SensitiveOnePersonWarnPostSignListCallback(this))
    }

    /** A further page of the sign records. */
    private fun postSignList2() {
        OkHttpClient().newCall(signListRequest()).enqueue(SensitiveOnePersonWarnPostSignList2Callback(this))
    }

    /**
     * Shows an answer {code, msg, data[]} of either list; page 1 replaces the rows, later pages
     * append. Runs on the UI thread.
     */
    fun showList(content: String?) {
        Handler().postDelayed({
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }, 500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        if (TextUtils.isEmpty(content)) {
            Xtoastutils.info("暂无数据，稍后重试")
            return
        }
        val json = try {
            JSON.parseObject(content)
        } catch (e: Exception) {
            Xtoastutils.info("暂无数据，稍后重试")
            return
        }
        if (json.getIntValue("code") != 200) {
            Xtoastutils.info("" + json.getString("msg"))
            return
        }
        val data = json.getJSONArray("data")
        if (currentPage == 1) {
            mList.clear()
        }
        if (data != null) {
            mList.addAll(data)
        }
        adapter?.flag = !isWarn
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this)
    }
}
