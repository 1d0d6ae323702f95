package com.baidu.wkcircle.index.adapter;

import stats2.ResultCallback;

/**
 * An image load result without payload: success, or the failure's exception (null when the
 * loader gave none).
 */
public abstract class IDefaultCallback extends ResultCallback {

    public abstract void onSuccess();

    public abstract void onError(Exception e);

    @Override
    public void onSuccess(int code, Object data) {
        onSuccess();
    }

    @Override
    public void onError(int code, Object data) {
        onError(data instanceof Exception ? (Exception) data : null);
    }
}
