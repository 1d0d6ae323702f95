/*
 * Turns gestures from the activity's GestureDetector into preview actions: drags pan the image and
 * a single tap closes the activity.
 */
package com.baidu.chengpian.bdreader.ui.widget.codebutton;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    private final CodePreviewActivity activity;

    public GestureHandler(CodePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The detector reports distances as previous minus current position, so dragging the
        // finger left gives a positive distanceX and moves the view right across the image.
        CodePreviewActivity.getPreview(activity).refresh(distanceX, distanceY);
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        activity.finish();
        return true;
    }
}
