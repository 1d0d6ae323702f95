/*
 * Completion callback for the cache sync in MyPostFragment.refreshData, treating success and error
 * the same. With refresh false, the first page always loads. With refresh true, as after login, it
 * loads only if WKConfig.wordText is non-empty after the sync.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;

import stats2.ResultCallback;

final class ReloadCallback extends ResultCallback {

    private final MyPostFragment fragment;
    private final boolean refresh;

    public ReloadCallback(MyPostFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (!refresh || !TextUtils.isEmpty(WKConfig.getInstance().wordText)) {
            MyPostFragment.triggerLoadPosts(fragment, true);
        }
    }

    @Override
    public void onError(int code, Object data) {
        if (!refresh || !TextUtils.isEmpty(WKConfig.getInstance().wordText)) {
            MyPostFragment.triggerLoadPosts(fragment, true);
        }
    }
}
