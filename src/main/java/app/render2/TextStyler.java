/*
 * Text styling operations on drawables and TextViews, plus an enabled check; ComponentRegistry
 * supplies a ViewRenderDelegate for it.
 */
package app.render2;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public interface TextStyler { // Text Style Handler
    Drawable tintDrawable(Drawable drawable, int colorTag, int index);
    int computeOffset(float offset, int start, int index);
    int measureSpans(Float[] spanSizes);
    void applyStyle(TextView view, int index, float size, int fontColor, int flags);
    boolean isEnabled();
}
