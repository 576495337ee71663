// Stand-in for XUtil's StringUtils (not served): tells whether a string is null or has no characters.
package com.xuexiang.xutil.common;

public class StringUtils {

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }
}
