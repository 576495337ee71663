// Stand-in for XUI's ARCLoadingView (not served): the platform's spinning ProgressBar.
package com.xuexiang.xui.widget.progress.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ARCLoadingView extends ProgressBar {

    public ARCLoadingView(Context context) {
        super(context);
    }

    public ARCLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ARCLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
