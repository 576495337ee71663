// Stand-in for XUI's SuperTextView (not served): a settings row of a left text, a right text, a right icon and a switch shown once used; sLeftTextString/sRightTextString in the layout give first texts.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.xuexiang.xui.utils.LayoutAttrs;

public class SuperTextView extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private final Switch mSwitch;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        mLeftText = new TextView(context);
        mLeftText.setText(LayoutAttrs.text(context, attrs, "sLeftTextString"));
        addView(mLeftText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRightText = new TextView(context);
        mRightText.setText(LayoutAttrs.text(context, attrs, "sRightTextString"));
        addView(mRightText);
        mRightIcon = new ImageView(context);
        mRightIcon.setVisibility(View.GONE);
        addView(mRightIcon);
        mSwitch = new Switch(context);
        mSwitch.setVisibility(View.GONE);
        addView(mSwitch);
    }

    public void setRightString(CharSequence text) {
        mRightText.setText(text);
    }

    public void setRightIcon(Drawable icon) {
        mRightIcon.setImageDrawable(icon);
        mRightIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public void setRightTvDrawableRight(Drawable drawable) {
        mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setSwitchIsChecked(boolean checked) {
        mSwitch.setVisibility(View.VISIBLE);
        mSwitch.setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setVisibility(View.VISIBLE);
        mSwitch.setOnCheckedChangeListener(listener);
    }

    /** A click anywhere on the row calls the listener with this view. */
    public void setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
    }

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }
}
