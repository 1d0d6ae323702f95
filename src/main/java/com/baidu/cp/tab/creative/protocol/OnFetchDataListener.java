/*
 * Callback for requests keyed by requestAction. Only onDataReceived is required; the loading and
 * failure hooks default to no-ops.
 */
package com.baidu.cp.tab.creative.protocol;

public interface OnFetchDataListener {

    void onDataReceived(int requestAction, Object data);

    default void onLoadingChanged(boolean isLoading) {}

    /**
     * @param requestAction 具体的请求类型
     */
    default void onFailure(int requestAction, String msg) {}

}
