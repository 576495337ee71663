/*
 * Click listener that passes its SelectBean to the delete callback, ignores any return value, and
 * then closes the popup.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow
import com.zalderix.posthouse.bean.SelectBean

class GlobalFunPopupWindowDeleteListener(private val delete: (SelectBean) -> Unit?, private val info: SelectBean, private val popWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(p0: View?) {
        delete(info)
        popWindow.dismiss()
    }
}
