// Stand-in for AppUpdate's OnDownloadListener (not served): told on the main thread when the apk download starts, progresses, ends, is cancelled or fails.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
