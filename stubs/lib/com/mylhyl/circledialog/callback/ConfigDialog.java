// Stand-in for CircleDialog's ConfigDialog (not served): lets the caller change the dialog's parameters before it is built.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {

    void onConfig(DialogParams params);
}
