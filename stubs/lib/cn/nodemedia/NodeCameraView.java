// Stand-in for NodeMedia NodeCameraView (not served): a plain FrameLayout where the camera preview would be; no camera is opened here.
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NodeCameraView extends FrameLayout {
    public NodeCameraView(Context context) {
        super(context);
    }

    public NodeCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NodeCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
