// Stand-in for CircleDialog (not served): a dialog fragment built by CircleDialog.Builder from a title, an inflated body or an item list, and a positive button; the listeners decide whether a click closes it.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

public class CircleDialog extends DialogFragment {

    private Builder builder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without its builder: there is nothing to show.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (builder == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        DialogParams dialogParams = new DialogParams();
        if (builder.configDialog != null) {
            builder.configDialog.onConfig(dialogParams);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(18);
            title.setPadding(pad, pad, pad, pad / 2);
            root.addView(title);
        }
        if (builder.bodyLayout != 0) {
            View body = LayoutInflater.from(context).inflate(builder.bodyLayout, root, false);
            root.addView(body);
            if (builder.bodyListener != null) {
                builder.bodyListener.onCreateBodyView(new CircleViewHolder(body));
            }
        }
        if (builder.items != null) {
            ItemsParams itemsParams = new ItemsParams();
            if (builder.configItems != null) {
                builder.configItems.onConfig(itemsParams);
            }
            ListView list = new ListView(context);
            list.setAdapter(builder.items);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.itemListener == null || builder.itemListener.onItemClick(parent, view, position, id)) {
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) (itemsParams.bottomMargin * density);
            root.addView(list, params);
        }
        if (builder.positiveText != null) {
            TextView positive = new TextView(context);
            positive.setText(builder.positiveText);
            positive.setGravity(Gravity.CENTER);
            positive.setTextSize(17);
            positive.setTextColor(Color.rgb(0x00, 0x7a, 0xff));
            positive.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            if (dialogParams.backgroundColorPress != 0) {
                StateListDrawable pressed = new StateListDrawable();
                pressed.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(dialogParams.backgroundColorPress));
                positive.setBackground(pressed);
            }
            positive.setOnClickListener(v -> {
                if (builder.positiveListener == null || builder.positiveListener.onClick(v)) {
                    dismiss();
                }
            });
            root.addView(positive);
        }

        Dialog dialog = new Dialog(context);
        dialog.setContentView(root);
        return dialog;
    }

    public static class Builder {

        private String title;
        private ConfigDialog configDialog;
        private int bodyLayout;
        private OnCreateBodyViewListener bodyListener;
        private ListAdapter items;
        private OnLvItemClickListener itemListener;
        private ConfigItems configItems;
        private String positiveText;
        private OnButtonClickListener positiveListener;
        private CircleDialog dialog;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            this.configDialog = configDialog;
            return this;
        }

        /** The body is inflated from the layout and handed to the listener to wire. */
        public Builder setBodyView(int layoutRes, OnCreateBodyViewListener listener) {
            bodyLayout = layoutRes;
            bodyListener = listener;
            return this;
        }

        public Builder setItems(ListAdapter adapter, OnLvItemClickListener listener) {
            items = adapter;
            itemListener = listener;
            return this;
        }

        public Builder configItems(ConfigItems configItems) {
            this.configItems = configItems;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** The dialog this builder makes; the same one each time, so a caller can keep it to dismiss. */
        public CircleDialog create() {
            if (dialog == null) {
                dialog = new CircleDialog();
                dialog.builder = this;
            }
            return dialog;
        }

        public CircleDialog show(FragmentManager manager) {
            CircleDialog circleDialog = create();
            circleDialog.show(manager, "CircleDialog");
            return circleDialog;
        }
    }
}
