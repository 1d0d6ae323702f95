/*
 * Runnable that loads one image on a worker thread and posts it, with its view and URL, to a
 * handler as message 1. It tries the disk cache, then a download into that cache, then a direct
 * decode.
 */
package com.baidu.poly.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;

public class BitmapLoadTask implements Runnable {
    public String url;
    public ImageView view;
    public int width;
    public int height;
    public Context context;
    public Handler handler;

    public BitmapLoadTask(Context context, Handler handler, String str,
                          ImageView imageView, int i2, int i3) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.url = str;
        this.view = imageView;
        this.width = i2;
        this.height = i3;
    }

    // Disk cache first, then fill the disk cache, then a direct download
    private Bitmap loadBitmap(String url, int i2, int i3) {
        Bitmap bitmap = null;
        try {
            // A disk hit also goes into the memory cache, so the next display call finds it
            // without a worker.
            bitmap = ImageLoader2.getDiskCache(context).getBitmap(url, i2, i3);
            if (bitmap != null) {
                ImageLoader2.getMemoryCache().put(url, bitmap);
                return bitmap;
            }
            ImageLoader2.getDiskCache(context).download(url);
            bitmap = ImageLoader2.getDiskCache(context).getBitmap(url, i2, i3);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // A null bitmap here, from a failed download or decode, triggers one direct network
        // decode, which itself may return null.
        return bitmap == null ? ImageDownloader.downloadBitmap(url) : bitmap;
    }

    @Override
    public void run() {
        Bitmap bitmap = loadBitmap(url,width,height);
        // With no handler the result is dropped; a null bitmap is still posted.
        if (handler != null) {
            BitmapResult result = new BitmapResult(view, url, bitmap);
            handler.obtainMessage(1, result).sendToTarget();
        }
    }
}
