package com.baidu.chengpian.render.childview.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie view of the native-rendered pages. A composition that fails while drawing is cancelled
 * instead of taking the page down.
 */
public class BaseLottieView extends LottieAnimationView {

  public BaseLottieView(Context context) {
    super(context);
  }

  public BaseLottieView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
    } catch (RuntimeException e) {
      cancelAnimation();
    }
  }
}
