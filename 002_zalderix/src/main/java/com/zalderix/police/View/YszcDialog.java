package com.zalderix.police.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;

/**
 * The privacy consent shown on first start: the notice with links to the user agreement and the
 * privacy policy, an agree and a decline button. Agree closes it and tells the listener; decline
 * closes it and the screen it was shown on. Back does not close it.
 */
public class YszcDialog extends Dialog {
    private final OnCloseListener listener;
    /** The screen it is shown on (the dialog's own context is a themed wrapper of it). */
    private final Context owner;

    public YszcDialog(@NonNull Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.owner = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_yszc);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.yszc_content);
        String appName = getContext().getString(R.string.app_name);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + appName
                + "！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请您仔细阅读");
        appendLink(text, "《用户协议》", Constant.USER_PRIVACY_URL, "用户协议");
        text.append("和");
        appendLink(text, "《隐私政策》", Constant.PRIVACY_POLICY_URL, "隐私政策");
        text.append("，您同意并接受全部条款后即可开始使用我们的服务。");
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.yszc_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
        findViewById(R.id.yszc_disagree).setOnClickListener(v -> {
            dismiss();
            if (owner instanceof Activity) {
                ((Activity) owner).finish();
            }
        });
    }

    private void appendLink(SpannableStringBuilder text, String label, String url, String title) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Utils.goWeb(getContext(), url, title);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Told when the user agrees (confirm true).
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
