package com.zalderix.walkietalkie.base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * A dialog shown from a content view built by one of the dialog builders.
 */
open class BaseDialog(context: Context, contentView: View, cancelable: Boolean) : Dialog(context) {
    init {
        setContentView(contentView)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
