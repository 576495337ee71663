package com.zalderix.police.Activity

import com.alibaba.fastjson.JSON
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalderix.police.R
import com.zalderix.police.Utils.Xtoastutils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Answer of the phone-status task list (Constant.detectStatus) for OpenPhoneDetectActivity.
 * OkHttp calls it on a worker thread, so the list is filled on the UI thread.
 */
class TaskListCallback(val activity: OpenPhoneDetectActivity) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread(FailureRefreshRunnable(this))
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        activity.runOnUiThread {
            if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
                activity.mLoadingDialog!!.dismiss()
            }
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(500)
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
            try {
                val json = JSON.parseObject(body)
                if (json.getIntValue("code") == 200) {
                    val data = json.getJSONArray("data")
                    if (data != null) {
                        activity.adapter?.addItem(data)
                    }
                } else {
                    Xtoastutils.info("" + json.getString("msg"))
                }
            } catch (e: Exception) {
                Xtoastutils.info("请求失败，请稍后重试")
            }
        }
    }
}
