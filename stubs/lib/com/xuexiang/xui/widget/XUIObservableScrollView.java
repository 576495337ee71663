// Stand-in for XUI's XUIObservableScrollView (not served): a ScrollView that tells its listeners each scroll change.
package com.xuexiang.xui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class XUIObservableScrollView extends ScrollView {

    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public XUIObservableScrollView(Context context) {
        super(context);
    }

    public XUIObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XUIObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mListeners) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(XUIObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
