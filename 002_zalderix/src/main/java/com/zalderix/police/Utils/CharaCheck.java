package com.zalderix.police.Utils;

import java.util.regex.Pattern;

/**
 * Checks on what a user typed.
 */
public class CharaCheck {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·a-zA-Z]{0,20}$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean checkPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /** A person's name: up to 20 Chinese characters or letters ("·" allowed); empty (no name) passes. */
    public static boolean checkName(String s) {
        return s != null && NAME.matcher(s).matches();
    }

    /** Digits only. */
    public static boolean isNumeric(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }
}
