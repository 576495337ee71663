// Stand-in for Umeng share's UMShareAPI (not served): one per process; it shares nothing, so there is nothing to release.
package com.umeng.socialize;

import android.content.Context;

public final class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void release() {
    }
}
