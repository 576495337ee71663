package com.zalderix.police.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderix.police.R;

/**
 * A progress dialog: a running frame animation over a line of text (e.g. "下载中...35%").
 */
public class CustomProgressDialog extends Dialog {
    private final TextView contentView;

    public CustomProgressDialog(Context context, String content, int animationRes) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.layout_dialog_progress);
        ImageView animationView = findViewById(R.id.progress_animation);
        animationView.setImageResource(animationRes);
        Drawable drawable = animationView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        contentView = findViewById(R.id.progress_content);
        contentView.setText(content);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
