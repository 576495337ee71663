// Stand-in for Baidu map SDK Marker (not served): a map point with its icon, position and title, as kept by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final BitmapDescriptor icon;
    private volatile LatLng position;
    private volatile String title;

    Marker(MarkerOptions options) {
        icon = options.icon;
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** No info window is shown here, so this moves the marker only. */
    public void setPositionWithInfoWindow(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
