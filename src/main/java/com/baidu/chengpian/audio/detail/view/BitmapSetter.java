/*
 * Runnable posted to the UI thread that puts the already-blurred bitmap into the background image
 * of the callback's header view.
 */
package com.baidu.chengpian.audio.detail.view;

import android.graphics.Bitmap;

public class BitmapSetter
        implements Runnable
{
  public final Bitmap bitmap;
  public final ImageLoadCallback imageLoadCallback;

  public BitmapSetter(ImageLoadCallback callback, Bitmap bitmap2)
  {
    imageLoadCallback = callback;
    bitmap = bitmap2;
  }

  @Override
  public void run()
  {
    AudioDetailTopView.getBgImage(imageLoadCallback.outerView).setImageBitmap(bitmap);
  }
}
