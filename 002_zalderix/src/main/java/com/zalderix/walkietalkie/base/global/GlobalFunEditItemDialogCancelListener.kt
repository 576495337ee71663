package com.zalderix.walkietalkie.base.global

import android.view.View

/**
 * The edit dialog's cancel: closes GlobalFun.editItemDialog without a callback.
 */
object GlobalFunEditItemDialogCancelListener : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalFun.editItemDialog.dismiss()
    }
}
