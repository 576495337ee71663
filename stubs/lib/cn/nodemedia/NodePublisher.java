// Stand-in for NodeMedia NodePublisher (not served): keeps its preview/output settings and reports publish states to its delegate on the main thread, but pushes no video.
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Events: 2001 publishing started, 2002 connection failed (no output URL), 2004 publishing stopped.
 */
public class NodePublisher {
    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NodePublisherDelegate delegate;
    private NodeCameraView cameraView;
    private int cameraId = CAMERA_BACK;
    private boolean frontMirror;
    private String outputUrl;
    private boolean previewing;
    private boolean publishing;

    public NodePublisher(Context context) {
    }

    public void setNodePublisherDelegate(NodePublisherDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCameraPreview(NodeCameraView cameraView, int cameraId, boolean frontMirror) {
        this.cameraView = cameraView;
        this.cameraId = cameraId;
        this.frontMirror = frontMirror;
    }

    public void setOutputUrl(String outputUrl) {
        this.outputUrl = outputUrl;
    }

    public void startPreview() {
        previewing = cameraView != null;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void switchCamera() {
        cameraId = cameraId == CAMERA_BACK ? CAMERA_FRONT : CAMERA_BACK;
    }

    public void start() {
        if (TextUtils.isEmpty(outputUrl)) {
            report(2002, "Connection failed: no output url");
            return;
        }
        publishing = true;
        report(2001, "Start publishing");
    }

    public void stop() {
        if (publishing) {
            publishing = false;
            report(2004, "Stop publishing");
        }
    }

    public void release() {
        stopPreview();
        publishing = false;
        delegate = null;
    }

    private void report(int event, String msg) {
        NodePublisherDelegate target = delegate;
        if (target != null) {
            handler.post(() -> target.onEventCallback(this, event, msg));
        }
    }
}
