// Stand-in for AppUpdate's OnButtonClickListener (not served): told which button of the update dialog was pressed (0 upgrade, 1 cancel).
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {

    void onButtonClick(int id);
}
