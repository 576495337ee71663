package com.zalderix.walkietalkie.base.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a listener when the soft keyboard opens (with its height) or closes, judged from how much
 * of the window the keyboard covers.
 */
class KeyboardWatcher private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeight: Int)
        fun onSoftKeyboardClosed()
    }

    private val contentView: View = activity.findViewById(android.R.id.content)
    private var listener: SoftKeyboardStateListener? = null
    private var keyboardOpened = false

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: SoftKeyboardStateListener): KeyboardWatcher {
        this.listener = listener
        return this
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        contentView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = contentView.rootView.height
        val keyboardHeight = screenHeight - visible.bottom
        // A keyboard covers well over a quarter of the screen; bars and cutouts cover less.
        val opened = screenHeight > 0 && keyboardHeight > screenHeight / 4
        if (opened && !keyboardOpened) {
            keyboardOpened = true
            listener?.onSoftKeyboardOpened(keyboardHeight)
        } else if (!opened && keyboardOpened) {
            keyboardOpened = false
            listener?.onSoftKeyboardClosed()
        }
    }

    fun removeListener() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listener = null
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): KeyboardWatcher = KeyboardWatcher(activity)
    }
}
