/*
 * Runnable posted by bindData onto the pager; when run it measures the first image through
 * loadImageSize and passes an ImageSizeCallback, which reads this object's holder, listener and
 * image list.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;

import java.util.List;

/** 在 ViewPager post 后加载主图尺寸 */
class ImageSizeLoader implements Runnable {
    final CommunityImageViewHolder holder;
    final CommunityImageEntity entity;
    final CommunityImageViewHolder.IImageSizeListener listener;
    /**
     * The image list given to bindData, later handed to the sub-image adapter.
     */
    final List images;

    ImageSizeLoader(CommunityImageViewHolder holder, CommunityImageEntity entity, CommunityImageViewHolder.IImageSizeListener listener, List<CommunityImageEntity> images) {
        this.holder = holder;
        this.entity = entity;
        this.listener = listener;
        this.images = images;
    }

    @Override
    public void run() {
        this.holder.loadImageSize(this.entity, new ImageSizeCallback(this));
    }
}
