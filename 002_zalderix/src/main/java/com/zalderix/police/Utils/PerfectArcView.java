package com.zalderix.police.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.zalderix.police.Moudle.BannerGbean;

/**
 * A banner picture whose lower edge is a shallow arc (the home page's header pager).
 */
public class PerfectArcView extends AppCompatImageView {

    /** How far the arc's middle lies below its ends, as a share of the height. */
    private static final float ARC = 0.12f;
    private final Path clip = new Path();

    public PerfectArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Shows the banner's picture. */
    public void setImageUrl(BannerGbean bean) {
        Glide.with(getContext()).load(bean == null ? null : bean.getPicUrl()).into(this);
    }

    /** Shows the plain banner background used when there are no banners. */
    public void setImageUrlDefault() {
        setImageDrawable(new ColorDrawable(0xFF5298FC));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float rise = h * ARC;
        clip.reset();
        clip.moveTo(0, 0);
        clip.lineTo(w, 0);
        clip.lineTo(w, h - rise);
        clip.quadTo(w / 2f, h + rise, 0, h - rise);
        clip.close();
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
