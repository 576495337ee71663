package com.zalderix.police.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The app's own file provider (a subclass, so it can be declared next to libraries' providers).
 */
public class FileProvider extends androidx.core.content.FileProvider {

    /** A content:// address for {@code file} under the provider {@code authority}. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        return androidx.core.content.FileProvider.getUriForFile(context, authority, file);
    }
}
