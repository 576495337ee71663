// Stand-in for CircleDialog's ItemsParams (not served): the item list's look that a ConfigItems may change.
package com.mylhyl.circledialog.params;

public class ItemsParams {

    /** The space below the item list, in dp. */
    public int bottomMargin;
}
