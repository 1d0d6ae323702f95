package com.baidu.cpcommunity.tab.community.protocol;

/**
 * des : 数据加载监听
 **/
public interface OnFetchDataListener {
    /**
     * 数据加载成功
     *
     * @param dataSetChangeFlag 数据集合变更标识
     * @param dataSet           数据集合
     */
    void onDataReceived(int dataSetChangeFlag, Object dataSet);

    /**
     * Optional. The default ignores load-state changes, so implementers need not override it.
     */
    default void onLoadStateChanged(boolean isLoading) {
    }

    /**
     * 数据加载请求失败
     */
    default void onFailure(int statusCode, String errMsg) {

    }
}
