/*
 * Image-loader callback that blurs a successfully loaded Bitmap off the view and hands it to the
 * UI thread through a BitmapSetter.
 */
package com.baidu.chengpian.audio.detail.view;

import android.graphics.Bitmap;

import app.share.FastBlur;

import app.util5.TaskExecutor2;

import stats2.ResultCallback;

public class ImageLoadCallback
  extends ResultCallback
{
  public final AudioDetailTopView outerView;

  public ImageLoadCallback(AudioDetailTopView topView)
  {
    outerView = topView;
  }

  @Override
  public void onError(int i, Object o)
  {
  }

  @Override
  public void onSuccess(int i, Object o)
  {
    if (o != null)
    {
      // Results that are null or not a Bitmap are dropped.
      if (o instanceof Bitmap)
      {

        Bitmap bitmap = FastBlur.blur((Bitmap) o, 50, true);
        TaskExecutor2.runOnUiThread(new BitmapSetter(ImageLoadCallback.this, bitmap));
      }
    }
  }

}
