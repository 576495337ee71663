// Stand-in for CircleDialog's DialogParams (not served): the dialog's look that a ConfigDialog may change.
package com.mylhyl.circledialog.params;

public class DialogParams {

    /** The colour of a pressed button; 0 keeps no pressed colour. */
    public int backgroundColorPress;
}
