/*
 * Wraps another drawable and keeps it in step with a color filter held in a static field shared by
 * every instance. Each draw first checks visibility, then syncs the filter, then notifies an
 * optional callback, then draws the wrapped drawable and finally an optional overlay on top.
 * Visibility changes are reported to the same callback before they reach the wrapped drawable.
 */
package drawable;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;

import com.facebook.drawee.drawable.VisibilityCallback;
import com.facebook.drawee.drawable.VisibilityAwareDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;

import javax.annotation.Nullable;

/**
 * A forwarding drawable that can apply a shared color filter and draws an optional overlay on top.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TintedDrawable extends ForwardingDrawable implements VisibilityAwareDrawable {

    /**
     * Read on every draw of every instance, so changing it takes effect at each drawable's next
     * draw.
     */
    public static ColorFilter globalColorFilter;

    @Nullable
    @VisibleForTesting
    public Drawable overlay = null;

    @Nullable
    public VisibilityCallback listener;

    /**
     * Holds the filter last applied from the global one, so draw can compare references and call
     * setColorFilter only when the global value has changed.
     */
    public ColorFilter colorFilter = null;

    public boolean applyGlobalColorFilter = true;

    public TintedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    @SuppressLint("WrongCall")
    public void draw(Canvas canvas) {
        // An invisible drawable neither syncs its filter nor notifies the listener.
        if (!isVisible()) {
            return;
        }
        if (applyGlobalColorFilter && globalColorFilter != colorFilter) {
            colorFilter = globalColorFilter;
            setColorFilter(globalColorFilter);
        }

        if (listener != null) {
            listener.onDraw();
        }

        super.draw(canvas);
        if (overlay != null) {
            // Bounds are copied on each draw, so the overlay follows the wrapped drawable even
            // after it is resized.
            overlay.setBounds(getBounds());
            overlay.draw(canvas);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (listener != null) {
            listener.onVisibilityChange(visible);
        }

        return super.setVisible(visible, restart);
    }

    @Override
    public void setVisibilityCallback(@Nullable VisibilityCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getIntrinsicHeight() {
        // -1 reports no intrinsic height, so the drawable takes its size from the bounds it is
        // given.
        return -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    public void setOverlay(@Nullable Drawable drawable) {
        this.overlay = drawable;
        // Forces a redraw so the new overlay, or its removal, shows at once.
        invalidateSelf();
    }

    public void setApplyGlobalColorFilter(boolean applyGlobalColorFilter) {
        // No invalidation here; turning this off keeps whatever filter was last applied.
        this.applyGlobalColorFilter = applyGlobalColorFilter;
    }
}
