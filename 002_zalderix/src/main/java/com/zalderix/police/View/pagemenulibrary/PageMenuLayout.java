package com.zalderix.police.View.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The box of the home page's paged device menu; it holds the menu views laid in it.
 */
public class PageMenuLayout extends FrameLayout {

    public PageMenuLayout(Context context) {
        super(context);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
