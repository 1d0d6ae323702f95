/*
 * A web view that zooms and pans itself by setting its own scale, pivot and translation, driven by
 * a scale gesture detector and move deltas fed in from outside through the listViewOnScale methods
 * and moveLeftRight. The scale factor builds up across gestures, held between 1 and
 * MAX_SCALE_FACTOR. Each change is followed by clampTranslation, which keeps the view's on-screen
 * position inside bounds taken from the screen size and a header height. interceptEvent is raised
 * while zooming or panning and cleared on scale end or finger up, and callers read it through
 * getInterceptEvent.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.baidu.chengpian.uniformcomponent.R;

import app.util2.DeviceScreenUtil;

public class ScaleWebview extends HadesWebview {

    public static final float MAX_SCALE_FACTOR = 6.0f;

    private float scaleFactor = 1f;
    private float focusX;
    private float focusY;
    /**
     * These screen sizes and the header height are read once at construction and never refreshed.
     */
    private int headerHeight;
    private int screenWidth;
    private int screenHeight;
    private boolean interceptEvent = false;

    private boolean blockMovement = false;

    public ScaleWebview(Context context) {
        super(context);
        initScreenMetrics();
    }

    public ScaleWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenMetrics();
    }

    public ScaleWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenMetrics();
    }

    private void initScreenMetrics() {
        screenWidth = DeviceScreenUtil.getScreenWidth(getContext());
        screenHeight = DeviceScreenUtil.getScreenHeight(getContext());
        headerHeight = (int) getResources().getDimension(R.dimen.bdreader_header_view_height);
        // The header height includes the status bar, so the top limit sits below both.
        headerHeight += DeviceScreenUtil.getStatusBarHeight(getContext());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Clearing the flag on finger up, before the event is passed on, means each new gesture
        // starts out not intercepting.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.interceptEvent = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public boolean getInterceptEvent() {
        return interceptEvent;
    }

    /**
     * Worked example: with a screen width of 1000 and a scale of 2, maxTranslationX is 1000. If
     * the left edge sits at 50 on screen, translation drops by 50 to put it at 0. If it sits at
     * -1200, translation rises by 200 to stop it at -1000.
     */
    private void clampTranslation() {

        int maxTranslationX = (int) (screenWidth * (scaleFactor - 1));
        int maxTranslationY = (int) (screenHeight * (scaleFactor - 1));

        int[] location = new int[2];
        getLocationOnScreen(location);

        int locationX = location[0];
        int locationY = location[1];

        if (locationX > 0) {
            setTranslationX(getTranslationX() - locationX);
        } else if (-locationX > maxTranslationX) {
            setTranslationX(getTranslationX() - locationX - maxTranslationX);
        }

        // The vertical limit uses the header instead of 0, so the top edge cannot drop below
        // headerHeight; the lower bound scales the header by the zoom.
        if (locationY - headerHeight > 0) {
            setTranslationY(getTranslationY() - locationY + headerHeight);
        } else if (-locationY + headerHeight * scaleFactor > maxTranslationY) {
            setTranslationY(
                    getTranslationY() - locationY + headerHeight * scaleFactor
                            - maxTranslationY);
        }
    }

    /**
     * Only changes the view's transform, not the scaleFactor field, so callers must keep that
     * field in step; the pivot at the focus point keeps that spot still while zooming.
     */
    public void scale(float scaleFactor, float focusX, float focusY) {
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
        setPivotX(focusX);
        setPivotY(focusY);
        invalidate();
    }

    /**
     * Reuses the last gesture focus as the pivot, then clamps to pull any leftover translation
     * back within bounds.
     */
    public void restoreDefault() {
        scaleFactor = 1f;
        scale(scaleFactor, focusX, focusY);
        clampTranslation();
    }

    public void listViewOnScaleBegin(ScaleGestureDetector detector) {
        interceptEvent = true;
        focusX = detector.getFocusX();
        focusY = detector.getFocusY();
    }

    public void listViewOnScale(ScaleGestureDetector detector) {
        // For example, at a scale of 4, a detector factor of 2 gives 8, which is capped to 6,
        // while 0.2 gives 0.8, which is raised to 1.
        scaleFactor = Math.max(1, Math.min(scaleFactor * detector.getScaleFactor(),
                MAX_SCALE_FACTOR));

        scale(scaleFactor, focusX, focusY);
        clampTranslation();
    }

    public void listViewOnScaleEnd(ScaleGestureDetector detector) {
        interceptEvent = false;
    }

    public void moveLeftRight(int x, int y, MotionEvent event) {
        // Panning is ignored at scale 1 or below or while blocked, and such calls leave
        // interceptEvent untouched.
        if (scaleFactor <= 1 || blockMovement) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            interceptEvent = true;
        }
        // The deltas are subtracted, so a positive x moves the view left and a positive y moves it
        // up.
        setTranslationX(getTranslationX() - x);
        setTranslationY(getTranslationY() - y);

        clampTranslation();
    }

    public void setBlockMovement(boolean blockMovement) {
        this.blockMovement = blockMovement;
    }

}
