/*
 * On success, replays a menu item saved on the owner, or launches BravoRio with the owner's
 * activity if none is saved; code and data are unused.
 */
package com.baidu.chengpian.aigc.widget;

import stats2.ResultCallback;

public class MenuDataCallback extends ResultCallback {
    private final WKAigcFloatingView owner;
    public MenuDataCallback(WKAigcFloatingView owner) { this.owner = owner; }

    @Override // stats2.ResultCallback
    public void onSuccess(int code, Object data) {
        if(WKAigcFloatingView.getMenuItemInfo(this.owner) != null) {
            WKAigcFloatingView.handleMenuItemClick(this.owner, WKAigcFloatingView.getMenuItemInfo(this.owner));
            // Clearing the saved item keeps the next success from replaying the same click.
            WKAigcFloatingView.setMenuItemInfo(this.owner, null);
            return;
        }
        WKAigcFloatingView.launchBravoRio(this.owner, WKAigcFloatingView.getActivity(this.owner));
    }

}
