/*
 * Click handler for a first-level menu list. The tapped view's tag holds its adapter position; the
 * list smooth-scrolls there while the matching menu is selected.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.main.view.widget.MenuAdapter;

class MenuClickListener implements View.OnClickListener {

    private final TakePhotoActivity owner;

    private final RecyclerView recyclerView;

    private final MenuAdapter adapter;

    public MenuClickListener(TakePhotoActivity owner, RecyclerView recyclerView, MenuAdapter adapter) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The scrolling flag is set before the smooth scroll, so the scroll listeners do not
        // select every entry that passes the centre during the animation. MenuScrollListener
        // clears it on idle.
        if (recyclerView == TakePhotoActivity.getMenuItemRecyclerView(owner))
            TakePhotoActivity.setScrollingItems(owner, true);
        else
            TakePhotoActivity.setScrollingMenu(owner, true);

        // The tag must hold an Integer position; a missing or non-integer tag throws here.
        int pos = (int) v.getTag();
        recyclerView.smoothScrollToPosition(pos);
        TakePhotoActivity.selectMenuAt(owner, adapter, pos);
    }
}
