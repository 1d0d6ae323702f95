/*
 * Keeps the second-level item selection in step with whichever item sits at the centre while the
 * user drags or flings the item list. It also clears the activity's scrollingItems flag when
 * scrolling stops.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.main.view.widget.CenterLayoutManager;
import com.baidu.chengpian.newscanmodule.main.view.widget.FlingOneLinearSnapHelper;

class MenuItemScrollListener extends RecyclerView.OnScrollListener {

    private final TakePhotoActivity owner;

    private final FlingOneLinearSnapHelper helper;

    private final CenterLayoutManager manager;

    public MenuItemScrollListener(TakePhotoActivity owner, FlingOneLinearSnapHelper helper, CenterLayoutManager manager) {
        this.owner = owner;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle marks the end of any programmatic scroll, so later user drags are tracked again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            TakePhotoActivity.setScrollingItems(owner, false);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only user scrolls change the selection here. A scroll started by a tap or by
        // selectMenuAndItem sets scrollingItems, which suppresses the centre lookup until the list
        // is idle.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                && !TakePhotoActivity.isScrollingItems(owner)) {
            int pos = helper.getCenterPotion(manager);
            // When the helper finds no centred item, the current selection is left unchanged.
            if (pos != RecyclerView.NO_POSITION) {
                TakePhotoActivity.selectMenuItemAt(owner, TakePhotoActivity.getMenuItemAdapter(owner), pos);
            }
        }
    }
}
