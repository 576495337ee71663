package com.zalderix.walkietalkie.base.service

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The room's location client: each fix is posted on "receiveDwinfo" for the map page.
 */
class LocService(context: Context) {
    private val client = LocationClient(context.applicationContext)

    /**
     * The listener GlobalService registers; it hands every fix to the map page.
     */
    val mListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location != null) {
                LiveEventBus.get<BDLocation>("receiveDwinfo").post(location)
            }
        }
    }

    /**
     * High accuracy in bd09ll (the map's coordinates), a fix every 10 s while started.
     */
    val defaultLocationClientOption: LocationClientOption
        get() = LocationClientOption().apply {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            coorType = "bd09ll"
            scanSpan = 10 * 1000
            isOpenGps = true
            setIsNeedAddress(true)
        }

    @get:JvmName("isStartValue")
    val isStart: Boolean
        get() = client.isStarted

    fun isStart(): Boolean = client.isStarted

    fun registerListener(listener: BDAbstractLocationListener?): Boolean {
        if (listener == null) return false
        client.registerLocationListener(listener)
        return true
    }

    fun unregisterListener(listener: BDAbstractLocationListener?) {
        if (listener != null) client.unRegisterLocationListener(listener)
    }

    fun setLocationOption(option: LocationClientOption?): Boolean {
        if (option == null) return false
        if (client.isStarted) client.stop()
        client.locOption = option
        return true
    }

    fun start() {
        if (!client.isStarted) client.start()
    }

    fun requestLocation() {
        client.requestLocation()
    }

    fun stop() {
        if (client.isStarted) client.stop()
    }
}
