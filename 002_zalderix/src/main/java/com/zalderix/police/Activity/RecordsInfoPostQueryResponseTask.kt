/*
 * Applies one record-detail reply to RecordsInfoActivity. It winds down the loading indicators,
 * parses the body with fastjson, and on code 200 merges the data array into dataList according to
 * currentPage.
 */
package com.zalderix.police.Activity

import android.os.Handler
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.zalderix.police.Utils.Xtoastutils
import kotlinx.android.synthetic.main.activity_records_info.*

class RecordsInfoPostQueryResponseTask : Runnable {
    override fun run() {
        // This runs only while the dialog is showing: the dialog closes after 500 ms, and both
        // refresh indicators finish after 500 ms.
        if (callback.activity.mLoadingDialog!!.isShowing) {
            Handler().postDelayed({
                callback.activity.mLoadingDialog?.dismiss()
            }, 500)
            callback.activity.refreshLayout.finishLoadmore(500)
            callback.activity.refreshLayout.finishRefresh(500)
        }

        // An empty response skips parsing and leaves the list untouched.
        if (!TextUtils.isEmpty(response)) {
            val obj = JSON.parseObject(response)
            val code = obj.getInteger("code")
            val msg = obj.getString("msg")
            if (code == 200) {
                val data = obj.getString("data")
                // An empty or "[]" data field means no more rows. Page 1 empties the list, later
                // pages leave it as it is, and a toast appears.
                if (!TextUtils.isEmpty(data) && data != "[]") {
                    val dataObj = JSON.parseArray(data)
                    // Page 1 replaces the rows, while for example page 3 appends its rows after
                    // those already loaded from pages 1 and 2.
                    if (callback.activity.currentPage == 1) {
                        callback.activity.dataList?.clear()
                    }
                    callback.activity.dataList?.addAll(dataObj)
                    callback.activity.adapter?.notifyDataSetChanged()
                } else {
                    if (callback.activity.currentPage == 1) {
                        callback.activity.dataList?.clear()
                        callback.activity.adapter?.notifyDataSetChanged()
                    }
                    Xtoastutils.info("没有更多数据了")
                }
            } else {
                // A missing msg shows as the text null because of the string concatenation.
                Xtoastutils.info("" + msg)
            }
        }
    }

    val callback: RecordsInfoPostQueryCallback
    val response: String

    constructor(mcallback: RecordsInfoPostQueryCallback, response: String) {
        callback=mcallback
        this.response = response
    }
}
