// Stand-in for Baidu panorama SDK BMapManager (not served): keeps the consent and listener; init succeeds, as no key check can run here.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private boolean agreePrivacy;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
