package com.zalderix.police.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zalderix.police.R;

/**
 * Tells the user which permissions the app is about to ask for and why. The confirm button closes
 * it and tells the listener, which then asks for them.
 */
public class PermissionDialog extends Dialog {
    private OnCertainButtonClickListener listener;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.style_permission_dialog);
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_permission);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.permission_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCertainButtonClick();
            }
        });
    }

    public interface OnCertainButtonClickListener {
        void onCertainButtonClick();
    }
}
