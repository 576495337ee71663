// Stand-in for AppUpdate's Constant (not served): the FileProvider authority the apk is shared through.
package com.azhon.appupdate.utils;

public final class Constant {

    /** Set by DownloadManager.getInstance to the app's own FileProvider, "<package>.fileprovider". */
    public static String AUTHORITIES;

    private Constant() {
    }
}
