// Stand-in for XUI's LoadingDialog (not served): a Dialog with a spinning ring, an optional centred icon and a message.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final ImageView mIcon;
    private final TextView mMessage;
    private final int mRingSize;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        mRingSize = (int) (60 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        FrameLayout ring = new FrameLayout(context);
        ring.addView(new ProgressBar(context), new FrameLayout.LayoutParams(mRingSize, mRingSize));
        mIcon = new ImageView(context);
        mIcon.setVisibility(View.GONE);
        ring.addView(mIcon, new FrameLayout.LayoutParams(mRingSize / 2, mRingSize / 2, Gravity.CENTER));
        root.addView(ring);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, padding / 2, 0, 0);
        mMessage.setText("加载中...");
        root.addView(mMessage);
        setContentView(root);
        setCancelable(false);
    }

    public void updateMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public LoadingDialog setLoadingIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The icon's size as a share of the ring's. */
    public LoadingDialog setIconScale(float scale) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIcon.getLayoutParams();
        params.width = params.height = (int) (mRingSize * scale);
        mIcon.setLayoutParams(params);
        return this;
    }

    /** The platform ring turns at its own pace, so the speed is taken and not used here. */
    public LoadingDialog setLoadingSpeed(int speed) {
        return this;
    }
}
