// Stands in for com.aspsine.irecyclerview.OnLoadMoreScrollListener, which no registry serves: a scroll
// listener that asks for the next page once the list comes to rest on its last item.
package com.aspsine.irecyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && canTriggerLoadMore(recyclerView)) {
            onLoadMore(recyclerView);
        }
    }

    /** True when the last item of the list is visible. */
    public boolean canTriggerLoadMore(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() <= 0) {
            return false;
        }
        int last = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int position : positions) {
                last = Math.max(last, position);
            }
        }
        return last >= layoutManager.getItemCount() - 1;
    }

    public abstract void onLoadMore(RecyclerView recyclerView);
}
