/*
 * Keeps a root view's height matched to the bottom of the window's visible frame, so content stays
 * above the soft keyboard. create sets the relayout delay. startListening registers a lazily
 * created GlobalLayoutListener, which reads measureVisibleHeight and writes lastHeight and the
 * view's layout height. stopListening unregisters it and clears the cached listener and
 * lastHeight, so a later start begins fresh.
 */
package app.util2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public class KeyboardHeightWatcher {

    /**
     * Milliseconds the listener waits before requesting layout; 0 unless set through create.
     */
    public long delay;
    /**
     * Last height applied to rootView; 0 means nothing has been applied yet.
     */
    public int lastHeight = 0;

    public View rootView;
    public KeyboardCallback callback;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface KeyboardCallback {
        /**
         * Returning true makes the listener skip that layout pass and leave lastHeight unchanged.
         */
        default boolean isLayoutIgnored() {
            return false;
        }
    }

    public static KeyboardHeightWatcher create(@NonNull View view, long delay, @NonNull KeyboardCallback callback) {
        KeyboardHeightWatcher watcher = new KeyboardHeightWatcher(view, callback);
        watcher.delay = delay;
        return watcher;
    }

    public KeyboardHeightWatcher(@NonNull View rootView, @NonNull KeyboardCallback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    @NonNull
    public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        // The instance is kept, so stopListening removes the same listener object that was added.
        if (layoutListener == null) {
            layoutListener = new GlobalLayoutListener(this);
        }
        return layoutListener;
    }

    public void startListening() {
        ViewTreeObserver.OnGlobalLayoutListener listener = getLayoutListener();
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // A dead observer cannot take listeners, so registration is skipped silently.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(listener);
        }
    }

    public void stopListening() {
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        if (layoutListener != null && viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
        lastHeight = 0;
    }

    public final int measureVisibleHeight() {
        Rect visibleFrame = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // Only the lower edge of the visible display frame is used; it rises when the keyboard
        // covers part of the window.
        return visibleFrame.bottom;
    }
}
