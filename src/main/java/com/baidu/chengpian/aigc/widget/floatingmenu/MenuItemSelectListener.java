/*
 * Reacts to a menu item being selected by clearing the content view's menuEnabled flag. When the
 * menu holds more than eight entries, it rotates which entry each item view shows. It then reports
 * the selected entry and its visible neighbours through the content view after a delay.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import androidx.annotation.NonNull;

/**
 * 菜单子项的选中回调
 */
public class MenuItemSelectListener implements WKFloatingMenuItemView.OnSelectedMenuItemChangeListener {

    private final WKFloatingMenuContentView contentView;

    public MenuItemSelectListener(WKFloatingMenuContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public boolean isSelectionLocked() {
        return contentView.menuEnabled;
    }

    private void reportItem(WKFloatingMenuItemView selectedItemView) {
        contentView.reportNeighborItems(selectedItemView);
    }

    @Override
    public void onItemSelected(@NonNull WKFloatingMenuItemView selectedItemView) {
        // 选中后加锁
            contentView.menuEnabled = false;

            // With more entries than the eight item views, rotation remaps which list entry each
            // view shows.
            if (WKFloatingMenuContentView.checkFloatingMenuItemsData(contentView.docParams)
                    && contentView.docParams.mMenuList.size() > 8) {
                contentView.rotateMenuItems(selectedItemView);
            }
            // Posted on the view, so the report runs on the UI thread no sooner than 150 ms later.
            contentView.postDelayed(() -> reportItem(selectedItemView), 150L);
    }
}
