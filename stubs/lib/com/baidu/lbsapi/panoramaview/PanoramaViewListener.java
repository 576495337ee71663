// Stand-in for Baidu panorama SDK PanoramaViewListener (not served): the events a PanoramaView reports.
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String json);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();

    void onMessage(String message, int type);
}
