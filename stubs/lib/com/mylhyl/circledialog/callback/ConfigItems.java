// Stand-in for CircleDialog's ConfigItems (not served): lets the caller change the item list's parameters before it is built.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ItemsParams;

public interface ConfigItems {

    void onConfig(ItemsParams params);
}
