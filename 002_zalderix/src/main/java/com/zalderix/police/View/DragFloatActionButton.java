package com.zalderix.police.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating picture button the user can drag around its parent; let go, it slides to the nearer
 * side edge. A touch that does not move is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private float downRawX;
    private float downRawY;
    private float offsetX;
    private float offsetY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) < slop) {
                    return true;
                }
                dragging = true;
                setPressed(false);
                if (parent != null) {
                    float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + offsetX));
                    float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + offsetY));
                    setX(x);
                    setY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    if (parent != null) {
                        boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                        animate().x(toLeft ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                    }
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
