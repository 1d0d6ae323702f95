package com.baidu.cpcommunity.tab.procotol;

/**
 * 网络请求的回调
 */
public interface OnFetchDataListener<T> {

    /**
     * 网络请求成功，返回网络请求的数据
     * @param type 请求的类型
     */
    void onSuccess(int type, T data);

    /**
     * 网络请求失败
     * @param type 请求的类型
     */
    default void onFailure(int type, String failReason) {}
}
