/*
 * Completes drawOverlayForIndex for an image whose size was unknown. Glide supplies the bitmap,
 * its size is saved into the entity, and the holder's fitted bounds are computed. The overlay view
 * then receives those bounds, the comment list captured when the request was made, a panel
 * listener and, if playback is wanted, a start.
 */
package com.baidu.cpcommunity.comment.holder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse.CircleCommentItem;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import com.bumptech.glide.request.transition.Transition;

/**
 * 针对单个弹幕图的异步加载目标，加载完成后回调宽/高 并重新进行弹幕偏移量计算，绘制评论卡片
 */
class OverlayImageTarget extends SimpleTarget<Bitmap> {
    private final CommunityImageViewHolder holder;
    private final CircleCommentOverlayView view;
    private final CommunityImageEntity entity;
    private final List<CircleCommentItem> comments;

    OverlayImageTarget(CommunityImageViewHolder holder, CircleCommentOverlayView view, CommunityImageEntity entity, List<CircleCommentItem> comments) {
        this.holder = holder;
        this.view = view;
        this.entity = entity;
        this.comments = comments;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        if (bitmap != null && this.view != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Saved so the next drawOverlayForIndex for this image computes bounds without another
            // download.
            if (this.entity != null) {
                this.entity.width = String.valueOf(width);
                this.entity.height = String.valueOf(height);
            }

            // computeImageBounds writes the holder's shared fields, which are copied to the view
            // right away before another draw can change them.
            this.holder.computeImageBounds(width, height);
            this.view.setImageBounds(this.holder.offsetX, this.holder.offsetY, this.holder.drawWidth, this.holder.drawHeight);
            this.view.setData(this.comments);
            this.holder.bindPanelListener(this.view);
            // overlayPlaying is read when the bitmap arrives, so a stop requested during the
            // download prevents the start.
            if (this.holder.overlayPlaying) {
                this.view.start();
            }
        }

    }
}
