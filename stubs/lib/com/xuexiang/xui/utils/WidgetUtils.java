// Stand-in for XUI's WidgetUtils (not served): makes loading dialogs and fills spinners with plain adapters.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

public class WidgetUtils {

    public static LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /** Takes an array as one argument (Kotlin callers pass a String array unspread). */
    public static void initSpinnerStyle(Spinner spinner, String[] items) {
        initSpinnerStyle(spinner, (CharSequence[]) items);
    }

    /** Takes the items spread (Kotlin callers pass {@code *list.toTypedArray()}). */
    public static void initSpinnerStyle(Spinner spinner, CharSequence... items) {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
