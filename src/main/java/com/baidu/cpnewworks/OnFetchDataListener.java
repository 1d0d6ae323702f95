package com.baidu.cpnewworks;

/**
 * 通用数据回调
 */
public interface OnFetchDataListener {
    /**
     * fetching done successfully
     */
    void onSuccess(int densityRes, Object result);

    /**
     * fetching fail
     */
    default void onFailure(int errorNo, String error) {
    }

    /**
     * set loading view if need
     */
    default void onLoadingChanged(boolean isLoading) {
    }
}
