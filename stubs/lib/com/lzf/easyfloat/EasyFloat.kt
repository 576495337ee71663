// Stand-in for EasyFloat EasyFloat (not served): shows a layout as an app-wide floating window through the WindowManager (overlay permission needed) and removes it by tag.
// Kotlin, because callers name the tag argument (dismissAppFloat(tag = "FAB")).
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

object EasyFloat {
    private val floats = HashMap<String?, Pair<WindowManager, View>>()

    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    @JvmStatic
    @JvmOverloads
    fun dismissAppFloat(tag: String? = null) {
        val shown = floats.remove(tag) ?: return
        shown.first.removeView(shown.second)
    }

    class Builder internal constructor(private val context: Context) {
        private var tag: String? = null
        private var layoutId = 0
        private var onCreateResult: ((Boolean, String?, View?) -> Unit)? = null

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun setLayout(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        fun registerCallback(builder: Callbacks.() -> Unit): Builder {
            onCreateResult = Callbacks().apply(builder).onCreateResult
            return this
        }

        /** Tells the createResult callback whether the float is up, and with its view when it is. */
        fun show() {
            if (floats.containsKey(tag)) {
                onCreateResult?.invoke(false, "a float with tag $tag is already shown", null)
                return
            }
            if (!Settings.canDrawOverlays(context)) {
                onCreateResult?.invoke(false, "no overlay permission", null)
                return
            }
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            windowManager.addView(view, params)
            floats[tag] = Pair(windowManager, view)
            onCreateResult?.invoke(true, null, view)
        }
    }

    class Callbacks internal constructor() {
        internal var onCreateResult: ((Boolean, String?, View?) -> Unit)? = null

        fun createResult(action: (Boolean, String?, View?) -> Unit) {
            onCreateResult = action
        }
    }
}
