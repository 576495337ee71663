// Stand-in for the iOS-style AlertDialog of zhangphil.iosdialog (not served): a Dialog with a title, a message and up to two buttons; a button runs its listener and closes the dialog.
package zhangphil.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog {

    protected final Context context;
    protected Dialog dialog;
    /** Holds the message; a subclass adds its own views below it. */
    protected LinearLayout body;
    private TextView title;
    private TextView msg;
    private TextView negative;
    private TextView positive;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, 0);
        title.setVisibility(View.GONE);
        root.addView(title);

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad / 2, pad, pad);
        msg = new TextView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(16);
        msg.setVisibility(View.GONE);
        body.addView(msg);
        root.addView(body);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negative = button(buttons, pad);
        positive = button(buttons, pad);
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.setContentView(root, new LinearLayout.LayoutParams((int) (280 * density),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView button(LinearLayout buttons, int pad) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(17);
        button.setTextColor(Color.rgb(0x00, 0x7a, 0xff));
        button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
        button.setVisibility(View.GONE);
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(positive, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(negative, text, listener);
        return this;
    }

    private void bind(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    public void dialogcancle() {
        dialog.dismiss();
    }
}
