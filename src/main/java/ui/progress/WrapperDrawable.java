package ui.progress;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Base of the progress drawables: keeps alpha, colour filter and tint, and hands the bounds' size
 * to {@link #drawTiles} inside a saved canvas translated to the bounds' corner.
 */
public abstract class WrapperDrawable extends Drawable {

    public int alpha = 0xFF;

    public ColorFilter colorFilter;

    public ColorStateList tintList;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public PorterDuffColorFilter tintFilter;

    public WrapperDrawable() {
        super();
    }

    /** Draws the content into a canvas whose origin is the bounds' top left corner. */
    public abstract void drawTiles(Canvas canvas, int width, int height);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawTiles(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    /** The explicit colour filter, else the one made from the tint, else null. */
    @Override
    public ColorFilter getColorFilter() {
        return colorFilter != null ? colorFilter : tintFilter;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        updateTintFilter();
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode == null ? PorterDuff.Mode.SRC_IN : tintMode;
        updateTintFilter();
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return tintList != null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private boolean updateTintFilter() {
        PorterDuffColorFilter old = tintFilter;
        if (tintList == null) {
            tintFilter = null;
        } else {
            int color = tintList.getColorForState(getState(), tintList.getDefaultColor());
            tintFilter = new PorterDuffColorFilter(color, tintMode);
        }
        return old != tintFilter;
    }
}
