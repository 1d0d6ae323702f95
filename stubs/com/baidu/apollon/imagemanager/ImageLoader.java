// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.imagemanager.ImageLoader
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.imagemanager;

import android.graphics.Bitmap;
import com.baidu.wallet.lightapp.multipage.IconBitmapListener;

public class ImageLoader {
    public static ImageLoader getInstance(Object value0) {
        return null;
    }

    public void getBitmap(String text0, IconBitmapListener iconBitmapListener1, Object value2, int value3) {
    }

    public interface OnGetBitmapListener {
        void onGetBitmap(String url, Object obj, Bitmap bitmap);

        boolean needCancel(String url, Object obj);

        void onError(String url, Object obj);
    }
}
