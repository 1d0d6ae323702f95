package ui.visibility;

import android.view.View;

/**
 * Gives a visibility calculator access to the visible children and their positions.
 */
public interface VisibleChildProvider {

    View getChildAt(final int index);

    /**
     * Together with getLastPosition, this bounds the visible range.
     */
    int getFirstPosition();

    int getLastPosition();
}
