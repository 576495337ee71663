package com.zalderix.walkietalkie.mainpage.bean

import android.view.View
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng

/**
 * A member's avatar marker on the map: bind fills the marker view, attach draws it at latLng.
 */
class DwMarker(
    private val latLng: LatLng,
    private val view: View,
    private val mapView: MapView,
    private val bind: (View) -> Unit
) {
    /**
     * Returns the overlay so the caller can remove it on the next location update.
     */
    fun attach(): Overlay {
        bind(view)
        val options = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(view))
        return mapView.map.addOverlay(options)
    }
}
