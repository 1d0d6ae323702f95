/*
 * Completion callback for the cache sync started by MyPostFragment.initData. Success and error
 * both load the first page of posts, so a failed sync still leads to a load.
 */
package com.baidu.cpnewworks.fragment;

import stats2.ResultCallback;

final class FirstPageCallback extends ResultCallback {

    private final MyPostFragment fragment;

    public FirstPageCallback(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, Object data) {
        MyPostFragment.triggerLoadPosts(fragment, true);
    }

    @Override
    public void onError(int code, Object data) {
        MyPostFragment.triggerLoadPosts(fragment, true);
    }
}
