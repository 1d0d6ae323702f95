// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.cache.DiskBitmapCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.cache;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.IOException;

public class DiskBitmapCache {
    public DiskBitmapCache() {
    }

    public DiskBitmapCache(Context context0) {
    }

    public Bitmap getBitmap(String text0, int value1, int value2) {
        return null;
    }

    public void download(String url) throws IOException {
    }
}
