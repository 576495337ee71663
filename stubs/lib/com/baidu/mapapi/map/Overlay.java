// Stand-in for Baidu map SDK Overlay (not served): something a BaiduMap holds on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
    Overlay() {
    }
}
