/*
 * Shows a paged list of records for the requestId and type given in the launching Intent.
 * initDatas sets up the list, the loading dialog and an adapter over dataList, then asks for page
 * 1. Pull-to-refresh resets currentPage to 1, and load-more raises it. Each request posts a form
 * to Constant.recordDetails and hands the reply to RecordsInfoPostQueryCallback along with this
 * activity. The response and failure tasks reach the public fields currentPage, dataList, adapter
 * and mLoadingDialog through that callback.
 */
package com.zalderix.police.Activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalderix.police.Adapter.SubRecordsRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Utils
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog
import kotlinx.android.synthetic.main.activity_records_info.*
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class RecordsInfoActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
           setRegisteredEventBus(false)
    }

    override fun initLayout(): Int {
        return  R.layout.activity_records_info
    }

    override fun initDatas() {
        titlebar.setTitle("记录详情")
        titlebar.setLeftClickListener {
            finish()
        }
        // type falls back to 0 when the extra is absent. Both values go into every query, and type
        // is also given to the adapter.
        requestId=intent.getStringExtra("requestId")
        type=intent.getIntExtra("type",0)
        var layoutManager = LinearLayoutManager(this)
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        recordRv.setLayoutManager(layoutManager)
        var animator = DefaultItemAnimator()
        animator.addDuration = 300
        animator.removeDuration = 1000
        recordRv.setItemAnimator(animator)
        mLoadingDialog = WidgetUtils.getLoadingDialog(this).setLoadingIcon(this.resources.getDrawable(R.mipmap.ic_launcher)).setIconScale(0.4f).setLoadingSpeed(8)
        mLoadingDialog?.updateMessage("数据加载中，请稍候...")
        // The adapter keeps this same dataList, so the response task can clear it or append to it
        // and call notifyDataSetChanged without building a new adapter.
        adapter = SubRecordsRecyAdapter(dataList,this.context,type)
        recordRv.setAdapter(adapter)
        setEmpty()
        postQuery(true)
    }
    private fun setEmpty() {
        recordRv.setEmptyView(findViewById(R.id.empty))
        val noData = findViewById<View>(R.id.noData) as TextView
        noData.text = "暂无数据"
    }
    /**
     * Page 1 means the next successful reply replaces the list. Any higher page appends to it.
     */
    var  currentPage = 1
    var mLoadingDialog: LoadingDialog? = null
    var  dataList = JSONArray()
    var  adapter : SubRecordsRecyAdapter ?=null
    private var  requestId: String ?=null
    private var type = 0

    private fun postQuery(test0: Boolean) {
        mLoadingDialog?.show()
        val client = OkHttpClient()
        // A missing requestId is sent as the text null, because toString is called on the nullable
        // value.
        val builder = FormBody.Builder()
                .add("requestId", requestId.toString())
                .add("type", type.toString())
        // Page size is fixed at 50, so a load-more after page 2 asks for page 3 with limit 50.
        val requestBody = builder.add("page", currentPage.toString()).add("limit", 50.toString()).build()
        val request = Request.Builder().url(Constant.recordDetails).post(requestBody).build()
        val call = client.newCall(request)
        call.enqueue(RecordsInfoPostQueryCallback(this))
    }

    override fun initListener() {
        refreshLayout.setOnLoadmoreListener (object : OnLoadmoreListener {
        override fun onLoadmore(refreshlayout: RefreshLayout) {
            // The page is raised before the request is sent. The failure task lowers it again when
            // it is above 1.
            currentPage += 1
            postQuery(true)
        }
    })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
        override fun onRefresh(refreshlayout: RefreshLayout) {
            currentPage=1
            postQuery(true)
        }
    })

    }
    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this)

    }
}
