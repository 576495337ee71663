// Stand-in for XUI's XUISimpleAdapter (not served): a list adapter of plain text rows.
package com.xuexiang.xui.adapter.simple;

import android.content.Context;
import android.widget.ArrayAdapter;

public class XUISimpleAdapter extends ArrayAdapter<String> {

    private XUISimpleAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    public static XUISimpleAdapter create(Context context, String[] items) {
        return new XUISimpleAdapter(context, items);
    }
}
