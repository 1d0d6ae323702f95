// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.FileFetchManager (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core;

import android.net.Uri;

public class FileFetchManager {
    public static String getFileAbsolutePath(String text0, Uri uri1) {
        return null;
    }
}
