/*
 * Forwards the presenter's menu-click callback to the owning WkFloatingMenuView, which hides
 * itself when needHide is true and ignores the item id.
 */
package com.baidu.chengpian.debugtool.floatingmenu;

/**
 * 菜单点击监听回调实现
 *
 */
final class ViewMenuItemClickListener implements WkFloatingMenuPresenter.OnMenuItemClickListener {

    private final WkFloatingMenuView view;

    public ViewMenuItemClickListener(WkFloatingMenuView view) {
        this.view = view;
    }

    @Override
    public final void onMenuItemClick(int itemId, boolean needHide) {
        WkFloatingMenuView.onMenuItemSelected(this.view, itemId, needHide);
    }
}
