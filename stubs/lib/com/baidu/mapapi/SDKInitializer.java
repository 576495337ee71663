// Stand-in for Baidu map SDK SDKInitializer (not served): keeps the privacy consent and coordinate type; initialize refuses without consent.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("privacy consent not given before initialize");
        }
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
