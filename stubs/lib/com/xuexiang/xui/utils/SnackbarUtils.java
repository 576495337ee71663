// Stand-in for XUI's SnackbarUtils (not served): builds and shows a Material Snackbar with the given text, action, colour, corners and extra views.
package com.xuexiang.xui.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    private final Snackbar mSnackbar;
    private int mColor = Color.parseColor("#323232");

    private SnackbarUtils(Snackbar snackbar) {
        mSnackbar = snackbar;
    }

    /** A snackbar that stays until its action is tapped. */
    public static SnackbarUtils Indefinite(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE));
    }

    /** Information colour (blue background). */
    public SnackbarUtils info() {
        mColor = Color.parseColor("#2094F3");
        mSnackbar.getView().setBackgroundColor(mColor);
        return this;
    }

    public SnackbarUtils actionColor(int color) {
        mSnackbar.setActionTextColor(color);
        return this;
    }

    public SnackbarUtils setAction(String text, View.OnClickListener listener) {
        mSnackbar.setAction(text, listener);
        return this;
    }

    public SnackbarUtils radius(float radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(mColor);
        background.setCornerRadius(radius);
        mSnackbar.getView().setBackground(background);
        return this;
    }

    /** Adds a view to the snackbar's row of message and action, at the given index. */
    public SnackbarUtils addView(View view, int index) {
        ViewGroup content = (ViewGroup) ((ViewGroup) mSnackbar.getView()).getChildAt(0);
        content.addView(view, index);
        return this;
    }

    public void show() {
        mSnackbar.show();
    }
}
