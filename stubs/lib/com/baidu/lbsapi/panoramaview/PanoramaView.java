// Stand-in for Baidu panorama SDK PanoramaView (not served): a plain FrameLayout keeping the view angles; no street imagery exists here, so a load reports an error to its listener.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {

    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private PanoramaViewListener listener;
    private boolean showTopoLink;
    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private float pitch;
    private float heading;
    private int level;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowTopoLink(boolean show) {
        showTopoLink = show;
    }

    public void setPanoramaPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getPanoramaPitch() {
        return pitch;
    }

    public void setPanoramaHeading(float heading) {
        this.heading = heading;
    }

    public float getPanoramaHeading() {
        return heading;
    }

    public void setPanoramaLevel(int level) {
        this.level = level;
    }

    public int getPanoramaLevel() {
        return level;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        imageLevel = definition;
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanorama(double longitude, double latitude, int coordType) {
        if (listener != null) {
            listener.onLoadPanoramaBegin();
            listener.onLoadPanoramaError("no panorama data at " + longitude + "," + latitude);
        }
    }

    /** Nothing renders here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Nothing renders here, so there is nothing to resume. */
    public void onResume() {
    }

    public void destroy() {
        listener = null;
    }
}
