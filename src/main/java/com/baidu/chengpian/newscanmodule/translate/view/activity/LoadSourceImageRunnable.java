/*
 * Loads the compressed copy that SaveSourceImageTask wrote to selectImageScalePath into the crop
 * view. It passes LoadImageCallbackImpl so the screen is updated once loading finishes or fails.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.net.Uri;

import imageutil.ImagePathConfig;

import java.io.File;

public class LoadSourceImageRunnable implements Runnable {
    public final SaveSourceImageTask task;

    public LoadSourceImageRunnable(SaveSourceImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.cropImageView.startLoad(Uri.fromFile(new File(ImagePathConfig.selectImageScalePath)), new LoadImageCallbackImpl(this));
    }
}
