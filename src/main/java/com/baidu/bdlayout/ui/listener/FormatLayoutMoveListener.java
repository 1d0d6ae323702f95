/*
 * Extends the pager action callbacks with hooks for raw pointer events, the begin, progress and
 * end of a ScaleGestureDetector pinch, a default scale, and a double-tap zoom point.
 */
package com.baidu.bdlayout.ui.listener;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public interface FormatLayoutMoveListener extends ViewPagerActionListener {
    void onPointerEvent(int pointerId, int action, MotionEvent ev);

    void onScale(ScaleGestureDetector detector);

    void onScaleBegin(ScaleGestureDetector detector);

    void onScaleEnd(ScaleGestureDetector detector);

    void setDefaultScale(float scale);

    void setDoubleTapScale(float x, float y);
}
