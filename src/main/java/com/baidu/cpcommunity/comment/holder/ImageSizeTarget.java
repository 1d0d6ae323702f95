/*
 * Glide target used by loadImageSize when an image has no stored size: it writes the decoded
 * bitmap's width and height back into the entity as strings, then reports the display size from
 * calcDisplaySize to the listener.
 */
package com.baidu.cpcommunity.comment.holder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/** 获取原图宽高后更新模型并回写显示尺寸 */
class ImageSizeTarget extends SimpleTarget<Bitmap> {
    private final CommunityImageViewHolder holder;
    private final CommunityImageEntity entity;
    private final CommunityImageViewHolder.IImageSizeListener listener;

    ImageSizeTarget(CommunityImageViewHolder holder, CommunityImageEntity entity, CommunityImageViewHolder.IImageSizeListener listener) {
        this.holder = holder;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Storing the size lets later loadImageSize and drawOverlayForIndex calls for this image
        // skip the download.
        if (this.entity != null) {
            this.entity.width = String.valueOf(width);
            this.entity.height = String.valueOf(height);
        }

        if (this.listener != null) {
            this.listener.onSizeReady(this.holder.calcDisplaySize(width, height));
        }

    }
}
