/*
 * Downloads an image and sets it as the background of every OpenImageWidgetProvider instance.
 * saveImageWidgetUrl stores the URL in PrefsStore and loadContent reads it back. Both go through
 * downloadImageAsync, which starts a new thread because fetchImageBitmap blocks on Glide's
 * submit().get().
 */
package com.baidu.chengpian.wkappwidgetbusiness.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util5.PrefsStore;

public class OpenImageWidgetProvider extends BaseOpenWidgetProvider{

    public static void showImageWidget(Context context, String imageUrl) {
        fetchImageBitmap(context, imageUrl);
    }

    /**
     * Decodes the image to a square of 320dp per side through override. DiskCacheStrategy.DATA
     * keeps the downloaded source in the disk cache. Any failure, including an interrupted get, is
     * swallowed and leaves the widgets unchanged.
     */
    public static void fetchImageBitmap(Context context, String imageUrl) {
        try {
            if (context.getApplicationContext() == null) {
                return;
            }
            int width = DeviceUtils2.dpToPxGlobal(320f);
            int height = width;
            Bitmap bitmap = Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(width, height)
                    .submit()
                    .get();
            if (bitmap != null) {
                updateAllWidgets(context, OpenImageWidgetProvider.class, bitmap);
            }
        } catch (Exception e) {
        }
    }

    public static void downloadImageAsync(Context context, String imageUrl) {
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Each call starts its own thread, so downloads from several quick saves can finish in any
        // order, and the last one to finish sets the image.
        new Thread(() -> showImageWidget(context, imageUrl)).start();
    }

    public static void saveImageWidgetUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        PrefsStore.getInstance().saveString("key_open_image_widget_url", url);
        StringBuilder sb = new StringBuilder();
        sb.append("Saved widget background URL: ");
        sb.append(url);
        downloadImageAsync(context, url);
    }

    @Override
    public Class<? extends BaseOpenWidgetProvider> getProviderClass() {
        return OpenImageWidgetProvider.class;
    }

    @Override
    public void loadContent(Context context) {
        // When the key is unset, the empty default is returned and nothing is downloaded.
        String saved = PrefsStore.getInstance().getString("key_open_image_widget_url", "");
        if (saved != null && !saved.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Restoring widget background from saved URL: ");
            sb.append(saved);
            downloadImageAsync(context, saved);
        }
    }
}
