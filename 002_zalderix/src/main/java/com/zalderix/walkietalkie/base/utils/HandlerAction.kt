package com.zalderix.walkietalkie.base.utils

import android.os.Handler
import android.os.Looper

/**
 * Work posted to the main thread.
 */
interface HandlerAction {
    companion object {
        /**
         * One Handler on the main looper, shared by everyone who posts delayed UI work.
         */
        @JvmField
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
