package com.zalderix.police.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most {@code integerDigits} digits before the point and
 * {@code decimalDigits} after it; a leading point becomes "0.", leading zeros are dropped.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    private String fix(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String whole = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? null : text.substring(point + 1).replace(".", "");
        while (whole.length() > 1 && whole.startsWith("0")) {
            whole = whole.substring(1);
        }
        if (whole.length() > integerDigits) {
            whole = whole.substring(0, integerDigits);
        }
        if (fraction == null) {
            return whole;
        }
        if (fraction.length() > decimalDigits) {
            fraction = fraction.substring(0, decimalDigits);
        }
        return decimalDigits > 0 ? whole + "." + fraction : whole;
    }
}
