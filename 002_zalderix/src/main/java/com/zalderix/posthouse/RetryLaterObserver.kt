/*
 * Shared observer for failed-login events: it turns off the global loading flag and shows a
 * "please try again later" toast.
 */
package com.zalderix.posthouse

import androidx.lifecycle.Observer

import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel

internal object RetryLaterObserver : Observer<String> {
    override fun onChanged(aBoolean: String) {
        GlobalViewModel.setLoading(false)
        GlobalFun.Toast("请稍后再试!")
    }
}
