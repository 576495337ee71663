/*
 * Confirm-button handler that parses the checked-item text kept by CheckedAdapter and passes the
 * value part to the callback.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View

import com.mylhyl.circledialog.view.listener.OnButtonClickListener
import com.zalderix.posthouse.adapter.CheckedAdapter

class SelectCompanyConfirmClick ( private val checkedAdapter: CheckedAdapter,
                                  private val positiveCallback: (String) -> Unit ): OnButtonClickListener {
    override fun onClick(view: View?): Boolean {
        //获取所有选中项
        val stringBuilder = checkedAdapter.saveChecked
        val s = stringBuilder.toString()
        // Text shorter than three characters cannot hold a key, "=" and value inside its
        // delimiters, so no callback is made.
        if (s.length < 3) {
            return false
        }
        // For example, "{2=abc}" is trimmed to "2=abc" and split, so the callback receives "abc".
        val strings =
            s.substring(1, s.length - 1).split("=")
        val string = strings[1]
        positiveCallback(string)


        return true
    }
}
