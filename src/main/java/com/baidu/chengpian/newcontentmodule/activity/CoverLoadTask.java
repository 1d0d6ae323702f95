/*
 * Loads the player's backdrop image in the background and shows it in the activity's album
 * back-cover view. The BitmapLoadTask base gets the URL, blur radius and size limits, and this
 * subclass only adds the step that delivers the result.
 */
package com.baidu.chengpian.newcontentmodule.activity;

import android.content.Context;
import android.graphics.Bitmap;

import playertools.BitmapLoadTask;

public class CoverLoadTask extends BitmapLoadTask {

    final PlayerActivity activity;

    public CoverLoadTask(PlayerActivity activity,Context context, String url, int blurRadius, int maxWidth, int maxHeight) {
        super(context, url, blurRadius, maxWidth, maxHeight);
        this.activity=activity;
    }

    @Override
    public void onPostExecute(Bitmap result)
    {
        super.onPostExecute(result);
        // The bitmap is used only if the task was not cancelled, the activity is still alive
        // (isAlive is cleared in onDestroy), and the bitmap exists and is not recycled.
        if (!isCancelled() && PlayerActivity.isAlive(activity) && result != null) {
            if (!result.isRecycled()) {
                PlayerActivity.getAlbumBackCover(activity).setImageBitmap(result);
            }
        }
    }

}
