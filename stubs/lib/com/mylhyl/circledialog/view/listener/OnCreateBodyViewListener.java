// Stand-in for CircleDialog's OnCreateBodyViewListener (not served): called once the dialog's body view is inflated, to wire it.
package com.mylhyl.circledialog.view.listener;

import com.mylhyl.circledialog.CircleViewHolder;

public interface OnCreateBodyViewListener {

    void onCreateBodyView(CircleViewHolder holder);
}
