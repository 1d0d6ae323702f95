package com.baidu.chengpian.uniformservicecomponent;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import stats2.ResultCallback;
import stats2.Task2;

/**
 * The image loading service that ProtocolManager hands out (GlideImageLoader in this app). The
 * abstract methods are what an implementation provides; the default methods are the other names the
 * modules call, each passed on to one of them. Corner radii are in dp.
 */
public interface ImageLoaderProtocol {

    /** Which corners of an image are rounded. */
    enum CornerType {
        ALL,
        TOP,
        BOTTOM
    }

    void loadImage(ImageView imageView, String url);

    void loadImageDirect(ImageView imageView, String url);

    void loadImageWithRadius(ImageView imageView, String url, int roundingRadius);

    void loadImageWithCallback(ImageView imageView, String url, ResultCallback callback);

    void loadBackground(Context context, String url, View view);

    void preloadImage(Context context, String url);

    void loadImageUrl(ImageView imageView, String url);

    void loadResource(ImageView imageView, int resourceId);

    void loadImageWithListener(Context context, String url, ImageView imageView, ResultCallback callback);

    void loadRoundedWithTask(ImageView imageView, String url, int cornerRadius, CornerType cornerType, Task2 task);

    void loadRoundedWithCallback(ImageView imageView, String url, int cornerRadius, CornerType cornerType,
                                 ResultCallback callback);

    void clearCache(Context context);

    void preloadBitmap(String url, ResultCallback callback);

    void preloadFile(String url, ResultCallback callback);

    void cancelLoad(ImageView imageView);

    void loadStrippedRounded(ImageView imageView, String url, int cornerRadius, CornerType cornerType,
                             ResultCallback callback);

    void loadStrippedRoundedWithRes(ImageView imageView, String url, int cornerRadius, CornerType cornerType,
                                    int placeholderRes, ResultCallback callback);

    void loadRoundedCrop(ImageView imageView, String url, int radius, CornerType cornerType);

    void loadRoundedCropWithRes(ImageView imageView, String url, int radius, CornerType cornerType, int errorResId);

    void loadRounded(ImageView imageView, String url, int radius, CornerType cornerType);

    // ---- plain loads

    default void displayImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    default void displayIcon(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    default void loadGif(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    default void load(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    default void loadImageFallback(ImageView imageView, String url) {
        loadImageDirect(imageView, url);
    }

    default void displayDrawable(ImageView imageView, int resourceId) {
        loadResource(imageView, resourceId);
    }

    default void loadUrl(Context context, String url, View view) {
        loadBackground(context, url, view);
    }

    default void prefetch(Context context, String url) {
        preloadImage(context, url);
    }

    default void clearImage(ImageView imageView) {
        cancelLoad(imageView);
    }

    default void clearDiskCache(Context context) {
        clearCache(context);
    }

    // ---- loads that report to a callback

    default void displayImageWithCallback(ImageView imageView, String url, ResultCallback callback) {
        loadImageWithCallback(imageView, url, callback);
    }

    default void loadImage(ImageView imageView, String url, ResultCallback callback) {
        loadImageWithCallback(imageView, url, callback);
    }

    default void loadImageWithListener(ImageView imageView, String url, ResultCallback callback) {
        loadImageWithCallback(imageView, url, callback);
    }

    default void loadAvatarFrame(ImageView imageView, String url, ResultCallback callback) {
        loadImageWithCallback(imageView, url, callback);
    }

    default void loadImage(Context context, String url, ImageView imageView, ResultCallback callback) {
        loadImageWithListener(context, url, imageView, callback);
    }

    /** Loads the image without a view; the callback receives the bitmap. */
    default void loadImage(String url, ResultCallback callback) {
        preloadBitmap(url, callback);
    }

    default void load(String url, ResultCallback callback) {
        preloadBitmap(url, callback);
    }

    default void loadBitmap(String url, ResultCallback callback) {
        preloadBitmap(url, callback);
    }

    /** The same loads for callers that listen with a common.ResponseCallback. */
    default void load(String url, final common.ResponseCallback callback) {
        loadBitmap(url, callback);
    }

    default void loadBitmap(String url, final common.ResponseCallback callback) {
        preloadBitmap(url, new ResultCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                callback.onSuccess(code, data);
            }

            @Override
            public void onError(int code, Object data) {
                callback.onError(code, data);
            }
        });
    }

    /** Downloads the image to a file; the callback receives it. */
    default void downloadImage(String url, ResultCallback callback) {
        preloadFile(url, callback);
    }

    // ---- rounded corners

    default void displayImage(ImageView imageView, String url, int radius) {
        loadImageWithRadius(imageView, url, radius);
    }

    default void loadImage(ImageView imageView, String url, int radius) {
        loadImageWithRadius(imageView, url, radius);
    }

    default void loadAvatar(ImageView imageView, String url, int radius) {
        loadImageWithRadius(imageView, url, radius);
    }

    default void loadRoundImage(ImageView imageView, String url, int radius) {
        loadImageWithRadius(imageView, url, radius);
    }

    default void loadRoundedImage(ImageView imageView, String url, int radius) {
        loadImageWithRadius(imageView, url, radius);
    }

    default void displayAvatar(ImageView imageView, String url, int radius, CornerType cornerType) {
        loadRoundedCrop(imageView, url, radius, cornerType);
    }

    default void displayCornerImage(ImageView imageView, String url, int radius, CornerType cornerType) {
        loadRoundedCrop(imageView, url, radius, cornerType);
    }

    default void displayRadiusImage(ImageView imageView, String url, int radius, CornerType cornerType) {
        loadRoundedCrop(imageView, url, radius, cornerType);
    }

    default void loadCornerImage(ImageView imageView, String url, int radius, CornerType cornerType) {
        loadRoundedCrop(imageView, url, radius, cornerType);
    }

    default void loadRoundedImage(ImageView imageView, String url, int radius, CornerType cornerType) {
        loadRoundedCrop(imageView, url, radius, cornerType);
    }

    default void loadRoundImage(ImageView imageView, String url, int radius, CornerType cornerType, int errorResId) {
        loadRoundedCropWithRes(imageView, url, radius, cornerType, errorResId);
    }

    default void displayImage(ImageView imageView, String url, int radius, CornerType cornerType,
                              ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadImage(ImageView imageView, String url, int radius, CornerType cornerType,
                           ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void displayRoundImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                   ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadCornerImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                 ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadRoundImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadRoundImageWithListener(ImageView imageView, String url, int radius, CornerType cornerType,
                                            ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadRoundedIcon(ImageView imageView, String url, int radius, CornerType cornerType,
                                 ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadRoundedImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                  ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void loadRoundedImageWithCallback(ImageView imageView, String url, int radius, CornerType cornerType,
                                              ResultCallback callback) {
        loadRoundedWithCallback(imageView, url, radius, cornerType, callback);
    }

    default void displayRoundImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                   int placeholderRes, ResultCallback callback) {
        loadStrippedRoundedWithRes(imageView, url, radius, cornerType, placeholderRes, callback);
    }

    default void loadCornerImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                 int placeholderRes, ResultCallback callback) {
        loadStrippedRoundedWithRes(imageView, url, radius, cornerType, placeholderRes, callback);
    }

    default void loadRoundedImage(ImageView imageView, String url, int radius, CornerType cornerType,
                                  int placeholderRes, ResultCallback callback) {
        loadStrippedRoundedWithRes(imageView, url, radius, cornerType, placeholderRes, callback);
    }
}
