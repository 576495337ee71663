// Stand-in for CircleDialog's CircleViewHolder (not served): gives a body listener the body view the dialog inflated.
package com.mylhyl.circledialog;

import android.view.View;

public class CircleViewHolder {

    private final View dialogView;

    public CircleViewHolder(View dialogView) {
        this.dialogView = dialogView;
    }

    public View getDialogView() {
        return dialogView;
    }
}
