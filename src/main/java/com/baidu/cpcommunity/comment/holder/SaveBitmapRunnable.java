/*
 * Background step of the save-to-gallery flow: makes sure the preview folder exists, writes the
 * bitmap to the given path through BitmapUtil, and passes the returned path with the item view's
 * Activity to saveImageToGallery.
 */
package com.baidu.cpcommunity.comment.holder;

import android.app.Activity;
import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

/** 将Bitmap写入文件后保存到相册 */
class SaveBitmapRunnable implements Runnable {
    private final ImageSaveTarget target;
    private final Bitmap bitmap;
    private final String path;

    SaveBitmapRunnable(ImageSaveTarget target, Bitmap bitmap, String path) {
        this.target = target;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void run() {
        FileUtil.createDirectoryIfAbsent(CommunityImageViewHolder.IMAGE_PREVIEW_DIR);
        String path = BitmapUtil.saveBitmap(this.bitmap, this.path);
        // The path returned by saveBitmap is used, not the requested one; saveImageToGallery
        // reports failure for an empty path.
        this.target.holder.saveImageToGallery(path, (Activity) this.target.holder.itemView.getContext());
    }
}
