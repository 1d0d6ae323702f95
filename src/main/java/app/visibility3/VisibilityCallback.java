/*
 * Per-item visibility hooks: only active, pause and deactivate are required, visibility defaults
 * to 0 percent and findNext does nothing.
 */
package app.visibility3;

import android.view.View;

public interface VisibilityCallback {
    void active(View view, int position);

    void pause(View view, int position);

    void deactivate(View view, int position);

    default int getVisibilityPercents(View view) {
        return 0;
    }

    default void findNext(Runnable death) {

    }
}
