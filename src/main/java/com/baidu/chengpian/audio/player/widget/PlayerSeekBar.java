/*
 * Audio progress bar that can refuse dragging and can draw a spinning loading icon centred on the
 * thumb. setLoading(true) turns on the overlay. onDraw then rotates the bitmap 3 degrees per frame
 * and calls invalidate, so it keeps redrawing until loading is cleared. setThumb records the
 * drawable in thumbDrawable, which onDraw uses for sizing.
 */
package com.baidu.chengpian.audio.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.baidu.chengpian.audio.R;

public class PlayerSeekBar extends AppCompatSeekBar {
    public boolean loading = false;
    public int rotateAngle = 0;
    public Matrix rotateMatrix = new Matrix();
    public Bitmap loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_playview_play_btn_loading);
    public Drawable thumbDrawable;
    public String dragHint;
    // 拖动的开关
    public boolean dragEnabled = true;

    /**
     * This constructor sets no thumb, so setThumb must be called before setLoading(true), because
     * onDraw reads thumbDrawable's size.
     */
    public PlayerSeekBar(Context context) {
        super(context);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumb(getContext().getResources().getDrawable(R.drawable.ic_playview_playbar_btn));
    }

    @Override
    public Drawable getThumb() {
        return super.getThumb();
    }

    @Override
    public void onDraw(Canvas canvas) {
        synchronized (this) {
            super.onDraw(canvas);

            if (loading) {
                canvas.save();

                // Each frame adds 3 degrees modulo 360; for example 358 becomes 1, so a full turn
                // takes 120 frames.
                rotateAngle = (rotateAngle + 3) % 360;
                rotateMatrix.reset();
                // 调用Matrix的postRotate方法实现图片旋转
                rotateMatrix.postRotate(rotateAngle, loadingBitmap.getWidth() / 2, loadingBitmap.getHeight() / 2);

                // This places the bitmap's centre on the thumb's centre: padding plus the thumb's
                // bounds edge plus half the thumb size, minus half the bitmap size, and
                // horizontally minus the thumb offset.
                canvas.translate(
                        getPaddingLeft() + getThumb().getBounds().left + thumbDrawable.getIntrinsicWidth() / 2 - loadingBitmap.getWidth() / 2 - getThumbOffset(),
                        // 在计算纵坐标时，考虑到SeekBarView 的paddingTop的值(手动加上去即可)
                        getPaddingTop() + getThumb().getBounds().top + thumbDrawable.getIntrinsicHeight() / 2 - loadingBitmap.getHeight() / 2);

                canvas.drawBitmap(loadingBitmap, rotateMatrix, null);

                canvas.restore();
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When dragging is disabled, every touch is refused, taps included. dragHint is only
        // stored.
        return !dragEnabled ? false : super.onTouchEvent(event);
    }

    public void setDragProgressEnable(boolean enable, String dragHint) {
        this.dragEnabled = enable;
        this.dragHint = dragHint;
    }

    public void setLoading(boolean load) {
        if (load) {
            loading = true;
            invalidate();
        } else {
            loading = false;
        }
    }

    @Override
    public void setThumb(Drawable thumb) {
        // The old drawable's bounds are read before super.setThumb and copied to the new drawable,
        // so swapping thumbs keeps their position. When there was no previous thumb, the new
        // drawable keeps its own bounds.
        Rect bounds = thumbDrawable == null ? null : thumbDrawable.getBounds();
        super.setThumb(thumb);

        thumbDrawable = thumb;
        if (bounds != null && thumbDrawable != null) {
            thumbDrawable.setBounds(bounds);
        }
    }
}
