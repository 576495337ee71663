/*
 * Click listener that stores agree = true through Sputils and then closes the popup.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow
import com.zalderix.police.Utils.Sputils

class GlobalFunPopupWindowAgreeListener(private val popWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(p0: View?) {
        Sputils.put("agree", true)
        popWindow.dismiss()
    }
}
