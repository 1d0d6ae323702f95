/*
 * Scroll listener that reruns the owner's exposure check as a scroll event. onScrollStateChanged
 * reacts to the idle, dragging and settling states, which are the three states RecyclerView
 * reports. onScrolled reacts to every position change, so one fling triggers many checks.
 */
package com.baidu.wkcircle.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IndexRecyclerViewExposeStatistics$ExposeScrollListener extends RecyclerView.OnScrollListener {

    public final IndexRecyclerViewExposeStatistics statistics;

    public IndexRecyclerViewExposeStatistics$ExposeScrollListener(IndexRecyclerViewExposeStatistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                || newState == RecyclerView.SCROLL_STATE_DRAGGING
                || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            statistics.checkExposure(true);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        statistics.checkExposure(true);
    }
}
