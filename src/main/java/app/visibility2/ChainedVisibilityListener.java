/*
 * One link in a chain of visibility callbacks. It records whether its entry is active and forwards
 * active, deactivate, pause, findNext and visibility-percent calls to the next callback. Without a
 * next callback, forwarding stops here and the percentage is 0.
 */
package app.visibility2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.visibility3.VisibilityCallback;

/**
 * 可见性回调监听。
 *
 * <p>链式调用，把每个回调转发给下一级。
 */
public class ChainedVisibilityListener implements VisibilityCallback {

    public int index;

    // 状态
    public boolean active;

    /**
     * Null until setNext is called; every forwarding method checks for it.
     */
    public VisibilityCallback next;

    public Object tag;

    public ChainedVisibilityListener(int index, @Nullable Object tag) {
        this.index = index;
        this.tag = tag;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @Override
    public void active(View view, int index) {
        // The flag is set even when there is no next callback to notify.
        this.active = true;
        VisibilityCallback callback = next;
        if (callback != null) {
            callback.active(view, index);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setNext(@NonNull VisibilityCallback next) {
        this.next = next;
    }

    @Override
    public void deactivate(View view, int index) {
        this.active = false;
        VisibilityCallback callback = next;
        if (callback != null) {
            callback.deactivate(view, index);
        }
    }

    @Override
    public void findNext(Runnable callback) {
        VisibilityCallback visibilityCallback = next;
        if (visibilityCallback != null) {
            visibilityCallback.findNext(callback);
        }
    }

    @Override
    public int getVisibilityPercents(View view) {
        VisibilityCallback callback = next;
        if (callback != null) {
            return callback.getVisibilityPercents(view);
        }
        // With no next link, the entry reports 0 percent visible.
        return 0;
    }

    @Override
    public void pause(View view, int index) {
        // Pausing forwards only and leaves the active flag as it is.
        VisibilityCallback callback = next;
        if (callback != null) {
            callback.pause(view, index);
        }
    }
}
