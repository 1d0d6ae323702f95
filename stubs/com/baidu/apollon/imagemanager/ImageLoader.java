// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.imagemanager.ImageLoader
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.imagemanager;

import android.graphics.Bitmap;

public class ImageLoader {
    public interface OnGetBitmapListener {
        public void onGetBitmap(String url, Object obj, Bitmap bitmap);

        public boolean needCancel(String url, Object obj);

        public void onError(String url, Object obj);
    }
}
