/*
 * Receives the result of the user-info fetch started on login. On success it reloads the packs
 * list from the first page; on error the list is left unchanged.
 */
package com.baidu.datalib.detail.download.fragment;

import stats2.ResultCallback;

/**
 * 登录后回调
 */
public class PacksLoginCallback extends ResultCallback {

    private final MyPacksTabFragment fragment;

    public PacksLoginCallback(MyPacksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, Object retmsg) {
    }

    @Override
    public void onSuccess(int statusCode, Object retmsg) {
        MyPacksTabFragment.refreshList(fragment);
    }

}
