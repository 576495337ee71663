/*
 * Shows a paged list of records, fetched by POST from a server endpoint, in a pull-to-refresh
 * RecyclerView. Each request runs on OkHttp's background thread. A parsed response is
 * re-serialised to text and posted through EventBus, and this class's own main-thread subscriber
 * merges that page into mList, which the adapter was built with. currentPage is the shared state:
 * refresh, resume and becoming visible reset it to 1, while load-more increments it. Registration
 * with EventBus happens in onCreateView, before the first request in onViewCreated.
 */
package com.zalderix.police.Fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zalderix.police.Adapter.SensitiveRecyAdapter
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.walkietalkie.utils.MMKVUtil
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun
import kotlinx.android.synthetic.main.fragment_sign_warn.view.*
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class FragmentSignList : Fragment() {

    /**
     * Sent as the "page" form field; a response handled while it equals 1 clears mList before rows
     * are added.
     */
    private var currentPage = 0 // 当前页

    /**
     * Cleared and appended in place and never reassigned, since this instance is the one handed to
     * the adapter in initData.
     */
    private var mList= JSONArray()

    private var adapter: SensitiveRecyAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The isRegistered guard keeps a recreated view from registering this fragment a second
        // time, which EventBus rejects with an exception; unregistering happens only in onDestroy.
        val rootView = LayoutInflater.from(container?.context).inflate(R.layout.fragment_sign_warn, container, false)
        //注册EventBus订阅者
         if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return rootView
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // initData sets up the list and sends the first request before the refresh and load-more
         // callbacks are attached.
         initData()
         initListener()
     }

     /**
      * Every step uses requireView, so this may only run once onCreateView has returned a view,
      * which is why onViewCreated calls it.
      */
     private fun initData() {
        //配置刷新头部
        requireView().refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        //配置加载脚部
        requireView().refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().rv22.layoutManager = linearLayoutManager
         adapter = SensitiveRecyAdapter(activity as Activity?, mList)
        requireView().noData.text = "暂无数据"
        // rv22's setEmptyView receives the empty layout whose noData text was set just above.
        requireView().rv22.setEmptyView(requireView().empty)
        requireView().rv22.adapter = adapter
        //获取数据
        postQuery()
    }

    /**
     * Load-more asks for the next page (2, 3, ...) and appends it, while refresh returns to page 1
     * so that the result replaces the list.
     */
    private fun initListener() {
        //加载
        requireView().refreshLayout.setOnLoadmoreListener { refreshlayout ->
            currentPage++
            postQuery()
        }
        //刷新
        requireView().refreshLayout.setOnRefreshListener { refreshlayout ->
            currentPage = 1
            postQuery()
        }
    }

    /**
     * 接口请求
     */
    private fun postQuery() {
        LogUtils.e("接口请求开始", "请求开始2")
        val okHttpClient = OkHttpClient()
        val build = FormBody.Builder()
        // Each request carries userId from MMKV and a token header from Sputils, with rows fixed
        // at 10; a refresh therefore posts page=1, rows=10.
        val formBody = build.add("userId", MMKVUtil.get("userId", "") as String)
                .add("page", currentPage.toString())
                .add("rows", 10.toString())
                .build()
        // enqueue delivers both callbacks off the main thread, so the UI is only touched through
        // runOnUiThread or the MAIN-mode EventBus subscriber.
        okHttpClient.newCall(Request.Builder()
                .addHeader("token", Sputils.get("singletoken", "") as String)
                .url(Constant.signList)
                .post(formBody)
                .build())
                .enqueue(object : Callback {
                    // A network failure leaves mList unchanged and only stops the indicators after
                    // a 1000 ms delay.
                    override fun onFailure(call: Call, e: IOException) {
                        try {

                            LogUtils.eTag("无感探测", e.message)
                            // activity is null once detached; view is null once the view is
                            // gone, and the indicators are then skipped.
                            activity?.runOnUiThread {
                                view?.refreshLayout?.finishLoadmore(1000)
                                view?.refreshLayout?.finishRefresh(1000)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            LogUtils.e("接口请求结束", "请求结束2")
                            val body = response.body
                            // A null or non-JSON body throws and no event is posted, so the
                            // catch below finishes the refresh and load-more indicators.
                            val resBody = JSON.parseObject(body!!.string()).toString()
                            // Delivered to onEventMainThread on the main thread, which also stops
                            // the refresh and load-more indicators.
                            EventBus.getDefault().post(EventBusModel(EventBusConfig.SIGNLIST, resBody))
                        } catch (e: Exception) {
                            activity?.runOnUiThread {
                                view?.refreshLayout?.finishLoadmore(500)
                                view?.refreshLayout?.finishRefresh(500)
                            }
                        }
                    }
                })
    }

    /**
     * EventBus配置方法及消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // These run for every EventBusModel received, whatever its type, before the type is
        // checked.
        view?.refreshLayout?.finishLoadmore(500)
        view?.refreshLayout?.finishRefresh(500)
        when (eventBusModel.type) {
            EventBusConfig.SIGNLIST -> {
                val content = eventBusModel.content
                LogUtils.e("eventBusModel SIGNLIST", "content = $content")
                val jsonObject = JSON.parseObject(content)
                val code = jsonObject.getInteger("code")
                jsonObject.getString("msg")
                // A missing code or any value other than 200 shows a toast and leaves the list as
                // it was.
                if (code != null && code == 200) {
                    // After three loads hold 30 rows, a refresh response for page 1 clears all 30
                    // rows before adding its own.
                    if (currentPage == 1) {
                        mList.clear()
                    }
                    val data = jsonObject.getString("data")
                    if (data != null && !TextUtils.isEmpty(data)) {
                        val jsonArray = JSONArray.parseArray(data)
                        // An empty or missing data array adds nothing, yet
                        // notifyDataSetChanged still runs.
                        if (jsonArray.isNotEmpty()) {
                            mList.addAll(jsonArray)
                            adapter?.setFlag(true)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    // The unread count is forwarded as a REFRESHCOUNR1 event; this subscriber
                    // receives that event too, but only finishes the indicators, since the else
                    // branch ignores it.
                    val noReadCount = jsonObject.getString("noReadCount")
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.REFRESHCOUNR1, noReadCount))
                } else {
                    GlobalFun.Toast("暂无数据，稍后重试")
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than in onDestroyView means events can arrive while view is
        // null, which the view?. calls in the subscriber tolerate.
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When a pager shows this page, it reloads from page 1; any exception is swallowed by the
        // empty catch.
        if (isVisibleToUser) {
            try {
                currentPage = 1
                postQuery()
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Every resume also reloads from page 1, so returning to the screen replaces the list
            // with fresh first-page rows.
            currentPage = 1
            postQuery()
        } catch (e: Exception) {
        }
    }
}
