// Stand-in for SmartRefreshLayout's SmartRefreshLayout (1.0.x, not served): holds its content child, starts a refresh on a pull-down at the top (or autoRefresh) and a load-more on a pull-up at the end, shows its header/footer meanwhile and calls the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private float downY;
    private final int touchSlop;
    private final float triggerDistance;
    /** Runs the delayed finishes whether or not the layout is attached yet. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer written in the layout is used as if it had been set.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
                place(header, Gravity.TOP);
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
                place(footer, Gravity.BOTTOM);
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header);
        place(header, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer);
        place(footer, Gravity.BOTTOM);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setText("刷新完成");
            header.setVisibility(GONE);
        }
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(this::finishRefresh, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        if (footer != null) {
            footer.setText("加载完成");
            footer.setVisibility(GONE);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore(int delayed) {
        handler.postDelayed(this::finishLoadmore, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        loadmoreFinished = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        loadmoreFinished = false;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadmoreFinished() {
        return loadmoreFinished;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh() && !contentCanScroll(-1)) {
                    return true;
                }
                if (-dy > touchSlop && canLoadmore() && !contentCanScroll(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy > triggerDistance && canRefresh()) {
                    startRefresh();
                } else if (-dy > triggerDistance && canLoadmore()) {
                    startLoadmore();
                }
                return true;
            default:
                return true;
        }
    }

    private void place(View view, int gravity) {
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(GONE);
    }

    private boolean canRefresh() {
        return !refreshing && !loading;
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished && !refreshing && !loading && loadmoreListener != null;
    }

    /** The content is the first child that is neither the header nor the footer. */
    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            header.setText("正在刷新...");
            header.setVisibility(VISIBLE);
            header.bringToFront();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        if (footer != null) {
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            footer.bringToFront();
        }
        loadmoreListener.onLoadmore(this);
    }
}
