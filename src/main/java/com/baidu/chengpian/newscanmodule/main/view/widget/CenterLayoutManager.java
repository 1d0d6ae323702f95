/*
 * A LinearLayoutManager whose smooth scrolls end with the target item centred in the RecyclerView,
 * not just brought into view. Both scroll methods build a CenterSmoothScroller, set the target
 * adapter position and pass it to startSmoothScroll. The only difference between them is the
 * fastMode flag, which changes the time spent per pixel.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中LayoutManager
 *
 */
public class CenterLayoutManager extends LinearLayoutManager {
  public CenterLayoutManager(Context context) {
    super(context);
  }

  public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public CenterLayoutManager(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Same centring scroll as smoothScrollToPosition but with fastMode on, so each pixel takes about
   * a 33rd of the time (100 / 3).
   */
  public void fastSmoothScrollToPosition(RecyclerView recyclerView, int position) {
    RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), true);
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  /**
   * CenterSmoothScroller
   */
  public static class CenterSmoothScroller extends LinearSmoothScroller {
    public boolean fastMode;

    public CenterSmoothScroller(Context context) {
      super(context);
    }

    public CenterSmoothScroller(Context context, boolean fastMode) {
      super(context);
      this.fastMode = fastMode;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      // Ignores snapPreference and returns the gap between the box centre and the view centre. For
      // example, a box of 0..1080 and a view of 100..300 give 540 - 200 = 340.
      return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Milliseconds per pixel. At 480 dpi, fast mode gives 3/480 ≈ 0.006 and normal mode 100/480
      // ≈ 0.21, so a 1000 px scroll takes about 6 ms versus 208 ms.
      return (fastMode ? 3f : 100f) / displayMetrics.densityDpi;
    }
  }
}
