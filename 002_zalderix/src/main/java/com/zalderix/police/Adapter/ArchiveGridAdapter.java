package com.zalderix.police.Adapter;

/**
 * The log tag the post-house text recognition writes under.
 */
public class ArchiveGridAdapter {
    public static final String TAG = "ArchiveGridAdapter";
}
