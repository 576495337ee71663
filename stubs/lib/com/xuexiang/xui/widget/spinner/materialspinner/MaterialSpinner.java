// Stand-in for XUI's MaterialSpinner (not served): a TextView showing the chosen item of the layout's ms_entries array; a click drops the list down and a pick calls the listener.
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSpinner extends TextView {

    private final List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener<String> mListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("ms_entries".equals(attrs.getAttributeName(i)) && res != 0) {
                mItems.addAll(Arrays.asList(context.getResources().getStringArray(res)));
            }
        }
        if (!mItems.isEmpty()) {
            setText(mItems.get(0));
        }
        setOnClickListener(v -> showDropDown());
    }

    private void showDropDown() {
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setText(mItems.get(position));
            if (mListener != null) {
                mListener.onItemSelected(this, position, id, mItems.get(position));
            }
        });
        popup.show();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<String> listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
