package com.zalderix.police.Activity

import android.view.View
import com.zalderix.police.View.poplayouts.PopupLayout

/**
 * Closes the upload popup.
 */
class PopupCloseListener(private val popupLayout: PopupLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupLayout.dismiss()
    }
}
