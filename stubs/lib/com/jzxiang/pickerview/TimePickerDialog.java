// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): a dialog fragment with a DatePicker kept between the given min and max, opening on the given time; the sure button hands the picked day back in milliseconds.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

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
        DatePicker picker = new DatePicker(requireContext());
        if (builder.minMillseconds != 0) {
            picker.setMinDate(builder.minMillseconds);
        }
        if (builder.maxMillseconds != 0) {
            picker.setMaxDate(builder.maxMillseconds);
        }
        Calendar current = Calendar.getInstance();
        if (builder.currentMillseconds != 0) {
            current.setTimeInMillis(builder.currentMillseconds);
        }
        picker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), null);

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setView(picker)
                .setPositiveButton(builder.sureText, (d, which) -> {
                    if (builder.callBack != null) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        builder.callBack.onDateSet(this, picked.getTimeInMillis());
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .create();
        if (builder.themeColor != 0) {
            dialog.setOnShowListener(d -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(builder.themeColor);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(builder.themeColor);
            });
        }
        return dialog;
    }

    public static class Builder {

        private OnDateSetListener callBack;
        private String cancelText = "取消";
        private String sureText = "确定";
        private String title;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;
        private int themeColor;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureText = text;
            return this;
        }

        /** The DatePicker labels its own fields. */
        public Builder setYearText(String text) {
            return this;
        }

        /** The DatePicker labels its own fields. */
        public Builder setMonthText(String text) {
            return this;
        }

        /** The DatePicker labels its own fields. */
        public Builder setDayText(String text) {
            return this;
        }

        public Builder setTitleStringId(String text) {
            title = text;
            return this;
        }

        /** The DatePicker does not wrap around. */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        /** Colours the sure and cancel buttons. */
        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /** The DatePicker draws its selection in its own style. */
        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        /** Only YEAR_MONTH_DAY exists, which is what the DatePicker asks for. */
        public Builder setType(Type type) {
            return this;
        }

        /** The DatePicker sizes its own text. */
        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
