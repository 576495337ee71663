// Stand-in for Baidu panorama SDK MKGeneralListener (not served): what BMapManager.init takes (the app's App.MyGeneralListener implements it).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
