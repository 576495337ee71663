package com.zalderix.jzcx.View;

/**
 * The pages of the base-station query screen, in pager order: the query map and "本机路测".
 */
public enum ContentPage {
    JZ_QUERY, BJ_QUERY;

    /** How many pages the screen has. */
    public static int size() {
        return values().length;
    }
}
