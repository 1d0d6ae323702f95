/*
 * Result callback whose success and error handlers are both empty, so the request's outcome causes
 * no change in the fragment.
 */
package com.baidu.datalib.tab.view;

import stats2.ResultCallback;

/**
 * <p>不做任何处理的空回调。
 */
public class NoOpDataCallback extends ResultCallback {

    private final WkDataLibTabFragment fragment;

    public NoOpDataCallback(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int page, Object data) {
    }

    @Override
    public void onError(int statusCode, Object error) {
    }
}
