package com.zalderix.police.View.poplayouts;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalderix.police.R;

/**
 * Shows a view as a sheet at one edge of the screen (the bottom unless told), over a dim
 * background. A touch outside closes it unless it was made not to.
 */
public class PopupLayout {
    public static final int POSITION_BOTTOM = 0;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_LEFT = 2;
    public static final int POSITION_RIGHT = 3;
    public static final int POSITION_CENTER = 4;

    private final Dialog dialog;
    private final View content;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    private PopupLayout(Context context, View content, boolean cancelOutside) {
        this.content = content;
        dialog = new Dialog(context, R.style.CustomDialog);
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(cancelOutside);
    }

    public static PopupLayout init(Context context, View content) {
        return new PopupLayout(context, content, true);
    }

    /**
     * @param cancelOutside whether a touch outside the sheet closes it
     */
    public static PopupLayout init(Context context, View content, boolean cancelOutside) {
        return new PopupLayout(context, content, cancelOutside);
    }

    /**
     * Sets the sheet's height, in dp when isDp, else in pixels.
     */
    public void setHeight(int height, boolean isDp) {
        this.height = isDp ? (int) (height * content.getResources().getDisplayMetrics().density + 0.5f) : height;
    }

    public void show() {
        show(POSITION_BOTTOM);
    }

    public void show(int position) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            boolean sideways = position == POSITION_LEFT || position == POSITION_RIGHT;
            params.width = sideways ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
            params.height = sideways ? WindowManager.LayoutParams.MATCH_PARENT : height;
            window.setAttributes(params);
            window.setGravity(gravity(position));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static int gravity(int position) {
        switch (position) {
            case POSITION_TOP:
                return Gravity.TOP;
            case POSITION_LEFT:
                return Gravity.START;
            case POSITION_RIGHT:
                return Gravity.END;
            case POSITION_CENTER:
                return Gravity.CENTER;
            default:
                return Gravity.BOTTOM;
        }
    }
}
