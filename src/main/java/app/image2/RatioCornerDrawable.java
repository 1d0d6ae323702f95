/*
 * A GradientDrawable whose corner radius is recomputed from its current bounds and cornerRatio
 * whenever its outline is requested. invalidateSelf is skipped while invalidateGuard is set, so
 * the radius change made inside getOutline does not invalidate the drawable.
 */
package app.image2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class RatioCornerDrawable  extends GradientDrawable {
  public boolean invalidateGuard = false;
  public float cornerRatio;

  public RatioCornerDrawable(Orientation orientation, int[] colors, float cornerRatio) {
    super(orientation, colors);
    this.cornerRatio = cornerRatio;
  }

  @Override
  public void getOutline(Outline outline) {
    if (cornerRatio >= -1 && cornerRatio <= 1) {
      Rect bounds = getBounds();
      // A ratio outside [-1, 1] or a negative result leaves the existing corner radius in place.
      float minSide = DrawableUtils.resolveFraction(bounds.width(), bounds.height(), this.cornerRatio, -1);
      if (minSide >= 0) {
        // Suppress the invalidation triggered by setCornerRadius while computing the outline.
        invalidateGuard = true;
        setCornerRadius(minSide);
        invalidateGuard = false;
      }
    }
    super.getOutline(outline);
  }

  @Override
  public void invalidateSelf() {
    if (!invalidateGuard) {
      super.invalidateSelf();
    }
  }
}
