// Stand-in for XUI's TitleBar (not served): a row of a back text, the title and the action texts callers add; the layout's tb_titleText attribute gives a first title.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.LayoutAttrs;

public class TitleBar extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = newText(context, "<");
        addView(mLeftText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCenterText = newText(context, LayoutAttrs.text(context, attrs, "tb_titleText"));
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setSingleLine(true);
        addView(mCenterText, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mRightLayout = new LinearLayout(context);
        addView(mRightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView newText(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setText(text);
        return view;
    }

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hides the left text and stops it taking clicks. */
    public void disableLeftView() {
        mLeftText.setVisibility(View.GONE);
        mLeftText.setClickable(false);
    }

    /** Adds the action's text at the right end; a click on it runs the action. */
    public void addAction(final TextAction action) {
        TextView view = newText(getContext(), action.mText);
        view.setOnClickListener(action::performAction);
        mRightLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static abstract class TextAction {

        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public abstract void performAction(View view);
    }
}
