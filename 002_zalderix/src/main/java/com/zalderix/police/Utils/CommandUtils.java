package com.zalderix.police.Utils;

/**
 * Values the archive screens share.
 */
public class CommandUtils {

    /** End date of the user's archive permission, as the last archive query told it. */
    public static String autherTime = "";
}
