// Stand-in for PictureSelector's permissions.RxPermissions (absent from the served pictureselector): the same answers as the RxPermissions stand-in, from the real permission state through the activity.
package com.luck.picture.lib.permissions;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
