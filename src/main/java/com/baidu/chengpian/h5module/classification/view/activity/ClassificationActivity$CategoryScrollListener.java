/*
 * Keeps the navigation list in step with the category grid. While the activity's sync flag is set,
 * each scroll passes the parent name of the first visible grid item to the navigation adapter. A
 * navigation tap clears the flag, and this listener sets it again once scrolling comes to rest.
 */
package com.baidu.chengpian.h5module.classification.view.activity;

import androidx.recyclerview.widget.RecyclerView;

public class ClassificationActivity$CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final ClassificationActivity activity;

    public ClassificationActivity$CategoryScrollListener(ClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle marks the end of any scroll, including one started by a navigation tap, so syncing
        // resumes from here.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ClassificationActivity.setNavigationSyncEnabled(activity, true);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 如果没有开启联动，则不处理
        if (!ClassificationActivity.isNavigationSyncEnabled(activity)) {
            return;
        }
        if (ClassificationActivity.getGridLayoutManager(activity) != null) {
            if (ClassificationActivity.getCategoryAdapter(activity) != null) {
                // Each null check skips the update without error, for example before the adapters
                // or layout manager exist, or when the adapter has no item at that position.
                int position = ClassificationActivity.getGridLayoutManager(activity).findFirstVisibleItemPosition();
                if (ClassificationActivity.getNavigationAdapter(activity) != null) {
                    if (ClassificationActivity.getCategoryAdapter(activity).getItemData(position) != null) {
                        ClassificationActivity.getNavigationAdapter(activity)
                                .onDataListIdle(ClassificationActivity.getCategoryAdapter(activity)
                                        .getItemData(position).mCParentName);
                    }
                }
            }
        }
    }
}
