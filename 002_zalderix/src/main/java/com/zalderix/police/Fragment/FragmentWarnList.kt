/*
 * Shows a paged list of warning records from the server in a RecyclerView with pull-to-refresh and
 * load-more. Each query posts the stored phone, the current page and a page size of 10 as a form
 * to Constant.wraningList, and hands the OkHttp callback a reference to this fragment. Replies are
 * handled as EventBus events on the main thread: a successful list reply either replaces or
 * extends the rows, then reposts the warnNum count, and a refresh-data event restarts from page 1.
 * currentPage and mList are shared by all these paths.
 */
package com.zalderix.police.Fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zalderix.police.Adapter.SensitiveRecyAdapter
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog
import kotlinx.android.synthetic.main.fragment_sign_warn.view.*
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentWarnList : Fragment() {


    /**
     * The adapter is given this same instance, so changing it and then calling
     * notifyDataSetChanged updates the visible rows.
     */
    private val mList = JSONArray()
    /**
     * Starts at 0; refresh, resume, visibility and refresh-data set it to 1, and load-more adds
     * one.
     */
    private var currentPage = 0
    private var adapter: SensitiveRecyAdapter? = null
    /**
     * Internal so that PostQueryFailureRunnable can dismiss it through the callback's fragment
     * reference.
     */
    internal var mLoadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(container?.context).inflate(R.layout.fragment_sign_warn, container, false)
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        // Built only while a context is attached; if it stays null, the show call in postQuery is
        // skipped.
        mLoadingDialog = context?.let {
            WidgetUtils.getLoadingDialog(it)
                .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8)
        }
        mLoadingDialog?.updateMessage("正在加载，请稍候...")
        this.requireView().apply {
            refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        }
        this.requireView().apply {
            refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        }
        val layoutManager = LinearLayoutManager(activity)
        this.requireView().apply {
            rv22.layoutManager = layoutManager
        }
        adapter = SensitiveRecyAdapter(activity, mList)

        this.requireView().apply {
            noData.text = "暂无数据"
            rv22.setEmptyView(empty)
            rv22.adapter = adapter
        }
        // The first query goes out while currentPage is still 0, and onResume then sends another
        // one with page 1.
        postQuery()
    }

    private fun initListener() {
        this.requireView().apply {
            refreshLayout.setOnLoadmoreListener {
                // After a refresh to page 1, the next load-more requests page 2, and its rows are
                // appended.
                currentPage++
                postQuery()
            }
        }
        this.requireView().apply {
            refreshLayout.setOnRefreshListener {
                currentPage = 1
                postQuery()
            }
        }
    }

    /**
     * The call is enqueued asynchronously, so this returns before any reply and the loading dialog
     * stays up until an event or the failure runnable closes it.
     */
    private fun postQuery() {
        mLoadingDialog?.show()
        val client = OkHttpClient()
        val formBody = FormBody.Builder()
            .add("userPhone", Sputils.get("phone","") as String)
            .add("page", currentPage.toString())
            .add("rows", 10.toString())
            .add("warnUserPhone", "")
            .add("selectWarnType", "")
            .add("clientType", "app")
            .build()

        val request = Request.Builder()
            .url(Constant.wraningList)
            .post(formBody)
            .build()

        Log.e("postSignList", "url =="+Constant.wraningList+ " page="+currentPage)

        // PostQueryFailureRunnable reaches this fragment through the callback to reset the dialog
        // and the refresh state.
        client.newCall(request).enqueue(PostQueryCallback(this))

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // The delayed dismissal and the ending of both refresh animations run for every event
        // type, including those ignored below.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (mLoadingDialog!!.isShowing){
                    mLoadingDialog!!.dismiss()
                }
            }

        }, 500)
        this.requireView().apply {
            refreshLayout.finishLoadmore(500)
        }
        this.requireView().apply {
            refreshLayout.finishRefresh(500)
        }
        when(eventBusModel.type) {//判断接口类型
            EventBusConfig.WRANNINGLIST -> {

                val content = eventBusModel.content
                Log.e("eventBusModel  WRANNINGLIST", "content = $content")

                val json = JSON.parseObject(content)
                val code = json.getInteger("code")
                // A missing or non-200 code only shows a toast and leaves the list and the count
                // unchanged.
                if (code != null && code == 200){
                    val data = json.getString("data")
                    // Missing or empty data leaves the list untouched, even on page 1.
                    if (data != null && !TextUtils.isEmpty(data)){
                        val array = JSONArray.parseArray(data)
                        // Page 1 replaces the rows; any other page appends, so page 3 follows the
                        // rows of pages 1 and 2.
                        if (currentPage == 1){
                            mList.clear()
                        }
                        // An empty page adds nothing, but the adapter is still notified and the
                        // count is still posted.
                        if (!array.isEmpty()){
                            mList.addAll(array)
                            adapter?.flag = false
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    val warnNum = json.getString("warnNum")
                    // The warnNum string is reposted as a REFRESHCOUNR event, and it is sent as
                    // null if the reply lacks it.
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.REFRESHCOUNR, warnNum))
                }
                else{
                    Xtoastutils.info("暂无数据，稍后重试")
                }
            }
            EventBusConfig.REFRESHDATA -> {
                // Restarts from page 1, the same page the other refreshes use.
                currentPage = 1
                postQuery()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible it reloads from page 1; any exception from
        // building or sending the query is discarded.
        if (isVisibleToUser){
            try {
                currentPage = 1
                postQuery()
            }catch (e: Exception){

            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Every resume also reloads from page 1, so returning to the screen drops any pages
            // loaded earlier.
            currentPage = 1
            postQuery()
        }catch (e: Exception){

        }
    }


}
