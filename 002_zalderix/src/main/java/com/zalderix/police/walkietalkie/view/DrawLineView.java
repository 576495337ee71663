package com.zalderix.police.walkietalkie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A volume bar: draws its drawable across the share of its width given by the level (0 to 100).
 * It fills the parent it is added to.
 */
public class DrawLineView extends View {
    private final Drawable drawable;
    private int level;

    public DrawLineView(Context context, int drawableRes) {
        super(context);
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Sets the level (clamped to 0..100) and redraws.
     */
    public void invalidate(int level) {
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null && level > 0) {
            drawable.setBounds(0, 0, getWidth() * level / 100, getHeight());
            drawable.draw(canvas);
        }
    }
}
