/*
 * Singleton ImageDisplay that shows a URL's bitmap from the memory cache at once or hands its load
 * to the thread pool. It uses the static caches and main-thread handler that its constructor
 * builds, which BitmapLoadTask also reaches.
 */
package com.baidu.poly.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.poly.core.cache.DiskBitmapCache;
import com.baidu.poly.core.cache.MemoryBitmapCache;
import com.baidu.poly.thread.ThreadPoolUtil;

public class ImageLoader2 implements ImageDisplay {
    public static BitmapHandler handler;
    public static ImageLoader2 instance;
    public static DiskBitmapCache diskCache;
    public static MemoryBitmapCache memoryCache;
    public Context context;

    private ImageLoader2(Context context) {
        this.context = context.getApplicationContext();
        memoryCache = new MemoryBitmapCache();
        diskCache = new DiskBitmapCache(context);
        handler = new BitmapHandler();
    }

    public static ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the disk cache lazily if no loader has built it yet, so tasks can reach it without a
     * loader instance.
     */
    public static DiskBitmapCache getDiskCache(Context context) {
        if (diskCache == null) {
            diskCache = new DiskBitmapCache(context);
        }
        return diskCache;
    }

    public static MemoryBitmapCache getMemoryCache() {
        if (memoryCache == null) {
            memoryCache = new MemoryBitmapCache();
        }
        return memoryCache;
    }

    @Override
    public void display(ImageView imageView, String str) {
        // Zero width and height are passed through to the disk cache as the requested size.
        display(imageView, str, 0, 0);
    }

    public void display(ImageView imageView, String url, int i2, int i3) {
        // BitmapHandler compares against the tag set here, so a view reused for a newer URL
        // ignores an older load.
        imageView.setTag(url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            ThreadPoolUtil.execute(new BitmapLoadTask(context, handler, url, imageView, i2, i3));
        }
    }
}
