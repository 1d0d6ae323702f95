/*
 * Carries the vip flag from a type 50 event in BusinessRootView through the user-info request. On
 * success it shows or hides the root view's menu by that flag; on error it only logs.
 */
package com.baidu.chengpian.bdreader.ui;

import com.baidu.chengpian.uniformcomponent.utils.Logger;

import common.ResponseCallback;

public class VipStatusCallback extends ResponseCallback{

    private final BusinessRootView rootView;
    private final boolean isVip;

    public VipStatusCallback(BusinessRootView rootView, boolean isVip) {
        this.rootView = rootView;
        this.isVip = isVip;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        if (rootView.menu != null) {
            rootView.menu.setMenuVisible(isVip);
        }
    }

    @Override
    public void onError(int statusCode, Object error) {
        Logger.printWithTag("userinfo", "error----不是vip");
    }
}
