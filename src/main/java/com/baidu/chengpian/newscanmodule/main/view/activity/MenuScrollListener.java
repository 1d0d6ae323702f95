/*
 * Listens to each of the three first-level menu lists (top, main and bottom). Every non-idle
 * scroll of one list is mirrored onto the other two so they move together. While the user scrolls,
 * the entry under the centre becomes the selected menu; on idle the list's alpha is restored and
 * the matching scrolling flag is cleared.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.main.view.widget.CenterLayoutManager;
import com.baidu.chengpian.newscanmodule.main.view.widget.FlingOneLinearSnapHelper;

class MenuScrollListener extends RecyclerView.OnScrollListener {

    private final TakePhotoActivity owner;

    private final FlingOneLinearSnapHelper helper;

    private final CenterLayoutManager manager;

    public MenuScrollListener(TakePhotoActivity owner, FlingOneLinearSnapHelper helper, CenterLayoutManager manager) {
        this.owner = owner;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // setupMenus hides the main list with alpha 0 when its start index is not 0, so the
            // list becomes visible only once the scroll to that index has settled.
            recyclerView.setAlpha(1f);
            // The item-list check mirrors MenuClickListener; for the menu lists this listener is
            // attached to, the else branch clears scrollingMenu.
            if (recyclerView == TakePhotoActivity.getMenuItemRecyclerView(owner))
                TakePhotoActivity.setScrollingItems(owner, false);
            else
                TakePhotoActivity.setScrollingMenu(owner, false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {

            // 三个一级菜单列表同步滚动
            if (recyclerView == TakePhotoActivity.getMenuRecyclerView(owner)) {
                // RecyclerView.scrollBy moves the followers without changing their scroll state,
                // so their own listeners see idle and skip this block, and the mirroring does not
                // echo back.
                TakePhotoActivity.getTopRecyclerView(owner).scrollBy(dx, dy);
                TakePhotoActivity.getBottomRecyclerView(owner).scrollBy(dx, dy);
            } else if (recyclerView == TakePhotoActivity.getTopRecyclerView(owner)) {
                TakePhotoActivity.getMenuRecyclerView(owner).scrollBy(dx, dy);
                TakePhotoActivity.getBottomRecyclerView(owner).scrollBy(dx, dy);
            } else if (recyclerView == TakePhotoActivity.getBottomRecyclerView(owner)) {
                TakePhotoActivity.getTopRecyclerView(owner).scrollBy(dx, dy);
                TakePhotoActivity.getMenuRecyclerView(owner).scrollBy(dx, dy);
            }

            // The centre is read from the list being scrolled, but the selection is always applied
            // through the main menuAdapter. Dragging the top or bottom list therefore also changes
            // the selected menu.
            if (!TakePhotoActivity.isScrollingMenu(owner)) {
                int pos = helper.getCenterPotion(manager);
                if (pos != RecyclerView.NO_POSITION) {
                    TakePhotoActivity.selectMenuAt(owner, TakePhotoActivity.getMenuAdapter(owner), pos);
                }
            }
        }
    }
}
