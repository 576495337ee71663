package com.zalderix.walkietalkie.base.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalderix.police.R

/**
 * The loading dialog: a spinner with a message; back and outside taps do not close it.
 */
object WaitDialog {

    class Builder(private val context: Context) {
        private var message: CharSequence? = null

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun create(): BaseDialog {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null)
            val messageView = view.findViewById<TextView>(R.id.tv_wait_message)
            messageView.text = message
            messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            return BaseDialog(context, view, false)
        }
    }
}
