/*
 * Click listener that stores agreeGps = false through Sputils and then closes the popup.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow
import com.zalderix.police.Utils.Sputils

class GlobalFunPopupWindowGpsListener(private val popWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(p0: View?) {
        Sputils.put("agreeGps", false)
        popWindow.dismiss()
    }
}
