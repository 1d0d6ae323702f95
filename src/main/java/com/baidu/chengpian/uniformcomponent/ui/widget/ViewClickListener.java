/*
 * Single click listener shared by the floating menu's icons and item labels, dispatching on the
 * clicked view's id. The collapse icons call the one-argument collapse with force false and log
 * act 8061. The expand icon notifies the item-click listener and logs act 8060. Item labels go to
 * the menu's item-click handling, and any other view calls collapse.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

import stats2.ProtocolManager;

public class ViewClickListener implements View.OnClickListener {

    private final WKAigcFloatingMenuView menuView;

    public ViewClickListener(WKAigcFloatingMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The four collapse icons are the per-direction variants; each logs the doc source as
        // type, or an empty string when no params are set.
        if (viewId == R.id.iv_collapse || viewId == R.id.iv_collapse_top_left
                || viewId == R.id.iv_collapse_bottom || viewId == R.id.iv_collapse_bottom_left) {
            menuView.collapse(false);
            ProtocolManager.getInstance().getLogger().addAct("8061", "act_id", "8061",
                    "type", menuView.docParams != null ? menuView.docParams.from : "");
        } else if (viewId == R.id.iv_expand) {
            if (menuView.menuItemClickListener != null) {
                menuView.menuItemClickListener.onExpandClick();
            }
            ProtocolManager.getInstance().getLogger().addAct("8060", "act_id", "8060",
                    "type", menuView.docParams != null ? menuView.docParams.from : "");
        } else if (viewId == R.id.tv_menu_item_1 || viewId == R.id.tv_menu_item_2
                || viewId == R.id.tv_menu_item_3) {
            menuView.handleMenuItemClick(viewId);
        } else {
            menuView.collapse(false);
        }
    }
}
