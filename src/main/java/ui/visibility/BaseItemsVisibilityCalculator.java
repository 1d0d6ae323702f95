/*
 * Dispatches RecyclerView scroll state changes to subclass hooks: dragging calls onDragging,
 * settling calls onSettling, and idle is only logged.
 */
package ui.visibility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import component.toolkit.utils.LogUtils;

abstract public class BaseItemsVisibilityCalculator {

    abstract public void onSettling(@NonNull final VisibleChildProvider provider);

    abstract public void onDragging(@NonNull final VisibleChildProvider provider);

    public void onScrollStateChanged(@NonNull final VisibleChildProvider provider,
                                     final int newState) {
        // Any state other than the three RecyclerView constants falls through without action.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                onDragging(provider);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                onSettling(provider);
                break;
            // Idle triggers no subclass hook, so subclasses see only the dragging and settling
            // transitions.
            case RecyclerView.SCROLL_STATE_IDLE:
                LogUtils.d("BaseItemsVisibilityCalculator",
                        "onScroll: scrollState=[RecyclerView.SCROLL_STATE_IDLE]");
                break;
        }
    }
}
