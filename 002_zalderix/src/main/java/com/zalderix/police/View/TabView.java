package com.zalderix.police.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderix.police.R;

/**
 * One tab of the bottom navigation: an icon over a label. Selected, it shows its selected icon and
 * a blue label. Layout attributes: tabViewIcon, tabViewIconSelected, tabViewText.
 */
public class TabView extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF3A9EFB;

    private final ImageView iconView;
    private final TextView textView;
    private int iconRes;
    private int iconSelectedRes;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(iconView, new LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        iconRes = a.getResourceId(R.styleable.TabView_tabViewIcon, 0);
        iconSelectedRes = a.getResourceId(R.styleable.TabView_tabViewIconSelected, iconRes);
        textView.setText(a.getText(R.styleable.TabView_tabViewText));
        a.recycle();
        update();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Sets the icons for the normal and the selected state.
     */
    public void setIcon(int iconRes, int iconSelectedRes) {
        this.iconRes = iconRes;
        this.iconSelectedRes = iconSelectedRes;
        update();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        update();
    }

    private void update() {
        // the constructor of the super class may select the view before the children exist
        if (textView == null) {
            return;
        }
        int res = isSelected() ? iconSelectedRes : iconRes;
        if (res != 0) {
            iconView.setImageResource(res);
        }
        textView.setTextColor(isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
