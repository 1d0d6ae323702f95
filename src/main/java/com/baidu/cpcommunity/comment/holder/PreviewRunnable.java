/*
 * Background step of startImagePreviewActivity: copies the URL of every non-null image into a new
 * list and posts a PreviewOpenRunnable to the main thread; with no images nothing is opened.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;

import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.List;

/** 收集图片URL，到主线程后启动预览页 */
class PreviewRunnable implements Runnable {
    final CommunityImageViewHolder holder;
    final int position;

    PreviewRunnable(CommunityImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        if (this.holder.images != null && !this.holder.images.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (CommunityImageEntity img : this.holder.images) {
                if (img != null) {
                    urls.add(img.url);
                }
            }

            TaskExecutor2.runOnMainThread(new PreviewOpenRunnable(this, urls));
        }
    }
}
