/*
 * SeekBar shown vertically: the base class lays out and draws a horizontal bar with width and
 * height swapped, and the canvas is rotated to match. Touch input maps the vertical Y coordinate
 * to progress, and callbacks go to a listener kept in this class rather than in the base class.
 */
package com.baidu.chengpian.bdreader.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public OnSeekBarChangeListener seekListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // The bar is drawn rotated by 90 degrees, so width and height are swapped
    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(h, w, oh, ow);
    }

    /**
     * Rotating 90 degrees moves the drawing out of view, and translating by -width brings it back.
     */
    @Override
    public void onDraw(Canvas c) {
        c.rotate(90);
        c.translate(0, -getWidth());
        super.onDraw(c);
    }

    /**
     * Measures with swapped specs, then swaps the measured result back so the parent gets vertical
     * dimensions.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        }
    }

    /**
     * Re-runs the swapped size pass with the current dimensions after each progress change, so the
     * base class recomputes its geometry for the new value.
     */
    @Override
    public void setProgress(int progress) {
        synchronized (this) {
            super.setProgress(progress);
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Progress is max * y / height, counted from the top: with max 100 and height 400,
                // y = 100 gives 25.
                setProgress((int) (getMax() * event.getY() / getHeight()));
                seekListener.onStartTrackingTouch(this);
                break;

            case MotionEvent.ACTION_MOVE:
                setProgress((int) (getMax() * event.getY() / getHeight()));
                seekListener.onProgressChanged(this, (int) (getMax() * event.getY() / getHeight()), true);
                break;

            case MotionEvent.ACTION_UP:
                setProgress((int) (getMax() * event.getY() / getHeight()));
                seekListener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.seekListener = l;
    }

}
