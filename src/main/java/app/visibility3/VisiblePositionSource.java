/*
 * Abstracts a list's visible position range and its position-to-view lookup.
 */
package app.visibility3;

import android.view.View;

public interface VisiblePositionSource {
    int firstVisiblePosition();

    int lastVisiblePosition();

    View getChildAt(int position);
}
