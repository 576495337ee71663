package com.zalderix.police.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home page's header background: a top-to-bottom blue gradient whose lower edge bows down in
 * an arc.
 */
public class ArcGradualView extends View {
    private static final int START_COLOR = 0xFF3A9EFB;
    private static final int END_COLOR = 0xFF7CC0FF;
    /** Share of the height the arc takes at the bottom. */
    private static final float ARC_PART = 0.2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcGradualView(Context context) {
        super(context);
    }

    public ArcGradualView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcGradualView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setShader(new LinearGradient(0, 0, 0, h, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        float arcTop = h * (1 - ARC_PART);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, arcTop);
        path.quadTo(w / 2f, h + h * ARC_PART, 0, arcTop);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
