package com.zalderix.police.walkietalkie.utils;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern ROOM_ID = Pattern.compile("[0-9]{7}");

    /**
     * True for null, "" and the text "null" (how an absent value arrives from the server).
     */
    public static boolean checkNull(String s) {
        return s == null || "".equals(s) || "null".equals(s);
    }

    /**
     * True when s is exactly seven digits, the form of a room's search id (anothername).
     */
    public static boolean stringFilterNum(String s) {
        return s != null && ROOM_ID.matcher(s).matches();
    }
}
