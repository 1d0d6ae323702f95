package com.baidu.chengpian.imageloadservicecomponent;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.c_2;

import jw.b_2;

/**
 * Target that puts the loaded bitmap on a view as its background, not as image content. It keeps a
 * reference to that view.
 */
public class BackgroundTarget extends c_2<Bitmap> {

    public final GlideImageLoader loader;
    public final View view;

    public BackgroundTarget(GlideImageLoader loader, View view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource,
                                @Nullable b_2<? super Bitmap> transition) {
        view.setBackground(new BitmapDrawable(view.getResources(), resource));
    }

    /**
     * Clearing leaves the last background on the view.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // 无需操作
    }
}
