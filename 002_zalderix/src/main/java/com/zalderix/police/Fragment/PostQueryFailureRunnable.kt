/*
 * Gets FragmentWarnList through the fragment held by PostQueryCallback, uses its internal
 * mLoadingDialog, and ends load-more and refresh with a 1000 ms delay instead of the 500 ms used
 * after an event.
 */
package com.zalderix.police.Fragment

import kotlinx.android.synthetic.main.fragment_sign_warn.view.*

/**
 * 列表请求失败时关闭加载框并结束刷新
 */
class PostQueryFailureRunnable(private val callback: PostQueryCallback) : Runnable {

    override fun run() {
        val loadingDialog = callback.fragment.mLoadingDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        callback.fragment?.requireView()?.apply {
            refreshLayout.finishLoadmore(1000)
        }
        callback.fragment?.requireView()?.apply {
            refreshLayout.finishRefresh(1000)
        }
    }
}
