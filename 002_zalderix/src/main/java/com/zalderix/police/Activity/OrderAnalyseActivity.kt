/*
 * Shows a list of order analysis records loaded from the server and lets the user pick a file and
 * upload it. postQuery sends an asynchronous GET. QueryResponseRunnable and the EventBus handler
 * onEventMainThread both call getRequestData, which refills the shared jsonArray that
 * analyseRecyAdapter displays. The loading dialog built in initView is shown by postQuery and
 * dismissed on a 500 ms delay once a result arrives. For uploads, a picked file comes back through
 * onActivityResult, passes size checks and opens the popup from showPopwin, whose submit button
 * hands its views to UploadListener.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.umeng.analytics.MobclickAgent
import com.zalderix.police.Adapter.AnalyseRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.ActivityCollector
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.EmptyRecyclerView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.View.poplayouts.PopupLayout
import com.zalderix.police.okhttp.Constant
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog
import com.xuexiang.xui.widget.progress.HorizontalProgressView
import com.xuexiang.xui.widget.progress.loading.ARCLoadingView
import com.zlylib.fileselectorlib.bean.EssFile
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderAnalyseActivity : BaseActivity() {
    /**
     * Backing list shared with analyseRecyAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter still holds the same instance when notifyDataSetChanged runs.
     */
    private val jsonArray = JSONArray()
    private var analyseRecyAdapter: AnalyseRecyAdapter? = null


    private var qxm: String? = null
    /**
     * Internal so the helper runnables and UploadCallback in this package can show, retitle or
     * dismiss it. It stays null until initView runs.
     */
    internal var mLoadingDialog: LoadingDialog? = null

    override fun initLayout(): Int {
        return R.layout.activity_order_analyse
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(resources.getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8)
        mLoadingDialog?.updateMessage("数据加载中，请稍候...")
    }

    override fun initDatas() {
        analyseRecyAdapter = AnalyseRecyAdapter(jsonArray, this,1)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = analyseRecyAdapter
        findViewById<FrameLayout>(R.id.empty)?.visibility = View.GONE
        setEmpty()
        // The first load shows the dialog and passes isResume false through to QueryCallback.
        postQuery(true, false)

    }

    override fun initListener() {
        setData()

        findViewById<TextView>(R.id.seeMore).setOnClickListener {
            startActivity(Intent(this, AllOrderAnalyseActivity::class.java))
        }
    }

    private fun setData() {

        findViewById<TextView>(R.id.upload)?.setOnClickListener(UploadClickListener(this))
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { finish() }
    }

    /**
     * Registers the empty placeholder with the recycler and sets its text. initDatas hides the
     * placeholder before calling this.
     */
    fun setEmpty() {
        findViewById<EmptyRecyclerView>(R.id.recyclerView).emptyView = findViewById(R.id.empty)
        findViewById<TextView>(R.id.noData).text = "暂无数据"
    }




    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the file-picker result, and only the first selected file is used. Its
        // size must be above 0 bytes and at most 50 * 1024 * 1024 = 52,428,800 bytes, so a
        // 52,428,801-byte file is refused.
        if (requestCode == 1) {
            if (data != null) {
                val files: List<EssFile> = data.getParcelableArrayListExtra("extra_result_selection")
                if (files.size > 0) {
                    val fileName = files[0].name
                    val path = files[0].absolutePath
                    val file = File(path)
                    val fileSize = file.length()
                    if (fileSize <= 0) {
                        Xtoastutils.info("文件不可用")
                        return
                    }
                    if (fileSize > 50 * 1024 * 1024) {
                        Xtoastutils.info("文件过大,超出50M限制")
                        return
                    }
                    showPopwin(fileName, path)
                }
            }

        }
    }

    /**
     * 显示上传文件
     */
    private fun showPopwin(fileNames: String, path: String) {
        val viewComment = View.inflate(this, R.layout.layout_popwin_upload, null)
        val close = viewComment.findViewById<LinearLayout>(R.id.close)
        val fileLayout = viewComment.findViewById<LinearLayout>(R.id.fileLayout)
        val fileName = viewComment.findViewById<EditText>(R.id.fileName)
        val upload = viewComment.findViewById<LinearLayout>(R.id.uploadFileLayout)
        val upLoad = viewComment.findViewById<ARCLoadingView>(R.id.auto_arc_loading)
        val progressLayout = viewComment.findViewById<LinearLayout>(R.id.progressLayout)
        val percentTv = viewComment.findViewById<TextView>(R.id.percentTv)
        val total = viewComment.findViewById<TextView>(R.id.total)
        val hpv = viewComment.findViewById<HorizontalProgressView>(R.id.hpv_math)
        val fail = viewComment.findViewById<ImageView>(R.id.uploadFail)
        val btn_submit = viewComment.findViewById<TextView>(R.id.save)
        val animator = DefaultItemAnimator()
        animator.addDuration = 300
        animator.removeDuration = 1000
        val popupLayout = PopupLayout.init(this, viewComment, false)
        popupLayout.show(PopupLayout.POSITION_BOTTOM)
        close.setOnClickListener(PopupCloseListener(popupLayout))
        fileName.setText(fileNames)
        // The submit listener gets every view it touches, so UploadCallback can later re-enable
        // buttons, show the failure icon or dismiss the popup.
        btn_submit.setOnClickListener(UploadListener(this, fileName, fail, upLoad, fileLayout, upload, btn_submit, close, path, total, hpv, percentTv, popupLayout))
    }


    /**
     * Always requests page 1 with 8 rows for the stored qxm, or an empty string if none is saved.
     * enqueue runs the call on an OkHttp thread, so the callback must return to the UI thread
     * before touching views.
     */
    internal fun postQuery(isShowLoading: Boolean, isResume: Boolean) {
        if (isShowLoading)
            mLoadingDialog?.show()
        val client = OkHttpClient()
        val qxm = Sputils.get("qxm", "")
        val request = Request.Builder()
                .url(Constant.orderList + "?qxm=$qxm&page=1&pageSize=8")
                .get()
                .build()//创建Request 对象
        val callback = QueryCallback(this, isResume)
        client.newCall(request).enqueue(callback)//请求加入调度
    }

    /**
     * Posts ErrorRunnable to the main thread, so failure handling that touches views runs there
     * wherever error() is called from.
     */
    internal fun error() {
        runOnUiThread(ErrorRunnable(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // Dismissal is delayed 500 ms and re-checks isShowing when it fires, because another path
        // may have dismissed the dialog first.
        Handler().postDelayed({
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                if (mLoadingDialog != null)
                    mLoadingDialog!!.dismiss()
            }
        }, 500)
        val content = eventBusModel.content
        when (eventBusModel.type) {
            // Only ORFERLIST events carry list data. Any other type is ignored, though the dialog
            // is still dismissed.
            EventBusConfig.ORFERLIST -> getRequestData(content)
            else -> {
            }
        }
    }

    /**
     * Example: {"code":200,"data":[{...},{...}]} replaces the list with the two items, while
     * "data":[] or a missing data field clears it. Code 500 toasts msg and leaves the list
     * unchanged, and a blank content string toasts a retry hint. getIntValue gives 0 when code is
     * absent, so that case also ends in the msg toast.
     */
    internal fun getRequestData(content: String) {
        if (content.isNotEmpty() && !content.isBlank()) {
            val json = JSON.parseObject(content)
            val code = json.getIntValue("code")
            val msg = json.getString("msg")
            if (code == 200) {
                val data = json.getString("data")
                if (!TextUtils.isEmpty(data) && data != "[]") {
                    val jsonArray = JSON.parseArray(data)
                    if (jsonArray != null && json.size > 0) {
                        this.jsonArray.clear()
                        this.jsonArray.addAll(jsonArray)
                        analyseRecyAdapter?.notifyDataSetChanged()
                    } else
                        Xtoastutils.info("无数据，请稍后重试")
                } else {
                    this.jsonArray.clear()
                    analyseRecyAdapter?.notifyDataSetChanged()
                }

            } else {
                Xtoastutils.info(msg)
            }
        } else {
            Xtoastutils.info("无数据，请稍后重试")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when connected, without the dialog and with isResume true.
        // Utils.checkIsloginUser runs first on each resume.
        if (NetWorkUtils.isNetworkConnected(this)) {
            MobclickAgent.onResume(this)
            Utils.checkIsloginUser(this)
            postQuery(false, true)
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
