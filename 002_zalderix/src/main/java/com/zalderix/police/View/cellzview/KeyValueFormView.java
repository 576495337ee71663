package com.zalderix.police.View.cellzview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A two-column form: the content list holds key, value, key, value… and each pair is one row. The
 * column weights say how the width is shared between key and value.
 */
public class KeyValueFormView extends LinearLayout {
    private int[] columnWeights = {1, 1};

    public KeyValueFormView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public KeyValueFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumnWeights(int[] columnWeights) {
        this.columnWeights = columnWeights;
    }

    public void setContent(List<String> content) {
        removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i + 1 < content.size(); i += 2) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            row.addView(cell(content.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, columnWeights[0]));
            row.addView(cell(content.get(i + 1)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, columnWeights[1]));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView cell(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        return textView;
    }
}
