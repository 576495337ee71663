/*
 * Click listener that only closes the popup it was built with.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow

class GlobalFunPopupWindowDismissListener(private val popWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(p0: View?) {
        popWindow.dismiss()
    }
}
