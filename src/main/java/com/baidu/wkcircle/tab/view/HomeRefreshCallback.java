/*
 * Callback for the refresh request made on returning to the home page. On success it clears the
 * fragment's refresh tag to an empty string and logs a debug line; errors are ignored.
 */
package com.baidu.wkcircle.tab.view;

import com.baidu.chengpian.uniformcomponent.utils.Logger;

import common.ResponseCallback;

public class HomeRefreshCallback extends ResponseCallback {
    public final WkCircleTabFragment fragment;

    public HomeRefreshCallback(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, Object msg) {
    }

    @Override
    public void onSuccess(int ariaDlIds, Object result) {
        WkCircleTabFragment.setRefreshTag(this.fragment, "");
        Logger.log("---777---回首页刷新jiaoyuTab接口---");
    }
}
