package com.zalderix.police.demon.utils;

/**
 * Text checks.
 */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
