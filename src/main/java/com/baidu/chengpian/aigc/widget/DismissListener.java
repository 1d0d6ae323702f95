/*
 * Resets the owner's popup state when the menu popup closes. It then shows or hides the owner's
 * floating menu view according to that view's checkShowCondition.
 */
package com.baidu.chengpian.aigc.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.baidu.chengpian.base.config.WKConfig;

public class DismissListener implements PopupWindow.OnDismissListener {
    private final WKAigcFloatingView owner;
    public DismissListener(WKAigcFloatingView owner) { this.owner = owner; }

    @Override // android.widget.PopupWindow$OnDismissListener
    public void onDismiss() {
        // tfViewAi and the global dirtyFlag are reset the same way as after a logged-in menu item
        // click.
        WKAigcFloatingView.setTfViewAi(this.owner, false);
        WKConfig.getInstance().dirtyFlag = false;
        WKAigcFloatingView.setMenuPopup(this.owner, null);
        if(WKAigcFloatingView.getFloatingMenuView(this.owner).checkShowCondition()) {
            WKAigcFloatingView.getFloatingMenuView(this.owner).setVisibility(View.VISIBLE);
            return;
        }
        WKAigcFloatingView.getFloatingMenuView(this.owner).setVisibility(View.GONE);
    }

}
