// Stand-in for the Weibo open SDK class com.sina.weibo.sdk.api.ImageObject (not served by any registry): the image of a message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap imageData;
    public String imagePath;

    public void setImageData(Bitmap bitmap) {
        this.imageData = bitmap;
    }

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
