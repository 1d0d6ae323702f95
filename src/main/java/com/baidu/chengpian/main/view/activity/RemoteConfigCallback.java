package com.baidu.chengpian.main.view.activity;

import stats2.ResultCallback;

/**
 * Hands the outcome of the remote-config fetch back to the main screen.
 */
public class RemoteConfigCallback extends ResultCallback {
    public final MainFragmentActivity owner;

    public RemoteConfigCallback(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(int code, Object data) {
        owner.handleConfigResult(true);
    }

    @Override
    public void onError(int code, Object data) {
        owner.handleConfigResult(false);
    }
}
