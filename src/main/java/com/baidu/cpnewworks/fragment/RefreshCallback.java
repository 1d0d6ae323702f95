/*
 * Completion callback for the cache sync in checkAndRefreshDataOnResume. On error it refreshes
 * anyway. On success it refreshes only if WKConfig.wordText is now non-empty, so a sync that
 * leaves it empty triggers nothing.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;

import stats2.ResultCallback;

final class RefreshCallback extends ResultCallback {

    private final MyPostFragment fragment;

    public RefreshCallback(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (!TextUtils.isEmpty(WKConfig.getInstance().wordText)) {
            MyPostFragment.triggerRefreshList(fragment);
        }
    }

    @Override
    public void onError(int code, Object data) {
        MyPostFragment.triggerRefreshList(fragment);
    }
}
