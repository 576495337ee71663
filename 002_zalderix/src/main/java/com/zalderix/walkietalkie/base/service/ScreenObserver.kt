package com.zalderix.walkietalkie.base.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager

/**
 * Tells a listener when the screen goes on or off; the current state is told at once.
 */
class ScreenObserver(private val context: Context) {

    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
    }

    private var listener: ScreenStateListener? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener?.onScreenOff()
            }
        }
    }

    fun requestScreenStateUpdate(listener: ScreenStateListener) {
        if (this.listener == null) {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            context.registerReceiver(receiver, filter)
        }
        this.listener = listener
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isInteractive) listener.onScreenOn() else listener.onScreenOff()
    }

    fun stopScreenStateUpdate() {
        if (listener != null) {
            context.unregisterReceiver(receiver)
            listener = null
        }
    }
}
