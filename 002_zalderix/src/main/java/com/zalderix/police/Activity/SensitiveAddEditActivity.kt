/*
 * Lists the current user's entries from Constant.preWraningList, ten per page, asking for page 1
 * at startup. searchList builds the same kind of request with warnName added. Each request is sent
 * with OkHttp and handed to its own callback class together with this activity. The activity
 * registers with EventBus, and any EventBusModel it receives closes the loading dialog and ends
 * the refresh indicators. A text watcher shows the clear icon only while the edit field has text,
 * and pointsRecode opens PersionAddActivity.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSONArray
import com.zalderix.police.Adapter.SensitiveRecyListAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.okhttp.Constant
import com.zalderix.police.walkietalkie.utils.MMKVUtil
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog
import kotlinx.android.synthetic.main.activity_sensitive_add.*
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SensitiveAddEditActivity : BaseActivity() {
    private var  currentPage = 1
    var  mList = JSONArray()
    override fun initView(savedInstanceState: Bundle?) {
        // Registration is needed for onEventMainThread to receive EventBusModel posts.
        setRegisteredEventBus(true)
        titlebar.setTitle("新增人员")
        titlebar.setLeftClickListener {
            finish()
        }
        pointsRecode.setOnClickListener {
            startActivity(Intent(this, PersionAddActivity::class.java))
        }
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE hides the clear icon but keeps its space in the layout.
                if (s.toString().length == 0) {
                    clear_lac.visibility = View.INVISIBLE
                } else {
                    clear_lac.visibility = View.VISIBLE
                }
            }
        })
    }
    /**
     * Reacts to every EventBusModel regardless of its content. The dialog check runs when the 500
     * ms delay ends, not when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        Handler().postDelayed({
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }, 500)
        refreshLayout.finishLoadmore(500)
        refreshLayout.finishRefresh(500)
    }

    private fun searchList(inputContent: String) {
        val client = OkHttpClient()
        var phone = Sputils.get("phone", "")
        // userId is read from MMKV with an empty default. currentPage and the page size of 10 are
        // shared with postQuery.
        val requestBody = FormBody.Builder()
                .add("userId", MMKVUtil.get("userId", ""))
                .add("warnName",inputContent )
                .add("page", currentPage.toString())
                .add("rows", 10.toString())
                .build()
        val request = Request.Builder().url(Constant.preWraningSearchList).post(requestBody).build()
        val call = client.newCall(request)
        call.enqueue(SensitiveAddEditSearchListCallback(this))
    }
    private fun postQuery() {
        val client = OkHttpClient()
        val requestBody = FormBody.Builder()
                .add("userId", MMKVUtil.get("userId", ""))
                .add("page", currentPage.toString())
                .add("rows", 10.toString())
                .build()
        val request = Request.Builder().url(Constant.preWraningList).post(requestBody).build()
        val call = client.newCall(request)
        call.enqueue(SensitiveAddEditPostQueryCallback(this))
    }
    override fun initLayout(): Int {
        return R.layout.activity_sensitive_add
    }
    var adapter : SensitiveRecyListAdapter ?=null
     var mLoadingDialog: LoadingDialog? = null
    override fun initDatas() {
        // The dialog is built here, so mLoadingDialog stays null until initDatas runs.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this).setLoadingIcon(this.resources.getDrawable(R.mipmap.ic_launcher)).setIconScale(0.4f).setLoadingSpeed(8)
        mLoadingDialog?.updateMessage("正在添加，请稍候...")
        postQuery()
    }

    override fun onResume() {
        super.onResume()
        // The login check repeats on every resume, not only at creation.
        Utils.checkIsloginUser(this)
    }
    override fun initListener() {
    }
}
