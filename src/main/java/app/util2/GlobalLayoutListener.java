/*
 * Global-layout callback for KeyboardHeightWatcher. It sets the root view's height to the bottom
 * of the window's visible frame, which moves up when the soft keyboard opens.
 */
package app.util2;

import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardHeightWatcher watcher;

    public GlobalLayoutListener(KeyboardHeightWatcher watcher) {
        this.watcher = watcher;
    }

    // Resizes the root view to the bottom of the visible window area whenever it changes.
    @Override
    public void onGlobalLayout() {
        if (watcher.callback.isLayoutIgnored()) {
            return;
        }
        int visibleHeight = watcher.measureVisibleHeight();
        // Comparing against the last applied height keeps the resize from triggering itself: the
        // requested layout causes another pass, which then sees no change.
        if (watcher.lastHeight != visibleHeight) {
            watcher.rootView.getLayoutParams().height = visibleHeight;
            watcher.rootView.postDelayed(watcher.rootView::requestLayout, watcher.delay);
            watcher.lastHeight = visibleHeight;
        }
    }
}
