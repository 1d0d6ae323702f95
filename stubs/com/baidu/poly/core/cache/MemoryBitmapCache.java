// Stand-in for the maker's poly cashier SDK class com.baidu.poly.core.cache.MemoryBitmapCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.core.cache;

import android.graphics.Bitmap;

public class MemoryBitmapCache {
    public void put(String text0, Bitmap bitmap1) {
    }

    public Bitmap get(String text0) {
        return null;
    }
}
