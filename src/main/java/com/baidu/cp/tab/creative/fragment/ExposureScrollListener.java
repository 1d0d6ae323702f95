/*
 * Scroll listener that keeps the fragment's scroll state and running vertical offset current and
 * drives the presenter. Each scroll frame reports the current state, and each settle to idle
 * triggers a full recompute. At idle it also compares the offset with the one saved at the
 * previous idle and sends a tracking action only when the list ended further down.
 */
package com.baidu.cp.tab.creative.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ExposureScrollListener extends RecyclerView.OnScrollListener{
    final ValdeNorListFragment fragment;

    public ExposureScrollListener(ValdeNorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        fragment.scrollState = newState;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.presenter.onScrollChanged(fragment.exposureHelper);
            // Example: offset 0 at the last idle, then frames with dy summing to 500, so 500 > 0
            // counts as downward; saving 500 makes the next stop compare against this one.
            boolean isScrollDown = fragment.scrollOffset > fragment.lastScrollOffset;
            fragment.lastScrollOffset = fragment.scrollOffset;
            if(isScrollDown){
                BdStatisticsService.getInstance().trackAction("10387");
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollOffset += dy;
        // scrollState here is the value last set by onScrollStateChanged, not anything from this
        // callback.
        fragment.presenter.onScrollStateChanged(fragment.exposureHelper, fragment.scrollState);
    }
}
