// Stands in for the file provider of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.provider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return Uri.fromFile(file);
    }
}
