// Stand-in for SlidingRootNav SlidingRootNavBuilder (not served): wraps the activity's root view in a SlidingRootNavLayout with the given menu layout behind it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean menuOpened;
    private float rootViewScale = 1f;
    private int rootViewElevation;
    private int rootViewYTranslation;
    private int dragDistance;
    private boolean contentClickableWhenMenuOpened = true;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootViewScale = scale;
        return this;
    }

    /** In dp. */
    public SlidingRootNavBuilder withRootViewElevation(int elevation) {
        rootViewElevation = elevation;
        return this;
    }

    /** In dp. */
    public SlidingRootNavBuilder withRootViewYTranslation(int translation) {
        rootViewYTranslation = translation;
        return this;
    }

    /** In dp. */
    public SlidingRootNavBuilder withDragDistance(int distance) {
        dragDistance = distance;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** This stand-in saves no state, so there is none to restore from the bundle. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        float density = activity.getResources().getDisplayMetrics().density;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        content.removeView(root);
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, gravity, rootViewScale,
                rootViewElevation * density, rootViewYTranslation * density, dragDistance * density,
                contentClickableWhenMenuOpened);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        if (root != null) {
            layout.addView(root);
        }
        layout.setViews(menu, root, menuOpened);
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
