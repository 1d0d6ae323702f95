/*
 * Turns RecyclerView scroll-state changes into start and stop events. Dragging or settling sets
 * scrolling and calls onScrollStarted. The next idle after that calls the abstract onScrollStopped
 * once. Subclasses can also override the empty hooks for every state change and every scroll
 * delta.
 */
package com.baidu.cpinspiration.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollStopListener extends RecyclerView.OnScrollListener {

    /**
     * Set on dragging or settling and cleared on idle, so an idle state with no scroll before it
     * does not fire onScrollStopped.
     */
    public boolean scrolling = false;

    public void onScrollStarted(RecyclerView recyclerView, int scrollState) {

    }

    public void onScrollStateChange(RecyclerView recyclerView, int newState) {

    }

    public void onScrolling(RecyclerView recyclerView, int dx, int dy) {

    }

    public abstract void onScrollStopped(RecyclerView recyclerView);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动屏幕滑动
            case RecyclerView.SCROLL_STATE_SETTLING://迅速滑动后产生的惯性滑动
                scrolling = true;
                onScrollStarted(recyclerView, newState);
                break;
            case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                if (scrolling) {
                    scrolling = false;
                    onScrollStopped(recyclerView);
                }
                break;
            default:
                break;
        }
        // Runs for every new state, after the start and stop handling above.
        onScrollStateChange(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);


        // Forwards each scroll delta unchanged; onScrolling is empty unless overridden.
        onScrolling(recyclerView, dx, dy);
    }
}
