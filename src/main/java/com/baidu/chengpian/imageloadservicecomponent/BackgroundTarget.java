/*
 * Glide target that receives a decoded Bitmap and sets it as a View's background, not as ImageView
 * content; GlideImageLoader.loadBackground creates one for each background request.
 */
package com.baidu.chengpian.imageloadservicecomponent;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class BackgroundTarget extends CustomTarget<Bitmap> {

    public final GlideImageLoader loader;
    public final View view;

    public BackgroundTarget(GlideImageLoader loader, View view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
        // The view's own Resources give the drawable that screen's density; any earlier background
        // is replaced.
        view.setBackground(new BitmapDrawable(view.getResources(), resource));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // 无需操作
    }
}
