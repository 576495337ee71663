/*
 * Shows a paged list of warning records, ten rows per page, fetched by form POST, and lets the
 * user swap it for keyword search results. postQuery and searchList build the form from the stored
 * userId and currentPage, enqueue it with a callback and return at once. onEventMainThread handles
 * EventBusModel events of the list and search types on the main thread: it replaces mList on page
 * 1 or appends on later pages, then notifies the adapter. currentPage and searchKeyword are the
 * shared state: refresh and the search button reset the page to 1, while load-more raises it and
 * follows whichever mode searchKeyword selects.
 */
package com.zalderix.police.Activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalderix.police.Adapter.SensitiveRecyListAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.walkietalkie.utils.MMKVUtil
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.EmptyRecyclerView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SensitiveListActivity : BaseActivity() {
    /**
     * Sent as the page field of both requests; at 1 a successful response replaces mList, above 1
     * it appends.
     */
    private var currentPage = 1
    // Keyword of the last search, or null while the plain list is shown.
    private var searchKeyword: String? = null
    var adapter: SensitiveRecyListAdapter? = null
    /**
     * Handed to the adapter in initDatas and afterwards only cleared and appended in place, never
     * reassigned.
     */
    var mList = JSONArray()
    /**
     * Created in initDatas; onEventMainThread force-unwraps it, so initDatas must have run before
     * any result event arrives.
     */
    var mLoadingDialog: LoadingDialog? = null
    override fun initLayout(): Int {
        return R.layout.activity_sensitive_list
    }

    override fun initDatas() {
        val context: Context = this@SensitiveListActivity
        mLoadingDialog = WidgetUtils.getLoadingDialog(context)
            .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
            .setIconScale(0.4f)
            .setLoadingSpeed(8)
        if (mLoadingDialog != null) {
            mLoadingDialog!!.updateMessage("正在搜索，请稍候...")
        }
        val layoutManager = LinearLayoutManager(context)
        findViewById<EmptyRecyclerView>(R.id.Recy).layoutManager = layoutManager
        adapter = SensitiveRecyListAdapter(this, mList)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(context))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(context))

        val recy = findViewById<EmptyRecyclerView>(R.id.Recy)
        recy.adapter = adapter
        val noData = findViewById<TextView>(R.id.noData)
        noData.text = "暂无数据"
        findViewById<EmptyRecyclerView>(R.id.Recy).setEmptyView(
            findViewById<FrameLayout>(
                R.id.empty
            )
        )
        // Requests page 1 without a keyword as soon as the views are set up, and does not show the
        // loading dialog for it.
        postQuery()
    }

    /**
     * Posts userId, page and rows=10 as a form to Constant.preWraningList and returns immediately;
     * PostQueryCallback receives the response asynchronously, and a new OkHttpClient is built for
     * every request.
     */
    private fun postQuery() {
        val client = OkHttpClient()
        val formBody = FormBody.Builder()
        val userId = MMKVUtil.get("userId", "")
        val body = formBody.add("userId", userId as String)
            .add("page", currentPage.toString())
            .add("rows", 10.toString())
            .build()
        val request = Request.Builder().url(Constant.preWraningList).post(body).build()
        val call = client.newCall(request)
        call.enqueue(PostQueryCallback(this@SensitiveListActivity))
    }

    //敏感预警关键详列表查询结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // Handler() binds to the current looper, the main one under ThreadMode.MAIN; the dialog
        // closes 500 ms later, and the refresh header and load-more footer are both told to finish
        // after 500 ms, whichever is active.
        val m_handler = Handler()
        m_handler.postDelayed({ if (mLoadingDialog!!.isShowing) mLoadingDialog!!.dismiss() }, 500)
        //SmartRefreshLayout
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        // Both event types parse the same way: a missing or non-200 code shows a toast and returns
        // before mList is touched. They differ only when data is null or empty: PERWARNINGLIST
        // ignores it silently, while SEARCHLIST shows the server's msg.
        when (eventBusModel.type) {
            EventBusConfig.PERWARNINGLIST -> {
                val jsObj = JSON.parseObject(eventBusModel.content)
                val code = jsObj.getInteger("code")
                val msg = jsObj.getString("msg")
                if (code == null || code.toInt() != 200) {
                    Xtoastutils.info("暂无数据，稍后重试")
                    return
                }
                // data is read back as JSON text and parsed again into a JSONArray; example: with
                // currentPage 2 and data [] nothing changes, while data holding 3 rows grows a
                // 10-row list to 13.
                var dataArray = jsObj.getString("data")
                if (dataArray != null && !TextUtils.isEmpty(dataArray)) {
                    val data = JSONArray.parseArray(dataArray)
                    // Page 1 always replaces the list, so a refresh that returns no rows
                    // empties it; an empty later page leaves it as it is.
                    if (currentPage == 1 || !data.isEmpty()) {
                        if (currentPage == 1) {
                            mList.clear()
                        }
                        mList.addAll(data)
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
            EventBusConfig.SEARCHLIST -> {
                val jsObj1 = JSON.parseObject(eventBusModel.content)
                val code2 = jsObj1.getInteger("code")
                val msg2 = jsObj1.getString("msg")
                if (code2 == null || code2.toInt() != 200) {
                    Xtoastutils.info("暂无数据，稍后重试")
                    return
                }
                //data
                val dataArray2 = jsObj1.getString("data")
                if (dataArray2 != null && !TextUtils.isEmpty(dataArray2)) {
                    var data2: JSONArray
                    data2 = JSONArray.parseArray(dataArray2)
                    if (currentPage == 1 || !data2.isEmpty()) {
                        if (currentPage == 1) {
                            mList.clear()
                        }
                        mList.addAll(data2)
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                } else {
                    Xtoastutils.info("" + msg2)
                    return
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the login check on every resume, including the first after creation.
        Utils.checkIsloginUser(this)
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout?) {
                    // Clearing searchKeyword sends refresh back to the list without a keyword even
                    // after a search, and later load-more pages follow that list too.
                    currentPage = 1
                    searchKeyword = null
                    if (mLoadingDialog != null) {
                        mLoadingDialog!!.show()
                    }
                    // The dialog is closed in onEventMainThread once the response arrives.
                    postQuery()
                }
            })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadmoreListener(object : OnLoadmoreListener {
                override fun onLoadmore(refreshLayout: RefreshLayout?) {
                    // Load-more requests the next page of the search results after a search,
                    // otherwise of the plain list.
                    currentPage += 1
                    // Example: after searching for a keyword, the first load-more raises
                    // currentPage from 1 to 2 and calls searchList with that keyword and page=2;
                    // after a refresh it calls postQuery with page=2 instead.
                    val keyword = searchKeyword
                    if (keyword != null) {
                        searchList(keyword)
                    } else {
                        postQuery()
                    }
                    // The dialog is closed right after the request is enqueued, without waiting
                    // for the response; the footer animation is ended in onEventMainThread.
                    if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog!!.dismiss()
                        }
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("预警列表")
        findViewById<MyTitleBar>(R.id.titlebar)
            .setLeftClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })

        //监听输入框内容改变
        val editText = findViewById<EditText>(R.id.edit)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isEmpty()) {
                    // INVISIBLE hides the clear icon but keeps its layout space; the icon shows
                    // only while the field holds text.
                    findViewById<ImageView>(R.id.clear_lac).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.clear_lac).visibility = View.VISIBLE
                }
            }
        })
        findViewById<ImageView>(R.id.clear_lac).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Emptying the field hides the icon through afterTextChanged; it leaves the list,
                // currentPage and searchKeyword as they are.
                editText.setText("")
            }
        })
        findViewById<TextView>(R.id.textView2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val inputContent = editText.text.toString()
                // An empty keyword is refused before any state changes; whitespace-only text
                // passes this check and is sent as typed.
                if (TextUtils.isEmpty(inputContent)) {
                    Xtoastutils.error("请输入关键词")
                    return
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog!!.show()
                }
                // Starts from page 1, so the result replaces the list.
                searchKeyword = inputContent
                currentPage = 1
                searchList(inputContent)
            }
        })
    }

    /**
     * Same form as postQuery plus warnName, posted to Constant.preWraningSearchList and handled by
     * SearchListCallback; the page sent is whatever currentPage holds, so callers set it before
     * calling.
     */
    private fun searchList(inputContent: String) {
        val client = OkHttpClient()
        val formBody = FormBody.Builder()
        val userId = MMKVUtil.get("userId", "")
        val body = formBody.add("userId", userId as String)
            .add("warnName", inputContent)
            .add("page", currentPage.toString())
            .add("rows", 10.toString())
            .build()
        val request = Request.Builder().url(Constant.preWraningSearchList).post(body).build()
        val call = client.newCall(request)
        call.enqueue(SearchListCallback(this))
    }

}
