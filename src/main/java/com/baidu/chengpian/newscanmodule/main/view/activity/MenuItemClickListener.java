/*
 * Handles a tap on a second-level item. It sets scrollingItems so MenuItemScrollListener ignores
 * centre changes during the scroll, smooth-scrolls the list to the tapped position, and selects
 * that item through selectMenuItem.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.main.view.adapter.MenuItemAdapter;

class MenuItemClickListener implements MenuItemAdapter.OnItemClickListener {

    private final TakePhotoActivity owner;

    private final RecyclerView recyclerView;

    private final MenuItemAdapter adapter;

    public MenuItemClickListener(TakePhotoActivity owner, RecyclerView recyclerView, MenuItemAdapter adapter) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int pos) {
        TakePhotoActivity.setScrollingItems(owner, true);
        recyclerView.smoothScrollToPosition(pos);
        TakePhotoActivity.selectMenuItemAt(owner, adapter, pos);
    }
}
