package com.zalderix.police.walkietalkie.floatinwindow.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalderix.police.R;

/**
 * The talk button floating over other apps while a room is open in the background. It can be
 * dragged; a drag sets ISMOVE so the tap that ends it does not open the room. Its icon shows the
 * talk state (setmBitmap).
 */
public class VoiceFloatingView extends ImageView {
    /** True once the current press has dragged the view. */
    public static boolean ISMOVE = false;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final int touchSlop;
    private boolean showing;
    private float downX, downY;
    private int startX, startY;

    public VoiceFloatingView(Context context) {
        super(context);
        setId(R.id.voice_floating);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = context.getResources().getDisplayMetrics().heightPixels / 3;
        setmBitmap(0);
    }

    /** Adds the view to the screen, or shows it again if it is there already. */
    public void show() {
        if (!showing) {
            windowManager.addView(this, params);
            showing = true;
        }
        setVisibility(VISIBLE);
    }

    /** Takes the view off the screen. */
    public void dismiss() {
        if (showing) {
            windowManager.removeView(this);
            showing = false;
        }
    }

    /** 0 idle, 1 this user is talking, 2 another member is talking. */
    public void setmBitmap(int state) {
        switch (state) {
            case 1:
                setImageResource(R.drawable.dj_float_speak);
                break;
            case 2:
                setImageResource(R.drawable.dj_float_listen);
                break;
            default:
                setImageResource(R.drawable.dj_float_idle);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ISMOVE = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!ISMOVE && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    ISMOVE = true;
                }
                if (ISMOVE && showing) {
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    windowManager.updateViewLayout(this, params);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
