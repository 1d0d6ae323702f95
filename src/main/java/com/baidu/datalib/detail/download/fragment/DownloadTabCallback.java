/*
 * Result callback bound to a MyDownloadTabFragment. Its success and error handlers do nothing, so
 * any result delivered here leaves the fragment unchanged.
 */
package com.baidu.datalib.detail.download.fragment;

import stats2.ResultCallback;

/**
 * 回调
 */
public class DownloadTabCallback extends ResultCallback {

    private final MyDownloadTabFragment fragment;

    public DownloadTabCallback(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, Object retmsg) {
    }

    @Override
    public void onSuccess(int statusCode, Object retmsg) {
    }

}
