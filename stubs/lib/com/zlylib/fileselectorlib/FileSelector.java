// Stand-in for FileSelector (com.zlylib.fileselectorlib, not served): opens its picker screen (FileSelectorActivity), whose answer reaches the caller's onActivityResult under the request code given.
package com.zlylib.fileselectorlib;

import android.app.Activity;
import android.content.Intent;

import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

public final class FileSelector {

    private final Activity activity;
    private int requestCode;

    private FileSelector(Activity activity) {
        this.activity = activity;
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    public FileSelector requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, FileSelectorActivity.class), requestCode);
    }
}
