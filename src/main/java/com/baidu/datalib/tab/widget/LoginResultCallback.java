/*
 * Receives the VIP-status result requested on event type 135; on a true result it reruns the
 * pending icon's tool with source 120, then clears the icon.
 */
package com.baidu.datalib.tab.widget;

import stats2.ResultCallback;

public class LoginResultCallback extends ResultCallback {
    final WkDataLibToolsContainerView owner;

    public LoginResultCallback(WkDataLibToolsContainerView o) {
        this.owner = o;
    }

    @Override
    public void onSuccess(int vipSource, Object userObj) {
        // userObj must be a Boolean, and short-circuit evaluation casts it only when an icon is
        // pending.
        if (WkDataLibToolsContainerView.getPendingIcon(owner) != null && (boolean) userObj){
            owner.executeIconRouterIfNeeded(WkDataLibToolsContainerView.getActivity(owner), WkDataLibToolsContainerView.getPendingIcon(owner), 120, new RouterCallback2(this));
            WkDataLibToolsContainerView.setPendingIcon(owner, null);
        }
    }

    @Override
    public void onError(int vipSource, Object userObj) {
    }
}
