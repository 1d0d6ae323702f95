// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.cache.DiskBitmapCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.cache;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.IOException;

public class DiskBitmapCache {
    public DiskBitmapCache() {
    }

    public DiskBitmapCache(Context context) {
    }

    public Bitmap getBitmap(String key, int width, int height) {
        return null;
    }

    public void download(String url) throws IOException {
    }
}
