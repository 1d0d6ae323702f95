/*
 * Carries a loaded bitmap, the URL it came from and its target view from the load task to the
 * handler.
 */
package com.baidu.poly.core.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapResult {
    public ImageView imageView;
    public Bitmap bitmap;
    public String url;

    public BitmapResult(ImageView imageView, String str, Bitmap bitmap) {
        this.imageView = imageView;
        this.url = str;
        this.bitmap = bitmap;
    }
}
