/*
 * Glide target used by downloadImage: once the bitmap arrives it picks a new preview file path and
 * hands bitmap and path to SaveBitmapRunnable on a background thread, keeping the file write off
 * the thread Glide delivers results on.
 */
package com.baidu.cpcommunity.comment.holder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import app.util5.TaskExecutor2;

import com.bumptech.glide.request.transition.Transition;

/** 加载Bitmap后在后台线程保存到文件 */
class ImageSaveTarget extends SimpleTarget<Bitmap> {
    final CommunityImageViewHolder holder;

    ImageSaveTarget(CommunityImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        String path = holder.createPreviewFilePath();
        TaskExecutor2.runInBackground(new SaveBitmapRunnable(this, bitmap, path));
    }
}
