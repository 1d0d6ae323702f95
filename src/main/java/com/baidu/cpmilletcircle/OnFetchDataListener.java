package com.baidu.cpmilletcircle;

/**
 * 数据获取监听接口
 */
public interface OnFetchDataListener {
    /**
     * 数据加载状态变化回调
     * @param isLoading 是否正在加载
     */
    default void onLoadingStateChanged(boolean isLoading) {}

    /**
     * 获取数据失败回调
     * @param errorNo 错误码
     * @param message 错误信息
     */
    default void onFailure(int errorNo, String message) {}

    /**
     * 获取数据成功回调
     * @param totalPage 总页数
     * @param currentPageMelviRelItems 数据列表
     */
    void onDataFetched(int totalPage, Object currentPageMelviRelItems);
}
