/*
 * Image-load callback for flagging a document: the flag click listener passes itself in, and once
 * the loader reports the flag animation loaded, the holder that listener points to is asked to
 * send a mark request with true.
 */
package com.baidu.datalib.detail.holder;

import app.image.ImageLoader2;

public class FileUploadViewHolder$DocFlagClickListener$DocFlagAnimationListener implements ImageLoader2.LoadCallback {

            public final FileUploadViewHolder$DocFlagClickListener clickListener;

            /**
             * 动画播放后请求标记
             * @param clickListener
             */
            public FileUploadViewHolder$DocFlagClickListener$DocFlagAnimationListener(FileUploadViewHolder$DocFlagClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onLoaded() {
                //动画播放结束后调用标记方法
                FileUploadViewHolder.applyMarkChange(clickListener.viewHolder, true);
            }
}
