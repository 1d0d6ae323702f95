/*
 * Deletes three photo working directories named by PublishActivity constants. It is a Runnable, so
 * it can be handed to another thread or executor. All three calls share one try block, so an
 * exception on one directory is printed and skips the rest.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

public class PublishActivity$ClearPhotoDirsTask implements Runnable {
    public final PublishActivity this$0;

    public PublishActivity$ClearPhotoDirsTask(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public void run() {
        try {
            FileUtil.deleteFileOrDirectory(PublishActivity.TAKE_PHOTO_DIR);
            FileUtil.deleteFileOrDirectory(PublishActivity.COMPRESS_PHOTO_DIR);
            FileUtil.deleteFileOrDirectory(PublishActivity.UPLOAD_PHOTO_DIR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
