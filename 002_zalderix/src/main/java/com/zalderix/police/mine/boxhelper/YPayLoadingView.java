package com.zalderix.police.mine.boxhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A step mark of the install page: a grey ring while waiting, a turning arc after startLoading,
 * then a tick (true) or a cross (false) after showResult.
 */
public class YPayLoadingView extends View {
    private static final int IDLE = 0, LOADING = 1, SUCCESS = 2, FAILURE = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state = IDLE;
    private int angle = 0;

    public YPayLoadingView(Context context) {
        this(context, null);
    }

    public YPayLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YPayLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void startLoading() {
        state = LOADING;
        invalidate();
    }

    public void showResult(boolean success) {
        state = success ? SUCCESS : FAILURE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set(stroke, stroke, size - stroke, size - stroke);
        float w = size;
        switch (state) {
            case LOADING:
                paint.setColor(Color.parseColor("#3A9EFB"));
                canvas.drawArc(oval, angle, 270, false, paint);
                angle = (angle + 10) % 360;
                postInvalidateDelayed(30);
                break;
            case SUCCESS:
                paint.setColor(Color.parseColor("#3A9EFB"));
                canvas.drawArc(oval, 0, 360, false, paint);
                canvas.drawLine(w * 0.28f, w * 0.52f, w * 0.44f, w * 0.68f, paint);
                canvas.drawLine(w * 0.44f, w * 0.68f, w * 0.74f, w * 0.36f, paint);
                break;
            case FAILURE:
                paint.setColor(Color.parseColor("#E64340"));
                canvas.drawArc(oval, 0, 360, false, paint);
                canvas.drawLine(w * 0.34f, w * 0.34f, w * 0.66f, w * 0.66f, paint);
                canvas.drawLine(w * 0.66f, w * 0.34f, w * 0.34f, w * 0.66f, paint);
                break;
            default:
                paint.setColor(Color.parseColor("#CBCBCB"));
                canvas.drawArc(oval, 0, 360, false, paint);
                break;
        }
    }
}
