/*
 * Catches an IllegalArgumentException thrown by ViewFlipper's detach and stops flipping instead of
 * letting the exception propagate.
 */
package com.baidu.chengpian.render.childview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SafeViewFlipper extends ViewFlipper {

  public SafeViewFlipper(Context context) {
    super(context);
  }

  public SafeViewFlipper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onDetachedFromWindow() {
    try {
      super.onDetachedFromWindow();
    } catch (IllegalArgumentException e) {
      // detaching failed, still stop flipping
      stopFlipping();
    }
  }
}
