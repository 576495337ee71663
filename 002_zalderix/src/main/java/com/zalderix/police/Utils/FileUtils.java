package com.zalderix.police.Utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its own files.
 */
public class FileUtils {

    /** The app's external files folder (internal one when there is no external storage), ending in "/". */
    public static String getsdcardpath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
