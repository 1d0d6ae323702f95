/*
 * Seek bar that can overlay a spinning loading image on its thumb. setLoading turns the flag on
 * and requests a redraw. While the flag holds, onDraw paints the normal bar, then the bitmap
 * rotated a little further, then requests another frame, so the spin runs until the flag is
 * cleared. setThumb keeps its own reference to the thumb, and onDraw uses it to centre the image.
 */
package com.baidu.chengpian.newcontentmodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.baidu.chengpian.newcontentmodule.R;

public class PlayerSeekBar extends SeekBar {
    /**
     * Last thumb passed to setThumb; onDraw reads its intrinsic size, so it must be set before
     * loading is turned on.
     */
    public Drawable thumbDrawable;

    public boolean loading = false;
    public Bitmap loadingBitmap;
    public Matrix matrix;
    /**
     * Current spin angle in degrees, kept between 0 and 359.
     */
    public int rotation = 0;

    public PlayerSeekBar(Context context) {
        super(context);
        matrix = new Matrix();
        loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nc_play_bar_btn_loading);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nc_play_bar_btn_loading);
        setThumb(getContext().getResources().getDrawable(R.drawable.nc_play_plybar_thumb));
    }

    @Override
    public Drawable getThumb() {
        return super.getThumb();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            // Spin the loading bitmap centred over the thumb and keep redrawing
            canvas.save();
            // Advances 3 degrees per frame, a full turn every 120 frames.
            rotation = rotation + 3;
            rotation = rotation % 360;
            matrix.reset();
            matrix.postRotate(rotation, loadingBitmap.getWidth() / 2, loadingBitmap.getHeight() / 2);
            // Centres the bitmap on the thumb. Example: padding 10, thumb left 40, thumb width 30,
            // bitmap width 20 and offset 15 give 10 + 40 + 15 - 10 - 15 = 40.
            canvas.translate(
                    getPaddingLeft() + getThumb().getBounds().left + thumbDrawable.getIntrinsicWidth() / 2 - loadingBitmap.getWidth() / 2 - getThumbOffset()
                    , getPaddingTop() + getThumb().getBounds().top + thumbDrawable.getIntrinsicHeight() / 2 - loadingBitmap.getHeight() / 2);
            canvas.drawBitmap(loadingBitmap, matrix, null);
            canvas.restore();
            // Schedules the next frame; once the flag is cleared no further invalidate follows and
            // the spin stops.
            invalidate();
        }
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loading = true;
            invalidate();
        } else {
            // No invalidate is needed here: the frame already queued by onDraw draws once without
            // the image and stops.
            loading = false;
        }
    }

    @Override
    public void setThumb(Drawable thumb) {
        // Carries the previous thumb's bounds over to the new one so the swap does not move the
        // thumb.
        Rect oldRect = null;
        if (thumbDrawable != null) {
            oldRect = thumbDrawable.getBounds();
        }
        super.setThumb(thumb);
        this.thumbDrawable = thumb;
        if (oldRect != null && thumb != null) {
            thumb.setBounds(oldRect);
        }
    }
}
