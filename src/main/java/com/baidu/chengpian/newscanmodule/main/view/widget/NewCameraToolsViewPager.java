/*
 * ViewPager that feeds every touch event to a GestureDetector backed by SwipeGestureListener,
 * which changes page without animation on horizontal flings longer than 50 px. Interception still
 * follows ViewPager's own rules, but onTouchEvent consumes every event without calling super, so
 * pages change only through that listener.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * NewCameraToolsViewPager
 *
 */
public class NewCameraToolsViewPager extends ViewPager {

  public GestureDetector gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));

  public NewCameraToolsViewPager(@NonNull Context context) {
    super(context);
  }

  public NewCameraToolsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    gestureDetector.onTouchEvent(ev);
    return true;
  }

}
