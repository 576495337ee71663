// Stand-in for CircleDialog's OnButtonClickListener (not served): a dialog button's click; true closes the dialog.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnButtonClickListener {

    boolean onClick(View v);
}
