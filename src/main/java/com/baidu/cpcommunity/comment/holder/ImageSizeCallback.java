/*
 * Finishes binding once the first image's display size is known. It stores the size as the
 * holder's container, resizes the pager to it, forwards the size to the caller's listener, fills
 * the sub-image adapter with the bound images and a click listener, and finally requests page 0's
 * comments.
 */
package com.baidu.cpcommunity.comment.holder;

import android.util.Pair;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 主图显示尺寸计算完成后回调
 * 按该尺寸设置ViewPager大小，初始化子图适配器并加载首张弹幕
 */
final class ImageSizeCallback implements CommunityImageViewHolder.IImageSizeListener {
    final ImageSizeLoader loader;

    ImageSizeCallback(ImageSizeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSizeReady(Pair<Integer, Integer> size) {
        if(size != null){
            this.loader.holder.containerWidth = size.first;
            this.loader.holder.containerHeight = size.second;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.loader.holder.imagePager.getLayoutParams();
        layoutParams.width = size.first;
        layoutParams.height = size.second;
        this.loader.holder.imagePager.setLayoutParams(layoutParams);

        if (this.loader.listener != null) {
            this.loader.listener.onSizeReady(size);
        }


        if (this.loader.holder.subImageAdapter != null) {
            this.loader.holder.subImageAdapter.setData(this.loader.images, new SubImageClickListener(this));
        }


        // firstPage and playDirectly are both true, so overlayLoading stays set until
        // CommentLoadCallback answers.
        this.loader.holder.loadComments(0, true, true);
    }
}
