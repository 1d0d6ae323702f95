/*
 * Refreshes the conversion grid of the dialog behind the given LoginResultCallback;
 * executeIconRouterIfNeeded runs it before routing when the source is 120.
 */
package com.baidu.datalib.tab.widget;

import stats2.Task2;

public class RouterCallback2 implements Task2 {
    final LoginResultCallback  loginCallback;

    public RouterCallback2 (LoginResultCallback o){
        this.loginCallback = o;
    }

    @Override
    public void call() {
        WkDataLibToolsContainerView.getConvertFormatAdapter(loginCallback.owner).notifyDataSetChanged();
    }
}
