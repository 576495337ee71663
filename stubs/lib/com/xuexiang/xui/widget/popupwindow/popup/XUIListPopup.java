// Stand-in for XUI's XUIListPopup (not served): a PopupWindow with a list of the adapter's items, dropped below its anchor.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class XUIListPopup<T extends ListAdapter> {

    private final Context mContext;
    private final T mAdapter;
    private final PopupWindow mWindow = new PopupWindow();

    public XUIListPopup(Context context, T adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    /** Makes the list width wide and at most maxHeight high; a tap on an item calls the listener. */
    public void create(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(mContext);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(listener);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        mWindow.setContentView(list);
        mWindow.setWidth(width);
        mWindow.setHeight(Math.min(list.getMeasuredHeight(), maxHeight));
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    /** Taken and not used: the popup always drops below its anchor without an animation. */
    public void setAnimStyle(int animStyle) {
    }

    /** Taken and not used: the popup always drops below its anchor. */
    public void setPreferredDirection(int direction) {
    }

    public void show(View anchor) {
        mWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
