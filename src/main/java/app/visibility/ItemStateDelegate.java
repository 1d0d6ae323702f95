/*
 * Relays each activation event from the item calculator to the matching method of that item's
 * VisibilityCallback, and drops the event when the callback is null.
 */
package app.visibility;

import android.view.View;

import app.visibility3.VisibilityCallback;

/**
 * Title: recyclerview中代理<br>
 * Description:将ItemStateListener的回调转发给对应的VisibilityCallback<br>
 */

public class ItemStateDelegate implements RecyclerItemActiveCalculator.ItemStateListener<VisibilityCallback> {
    @Override
    public void onNext(VisibilityCallback callback, Runnable pendingUpdate) {
        // The runnable is null when the calculator reports during a drag or settle, and is the
        // debounced pending update when it reports after a scroll change, so the callback receives
        // one or the other.
        if (callback != null) {
            callback.findNext(pendingUpdate);
        }
    }

    @Override
    public void onDeactivate(VisibilityCallback callback, View itemView, int position) {
        if (callback != null) {
            callback.deactivate(itemView, position);
        }
    }

    @Override
    public void onPause(VisibilityCallback callback, View itemView, int position) {
        if (callback != null) {
            callback.pause(itemView, position);
        }
    }

    @Override
    public void onActivate(VisibilityCallback callback, View itemView, int position) {
        if (callback != null) {
            callback.active(itemView, position);
        }
    }

}
