package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that the user can zoom (1x to 3x) with a pinch, and pan sideways while zoomed.
 * The host feeds it the gestures: listViewOnScale* from a ScaleGestureDetector and moveLeftRight
 * from single-finger scrolls.
 */
public class ScaleRecyclerView extends RecyclerView {
    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;

    public float scale = MIN_SCALE;

    public ScaleRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ScaleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void listViewOnScaleBegin(ScaleGestureDetector detector) {
        setPivotX(detector.getFocusX());
        setPivotY(detector.getFocusY());
    }

    public void listViewOnScale(ScaleGestureDetector detector) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        setScaleX(scale);
        setScaleY(scale);
        clampTranslation();
    }

    public void listViewOnScaleEnd(ScaleGestureDetector detector) {
        if (scale <= MIN_SCALE) {
            setTranslationX(0f);
        }
    }

    /** Pans the zoomed list sideways by distanceX; vertical movement is left to scrolling. */
    public void moveLeftRight(int distanceX, int distanceY, MotionEvent downEvent) {
        if (scale <= MIN_SCALE) {
            return;
        }
        setTranslationX(getTranslationX() - distanceX);
        clampTranslation();
    }

    public final void clampTranslation() {
        // Keeps the scaled content covering the view: at most (scale - 1) * width / 2 to each side
        // when the pivot is centred, bounded by the pivot's position otherwise.
        float maxLeft = getPivotX() * (scale - 1f);
        float maxRight = (getWidth() - getPivotX()) * (scale - 1f);
        float tx = getTranslationX();
        if (tx > maxLeft) {
            tx = maxLeft;
        } else if (tx < -maxRight) {
            tx = -maxRight;
        }
        setTranslationX(tx);
    }
}
