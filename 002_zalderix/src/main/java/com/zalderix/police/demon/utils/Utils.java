package com.zalderix.police.demon.utils;

/**
 * Callbacks of the small helpers.
 */
public class Utils {

    /** Hands back one number, e.g. the length of a voice clip in seconds. */
    public interface Callback {
        void onCall(int value);
    }
}
