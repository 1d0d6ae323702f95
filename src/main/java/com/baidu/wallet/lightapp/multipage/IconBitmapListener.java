/*
 * Bridges an image load to the UI. When a bitmap arrives and the task still has a non-empty image
 * URL, an IconUpdateTask is posted to the UI thread. Loads are never cancelled here, and errors
 * are ignored, so the icon stays as it was.
 */
package com.baidu.wallet.lightapp.multipage;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.apollon.imagemanager.ImageLoader;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

public class IconBitmapListener implements ImageLoader.OnGetBitmapListener {

    public final BubbleImageTask task;

    public IconBitmapListener(BubbleImageTask task) {
        this.task = task;
    }

    @Override
    public void onGetBitmap(String url, Object obj, Bitmap bitmap) {
        if (bitmap != null && !TextUtils.isEmpty(task.imageUrl)) {
            LightappUtils.runOnUiThread(new IconUpdateTask(this, bitmap));
        }
    }

    @Override
    public boolean needCancel(String url, Object obj) {
        return false;
    }

    @Override
    public void onError(String url, Object obj) {

    }
}
