/*
 * Async callback that reads the result object as a Boolean and, only when it is true, runs the
 * activity's download click handling; errors are ignored.
 */
package com.baidu.datalib.detail;

import stats2.ResultCallback;

/**
 * 布尔结果回调
 * 用于处理需要布尔返回值的异步操作
 */
public class BooleanResultCallback extends ResultCallback {
    public final BusEventHandler handler;
    
    /**
     * 构造布尔结果回调
     */
    public BooleanResultCallback(BusEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(int type, Object object) {
        // Unboxing assumes a non-null Boolean result; a null or another type throws here.
        if (((Boolean) object).booleanValue()) {
            WkDataLibFolderDetailActivity.invokeOnDownloadClick(handler.activity);
        }
    }

    @Override
    public void onError(int type, Object object) {
    }
}
