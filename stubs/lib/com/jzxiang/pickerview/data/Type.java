// Stand-in for TimePickerDialog's Type (not served): which fields the picker asks for.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY
}
