// Stands in for the image manager of the maker's cloud SDK (cloudsdk), which no registry serves. Local
// images (content:, file: and android.resource: addresses) are decoded; anything else, such as a web
// address, is not fetched and answers null.
package com.baidu.cloudsdk.common.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();
    private int maxNumOfPixels = -1;

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    /** Drops the settings of the last screen; this loader keeps no image cache. */
    public static void clean() {
        INSTANCE.maxNumOfPixels = -1;
    }

    public void setMaxNumOfPixels(int maxNumOfPixels) {
        this.maxNumOfPixels = maxNumOfPixels;
    }

    public void loadImage(Context context, Uri uri, AsyncImageLoader.IAsyncImageLoaderListener listener) {
        Bitmap bitmap = null;
        String scheme = uri == null ? null : uri.getScheme();
        if (context != null && ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme))) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                if (maxNumOfPixels > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
                    while ((long) (bounds.outWidth / options.inSampleSize) * (bounds.outHeight / options.inSampleSize) > maxNumOfPixels) {
                        options.inSampleSize *= 2;
                    }
                }
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception ignored) {
                bitmap = null;
            }
        }
        if (listener != null) {
            listener.onComplete(bitmap);
        }
    }
}
