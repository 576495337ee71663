package com.zalderix.police.walkietalkie.utils;

import android.content.Context;
import android.net.Uri;

import com.zalderix.police.Utils.FileProvider;

import java.io.File;

public class FileUtil {
    /**
     * A content:// address for file under the app's file provider ("<package>.fileprovider").
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
