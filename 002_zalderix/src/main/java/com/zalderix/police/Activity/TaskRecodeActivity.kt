/*
 * Shows a paged list of either task records or charge records, chosen by the "jumpType" intent
 * extra. postTaskQuest builds an encoded form request for the current page and posts it with
 * OkHttp. It decodes the reply and hands it to EventBus with the record type. onEventMainThread
 * then parses the JSON on the main thread and replaces or extends mList. Pull-to-refresh resets
 * currentPage to 1 and load-more advances it, so the page number sent and the clear-or-append
 * choice both come from that shared counter.
 */
package com.zalderix.police.Activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalderix.police.Adapter.TaskRecodeRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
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
import java.net.SocketTimeoutException
import kotlinx.android.synthetic.main.activity_task_recode.*
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskRecodeActivity: BaseActivity() {
    /**
     * Stays null until initView builds it, which is why every use is null-checked.
     */
    var mLoadingDialog: LoadingDialog?=null
    /**
     * Request page number, starting at 1. When a reply arrives while this is 1, mList is cleared
     * first, so the response for page 1 replaces the list and later pages add to it.
     */
    private var currentPage = 1
    /**
     * The same array is passed to the adapter's constructor, and event handling clears and appends
     * to it.
     */
    private val mList= JSONArray()
    private var adapter:TaskRecodeRecyAdapter?=null
    /**
     * Exactly "task" selects task records; any other value, including a missing extra (null),
     * selects charge records.
     */
    private var intentFlag:String?=null
    override fun initDatas() {
        intentFlag=intent.getStringExtra("jumpType")
        if(intentFlag=="task"){
            titlebar.setTitle("任务记录")
            postTaskQuest(EventBusConfig.TASKRECODER)
        }else{
            titlebar.setTitle("充值记录")
            postTaskQuest(EventBusConfig.CHRAGERECODER)
        }
    }
    /**
     * The request body holds userId (the saved openid), page (currentPage) and pageSize ("10"),
     * all as strings. For example, after one load-more it carries page "2". recordType picks the
     * URL and is echoed back in the EventBus event.
     */
    private fun postTaskQuest(recordType:EventBusConfig) {
        if (mLoadingDialog != null)
            mLoadingDialog!!.show()
        val openid=Sputils.get("openid","")
        // A new client is built for every call.
        val client = OkHttpClient()//创建OkHttpClient对象
        val params = JSONObject()
        params["userId"]=openid
        params["page"]="$currentPage"
        params["pageSize"]="10"
        // The encoded result is used as an array: element 1 is sent as form field "a" and element
        // 0 as "b".
        val paramsEncode = Utils.commitDataEncode(this,params.toJSONString())
        val builder = FormBody.Builder()
        // Line separators are removed from each piece before it is added to the form.
        builder.add("a", paramsEncode[1].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        builder.add("b", paramsEncode[0].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        val body = builder.build()
        val url: String = if (recordType==EventBusConfig.TASKRECODER) {
            Constant.taskRecoder
        } else {
            Constant.chargeRecoder
        }
        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        // Both callbacks run on an OkHttp worker thread, so dialog and toast work is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    runOnUiThread {
                        // 隐藏等待
                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog!!.dismiss()
                            }
                        }
                        if (e != null) {
                            // Only a timeout, whether thrown directly or as the cause, shows a
                            // toast; any other IOException just dismisses the dialog.
                            if (e is SocketTimeoutException || e.cause is SocketTimeoutException) {
                                Xtoastutils.info("网络请求超时，请检查网络连接")
                            }
                        } else {
                            Xtoastutils.info("请求失败，请稍后重试)")
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Decoding steps: field "a" of the reply, with line separators stripped, goes
                    // through Rsautils.decryptByPublicKey. That result is the key for
                    // Aes.desEncrypt applied to field "b", which is trimmed and stripped the same
                    // way.
                    val responseStr: String = response.body!!.string()
                    val jb = JSON.parseObject(responseStr)
                    val keyr = jb.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), "")
                    val data = jb.getString("b").trim { it <= ' ' }.replace(System.getProperty("line.separator")!!.toRegex(), "")
                    val result = Aes.desEncrypt(data, Rsautils.decryptByPublicKey(keyr))
                    // The event carries recordType, so the subscriber can tell which record type
                    // produced the result. A null field, an unparsable body or a decode failure
                    // throws instead and lands in the catch below.
                    EventBus.getDefault().post(EventBusModel(recordType,result.trim { it <= ' '}))
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            mLoadingDialog!!.dismiss()
                        }
                        Xtoastutils.info("请求失败，请稍后重试")
                    }
                }
            }
        })
    }
    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this)
    }
    override fun initListener() {
        // Refresh goes back to page 1, so the next reply clears mList before adding rows.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                currentPage=1
                if(intentFlag=="task"){
                    postTaskQuest(EventBusConfig.TASKRECODER)
                }else{
                    postTaskQuest(EventBusConfig.CHRAGERECODER)
                }
                // The header is closed after 1000 ms, whether or not the response has arrived yet.
                refreshLayout.finishRefresh(1000)
            }
        })
        refreshLayout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(layout: RefreshLayout) {
                // Each load-more asks for the next page, and that page's rows are appended to the
                // current list.
                currentPage += 1
                if(intentFlag=="task"){
                    postTaskQuest(EventBusConfig.TASKRECODER)
                }else{
                    postTaskQuest(EventBusConfig.CHRAGERECODER)
                }
                refreshLayout.finishLoadmore(1000)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        titlebar.setTitle("积分记录")
        titlebar.setLeftClickListener {
            finish()
        }
        // The dialog is built once here and reused for every request. show() only displays it.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this@TaskRecodeActivity)
            .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
           .setIconScale(0.4f).setLoadingSpeed(8)
        if (mLoadingDialog != null) {
            mLoadingDialog!!.updateMessage("正在加载，请稍候...")
        }
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        val layoutManager = LinearLayoutManager(this@TaskRecodeActivity, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = layoutManager
        adapter= TaskRecodeRecyAdapter(mList,this)
        noData.text = "暂无数据"
        // The empty view is shown while mList has no rows.
        recyclerview.setEmptyView(empty)
        recyclerview.adapter = adapter
    }

    /**
     * EventBus delivers on the main thread, so the list and adapter can be touched here even
     * though the event is posted from OkHttp's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // The loading dialog is dismissed 500 ms after the event arrives, not at once.
        Handler().postDelayed({
            // 隐藏等待
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                if (mLoadingDialog != null) {
                    mLoadingDialog!!.dismiss()
                }
            }
        }, 500)
        // Both branches parse {code, msg, content}. Only code 200 with non-empty content changes
        // mList, and any other code shows msg. The branches differ only in setFlag: false for task
        // records, true for charge records.
        when(eventBusModel.type) {
            EventBusConfig.TASKRECODER -> if(!TextUtils.isEmpty(eventBusModel.content)){
                val returnInfo = eventBusModel.content
                var jsonObject = JSON.parseObject(returnInfo)
                val code = jsonObject.getInteger("code")
                val msg = jsonObject.getString("msg")
                if(code!=null && code==200){
                val content = jsonObject.getString("content")
                    // An empty content string leaves mList as it was.
                    if(!TextUtils.isEmpty(content)){
                        val json = JSON.parseArray(content)
                        if(currentPage==1){
                            mList?.clear()
                        }
                        mList?.addAll(json)
                        adapter?.setFlag(false)
                    }
                }else{
                    Xtoastutils.info("$msg")
                }
            }
            EventBusConfig.CHRAGERECODER -> if(!TextUtils.isEmpty(eventBusModel.content)){
                val returnInfo = eventBusModel.content
                var jsonObject = JSON.parseObject(returnInfo)
                val code = jsonObject.getInteger("code")
                val msg = jsonObject.getString("msg")
                if(code!=null && code==200){
                    val content = jsonObject.getString("content")
                    if(!TextUtils.isEmpty(content)){
                        // JSONArray.parseArray is used here where the task branch calls
                        // JSON.parseArray.
                        val json = JSONArray.parseArray(content)
                        if(currentPage==1){
                            mList?.clear()
                        }
                        mList?.addAll(json)
                        adapter?.setFlag(true)
                    }
                }else{
                    Xtoastutils.info("$msg")
                }
            }
            else -> {}
        }
    }
    override fun initLayout(): Int {
        return R.layout.activity_task_recode
    }
}
