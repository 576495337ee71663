// Stand-in for MarqueeView (com.xaf.marqueelib, not served): a ViewFlipper with one line of text per item, each in its colour resource, rolling upward one after another.
package com.xaf.marqueelib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * One child per text, at the text's index. colors holds colour resources; a text without a
     * colour of its own takes the last one.
     */
    public void setDataAndScroll(List<String> datas, List<Integer> colors) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(datas.get(i));
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            if (colors != null && !colors.isEmpty()) {
                text.setTextColor(ContextCompat.getColor(getContext(), colors.get(Math.min(i, colors.size() - 1))));
            }
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (datas.size() > 1) {
            startFlipping();
        }
    }
}
