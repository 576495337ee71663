// Stand-in for SlidingRootNav SlidingRootNavLayout (not served): holds the menu behind the activity's root view; opening moves and scales the root aside and tells the listeners.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private final List<DragListener> dragListeners = new ArrayList<>();
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private final Rect rootRect = new Rect();
    private final SlideGravity gravity;
    private final float rootViewScale;
    private final float rootViewElevation;
    private final float rootViewYTranslation;
    private final float dragDistance;
    private boolean contentClickableWhenMenuOpened;
    private boolean menuOpened;
    private View menuView;
    private View rootView;

    SlidingRootNavLayout(Context context, SlideGravity gravity, float rootViewScale, float rootViewElevation,
                         float rootViewYTranslation, float dragDistance, boolean contentClickableWhenMenuOpened) {
        super(context);
        this.gravity = gravity;
        this.rootViewScale = rootViewScale;
        this.rootViewElevation = rootViewElevation;
        this.rootViewYTranslation = rootViewYTranslation;
        this.dragDistance = dragDistance;
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
    }

    void setViews(View menuView, View rootView, boolean opened) {
        this.menuView = menuView;
        this.rootView = rootView;
        menuOpened = opened;
        applyProgress(opened ? 1f : 0f);
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
    }

    public void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    public void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    @Override
    public void openMenu(boolean animated) {
        moveMenu(true);
    }

    @Override
    public void closeMenu(boolean animated) {
        moveMenu(false);
    }

    private void moveMenu(boolean open) {
        if (open == menuOpened) {
            return;
        }
        for (DragStateListener listener : new ArrayList<>(dragStateListeners)) {
            listener.onDragStart();
        }
        menuOpened = open;
        float progress = open ? 1f : 0f;
        applyProgress(progress);
        for (DragListener listener : new ArrayList<>(dragListeners)) {
            listener.onDrag(progress);
        }
        for (DragStateListener listener : new ArrayList<>(dragStateListeners)) {
            listener.onDragEnd(open);
        }
    }

    private void applyProgress(float progress) {
        if (menuView != null) {
            menuView.setVisibility(progress > 0f ? VISIBLE : INVISIBLE);
        }
        if (rootView == null) {
            return;
        }
        float scale = 1f - (1f - rootViewScale) * progress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
        rootView.setTranslationX((gravity == SlideGravity.LEFT ? dragDistance : -dragDistance) * progress);
        rootView.setTranslationY(rootViewYTranslation * progress);
        rootView.setElevation(rootViewElevation * progress);
    }

    /** With the menu open and the content not clickable, a touch on the root view closes the menu instead. */
    private boolean blocksRootTouch(MotionEvent event) {
        if (!menuOpened || contentClickableWhenMenuOpened || rootView == null) {
            return false;
        }
        rootView.getHitRect(rootRect);
        return rootRect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return blocksRootTouch(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (blocksRootTouch(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
