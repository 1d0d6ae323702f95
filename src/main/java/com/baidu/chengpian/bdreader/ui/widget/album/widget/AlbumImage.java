/*
 * Shows a bitmap through an image matrix made of a base matrix followed by a supplementary matrix,
 * which holds all zoom and pan. When a bitmap is set or the view lays out, it works out the
 * fit-to-view scale and zooms to it. Later zooms are clamped relative to that fit scale, and each
 * change recentres the image. Animated zooms are posted to the view's handler as ZoomAnimator
 * steps, which call back into the immediate zoomTo.
 */
package com.baidu.chengpian.bdreader.ui.widget.album.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlbumImage extends ImageView {

    public Matrix baseMatrix;
    public Matrix displayMatrix;
    public Bitmap imageBitmap;
    /**
     * Scratch buffer reused by every getMatrixValue call, so it only holds the most recently read
     * matrix.
     */
    public float[] matrixValues = new float[9];
    public float minScale;
    public float maxScale;
    /**
     * Stays -1 until both a bitmap and a non-zero view size are known, and zoomTo ignores requests
     * while it is negative.
     */
    public float scaleRate;
    public Matrix suppMatrix;
    /**
     * Created on the constructing thread, which needs a Looper; animated zoom frames are posted
     * here.
     */
    public Handler handler;


    public AlbumImage(Context context) {
        super(context);
        handler = new Handler();
        initDefaults();
    }

    public AlbumImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();

        initDefaults();
    }

    public AlbumImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();

        initDefaults();
    }

    public static Handler getImageHandler(AlbumImage image) {
        return image.handler;
    }

    /**
     * Entries are the 3x3 matrix in row-major order, so index 0 is the x scale.
     */
    private float getMatrixValue(Matrix matrix, int i) {
        matrix.getValues(matrixValues);
        return matrixValues[i];
    }

    private void initDefaults() {
        this.baseMatrix = new Matrix();
        this.suppMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.imageBitmap = null;
        this.minScale = 0.5f;
        this.maxScale = 2f;
        this.scaleRate = -1f;
        // MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    // Fits the bitmap into the view and remembers that scale as the base rate
    private void initScale() {
        if (this.imageBitmap == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Before the first layout the size is zero, so scaleRate stays unset and zooms are
        // ignored.
        if (getWidth() * getHeight() == 0) {
            return;
        }

        // For example, a 1080x1920 view with a 2160x1000 bitmap gives min(0.5, 1.92) = 0.5, so the
        // whole image fits by width.
        this.scaleRate = Math.min(w / (float) this.imageBitmap.getWidth(), h / (float) this.imageBitmap.getHeight());
        // suppMatrix starts as identity, so the first call scales by exactly scaleRate; later
        // calls rescale from the current zoom back to it.
        this.zoomTo(this.scaleRate, w / 2, h / 2);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass refits the image, which discards any zoom the user applied.
        this.initScale();
    }


    private Matrix getDisplayMatrix() {
        // The shared displayMatrix is rebuilt on every call, so a returned reference changes with
        // the next call.
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.suppMatrix);
        return this.displayMatrix;
    }

    public void center(boolean horizontal, boolean vertical) {
        if (this.imageBitmap == null) {
            return;
        }
        Matrix m = getDisplayMatrix();
        float deltaX = 0;
        float deltaY = 0;


        RectF rect = new RectF(0, 0, this.imageBitmap.getWidth(), this.imageBitmap.getHeight());
        // Maps the bitmap bounds to their current on-screen rectangle.
        m.mapRect(rect);

        float height = rect.height();
        float width = rect.width();

        if (vertical) {
            int screenHeight = this.getHeight();
            if (height < screenHeight) {
                // When the image is shorter than the view it is centred: with a view height of
                // 1000, an image height of 600 and a top of 50, deltaY = 200 - 50 = 150.
                deltaY = (screenHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                // When the image is taller than the view, an edge that has moved inward is pulled
                // back flush so no gap shows.
                deltaY = -rect.top;
            } else if (rect.bottom < screenHeight) {
                deltaY = this.getHeight() - rect.bottom;
            }
        }
        if (horizontal) {
            int screenWidth = this.getWidth();
            if (width < screenWidth) {
                deltaX = (screenWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < screenWidth) {
                deltaX = screenWidth - rect.right;
            }
        }
        // The shift goes into suppMatrix, so it composes with later zooms.
        this.postTranslate(deltaX, deltaY);
        setImageMatrix(getDisplayMatrix());
    }

    public float getScale2(Matrix m) {
        return getMatrixValue(m, 0);
    }

    public void postTranslate(final float dx, float dy) {
        this.suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getDisplayMatrix());
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public float getImageHeight() {
        return this.imageBitmap.getHeight();
    }

    public float getImageWidth() {
        return this.imageBitmap.getWidth();
    }

    public float getScale() {
        // Reads only the x scale of suppMatrix, ignoring baseMatrix.
        return this.getScale2(this.suppMatrix);
    }

    public float getScaleRate() {
        return this.scaleRate;
    }

    public void zoomTo(final float scale, final float duration) {
        // Animates toward scale around the view centre, with duration in milliseconds.
        this.zoomTo(scale, getWidth() / 2, getHeight() / 2, duration);
    }


    // Clamps the scale to [minScale, maxScale] times the base rate
    public void zoomTo(float scale, float x, float y) {
        if (this.scaleRate < 0) {
            return;
        }
        // With scaleRate 0.5 the allowed range is 0.25 to 1.0, so a request for 3 becomes 1.0.
        if (scale < this.minScale * this.scaleRate) {
            scale = this.minScale * this.scaleRate;
        }
        if (scale > this.maxScale * this.scaleRate) {
            scale = this.maxScale * this.scaleRate;
        }
        float oldScale = getScale();
        // postScale multiplies, so the ratio is applied: going from 0.5 to 1.0 posts a factor of
        // 2.
        float change = scale / oldScale;
        suppMatrix.postScale(change, change, x, y);
        setImageMatrix(this.getDisplayMatrix());
        // Scaling about (x, y) can leave gaps, so the image is recentred afterwards.
        this.center(true, true);
    }

    public void zoomTo(final float scale, final float centerX, final float centerY, final float duration) {
        final float currentScale = getScale();
        // This is the per-millisecond increment: going from 1.0 to 2.0 over 200 ms gives 0.005.
        final float delta_scale = (scale - currentScale) / duration;

        handler.post(new ZoomAnimator(this, duration, System.currentTimeMillis(), currentScale, delta_scale, centerX, centerY));
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Stored before initScale, which reads it.
        imageBitmap = bm;
        initScale();
    }
}
