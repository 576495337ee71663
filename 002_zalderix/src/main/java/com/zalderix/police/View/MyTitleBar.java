/*
 * XUI title bar that closes its page on a long press, set up the same way in all three
 * constructors. The context must be an Activity, because the long-press handler casts it in order
 * to call finish().
 */
package com.zalderix.police.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MyTitleBar extends TitleBar {
    public MyTitleBar(Context context) {
        super(context);
        //长按关闭当前页面
        setOnLongClickListener(v -> {
            ((Activity) context).finish();
            // Returning true consumes the long press, so no other long-click handling runs after
            // it.
            return true;
        });
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //长按关闭当前页面
        setOnLongClickListener(v -> {
            ((Activity) context).finish();
            return true;
        });
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //长按关闭当前页面
        setOnLongClickListener(v -> {
            ((Activity) context).finish();
            return true;
        });
    }
}
